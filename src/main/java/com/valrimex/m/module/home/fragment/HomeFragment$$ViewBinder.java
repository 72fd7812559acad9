/*
 * Connects HomeFragment's annotated view fields and its click handler to a laid-out view tree.
 * bind finds each required view in the source, casts it to the field's type and assigns it. It
 * also gives the four tappable views debounced listeners that all call the same onClick. unbind
 * clears every field that bind set, so the fields are usable only between the two calls.
 */
package com.valrimex.m.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.common.widget.listview.GridViewForScrollView;
import com.common.widget.viewpager.InfiniteIndicatorLayout;
import com.valrimex.m.R;

/**
 * The type bound lets this binder serve HomeFragment or any subclass, because it only touches
 * fields and the onClick method declared on HomeFragment.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // If the id is absent, findRequiredView throws an exception whose message quotes the
        // description text. Binding then stops at this view and later fields stay unset.
        View view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
        view = finder.findRequiredView(source, R.id.indicatorLayout, "field 'indicatorLayout'");
        target.indicatorLayout = finder.castView(view, R.id.indicatorLayout, "field 'indicatorLayout'");
        view = finder.findRequiredView(source, R.id.tv_news, "field 'tvNews'");
        target.tvNews = finder.castView(view, R.id.tv_news, "field 'tvNews'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        // The debouncing base class ignores clicks that arrive before it has re-enabled itself
        // after the previous one, so a fast double tap is delivered to target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_broadcast, "field 'btnBroadcast' and method 'onClick'");
        target.btnBroadcast = finder.castView(view, R.id.btn_broadcast, "field 'btnBroadcast'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_try_luck, "field 'btnTryLuck' and method 'onClick'");
        target.btnTryLuck = finder.castView(view, R.id.btn_try_luck, "field 'btnTryLuck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_invite_friends, "field 'btnInviteFriends' and method 'onClick'");
        target.btnInviteFriends = finder.castView(view, R.id.btn_invite_friends, "field 'btnInviteFriends'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.financingGridView, "field 'financingGridView'");
        target.financingGridView = finder.castView(view, R.id.financingGridView, "field 'financingGridView'");
    }

    /**
     * Only the fields are cleared; the click listeners stay on their views and still reference the
     * target.
     */
    @Override
    public void unbind(T target) {
        target.scrollview = null;
        target.indicatorLayout = null;
        target.tvNews = null;
        target.btnMore = null;
        target.btnBroadcast = null;
        target.btnTryLuck = null;
        target.btnInviteFriends = null;
        target.financingGridView = null;
    }
}
