/*
 * Connects CashAdapter.FooterViewHolder to its layout. bind finds the load-more text and button
 * views by id and stores them in the holder's fields, and unbind sets both fields back to null.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class CashAdapter$FooterViewHolder$$ViewBinder<T extends CashAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    // findRequiredView fails when the id is not in the layout. The quoted field text names the
    // field in that error, so a renamed id shows up when the footer is built, not as a later null.
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    view = finder.findRequiredView(source, R.id.btnLoadMore, "field 'btnLoadMore'");
    target.btnLoadMore = finder.castView(view, R.id.btnLoadMore, "field 'btnLoadMore'");
  }

  /**
   * Dropping the references lets the holder stop pointing at views that are no longer shown.
   */
  @Override public void unbind(T target) {
    target.tvLoadMore = null;
    target.btnLoadMore = null;
  }
}
