/*
 * Binds YueYueYingActivity's button, two text views and segmented group from the source by id. It
 * attaches a click listener that forwards to the activity's onClick, and unbind sets the four
 * fields back to null.
 */
package com.valrimex.m.module.active;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import info.hoang8f.android.segmented.SegmentedGroup;
import com.valrimex.m.R;

public class YueYueYingActivity$$ViewBinder<T extends com.valrimex.m.module.active.YueYueYingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking any of these ids makes bind fail with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.btn_investment, "field 'btnInvestment' and method 'onClick'");
    target.btnInvestment = finder.castView(view, R.id.btn_investment, "field 'btnInvestment'");
    // A further click is ignored until this listener's re-enabling post runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_total_person, "field 'tvTotalPerson'");
    target.tvTotalPerson = finder.castView(view, R.id.tv_total_person, "field 'tvTotalPerson'");
    view = finder.findRequiredView(source, R.id.segment, "field 'segment'");
    target.segment = finder.castView(view, R.id.segment, "field 'segment'");
  }

  /**
   * The button keeps the listener from bind; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.btnInvestment = null;
    target.tvTotalAmount = null;
    target.tvTotalPerson = null;
    target.segment = null;
  }
}
