/*
 * Wires the recharge list footer holder. bind finds tvLoadMore and btnLoadMore by id in the
 * inflated layout, failing if either id is absent, and casts them into the fields. unbind nulls
 * both fields.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class RechargeAdapter$FooterViewHolder$$ViewBinder<T extends RechargeAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = (TextView) finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    view = (View) finder.findRequiredView(source, R.id.btnLoadMore, "field 'btnLoadMore'");
    // btnLoadMore is cast to LinearLayout, so the view under that id in the footer layout must be
    // one.
    target.btnLoadMore = (LinearLayout) finder.castView(view, R.id.btnLoadMore, "field 'btnLoadMore'");
  }

  @Override
  public void unbind(T target) {
    target.tvLoadMore = null;
    target.btnLoadMore = null;
  }
}
