/*
 * Connects InvestmentStepFragment's eight text views and one layout to their ids in the
 * product-terms layout. Each field is looked up with findRequiredView, so a missing id fails the
 * whole bind. Its description string names the field in that failure message.
 */
package com.valrimex.m.module.active.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class InvestmentStepFragment$$ViewBinder<T extends InvestmentStepFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
        view = finder.findRequiredView(source, R.id.tv_profit_calculate, "field 'tvProfitCalculate'");
        target.tvProfitCalculate = finder.castView(view, R.id.tv_profit_calculate, "field 'tvProfitCalculate'");
        view = finder.findRequiredView(source, R.id.tv_huikuan_method, "field 'tvHuikuanMethod'");
        target.tvHuikuanMethod = finder.castView(view, R.id.tv_huikuan_method, "field 'tvHuikuanMethod'");
        view = finder.findRequiredView(source, R.id.tv_apply_purchase, "field 'tvApplyPurchase'");
        target.tvApplyPurchase = finder.castView(view, R.id.tv_apply_purchase, "field 'tvApplyPurchase'");
        view = finder.findRequiredView(source, R.id.tv_crowd, "field 'tvCrowd'");
        target.tvCrowd = finder.castView(view, R.id.tv_crowd, "field 'tvCrowd'");
        view = finder.findRequiredView(source, R.id.tv_capita_security, "field 'tvCapitaSecurity'");
        target.tvCapitaSecurity = finder.castView(view, R.id.tv_capita_security, "field 'tvCapitaSecurity'");
        view = finder.findRequiredView(source, R.id.security_layout, "field 'securityLayout'");
        target.securityLayout = finder.castView(view, R.id.security_layout, "field 'securityLayout'");
        view = finder.findRequiredView(source, R.id.tv_buy_step_two, "field 'tvBuyStepTwo'");
        target.tvBuyStepTwo = finder.castView(view, R.id.tv_buy_step_two, "field 'tvBuyStepTwo'");
        view = finder.findRequiredView(source, R.id.tv_buy_step_three, "field 'tvBuyStepThree'");
        target.tvBuyStepThree = finder.castView(view, R.id.tv_buy_step_three, "field 'tvBuyStepThree'");
    }

    /**
     * Nulls all nine fields, mirroring bind, so the fragment keeps no views after onDestroyView
     * calls ButterKnife.unbind.
     */
    @Override
    public void unbind(T target) {
        target.tvDescription = null;
        target.tvProfitCalculate = null;
        target.tvHuikuanMethod = null;
        target.tvApplyPurchase = null;
        target.tvCrowd = null;
        target.tvCapitaSecurity = null;
        target.securityLayout = null;
        target.tvBuyStepTwo = null;
        target.tvBuyStepThree = null;
    }
}
