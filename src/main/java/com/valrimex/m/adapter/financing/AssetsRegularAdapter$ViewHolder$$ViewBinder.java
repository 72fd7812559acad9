/*
 * Fills the six TextView fields of AssetsRegularAdapter.ViewHolder with the views carrying the
 * matching ids in a holding row layout, and clears them in unbind. ButterKnife.bind in the
 * holder's constructor runs bind, so every field is set before onBindDataViewHolder writes text
 * into it; after unbind they are null again.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

/**
 * 绑定类，用于绑定控件到对象
 */
public class AssetsRegularAdapter$ViewHolder$$ViewBinder<T extends AssetsRegularAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    //重写bind方法
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field takes two steps: findRequiredView fails if the id is absent from the row
        // layout, then castView fails if the view is not the declared type. The string names the
        // field in either error.
        View view = (View) finder.findRequiredView(source, R.id.tv_investment_amount, "field 'tvInvestmentAmount'");
        //强转view给对象
        target.tvInvestmentAmount = (TextView) finder.castView(view, R.id.tv_investment_amount, "field 'tvInvestmentAmount'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_investment_project, "field 'tvInvestmentProject'");
        target.tvInvestmentProject = (TextView) finder.castView(view2, R.id.tv_investment_project, "field 'tvInvestmentProject'");
        View view3 = (View) finder.findRequiredView(source, R.id.tv_investment_time, "field 'tvInvestmentTime'");
        target.tvInvestmentTime = (TextView) finder.castView(view3, R.id.tv_investment_time, "field 'tvInvestmentTime'");
        View view4 = (View) finder.findRequiredView(source, R.id.tv_expire_time, "field 'tvExpireTime'");
        target.tvExpireTime = (TextView) finder.castView(view4, R.id.tv_expire_time, "field 'tvExpireTime'");
        View view5 = (View) finder.findRequiredView(source, R.id.tv_basic_rate, "field 'tvBasicRate'");
        target.tvBasicRate = (TextView) finder.castView(view5, R.id.tv_basic_rate, "field 'tvBasicRate'");
        View view6 = (View) finder.findRequiredView(source, R.id.tv_shake_rate, "field 'tvShakeRate'");
        target.tvShakeRate = (TextView) finder.castView(view6, R.id.tv_shake_rate, "field 'tvShakeRate'");
    }
    //释放资源
    @Override
    public void unbind(final T target) {
        // Nulling the fields drops the holder's references to the row's views; using the holder
        // after this would dereference null.
        target.tvInvestmentAmount = null;
        target.tvInvestmentProject = null;
        target.tvInvestmentTime = null;
        target.tvExpireTime = null;
        target.tvBasicRate = null;
        target.tvShakeRate = null;
    }
}
