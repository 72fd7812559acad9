/*
 * Connects UserShiMingActivity's confirm button and its two-field DoubleEditText to the views in
 * the given source, failing with the quoted field description when one is missing. unbind nulls
 * both fields, and no click listener is set here.
 */
package com.valrimex.m.module.user;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.common.widget.edittext.DoubleEditText;
import com.valrimex.m.R;

public class UserShiMingActivity$$ViewBinder<T extends com.valrimex.m.module.user.UserShiMingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim'");
    target.btnConfrim = (Button) finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
    view = (View) finder.findRequiredView(source, R.id.et_shiMing, "field 'etShiMing'");
    target.etShiMing = (DoubleEditText) finder.castView(view, R.id.et_shiMing, "field 'etShiMing'");
  }

  @Override public void unbind(T target) {
    target.btnConfrim = null;
    target.etShiMing = null;
  }
}
