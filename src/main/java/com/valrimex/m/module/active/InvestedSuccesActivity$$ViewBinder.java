/*
 * Connects the nine view fields of InvestedSuccesActivity to the layout views with matching ids,
 * and clears them again. ButterKnife calls bind with a Finder that looks views up in source, and
 * calls unbind when the binding is released. Every field set in bind is reset in unbind, so both
 * lists must change together whenever a @Bind field is added or removed.
 */
package com.valrimex.m.module.active;

import android.view.View;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class InvestedSuccesActivity$$ViewBinder<T extends com.valrimex.m.module.active.InvestedSuccesActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the field text when the layout has no view
        // with this id. castView quotes it again if the view is not of the field's type. The same
        // lookup-then-cast pair repeats for each field below.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_step_one, "field 'tvStepOne'");
        target.tvStepOne = finder.castView(view, R.id.tv_step_one, "field 'tvStepOne'");
        view = finder.findRequiredView(source, R.id.tv_succes_time, "field 'tvSuccesTime'");
        target.tvSuccesTime = finder.castView(view, R.id.tv_succes_time, "field 'tvSuccesTime'");
        view = finder.findRequiredView(source, R.id.tv_step_two, "field 'tvStepTwo'");
        target.tvStepTwo = finder.castView(view, R.id.tv_step_two, "field 'tvStepTwo'");
        view = finder.findRequiredView(source, R.id.tv_step_two_sub, "field 'tvStepTwoSub'");
        target.tvStepTwoSub = finder.castView(view, R.id.tv_step_two_sub, "field 'tvStepTwoSub'");
        view = finder.findRequiredView(source, R.id.tv_step_three, "field 'tvStepThree'");
        target.tvStepThree = finder.castView(view, R.id.tv_step_three, "field 'tvStepThree'");
        view = finder.findRequiredView(source, R.id.tv_daozhang_time, "field 'tvDaozhangTime'");
        target.tvDaozhangTime = finder.castView(view, R.id.tv_daozhang_time, "field 'tvDaozhangTime'");
        view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim'");
        target.btnConfrim = finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
    }

    @Override public void unbind(T target) {
        // Clearing each reference means the activity no longer points at its views once it is
        // unbound.
        target.tvTitle = null;
        target.tvContent = null;
        target.tvStepOne = null;
        target.tvSuccesTime = null;
        target.tvStepTwo = null;
        target.tvStepTwoSub = null;
        target.tvStepThree = null;
        target.tvDaozhangTime = null;
        target.btnConfrim = null;
    }
}
