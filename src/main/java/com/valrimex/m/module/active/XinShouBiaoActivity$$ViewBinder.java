/*
 * Connects XinShouBiaoActivity's four @Bind fields to their layout views, and routes clicks on
 * btn_investment to its onClick. unbind then clears the same four fields.
 */
package com.valrimex.m.module.active;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrimex.m.R;

public class XinShouBiaoActivity$$ViewBinder<T extends com.valrimex.m.module.active.XinShouBiaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_investment, "field 'btnInvestment' and method 'onClick'");
        target.btnInvestment = finder.castView(view, R.id.btn_investment, "field 'btnInvestment'");
        // DebouncingOnClickListener ignores clicks that come too soon after the previous one. It
        // hands the view on to target.onClick, where a switch on the view id picks the action.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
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

    @Override public void unbind(T target) {
        // Only the fields are reset; the click listener stays attached to the view.
        target.btnInvestment = null;
        target.tvTotalAmount = null;
        target.tvTotalPerson = null;
        target.segment = null;
    }
}
