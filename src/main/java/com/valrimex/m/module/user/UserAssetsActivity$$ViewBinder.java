/*
 * Binds UserAssetsActivity's seven views: bind finds each required view by id, casts it to the
 * field type and assigns it, and unbind sets the same fields back to null. No listeners are
 * attached, so target needs no final modifier here.
 */
package com.valrimex.m.module.user;

import android.view.View;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class UserAssetsActivity$$ViewBinder<T extends UserAssetsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes bind fail with a message naming the quoted
    // field.
    view = finder.findRequiredView(source, R.id.tv_total_assets, "field 'tvTotalAssets'");
    target.tvTotalAssets = finder.castView(view, R.id.tv_total_assets, "field 'tvTotalAssets'");
    view = finder.findRequiredView(source, R.id.tv_regular_capital, "field 'tvRegularCapital'");
    target.tvRegularCapital = finder.castView(view, R.id.tv_regular_capital, "field 'tvRegularCapital'");
    view = finder.findRequiredView(source, R.id.tv_current_capital, "field 'tvCurrentCapital'");
    target.tvCurrentCapital = finder.castView(view, R.id.tv_current_capital, "field 'tvCurrentCapital'");
    view = finder.findRequiredView(source, R.id.tv_privilege_capital, "field 'tvPrivilegeCapital'");
    target.tvPrivilegeCapital = finder.castView(view, R.id.tv_privilege_capital, "field 'tvPrivilegeCapital'");
    view = finder.findRequiredView(source, R.id.tv_foutou_money, "field 'tvFoutouMoney'");
    target.tvFoutouMoney = finder.castView(view, R.id.tv_foutou_money, "field 'tvFoutouMoney'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * After unbind, any access to these fields throws NullPointerException, so it must come after
   * the activity stops using its views.
   */
  @Override public void unbind(T target) {
    target.tvTotalAssets = null;
    target.tvRegularCapital = null;
    target.tvCurrentCapital = null;
    target.tvPrivilegeCapital = null;
    target.tvFoutouMoney = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
