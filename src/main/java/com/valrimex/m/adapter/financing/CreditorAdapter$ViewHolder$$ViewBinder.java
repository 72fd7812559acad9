/*
 * Connects CreditorAdapter.ViewHolder to its four text views. bind looks each id up, casts it to
 * TextView and stores it, and unbind sets all four fields to null. The holder's constructor starts
 * this binding, so onBindDataViewHolder can write to every field.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class CreditorAdapter$ViewHolder$$ViewBinder<T extends CreditorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    // A missing id makes findRequiredView fail, and the quoted field text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_creditor_name, "field 'tvCreditorName'");
    target.tvCreditorName = finder.castView(view, R.id.tv_creditor_name, "field 'tvCreditorName'");
    view = finder.findRequiredView(source, R.id.tv_guarantee_corporation, "field 'tvGuaranteeCorporation'");
    target.tvGuaranteeCorporation = finder.castView(view, R.id.tv_guarantee_corporation, "field 'tvGuaranteeCorporation'");
    view = finder.findRequiredView(source, R.id.tv_holding_amount, "field 'tvHoldingAmount'");
    target.tvHoldingAmount = finder.castView(view, R.id.tv_holding_amount, "field 'tvHoldingAmount'");
    // The id keeps its mixed-case tv_matchedTime form, and the layout must use exactly that name.
    view = finder.findRequiredView(source, R.id.tv_matchedTime, "field 'tvMatchedTime'");
    target.tvMatchedTime = finder.castView(view, R.id.tv_matchedTime, "field 'tvMatchedTime'");
  }

  /**
   * Releases all four views so the holder no longer refers to them.
   */
  @Override public void unbind(T target) {
    target.tvCreditorName = null;
    target.tvGuaranteeCorporation = null;
    target.tvHoldingAmount = null;
    target.tvMatchedTime = null;
  }
}
