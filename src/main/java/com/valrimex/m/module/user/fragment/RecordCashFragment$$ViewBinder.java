/*
 * Fills the fragment's recyclerView field from the view with id recyclerView on bind and clears it
 * on unbind; the fragment reaches both through ButterKnife.
 */
package com.valrimex.m.module.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class RecordCashFragment$$ViewBinder<T extends RecordCashFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout lacking this id fails here instead of injecting null.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
