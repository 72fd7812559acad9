/*
 * Connects the activity's widget fields to views found in the source by resource id, and sends
 * clicks on the bank-opening and confirm views to the activity's OnClick. bind looks up each
 * required view, casts it to the field's type and stores it on the target. unbind later clears the
 * same eight fields, so the activity no longer holds the views.
 */
package com.valrimex.m.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrimex.m.R;

public class UserTixianActivity$$ViewBinder<T extends UserTixianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found with findRequiredView and then passed through castView; the quoted text
    // names the field and goes into the error the finder reports when a view is missing or of the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tv_transfer_amount, "field 'tvTransferAmount'");
    target.tvTransferAmount = finder.castView(view, R.id.tv_transfer_amount, "field 'tvTransferAmount'");
    view = finder.findRequiredView(source, R.id.et_bank_no, "field 'etBankNo'");
    target.etBankNo = finder.castView(view, R.id.et_bank_no, "field 'etBankNo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.btn_kaihu_bank, "field 'btnKaihuBank' and method 'OnClick'");
    target.btnKaihuBank = finder.castView(view, R.id.btn_kaihu_bank, "field 'btnKaihuBank'");
    // Both clickable views get the same kind of listener, which forwards to target.OnClick; the
    // debouncing base class ignores a second click that arrives before the first has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.tv_real_amount, "field 'tvRealAmount'");
    target.tvRealAmount = finder.castView(view, R.id.tv_real_amount, "field 'tvRealAmount'");
    view = finder.findRequiredView(source, R.id.tv_tixian_hint, "field 'tvTixianHint'");
    target.tvTixianHint = finder.castView(view, R.id.tv_tixian_hint, "field 'tvTixianHint'");
    view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'OnClick'");
    target.btnConfrim = finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTransferAmount = null;
    target.etBankNo = null;
    target.tvBankName = null;
    target.btnKaihuBank = null;
    target.etAmount = null;
    target.tvRealAmount = null;
    target.tvTixianHint = null;
    target.btnConfrim = null;
  }
}
