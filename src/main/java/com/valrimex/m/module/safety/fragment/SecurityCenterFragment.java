/*
 * Displays the fragment_sf_security_center layout with no views, data or listeners of its own;
 * initView and setListener only defer to the base class, and ButterKnife binding is made in
 * onCreateView and released in onDestroyView.
 */
package com.valrimex.m.module.safety.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valrimex.m.R;
import com.valrimex.m.module.BaseFragment;

/**
 * 安全中心
 */
public class SecurityCenterFragment extends BaseFragment {

    private final String TAG = SecurityCenterFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.fragment_sf_security_center);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void setListener() {
        super.setListener();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
