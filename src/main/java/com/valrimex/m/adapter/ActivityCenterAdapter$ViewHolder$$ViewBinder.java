/*
 * bind looks up the holder's single banner view by id, casts it, and stores it in ivBanner.
 * ButterKnife's required lookup throws if that id is absent. unbind sets the field back to null.
 */
package com.valrimex.m.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class ActivityCenterAdapter$ViewHolder$$ViewBinder<T extends ActivityCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
  }

  @Override public void unbind(T target) {
    target.ivBanner = null;
  }
}
