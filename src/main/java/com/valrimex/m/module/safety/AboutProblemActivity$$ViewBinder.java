/*
 * Binds AboutProblemActivity's six row layouts and routes clicks on them. bind looks up each row
 * id, casts it to LinearLayout and stores it on target. It then attaches a debouncing listener
 * that passes the clicked view to target.onClick, where the view id picks the action. unbind
 * clears the six fields, but the listeners stay on the views.
 */
package com.valrimex.m.module.safety;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrimex.m.R;

public class AboutProblemActivity$$ViewBinder<T extends com.valrimex.m.module.safety.AboutProblemActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings name both the field and onClick because each view serves both. A
   * missing id, or a view that is not a LinearLayout, makes findRequiredView or castView throw
   * with that text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_problem_one, "field 'btnProblemOne' and method 'onClick'");
    target.btnProblemOne = (LinearLayout) finder.castView(view, R.id.btn_problem_one, "field 'btnProblemOne'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a quick double
    // tap acts once. doClick passes p0, the tapped view, so onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Same pattern as the first row. Each row gets its own listener instance, and all of them call
    // the same onClick.
    view = (View) finder.findRequiredView(source, R.id.btn_problem_two, "field 'btnProblemTwo' and method 'onClick'");
    target.btnProblemTwo = (LinearLayout) finder.castView(view, R.id.btn_problem_two, "field 'btnProblemTwo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_problem_three, "field 'btnProblemThree' and method 'onClick'");
    target.btnProblemThree = (LinearLayout) finder.castView(view, R.id.btn_problem_three, "field 'btnProblemThree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_problem_four, "field 'btnProblemFour' and method 'onClick'");
    target.btnProblemFour = (LinearLayout) finder.castView(view, R.id.btn_problem_four, "field 'btnProblemFour'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_problem_five, "field 'btnProblemFive' and method 'onClick'");
    target.btnProblemFive = (LinearLayout) finder.castView(view, R.id.btn_problem_five, "field 'btnProblemFive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_problem_six, "field 'btnProblemSix' and method 'onClick'");
    target.btnProblemSix = (LinearLayout) finder.castView(view, R.id.btn_problem_six, "field 'btnProblemSix'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the six fields; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.btnProblemOne = null;
    target.btnProblemTwo = null;
    target.btnProblemThree = null;
    target.btnProblemFour = null;
    target.btnProblemFive = null;
    target.btnProblemSix = null;
  }
}
