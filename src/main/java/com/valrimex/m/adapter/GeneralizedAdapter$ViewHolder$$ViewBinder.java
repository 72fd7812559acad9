/*
 * bind copies four views from the row layout into the holder: date, user name, phone and level
 * icon. Each view is found by id and cast to its field's type, and findRequiredView throws if an
 * id is absent. unbind nulls all four fields so the holder no longer refers to the views.
 */
package com.valrimex.m.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class GeneralizedAdapter$ViewHolder$$ViewBinder<T extends GeneralizedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.ivLevel = null;
  }
}
