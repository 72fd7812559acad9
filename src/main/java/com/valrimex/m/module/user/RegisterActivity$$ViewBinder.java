/*
 * Connects a RegisterActivity to its inflated layout. bind looks up each required view by id,
 * casts it to the field's declared type and stores it on the target. It also routes the four
 * clickable views to the activity's single onClick, and unbind clears the same seven fields. bind
 * must run before the activity touches any of these fields, and unbind leaves the click listeners
 * attached to the views.
 */
package com.valrimex.m.module.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrimex.m.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final because the anonymous click listeners below capture target.
   * findRequiredView fails with an error naming the quoted field if the id is absent, and castView
   * fails if the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_register, "field 'etRegister'");
    target.etRegister = finder.castView(view, R.id.et_register, "field 'etRegister'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_referee_person, "field 'etRefereePerson'");
    target.etRefereePerson = finder.castView(view, R.id.et_referee_person, "field 'etRefereePerson'");
    view = finder.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onClick'");
    target.btnSignUp = finder.castView(view, R.id.btn_sign_up, "field 'btnSignUp'");
    // Every clickable view here dispatches to the same target.onClick, which switches on the view
    // id; the debouncing wrapper drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onClick'");
    target.btnSignIn = finder.castView(view, R.id.btn_sign_in, "field 'btnSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tts, "field 'tts' and method 'onClick'");
    target.tts = finder.castView(view, R.id.btn_tts, "field 'tts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agreement, "field 'btnAgreement' and method 'onClick'");
    target.btnAgreement = finder.castView(view, R.id.btn_agreement, "field 'btnAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etRegister = null;
    target.etPwd = null;
    target.etRefereePerson = null;
    target.btnSignUp = null;
    target.btnSignIn = null;
    target.tts = null;
    target.btnAgreement = null;
  }
}
