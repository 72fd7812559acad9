/*
 * Connects CashAdapter.ViewHolder, one withdrawal record row, to its layout. bind finds the
 * amount, fee, date, state and icon views by id, casts each to the field's declared type and
 * stores it in the holder. unbind sets all five fields to null. CashAdapter.ViewHolder starts this
 * binding from its constructor, so every row holder has all five views set before
 * onBindDataViewHolder writes to them.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class CashAdapter$ViewHolder$$ViewBinder<T extends CashAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    // Each id is looked up and then cast in two steps, so the error can name the field: one error
    // when the view is missing, another when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_cash_money, "field 'tvCashMoney'");
    target.tvCashMoney = finder.castView(view, R.id.tv_cash_money, "field 'tvCashMoney'");
    view = finder.findRequiredView(source, R.id.tv_poundage, "field 'tvPoundage'");
    target.tvPoundage = finder.castView(view, R.id.tv_poundage, "field 'tvPoundage'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    // The id and field keep the ivIocn spelling from the layout and holder, and all three must
    // match.
    view = finder.findRequiredView(source, R.id.iv_iocn, "field 'ivIocn'");
    target.ivIocn = finder.castView(view, R.id.iv_iocn, "field 'ivIocn'");
  }

  /**
   * Clears the fields in the same order bind set them, leaving none pointing at a released view.
   */
  @Override public void unbind(T target) {
    target.tvCashMoney = null;
    target.tvPoundage = null;
    target.tvDate = null;
    target.tvState = null;
    target.ivIocn = null;
  }
}
