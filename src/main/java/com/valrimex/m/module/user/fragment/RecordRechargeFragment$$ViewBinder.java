/*
 * Binds the fragment's recyclerView field to the view with id recyclerView, which must exist in
 * the source, and clears that field again on unbind.
 */
package com.valrimex.m.module.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class RecordRechargeFragment$$ViewBinder<T extends RecordRechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference lets the destroyed view be collected.
    target.recyclerView = null;
  }
}
