/*
 * Fills the five TextView fields of a profit list row holder from its layout by id, and clears
 * them again on unbind. The adapter's data binding writes into these fields, so bind must complete
 * before that happens.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class ProfitListAdapter$ViewHolder$$ViewBinder<T extends ProfitListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines first looks the view up as required, failing with the quoted field name
    // if the layout lacks the id. It then casts the view to TextView and stores it in the field.
    view = (View) finder.findRequiredView(source, R.id.tv_sum_profit, "field 'tvSumProfit'");
    target.tvSumProfit = (TextView) finder.castView(view, R.id.tv_sum_profit, "field 'tvSumProfit'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = (View) finder.findRequiredView(source, R.id.tv_current_profit, "field 'tvCurrentProfit'");
    target.tvCurrentProfit = (TextView) finder.castView(view, R.id.tv_current_profit, "field 'tvCurrentProfit'");
    view = (View) finder.findRequiredView(source, R.id.tv_regular_profit, "field 'tvRegularProfit'");
    target.tvRegularProfit = (TextView) finder.castView(view, R.id.tv_regular_profit, "field 'tvRegularProfit'");
    view = (View) finder.findRequiredView(source, R.id.tv_privilege_profit, "field 'tvPrivilegeProfit'");
    target.tvPrivilegeProfit = (TextView) finder.castView(view, R.id.tv_privilege_profit, "field 'tvPrivilegeProfit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field releases the row's views, so the holder must be bound again before its
    // fields are used.
    target.tvSumProfit = null;
    target.time = null;
    target.tvCurrentProfit = null;
    target.tvRegularProfit = null;
    target.tvPrivilegeProfit = null;
  }
}
