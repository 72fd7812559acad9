/*
 * bind finds the footer's text view and its load-more container by id and stores them in the
 * holder. Each lookup throws if its id is absent. unbind clears both fields back to null.
 */
package com.valrimex.m.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class GeneralizedAdapter$FooterViewHolder$$ViewBinder<T extends GeneralizedAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    view = finder.findRequiredView(source, R.id.btnLoadMore, "field 'btnLoadMore'");
    target.btnLoadMore = finder.castView(view, R.id.btnLoadMore, "field 'btnLoadMore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadMore = null;
    target.btnLoadMore = null;
  }
}
