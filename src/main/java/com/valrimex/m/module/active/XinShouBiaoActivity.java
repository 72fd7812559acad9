/*
 * Shows a summary screen for the enumDingTouDays value "15". The screen has a tab area switched by
 * a SegmentedGroup, two totals loaded from the server, and an invest button. initView picks up or
 * creates the tab fragments, shows the first tab and sends the summary request. The request's
 * callback parses the reply into mData and fills the totals, and onClick later passes that same
 * mData to RegularInvestedActivity. setTabSelection and hideFragments share the three fragment
 * fields, which stay null until their tab is first shown and are then reused.
 */
package com.valrimex.m.module.active;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import info.hoang8f.android.segmented.SegmentedGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.entity.activity.InvestedSummaryData;
import com.valrimex.m.module.BaseActivity;
import com.valrimex.m.module.active.fragment.GuaranteeMethodFragment;
import com.valrimex.m.module.active.fragment.InvestmentListFragment;
import com.valrimex.m.module.active.fragment.InvestmentStepFragment;
import com.valrimex.m.module.user.LoginActivity;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XinShouBiaoActivity extends BaseActivity {

    private final String TAG = XinShouBiaoActivity.class.getSimpleName();
    @Bind(R.id.segment) SegmentedGroup segment;
    @Bind(R.id.btn_investment) Button btnInvestment;
    @Bind(R.id.tv_total_amount) TextView tvTotalAmount;
    @Bind(R.id.tv_total_person) TextView tvTotalPerson;

    /**
     * Set in initView; setTabSelection and hideFragments both use it, so neither can run before
     * initView.
     */
    private FragmentManager fragmentManager;
    /**
     * Each tab fragment comes either from a tag lookup in initView or from setTabSelection on
     * first use. After that it is only hidden and shown, and no other fragment takes its place.
     */
    private InvestmentStepFragment stepFragment;
    private InvestmentListFragment listFragment;
    private GuaranteeMethodFragment methodFragment;
    /**
     * Holds the summary from the last successful reply; this is the object the invest button hands
     * on.
     */
    private InvestedSummaryData mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_activities_case_surely_fifteen);
    }

    @Override
    public void initView() {
        super.initView();
        fragmentManager = getSupportFragmentManager();
        // Tabs the fragment manager restored after a recreation are taken up, not added again.
        stepFragment = (InvestmentStepFragment) fragmentManager.findFragmentByTag("step");
        methodFragment = (GuaranteeMethodFragment) fragmentManager.findFragmentByTag("method");
        listFragment = (InvestmentListFragment) fragmentManager.findFragmentByTag("list");
        setTabSelection(0);

        // This must match the EnumDingTouDays extra in onClick, so the next screen works with the
        // same product as these totals.
        getDingTouSummaryInfo("15");
    }

    @Override
    public void setListener() {
        super.setListener();
        segment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each segment button id maps to the tab index described on setTabSelection; any
                // other id is ignored.
                switch (checkedId) {
                    case R.id.btn_investment_step:
                        setTabSelection(0);
                        break;
                    case R.id.btn_guaranteed_method:
                        setTabSelection(1);
                        break;
                    case R.id.btn_investment_list:
                        setTabSelection(2);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_investment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_investment:
                // TextUtils.isEmpty treats both a null and an empty user id as not logged in,
                // which leads to LoginActivity instead.
                if (TextUtils.isEmpty(Constants.userId))
                    startIntent(LoginActivity.class);
                else {
                    Intent intent = new Intent(mContext, RegularInvestedActivity.class);
                    intent.putExtra("InvestedSummaryData", mData);
                    intent.putExtra("EnumDingTouDays", "15");
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index
     *            每个tab页对应的下标。0表示投资步骤，1表示保障方式，2表示投资列表。
     */
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Hiding every existing fragment first and then showing or adding only the chosen one
        // leaves a single tab visible. A fragment is added under its tag on first selection, which
        // is the tag initView looks for after a recreation. An index outside 0 to 2 still commits
        // the hides and leaves the area empty.
        switch (index) {
            case 0:
                if (stepFragment == null) {
                    stepFragment = new InvestmentStepFragment();
                    transaction.add(R.id.fragment_layout, stepFragment, "step");
                } else {
                    transaction.show(stepFragment);
                }
                break;
            case 1:
                if (methodFragment == null) {
                    methodFragment = new GuaranteeMethodFragment();
                    transaction.add(R.id.fragment_layout, methodFragment, "method");
                } else {
                    transaction.show(methodFragment);
                }
                break;
            case 2:
                if (listFragment == null) {
                    listFragment = new InvestmentListFragment();
                    transaction.add(R.id.fragment_layout, listFragment, "list");
                } else {
                    transaction.show(listFragment);
                }
                break;
        }
        // commit schedules the transaction rather than running it at once, so the change appears
        // after this method returns.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction
     *            用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // These checks are needed because a tab that has never been selected has no fragment yet.
        if (stepFragment != null) {
            transaction.hide(stepFragment);
        }
        if (listFragment != null) {
            transaction.hide(listFragment);
        }
        if (methodFragment != null) {
            transaction.hide(methodFragment);
        }
    }

    /**
     * 获取定投汇总信息
     */
    private void getDingTouSummaryInfo(String enumDingTouDays) {
        // Posts the shared parameters plus enumDingTouDays as JSON. Until a successful reply
        // arrives, the totals show what the layout gives them.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("enumDingTouDays", enumDingTouDays);
        new OkHttpRequest.Builder()
                .url("https://api.app.example//api/DingTou/DingTouSumGet")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request is only logged; mData and the totals keep their earlier
                        // values.
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }
                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean and getJSONObject throw JSONException for a missing or
                            // mistyped key, and the catch prints it without touching the screen.
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isBizSuccess) {
                                String data = jsonObject.getJSONObject("data").toString();
                                Gson gson = new Gson();
                                Type type = new TypeToken<InvestedSummaryData>() {
                                }.getType();
                                mData = gson.fromJson(data, type);
                                // longValue drops any fraction from the amount, so a buy amount of
                                // 1234.56 is shown as 1234.
                                tvTotalAmount.setText(new BigDecimal(mData.getBuyAmount()).longValue() + "");
                                tvTotalPerson.setText(mData.getTouZiCount());
                            } else {
                                // When isBizSuccess is false, only bizErrorMsg is logged and the
                                // screen keeps its earlier values.
                                Logs.e(TAG, "DingTou15Summary error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
