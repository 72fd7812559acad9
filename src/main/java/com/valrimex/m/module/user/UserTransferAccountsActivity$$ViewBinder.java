/*
 * Connects UserTransferAccountsActivity's annotated view fields to the views in its layout, and
 * clears them again. bind looks up each required view by id, casts it to the field's declared type
 * and assigns it. A missing view or a wrong type fails with the field description passed
 * alongside. Only the usable-amount view also gets a click listener, which is how the activity's
 * onClick method gets called. unbind sets every field bound here back to null.
 */
package com.valrimex.m.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrimex.m.R;

public class UserTransferAccountsActivity$$ViewBinder<T extends com.valrimex.m.module.user.UserTransferAccountsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The same local view is reused for each lookup. Its value after a lookup is what the following
   * castView and, for btn_usable_amount, setOnClickListener act on.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_transfer_amount, "field 'tvTransferAmount'");
    target.tvTransferAmount = finder.castView(view, R.id.tv_transfer_amount, "field 'tvTransferAmount'");
    view = finder.findRequiredView(source, R.id.tv_complete_time, "field 'tvCompleteTime'");
    target.tvCompleteTime = finder.castView(view, R.id.tv_complete_time, "field 'tvCompleteTime'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.btn_usable_amount, "field 'btnUsableAmount' and method 'onClick'");
    target.btnUsableAmount = finder.castView(view, R.id.btn_usable_amount, "field 'btnUsableAmount'");
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // dispatched. It then forwards to the activity's onClick with the clicked view, whose id
    // selects the case there.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_limit_amount, "field 'tvLimitAmount'");
    target.tvLimitAmount = finder.castView(view, R.id.tv_limit_amount, "field 'tvLimitAmount'");
    view = finder.findRequiredView(source, R.id.tv_expect_profit, "field 'tvExpectProfit'");
    target.tvExpectProfit = finder.castView(view, R.id.tv_expect_profit, "field 'tvExpectProfit'");
    view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim'");
    target.btnConfrim = finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
    view = finder.findRequiredView(source, R.id.btn_xinshou, "field 'btnXinshou'");
    target.btnXinshou = finder.castView(view, R.id.btn_xinshou, "field 'btnXinshou'");
    view = finder.findRequiredView(source, R.id.btn_yueyue, "field 'btnYueyue'");
    target.btnYueyue = finder.castView(view, R.id.btn_yueyue, "field 'btnYueyue'");
    view = finder.findRequiredView(source, R.id.btn_jiji, "field 'btnJiji'");
    target.btnJiji = finder.castView(view, R.id.btn_jiji, "field 'btnJiji'");
    view = finder.findRequiredView(source, R.id.btn_radio_group, "field 'btnRadioGroup'");
    target.btnRadioGroup = finder.castView(view, R.id.btn_radio_group, "field 'btnRadioGroup'");
  }

  /**
   * Clears all eleven fields set in bind, so the activity keeps no references to views of a
   * released layout.
   */
  @Override public void unbind(T target) {
    target.tvTransferAmount = null;
    target.tvCompleteTime = null;
    target.etAmount = null;
    target.btnUsableAmount = null;
    target.tvLimitAmount = null;
    target.tvExpectProfit = null;
    target.btnConfrim = null;
    target.btnXinshou = null;
    target.btnYueyue = null;
    target.btnJiji = null;
    target.btnRadioGroup = null;
  }
}
