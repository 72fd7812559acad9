/*
 * Connects UserSettingActivity's view fields to the views found in the given source, and wires
 * four of those views to the activity's onClick. bind looks up each id with findRequiredView,
 * which fails with the quoted field description when the view is absent. castView then checks that
 * the view has the type the field expects. unbind nulls the same ten fields so the activity no
 * longer refers to its views; the click listeners set in bind stay on the views.
 */
package com.valrimex.m.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.joooonho.SelectableRoundedImageView;
import com.valrimex.m.R;

public class UserSettingActivity$$ViewBinder<T extends com.valrimex.m.module.user.UserSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = (SelectableRoundedImageView) finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = (TextView) finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    // The description names both the field and onClick because this one view serves both roles;
    // the same holds for the next three clickable views.
    view = (View) finder.findRequiredView(source, R.id.btn_modify_pwd, "field 'btnModifyPwd' and method 'onClick'");
    target.btnModifyPwd = (LinearLayout) finder.castView(view, R.id.btn_modify_pwd, "field 'btnModifyPwd'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap does not open the target screen twice. Each listener passes the
    // clicked view on, so onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_customer_service, "field 'btnCustomerService' and method 'onClick'");
    target.btnCustomerService = (LinearLayout) finder.castView(view, R.id.btn_customer_service, "field 'btnCustomerService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_service_agreement, "field 'btnServiceAgreement' and method 'onClick'");
    target.btnServiceAgreement = (LinearLayout) finder.castView(view, R.id.btn_service_agreement, "field 'btnServiceAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.weishiming_hint_one, "field 'weishimingHintOne' and method 'onClick'");
    target.weishimingHintOne = (TextView) finder.castView(view, R.id.weishiming_hint_one, "field 'weishimingHintOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // weishimingHintTwo is bound without a listener, so only the first hint leads to real-name
    // verification.
    view = (View) finder.findRequiredView(source, R.id.weishiming_hint_two, "field 'weishimingHintTwo'");
    target.weishimingHintTwo = (TextView) finder.castView(view, R.id.weishiming_hint_two, "field 'weishimingHintTwo'");
    view = (View) finder.findRequiredView(source, R.id.ShiMing_layout, "field 'ShiMingLayout'");
    target.ShiMingLayout = (LinearLayout) finder.castView(view, R.id.ShiMing_layout, "field 'ShiMingLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = (TextView) finder.castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
    // btnExit gets only a field here; its click handler is attached in the activity's setListener
    // instead.
    view = (View) finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit'");
    target.btnExit = (Button) finder.castView(view, R.id.btn_exit, "field 'btnExit'");
  }

  @Override public void unbind(T target) {
    target.ivUserHead = null;
    target.tvUsername = null;
    target.btnModifyPwd = null;
    target.btnCustomerService = null;
    target.btnServiceAgreement = null;
    target.weishimingHintOne = null;
    target.weishimingHintTwo = null;
    target.ShiMingLayout = null;
    target.tvCardNumber = null;
    target.btnExit = null;
  }
}
