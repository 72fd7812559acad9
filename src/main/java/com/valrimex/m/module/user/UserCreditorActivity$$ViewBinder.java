/*
 * Binds the two views of the claims list screen. bind looks up the header text view and the
 * RecyclerView by id in the given source, fails if either is absent, and casts each into the
 * activity's field; unbind clears both fields.
 */
package com.valrimex.m.module.user;

import android.view.View;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class UserCreditorActivity$$ViewBinder<T extends com.valrimex.m.module.user.UserCreditorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_creditor, "field 'tvCreditor'");
    target.tvCreditor = finder.castView(view, R.id.tv_creditor, "field 'tvCreditor'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.tvCreditor = null;
    target.recyclerView = null;
  }
}
