/*
 * Wires ForgetPwdStepTwoActivity's views: stores the two SingleEditText password fields and the
 * confirm button, and routes confirm clicks to the activity's onClick. Each lookup fails with the
 * quoted field description if the id is missing or the view has another type.
 */
package com.valrimex.m.module.user;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.common.widget.edittext.SingleEditText;
import com.valrimex.m.R;

public class ForgetPwdStepTwoActivity$$ViewBinder<T extends ForgetPwdStepTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_newPwd, "field 'etNewPwd'");
    target.etNewPwd = (SingleEditText) finder.castView(view, R.id.et_newPwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_confrimPwd, "field 'etConfrimPwd'");
    target.etConfrimPwd = (SingleEditText) finder.castView(view, R.id.et_confrimPwd, "field 'etConfrimPwd'");
    view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onClick'");
    target.btnConfrim = (Button) finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
    // Debounced so a quick double tap does not fire onClick, and with it modifyPwd's request,
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.etNewPwd = null;
    target.etConfrimPwd = null;
    target.btnConfrim = null;
  }
}
