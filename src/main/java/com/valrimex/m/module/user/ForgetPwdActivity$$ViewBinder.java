/*
 * Wires ForgetPwdActivity's three views: stores the TripleEditText, the voice-code text view and
 * the confirm button in their fields, and routes clicks on the latter two to the activity's
 * onClick, which tells them apart by view id. Each lookup fails with the quoted description if the
 * id is missing. unbind clears the fields but leaves the click listeners on the views.
 */
package com.valrimex.m.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.common.widget.edittext.TripleEditText;
import com.valrimex.m.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_userInfo, "field 'etUserInfo'");
    target.etUserInfo = (TripleEditText) finder.castView(view, R.id.et_userInfo, "field 'etUserInfo'");
    view = finder.findRequiredView(source, R.id.btn_tts, "field 'btnTts' and method 'onClick'");
    target.btnTts = (TextView) finder.castView(view, R.id.btn_tts, "field 'btnTts'");
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap does
    // not fire onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onClick'");
    target.btnConfrim = (Button) finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.etUserInfo = null;
    target.btnTts = null;
    target.btnConfrim = null;
  }
}
