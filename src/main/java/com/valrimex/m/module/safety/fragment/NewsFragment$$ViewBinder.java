/*
 * Looks up the view with id recyclerView in the bound layout, casts it and stores it in the
 * fragment's recyclerView field; unbind clears that field again.
 */
package com.valrimex.m.module.safety.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class NewsFragment$$ViewBinder<T extends com.valrimex.m.module.safety.fragment.NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field description if the layout lacks this id or the view is not a
    // RecyclerView.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
