/*
 * Binds the five views of one transfer row onto TransfAccountsAdapter.ViewHolder: bind finds each
 * required view by id in the inflated row and casts it to the field's type, while unbind nulls the
 * same five fields. The holder's constructor calls ButterKnife.bind, which reaches this binder, so
 * the field names and ids here must match the @Bind annotations in the adapter.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class TransfAccountsAdapter$ViewHolder$$ViewBinder<T extends TransfAccountsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_transfer_amount, "field 'tvTransferAmount'");
    target.tvTransferAmount = finder.castView(view, R.id.tv_transfer_amount, "field 'tvTransferAmount'");
    view = finder.findRequiredView(source, R.id.tv_transfer_time, "field 'tvTransferTime'");
    target.tvTransferTime = finder.castView(view, R.id.tv_transfer_time, "field 'tvTransferTime'");
    view = finder.findRequiredView(source, R.id.tv_transfer_to, "field 'tvTransferTo'");
    target.tvTransferTo = finder.castView(view, R.id.tv_transfer_to, "field 'tvTransferTo'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    // The description string is the text used in the error raised when this id is missing from the
    // row layout.
    view = finder.findRequiredView(source, R.id.iv_iocn, "field 'ivIocn'");
    target.ivIocn = finder.castView(view, R.id.iv_iocn, "field 'ivIocn'");
  }

  @Override public void unbind(T target) {
    target.tvTransferAmount = null;
    target.tvTransferTime = null;
    target.tvTransferTo = null;
    target.tvState = null;
    target.ivIocn = null;
  }
}
