/*
 * Attaches the seventeen text views of the daily profit detail screen to the matching fields of
 * the activity and releases them again. bind looks each view up by its id in the given source
 * through the ButterKnife Finder, then casts it into the field of the same name. unbind clears
 * those same fields. The activity can only use its views after bind has run, and after unbind
 * every one of these fields reads null.
 */
package com.valrimex.m.module.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class UserProfitDetailActivity$$ViewBinder<T extends UserProfitDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If the layout passed as source lacks any of these ids, ButterKnife
   * throws, and the text names the field so the missing view can be found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view variable is reused for every lookup. Each one is cast and stored at
    // once, so it is overwritten only after its value has been kept.
    view = finder.findRequiredView(source, R.id.tv_day_profit, "field 'tvDayProfit'");
    // castView converts the found View to the field's declared type, here TextView. If the id
    // refers to a different widget type, the cast fails with the field named in the message.
    target.tvDayProfit = finder.castView(view, R.id.tv_day_profit, "field 'tvDayProfit'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_current_assets, "field 'tvCurrentAssets'");
    target.tvCurrentAssets = finder.castView(view, R.id.tv_current_assets, "field 'tvCurrentAssets'");
    view = finder.findRequiredView(source, R.id.tv_current_rate, "field 'tvCurrentRate'");
    target.tvCurrentRate = finder.castView(view, R.id.tv_current_rate, "field 'tvCurrentRate'");
    view = finder.findRequiredView(source, R.id.tv_current_profit, "field 'tvCurrentProfit'");
    target.tvCurrentProfit = finder.castView(view, R.id.tv_current_profit, "field 'tvCurrentProfit'");
    view = finder.findRequiredView(source, R.id.tv_xinshou_assets, "field 'tvXinshouAssets'");
    target.tvXinshouAssets = finder.castView(view, R.id.tv_xinshou_assets, "field 'tvXinshouAssets'");
    view = finder.findRequiredView(source, R.id.tv_xinshou_rate, "field 'tvXinshouRate'");
    target.tvXinshouRate = finder.castView(view, R.id.tv_xinshou_rate, "field 'tvXinshouRate'");
    view = finder.findRequiredView(source, R.id.tv_xinshou_profit, "field 'tvXinshouProfit'");
    target.tvXinshouProfit = finder.castView(view, R.id.tv_xinshou_profit, "field 'tvXinshouProfit'");
    view = finder.findRequiredView(source, R.id.tv_yueyue_assets, "field 'tvYueyueAssets'");
    target.tvYueyueAssets = finder.castView(view, R.id.tv_yueyue_assets, "field 'tvYueyueAssets'");
    view = finder.findRequiredView(source, R.id.tv_yueyue_rate, "field 'tvYueyueRate'");
    target.tvYueyueRate = finder.castView(view, R.id.tv_yueyue_rate, "field 'tvYueyueRate'");
    view = finder.findRequiredView(source, R.id.tv_yueyue_profit, "field 'tvYueyueProfit'");
    target.tvYueyueProfit = finder.castView(view, R.id.tv_yueyue_profit, "field 'tvYueyueProfit'");
    view = finder.findRequiredView(source, R.id.tv_jiji_assets, "field 'tvJijiAssets'");
    target.tvJijiAssets = finder.castView(view, R.id.tv_jiji_assets, "field 'tvJijiAssets'");
    view = finder.findRequiredView(source, R.id.tv_jiji_rate, "field 'tvJijiRate'");
    target.tvJijiRate = finder.castView(view, R.id.tv_jiji_rate, "field 'tvJijiRate'");
    view = finder.findRequiredView(source, R.id.tv_jiji_profit, "field 'tvJijiProfit'");
    target.tvJijiProfit = finder.castView(view, R.id.tv_jiji_profit, "field 'tvJijiProfit'");
    view = finder.findRequiredView(source, R.id.tv_privilege_assets, "field 'tvPrivilegeAssets'");
    target.tvPrivilegeAssets = finder.castView(view, R.id.tv_privilege_assets, "field 'tvPrivilegeAssets'");
    view = finder.findRequiredView(source, R.id.tv_privilege_rate, "field 'tvPrivilegeRate'");
    target.tvPrivilegeRate = finder.castView(view, R.id.tv_privilege_rate, "field 'tvPrivilegeRate'");
    view = finder.findRequiredView(source, R.id.tv_privilege_profit, "field 'tvPrivilegeProfit'");
    target.tvPrivilegeProfit = finder.castView(view, R.id.tv_privilege_profit, "field 'tvPrivilegeProfit'");
  }

  /**
   * Clears exactly the fields bind set and adds no listeners to remove. Once this runs, the views
   * are no longer held by these fields.
   */
  @Override public void unbind(T target) {
    target.tvDayProfit = null;
    target.tvTime = null;
    target.tvCurrentAssets = null;
    target.tvCurrentRate = null;
    target.tvCurrentProfit = null;
    target.tvXinshouAssets = null;
    target.tvXinshouRate = null;
    target.tvXinshouProfit = null;
    target.tvYueyueAssets = null;
    target.tvYueyueRate = null;
    target.tvYueyueProfit = null;
    target.tvJijiAssets = null;
    target.tvJijiRate = null;
    target.tvJijiProfit = null;
    target.tvPrivilegeAssets = null;
    target.tvPrivilegeRate = null;
    target.tvPrivilegeProfit = null;
  }
}
