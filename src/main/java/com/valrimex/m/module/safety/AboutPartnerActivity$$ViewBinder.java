/*
 * Connects AboutPartnerActivity's six text fields to views in the inflated layout and clears them
 * again. bind looks up each id in source, casts the view to TextView and stores it on target, in
 * three title and content pairs. unbind nulls the same six fields so the activity stops holding
 * the views.
 */
package com.valrimex.m.module.safety;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class AboutPartnerActivity$$ViewBinder<T extends com.valrimex.m.module.safety.AboutPartnerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so an id missing from source throws an exception
   * that names the field from the quoted text. castView does the same when the view is not a
   * TextView. The one local view is reused for every step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.partner_title_one, "field 'partnerTitleOne'");
    target.partnerTitleOne = (TextView) finder.castView(view, R.id.partner_title_one, "field 'partnerTitleOne'");
    view = (View) finder.findRequiredView(source, R.id.partner_content_one, "field 'partnerContentOne'");
    target.partnerContentOne = (TextView) finder.castView(view, R.id.partner_content_one, "field 'partnerContentOne'");
    view = (View) finder.findRequiredView(source, R.id.partner_title_two, "field 'partnerTitleTwo'");
    target.partnerTitleTwo = (TextView) finder.castView(view, R.id.partner_title_two, "field 'partnerTitleTwo'");
    view = (View) finder.findRequiredView(source, R.id.partner_content_two, "field 'partnerContentTwo'");
    target.partnerContentTwo = (TextView) finder.castView(view, R.id.partner_content_two, "field 'partnerContentTwo'");
    view = (View) finder.findRequiredView(source, R.id.partner_title_three, "field 'partnerTitleThree'");
    target.partnerTitleThree = (TextView) finder.castView(view, R.id.partner_title_three, "field 'partnerTitleThree'");
    view = (View) finder.findRequiredView(source, R.id.partner_content_three, "field 'partnerContentThree'");
    target.partnerContentThree = (TextView) finder.castView(view, R.id.partner_content_three, "field 'partnerContentThree'");
  }

  /**
   * Nulls exactly the fields bind set, so the activity must not use them after this.
   */
  @Override public void unbind(T target) {
    target.partnerTitleOne = null;
    target.partnerContentOne = null;
    target.partnerTitleTwo = null;
    target.partnerContentTwo = null;
    target.partnerTitleThree = null;
    target.partnerContentThree = null;
  }
}
