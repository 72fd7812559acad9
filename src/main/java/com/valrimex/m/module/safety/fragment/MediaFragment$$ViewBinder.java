/*
 * Generated binding for the media fragment. bind looks up twelve text views and six clickable
 * layouts by resource id and assigns each to the matching fragment field. It also attaches a
 * debouncing click listener to every layout, and each listener forwards to the fragment's onClick.
 * unbind nulls all eighteen fields so the fragment drops its view references. Every lookup is
 * required, so the inflated layout must contain all eighteen ids or binding fails at the first
 * missing one.
 */
package com.valrimex.m.module.safety.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrimex.m.R;

public class MediaFragment$$ViewBinder<T extends MediaFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view tree given to ButterKnife.bind. target is the fragment, whose
   * package-private fields are written directly, so this binder has to stay in the same package.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each cast and assignment must follow its own
    // findRequiredView before view is overwritten.
    View view;
    // The text views are bound as title and content pairs, entries one through six, and get no
    // listeners.
    view = finder.findRequiredView(source, R.id.tv_title_one, "field 'tvTitleOne'");
    target.tvTitleOne = finder.castView(view, R.id.tv_title_one, "field 'tvTitleOne'");
    view = finder.findRequiredView(source, R.id.tv_content_one, "field 'tvContentOne'");
    target.tvContentOne = finder.castView(view, R.id.tv_content_one, "field 'tvContentOne'");
    view = finder.findRequiredView(source, R.id.tv_title_two, "field 'tvTitleTwo'");
    target.tvTitleTwo = finder.castView(view, R.id.tv_title_two, "field 'tvTitleTwo'");
    view = finder.findRequiredView(source, R.id.tv_content_two, "field 'tvContentTwo'");
    target.tvContentTwo = finder.castView(view, R.id.tv_content_two, "field 'tvContentTwo'");
    view = finder.findRequiredView(source, R.id.tv_title_three, "field 'tvTitleThree'");
    target.tvTitleThree = finder.castView(view, R.id.tv_title_three, "field 'tvTitleThree'");
    view = finder.findRequiredView(source, R.id.tv_content_three, "field 'tvContentThree'");
    target.tvContentThree = finder.castView(view, R.id.tv_content_three, "field 'tvContentThree'");
    view = finder.findRequiredView(source, R.id.tv_title_four, "field 'tvTitleFour'");
    target.tvTitleFour = finder.castView(view, R.id.tv_title_four, "field 'tvTitleFour'");
    view = finder.findRequiredView(source, R.id.tv_content_four, "field 'tvContentFour'");
    target.tvContentFour = finder.castView(view, R.id.tv_content_four, "field 'tvContentFour'");
    view = finder.findRequiredView(source, R.id.tv_title_five, "field 'tvTitleFive'");
    target.tvTitleFive = finder.castView(view, R.id.tv_title_five, "field 'tvTitleFive'");
    view = finder.findRequiredView(source, R.id.tv_content_five, "field 'tvContentFive'");
    target.tvContentFive = finder.castView(view, R.id.tv_content_five, "field 'tvContentFive'");
    view = finder.findRequiredView(source, R.id.tv_title_six, "field 'tvTitleSix'");
    target.tvTitleSix = finder.castView(view, R.id.tv_title_six, "field 'tvTitleSix'");
    view = finder.findRequiredView(source, R.id.tv_content_six, "field 'tvContentSix'");
    target.tvContentSix = finder.castView(view, R.id.tv_content_six, "field 'tvContentSix'");
    // The description names both the field and onClick, so an error for a missing view reports
    // both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.btn_media_one, "field 'btnMediaOne' and method 'onClick'");
    target.btnMediaOne = finder.castView(view, R.id.btn_media_one, "field 'btnMediaOne'");
    // The debouncing listener drops rapid repeat taps, so one tap starts one screen. It passes the
    // raw view to onClick, which tells the entries apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining five layouts follow the same pattern. All six listeners call the same onClick,
    // so each layout's id must be unique and listed there.
    view = finder.findRequiredView(source, R.id.btn_media_two, "field 'btnMediaTwo' and method 'onClick'");
    target.btnMediaTwo = finder.castView(view, R.id.btn_media_two, "field 'btnMediaTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_media_three, "field 'btnMediaThree' and method 'onClick'");
    target.btnMediaThree = finder.castView(view, R.id.btn_media_three, "field 'btnMediaThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_media_four, "field 'btnMediaFour' and method 'onClick'");
    target.btnMediaFour = finder.castView(view, R.id.btn_media_four, "field 'btnMediaFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_media_five, "field 'btnMediaFive' and method 'onClick'");
    target.btnMediaFive = finder.castView(view, R.id.btn_media_five, "field 'btnMediaFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_media_six, "field 'btnMediaSix' and method 'onClick'");
    target.btnMediaSix = finder.castView(view, R.id.btn_media_six, "field 'btnMediaSix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners stay on the views and still capture target until
   * the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.tvTitleOne = null;
    target.tvContentOne = null;
    target.tvTitleTwo = null;
    target.tvContentTwo = null;
    target.tvTitleThree = null;
    target.tvContentThree = null;
    target.tvTitleFour = null;
    target.tvContentFour = null;
    target.tvTitleFive = null;
    target.tvContentFive = null;
    target.tvTitleSix = null;
    target.tvContentSix = null;
    target.btnMediaOne = null;
    target.btnMediaTwo = null;
    target.btnMediaThree = null;
    target.btnMediaFour = null;
    target.btnMediaFive = null;
    target.btnMediaSix = null;
  }
}
