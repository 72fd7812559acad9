/*
 * Binds ModifyPwdActivity's two password widgets and its confirm button by id, and sends the
 * button's clicks through a debouncing listener to the activity's onClick. unbind clears all three
 * fields. Each lookup is required, so a layout that lacks any of these ids fails during bind with
 * the quoted field description.
 */
package com.valrimex.m.module.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrimex.m.R;

public class ModifyPwdActivity$$ViewBinder<T extends com.valrimex.m.module.user.ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_newPwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_newPwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_oldPwd, "field 'etOldPwd'");
    target.etOldPwd = finder.castView(view, R.id.et_oldPwd, "field 'etOldPwd'");
    view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onClick'");
    target.btnConfrim = finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etNewPwd = null;
    target.etOldPwd = null;
    target.btnConfrim = null;
  }
}
