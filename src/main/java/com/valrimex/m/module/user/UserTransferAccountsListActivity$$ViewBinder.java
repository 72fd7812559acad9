/*
 * Binds the transfer list screen's apply button and RecyclerView by id, casting each to its field
 * type and failing with the field description if a view is missing. unbind nulls both fields, so
 * the activity drops its view references.
 */
package com.valrimex.m.module.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class UserTransferAccountsListActivity$$ViewBinder<T extends com.valrimex.m.module.user.UserTransferAccountsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_apply_transfer, "field 'btnApplyTransfer'");
    target.btnApplyTransfer = finder.castView(view, R.id.btn_apply_transfer, "field 'btnApplyTransfer'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.btnApplyTransfer = null;
    target.recyclerView = null;
  }
}
