/*
 * Wires the activity's nine bound fields to views found in a layout: bind looks each one up by its
 * R.id in the source, casts it to the field's type (eight TextViews, one RecyclerView) and stores
 * it on the target, and unbind sets the same nine fields back to null. The quoted field name
 * passed with each lookup is the text Butterknife puts in the error it raises when a required view
 * is missing or has the wrong type, so bind can only succeed after the matching layout has been
 * inflated.
 */
package com.valrimex.m.module.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class UserGeneralizedActivity$$ViewBinder<T extends com.valrimex.m.module.user.UserGeneralizedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView and then cast with castView under the same id and
   * description, so a missing id or wrong view type fails at binding time rather than later at
   * first use; the lookups are independent, so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_privilege_capital, "field 'tvPrivilegeCapital'");
    target.tvPrivilegeCapital = finder.<TextView>castView(view, R.id.tv_privilege_capital, "field 'tvPrivilegeCapital'");
    view = finder.findRequiredView(source, R.id.tv_profit_sum, "field 'tvProfitSum'");
    target.tvProfitSum = finder.<TextView>castView(view, R.id.tv_profit_sum, "field 'tvProfitSum'");
    view = finder.findRequiredView(source, R.id.tv_one_level, "field 'tvOneLevel'");
    target.tvOneLevel = finder.<TextView>castView(view, R.id.tv_one_level, "field 'tvOneLevel'");
    view = finder.findRequiredView(source, R.id.tv_one_privilege_capital, "field 'tvOnePrivilegeCapital'");
    target.tvOnePrivilegeCapital = finder.<TextView>castView(view, R.id.tv_one_privilege_capital, "field 'tvOnePrivilegeCapital'");
    view = finder.findRequiredView(source, R.id.tv_one_profit, "field 'tvOneProfit'");
    target.tvOneProfit = finder.<TextView>castView(view, R.id.tv_one_profit, "field 'tvOneProfit'");
    view = finder.findRequiredView(source, R.id.tv_two_level, "field 'tvTwoLevel'");
    target.tvTwoLevel = finder.<TextView>castView(view, R.id.tv_two_level, "field 'tvTwoLevel'");
    view = finder.findRequiredView(source, R.id.tv_two_privilege_capital, "field 'tvTwoPrivilegeCapital'");
    target.tvTwoPrivilegeCapital = finder.<TextView>castView(view, R.id.tv_two_privilege_capital, "field 'tvTwoPrivilegeCapital'");
    view = finder.findRequiredView(source, R.id.tv_two_profit, "field 'tvTwoProfit'");
    target.tvTwoProfit = finder.<TextView>castView(view, R.id.tv_two_profit, "field 'tvTwoProfit'");
    // Unlike the other eight fields, this one is cast to RecyclerView, so the view with this id
    // must be a RecyclerView or castView fails.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulling every field that bind assigned stops the target from holding views after unbinding;
   * the target must not use these fields again until bind runs.
   */
  @Override public void unbind(T target) {
    target.tvPrivilegeCapital = null;
    target.tvProfitSum = null;
    target.tvOneLevel = null;
    target.tvOnePrivilegeCapital = null;
    target.tvOneProfit = null;
    target.tvTwoLevel = null;
    target.tvTwoPrivilegeCapital = null;
    target.tvTwoProfit = null;
    target.recyclerView = null;
  }
}
