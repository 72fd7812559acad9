/*
 * Binds NavigationActivity's viewpager field to the view with id viewpager when the activity is
 * bound, and sets it back to null on unbind so the released view is not held.
 */
package com.valrimex.m.module.home;

import android.view.View;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class NavigationActivity$$ViewBinder<T extends NavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
  }
}
