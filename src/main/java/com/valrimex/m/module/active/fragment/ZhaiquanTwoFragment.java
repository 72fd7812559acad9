/*
 * Displays the second static example page from its own layout; lifecycle handling matches
 * ZhaiquanOneFragment, binding in onCreateView and unbinding in onDestroyView, with no fields or
 * listeners of its own.
 */
package com.valrimex.m.module.active.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valrimex.m.R;
import com.valrimex.m.module.BaseFragment;

/**
 * 理财实例(2)Fragment
 */
public class ZhaiquanTwoFragment extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.fragment_zhaiquan_example_two);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Releases the binding made in onCreateView once the view is torn down; with no bound fields,
     * nothing else is cleared here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
