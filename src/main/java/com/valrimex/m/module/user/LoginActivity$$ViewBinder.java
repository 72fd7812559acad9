/*
 * Binds LoginActivity's views for ButterKnife. bind looks up each view in the source by id, casts
 * it into the matching field on the target, and sends clicks from all three buttons to the
 * target's single onClick, which tells them apart by view id. unbind clears the same four fields
 * so the activity stops holding the views.
 */
package com.valrimex.m.module.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrimex.m.R;

public class LoginActivity$$ViewBinder<T extends com.valrimex.m.module.user.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.et_login, "field 'etLogin'");
    target.etLogin = finder.castView(view, R.id.et_login, "field 'etLogin'");
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onClick'");
    target.btnSignIn = finder.castView(view, R.id.btn_sign_in, "field 'btnSignIn'");
    // The debouncing wrapper drops a click that arrives before the previous one has been
    // dispatched, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget_pwd, "field 'btnForgetPwd' and method 'onClick'");
    target.btnForgetPwd = finder.castView(view, R.id.btn_forget_pwd, "field 'btnForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onClick'");
    target.btnSignUp = finder.castView(view, R.id.btn_sign_up, "field 'btnSignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etLogin = null;
    target.btnSignIn = null;
    target.btnForgetPwd = null;
    target.btnSignUp = null;
  }
}
