/*
 * Binds the bank selection screen's two picker triggers, confirm button and bank text field to the
 * activity's fields. Each of the three clickable views gets a ButterKnife
 * DebouncingOnClickListener that forwards to the activity's single onClick, which then branches on
 * the view id. unbind clears the four fields but does not detach those listeners.
 */
package com.valrimex.m.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrimex.m.R;

public class UserSelectBankActivity$$ViewBinder<T extends UserSelectBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_province, "field 'btnProvince' and method 'onClick'");
    target.btnProvince = finder.castView(view, R.id.btn_province, "field 'btnProvince'");
    // The debouncing listener drops a click that arrives right after another one, then passes the
    // view on so onClick can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_city, "field 'btnCity' and method 'onClick'");
    target.btnCity = finder.castView(view, R.id.btn_city, "field 'btnCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onClick'");
    target.btnConfrim = finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The branch text field is only stored and gets no listener. Its text is read when confirm is
    // pressed.
    view = finder.findRequiredView(source, R.id.et_kaihu_bank, "field 'etKaihuBank'");
    target.etKaihuBank = finder.castView(view, R.id.et_kaihu_bank, "field 'etKaihuBank'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnProvince = null;
    target.btnCity = null;
    target.btnConfrim = null;
    target.etKaihuBank = null;
  }
}
