/*
 * Connects InvestmentListFragment's single list field to its layout; ButterKnife.bind(target,
 * view) finds this class by the target's name plus "$$ViewBinder".
 */
package com.valrimex.m.module.active.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class InvestmentListFragment$$ViewBinder<T extends InvestmentListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    }

    /**
     * Clears the field so the fragment holds no reference to a destroyed view hierarchy.
     */
    @Override
    public void unbind(T target) {
        target.listView = null;
    }
}
