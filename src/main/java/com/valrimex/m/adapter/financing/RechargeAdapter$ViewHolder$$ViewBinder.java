/*
 * Fills the recharge row holder's three TextViews and its ImageView by id, and nulls all four on
 * unbind. RechargeAdapter's data bind writes the amount, date, state text and icon into these
 * fields.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class RechargeAdapter$ViewHolder$$ViewBinder<T extends RechargeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    target.tvRechargeMoney = (TextView) finder.castView(view, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) finder.castView(view, R.id.tv_state, "field 'tvState'");
    // The icon view is required just like the text fields, and it must be an ImageView in the row
    // layout or the cast fails.
    view = (View) finder.findRequiredView(source, R.id.iv_iocn, "field 'ivIocn'");
    target.ivIocn = (ImageView) finder.castView(view, R.id.iv_iocn, "field 'ivIocn'");
  }

  @Override
  public void unbind(T target) {
    target.tvRechargeMoney = null;
    target.tvDate = null;
    target.tvState = null;
    target.ivIocn = null;
  }
}
