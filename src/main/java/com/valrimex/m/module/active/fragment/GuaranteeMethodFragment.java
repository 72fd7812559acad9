/*
 * Shows a fixed guarantee-method page: the layout resource chosen in setContentView is the whole
 * content, and the view hooks only defer to BaseFragment.
 */
package com.valrimex.m.module.active.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valrimex.m.R;
import com.valrimex.m.module.BaseFragment;

public class GuaranteeMethodFragment extends BaseFragment {


    /**
     * Takes the view built by BaseFragment, lets ButterKnife bind this fragment against it, and
     * returns that same view unchanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.fragment_guarantee_method);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }
}
