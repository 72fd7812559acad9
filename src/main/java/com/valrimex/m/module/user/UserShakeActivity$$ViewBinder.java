/*
 * Connects UserShakeActivity's web view and its two text fields to the views in the given source,
 * failing with the quoted field description if an id is missing or has the wrong type. unbind
 * clears the same three fields; no listeners are set here.
 */
package com.valrimex.m.module.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class UserShakeActivity$$ViewBinder<T extends com.valrimex.m.module.user.UserShakeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
    view = (View) finder.findRequiredView(source, R.id.tv_interest, "field 'tvInterest'");
    target.tvInterest = (TextView) finder.castView(view, R.id.tv_interest, "field 'tvInterest'");
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.tvInterest = null;
    target.tvCount = null;
  }
}
