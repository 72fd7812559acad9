/*
 * Connects the five TextView fields of BankAdapter.ViewHolder to the matching views in a bank list
 * row through ButterKnife, and clears them in unbind. The holder's constructor triggers bind, so
 * getView can fill all five fields right after creating a holder.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

/**
 * 绑定类，用于绑定控件到对象
 */
public class BankAdapter$ViewHolder$$ViewBinder<T extends BankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    //重写bind方法
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The id must exist in listview_item_bank and be a TextView; otherwise findRequiredView or
        // castView fails with an error naming this field.
        View view = (View) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
        //强转view给对象
        target.tvBankName = (TextView) finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
        target.tvCardType = (TextView) finder.castView(view2, R.id.tv_card_type, "field 'tvCardType'");
        View view3 = (View) finder.findRequiredView(source, R.id.tv_singleLimit, "field 'tvSingleLimit'");
        target.tvSingleLimit = (TextView) finder.castView(view3, R.id.tv_singleLimit, "field 'tvSingleLimit'");
        View view4 = (View) finder.findRequiredView(source, R.id.tv_dayLimit, "field 'tvDayLimit'");
        target.tvDayLimit = (TextView) finder.castView(view4, R.id.tv_dayLimit, "field 'tvDayLimit'");
        View view5 = (View) finder.findRequiredView(source, R.id.tv_monthLimit, "field 'tvMonthLimit'");
        target.tvMonthLimit = (TextView) finder.castView(view5, R.id.tv_monthLimit, "field 'tvMonthLimit'");
    }
    //释放资源
    @Override
    public void unbind(final T target) {
        // After this the holder's fields are null, so it must not be reused for display without
        // binding again.
        target.tvBankName = null;
        target.tvCardType = null;
        target.tvSingleLimit = null;
        target.tvDayLimit = null;
        target.tvMonthLimit = null;
    }
}
