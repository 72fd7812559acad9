/*
 * Binds the news detail screen's title, time and content text views to the activity's fields by
 * resource id. It clears them again on unbind. Each lookup is required, so an id absent from the
 * source view tree makes binding fail.
 */
package com.valrimex.m.module.safety;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * This clears only the three fields, so the activity stops holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
