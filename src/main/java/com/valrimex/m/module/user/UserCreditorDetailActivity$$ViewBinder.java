/*
 * Binds the detail screen's three text views and three clickable layouts by id. Taps on the three
 * layouts all go to the activity's single onClick method, which tells them apart by view id. Each
 * lookup is required, so a layout lacking any of these ids fails at bind time. unbind only nulls
 * the six fields; the click listeners stay on the views.
 */
package com.valrimex.m.module.user;

import android.view.View;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class UserCreditorDetailActivity$$ViewBinder<T extends com.valrimex.m.module.user.UserCreditorDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_creditor_attorn, "field 'tvCreditorAttorn'");
    target.tvCreditorAttorn = finder.castView(view, R.id.tv_creditor_attorn, "field 'tvCreditorAttorn'");
    view = finder.findRequiredView(source, R.id.tv_attorn_money, "field 'tvAttornMoney'");
    target.tvAttornMoney = finder.castView(view, R.id.tv_attorn_money, "field 'tvAttornMoney'");
    view = finder.findRequiredView(source, R.id.tv_creditor_expire, "field 'tvCreditorExpire'");
    target.tvCreditorExpire = finder.castView(view, R.id.tv_creditor_expire, "field 'tvCreditorExpire'");
    // The description names both the field and the method, so a missing view reports everything
    // that depended on it.
    view = finder.findRequiredView(source, R.id.btn_collateral_pic, "field 'btnCollateralPic' and method 'onClick'");
    target.btnCollateralPic = finder.castView(view, R.id.btn_collateral_pic, "field 'btnCollateralPic'");
    // DebouncingOnClickListener ignores further taps until its re-enable step has been posted back
    // to the main thread. A fast double tap therefore opens the dialog or screen only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_check_contract, "field 'btnCheckContract' and method 'onClick'");
    target.btnCheckContract = finder.castView(view, R.id.btn_check_contract, "field 'btnCheckContract'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_guarantee_method, "field 'btnGuaranteeMethod' and method 'onClick'");
    target.btnGuaranteeMethod = finder.castView(view, R.id.btn_guarantee_method, "field 'btnGuaranteeMethod'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here. The views themselves, and their listeners, are
   * left as they are.
   */
  @Override
  public void unbind(T target) {
    target.tvCreditorAttorn = null;
    target.tvAttornMoney = null;
    target.tvCreditorExpire = null;
    target.btnCollateralPic = null;
    target.btnCheckContract = null;
    target.btnGuaranteeMethod = null;
  }
}
