/*
 * Fills a product-terms screen from the "DayCount" intent extra. Texts come from string resources,
 * inline literals, and HTML spans coloured #ff7e00 that are parsed with Html.fromHtml. ButterKnife
 * binds the view fields in onCreateView and clears them in onDestroyView. initView therefore
 * writes into views bound from the current layout.
 */
package com.valrimex.m.module.active.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrimex.m.R;
import com.valrimex.m.module.BaseFragment;

/**
 * Shows product terms for the "DayCount" intent extra. "15", "30" and "90" fill the description
 * and purchase-step texts. Any other value leaves the layout's own text in place, which is the
 * current product's (YinHaoActivity, "0").
 */
public class InvestmentStepFragment extends BaseFragment {


    @Bind(R.id.tv_description)
    TextView tvDescription;
    @Bind(R.id.tv_profit_calculate)
    TextView tvProfitCalculate;
    @Bind(R.id.tv_huikuan_method)
    TextView tvHuikuanMethod;
    @Bind(R.id.tv_apply_purchase)
    TextView tvApplyPurchase;
    @Bind(R.id.tv_crowd)
    TextView tvCrowd;
    @Bind(R.id.tv_capita_security)
    TextView tvCapitaSecurity;
    /**
     * Holds the capital-security section. Only the "30" and "90" branches make it VISIBLE, so with
     * "15" its visibility is whatever the layout declares.
     */
    @Bind(R.id.security_layout)
    LinearLayout securityLayout;
    @Bind(R.id.tv_buy_step_two)
    TextView tvBuyStepTwo;
    @Bind(R.id.tv_buy_step_three)
    TextView tvBuyStepThree;

    private final String TAG = InvestmentStepFragment.class.getSimpleName();

    /**
     * Binding happens only after BaseFragment has produced the content view, which the returned
     * view comes from.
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
        setContentView(R.layout.fragment_investment_step);
    }

    @Override
    public void initView() {
        super.initView();
        // A null extra makes this switch throw NullPointerException, because switching on a String
        // calls hashCode on it.
        String DayCount = getActivity().getIntent().getStringExtra("DayCount");
        switch (DayCount) {
            // Sets six views and leaves tvCapitaSecurity and securityLayout untouched, unlike the
            // other two branches.
            case "15"://新手标
                // Concatenating the resource CharSequence with a String keeps only its plain text,
                // so the result is resource text plus an orange span. Html.fromHtml then turns the
                // font tags into colour spans.
                tvDescription.setText(Html.fromHtml(
                        getResources().getText(R.string.xinshoubiao_product_description) +
                                "<font color=\"#ff7e00\">新手标最低100元起购</font>"
                ));

                // Builds two lines separated by <br/>. The first holds the resource text and an
                // orange note, and the second holds the resource example, all in orange.
                tvProfitCalculate.setText(Html.fromHtml(
                        getResources().getText(R.string.xinshoubiao_profit_calculate) + "<font color=\"#ff7e00\">最高加至4%</font><br/>" +
                                "<font color=\"#ff7e00\">" + getResources().getText(R.string.xinshoubiao_example) + "</font>"
                ));

                tvHuikuanMethod.setText(getResources().getText(R.string.xinshoubiao_huikuan));

                tvApplyPurchase.setText(Html.fromHtml(
                        "在示例金服平台未成功投资过的新用户即可参与<font color=\"#ff7e00\">15天年化收益率为16%</font>手续费全免,购买当日计息"
                ));

                tvCrowd.setText(getResources().getText(R.string.xinshoubiao_for_the_crowd));

                tvBuyStepTwo.setText("选择购买\"新手标\"理财产品");

                tvBuyStepThree.setText("开始计息享受15天年化收益16%+收益");

                break;

            // Same text layout as "15", plus the capital-security text, and it shows the security
            // section.
            case "30"://月月盈

                tvDescription.setText(Html.fromHtml(
                        getResources().getText(R.string.yueyueying_product_description) +
                                "<font color=\"#ff7e00\">月月盈最低100元起购</font>"
                ));

                tvProfitCalculate.setText(Html.fromHtml(
                        getResources().getText(R.string.yueyueying_profit_calculate) + "<font color=\"#ff7e00\">最高加至4%</font><br/>" +
                                "<font color=\"#ff7e00\">" + getResources().getText(R.string.yueyueying_example) + "</font>"
                ));

                tvHuikuanMethod.setText(getResources().getText(R.string.yueyueying_huikuan));

                tvApplyPurchase.setText(Html.fromHtml(
                        "直接购买\"月月盈\"理财产品, <font color=\"#ff7e00\">30天年化收益率为10%</font>手续费全免,购买当日计息"
                ));

                tvCrowd.setText(getResources().getText(R.string.yueyueying_for_the_crowd));

                tvCapitaSecurity.setText(getResources().getText(R.string.yueyueying_security));

                // Reveals the section whose text was just set. Without this, tvCapitaSecurity
                // keeps the layout's visibility.
                securityLayout.setVisibility(View.VISIBLE);

                tvBuyStepTwo.setText("选择购买\"月月盈\"理财产品");

                tvBuyStepThree.setText("开始计息享受30天年化收益10%+收益");


                break;
            // Mirrors "30" with the 90-day resources. Here the security section is shown after the
            // step texts rather than before.
            case "90"://季季盈

                tvDescription.setText(Html.fromHtml(
                        getResources().getText(R.string.jijiying_product_description) +
                                "<font color=\"#ff7e00\">季季盈最低100元起购</font>"
                ));

                tvProfitCalculate.setText(Html.fromHtml(
                        getResources().getText(R.string.jijiying_profit_calculate) + "<font color=\"#ff7e00\">最高加至4%</font><br/>" +
                                "<font color=\"#ff7e00\">" + getResources().getText(R.string.jijiying_example) + "</font>"
                ));

                tvHuikuanMethod.setText(getResources().getText(R.string.jijiying_huikuan));

                tvApplyPurchase.setText(Html.fromHtml(
                        "直接购买\"季季盈\"理财产品， <font color=\"#ff7e00\">90天年化收益率为12%</font>手续费全免,购买当日计息"
                ));

                tvCrowd.setText(getResources().getText(R.string.jijiying_for_the_crowd));

                tvCapitaSecurity.setText(getResources().getText(R.string.jijiying_security));

                tvBuyStepTwo.setText("选择购买\"季季盈\"理财产品");

                tvBuyStepThree.setText("开始计息享受90天年化收益12%+收益");

                securityLayout.setVisibility(View.VISIBLE);

                break;

        }

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Unbinding after super.onDestroyView clears all nine bound fields through the ViewBinder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
