/*
 * Ties the activity's webView field to the view with id webView during bind, failing if that view
 * is missing, and clears the field to null in unbind.
 */
package com.valrimex.m.module.user.browser;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    }

    @Override public void unbind(T target) {
        target.webView = null;
    }

}
