/*
 * Binds the load-more footer's views for TransfAccountsAdapter.FooterViewHolder: bind finds each
 * view by id in the source and stores it on the holder, and unbind clears both fields so the
 * holder stops referencing the layout.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class TransfAccountsAdapter$FooterViewHolder$$ViewBinder<T extends TransfAccountsAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming tvLoadMore if the footer layout lacks this id.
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
