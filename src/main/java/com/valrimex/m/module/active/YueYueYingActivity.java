/*
 * Shows the totals for a 30-day term along with an investment button and three fragment tabs that
 * swap inside one container through a segmented control. initView reclaims fragments the manager
 * kept by tag, opens the first tab and requests the summary with the term "30", and the response
 * fills mData and the two text views. Tab changes go through setTabSelection, which hides all
 * known fragments and then adds or shows one. The button sends users without an id to login and
 * otherwise opens the regular invested screen with the summary and the same term.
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

public class YueYueYingActivity extends BaseActivity {
    private final String TAG = YueYueYingActivity.class.getSimpleName();
    @Bind(R.id.btn_investment)
    Button btnInvestment;
    @Bind(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @Bind(R.id.tv_total_person)
    TextView tvTotalPerson;
    @Bind(R.id.segment)
    SegmentedGroup segment;

    /**
     * Assigned in initView ahead of the first setTabSelection, which begins every transaction from
     * it.
     */
    private FragmentManager fragmentManager;
    /**
     * 投标分布
     */
    private InvestmentListFragment listFragment;
    /**
     * 认筹步骤
     */
    private InvestmentStepFragment stepFragment;
    /**
     * 保障方式
     */
    private GuaranteeMethodFragment methodFragment;

    /**
     * Filled only by a successful summary response and null before that; onClick passes it along
     * as an extra.
     */
    private InvestedSummaryData mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_activities_case_surely_thirty);
    }

    @Override
    public void initView() {
        super.initView();
        fragmentManager = getSupportFragmentManager();
        // Tabs the fragment manager restored after a recreation are taken up, not added again.
        stepFragment = (InvestmentStepFragment) fragmentManager.findFragmentByTag("step");
        methodFragment = (GuaranteeMethodFragment) fragmentManager.findFragmentByTag("method");
        listFragment = (InvestmentListFragment) fragmentManager.findFragmentByTag("list");
        // After a recreation this shows the reclaimed step fragment instead of adding a duplicate.
        setTabSelection(0);

        // The term is sent as the string "30", and onClick passes the same string as
        // EnumDingTouDays, so both places must change together.
        getDingTouSummaryInfo(30 + "");
    }

    @Override
    public void setListener() {
        super.setListener();
        // Unmatched checked ids leave the visible tab as it is.
        segment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                // TextUtils.isEmpty treats a null id the same as an empty one, and both lead to
                // login with no further action.
                if (TextUtils.isEmpty(Constants.userId)) {
                    startIntent(LoginActivity.class);
                    return;
                }
                // An explicit Intent carries two extras, the summary object and the term string.
                // mData is still null here if no summary response has succeeded yet.
                Intent intent = new Intent(mContext, RegularInvestedActivity.class);
                intent.putExtra("InvestedSummaryData", mData);
                intent.putExtra("EnumDingTouDays", 30 + "");
                startActivity(intent);
                break;
        }
    }

    /**
     * One transaction per call hides the created fragments and then adds the chosen fragment under
     * its tag the first time or shows it on later calls. For example, index 2 on first use hides
     * the step fragment and adds a new list fragment as "list", matching the tag initView reads
     * back. An index other than 0, 1 or 2 leaves everything hidden.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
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
        transaction.commit();
    }

    /**
     * A tab that has never been chosen has no fragment yet, so its null field is skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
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
     * The term string is the only parameter added to the common set. A business failure or a
     * network error is only logged, and the views keep their previous text.
     */
    private void getDingTouSummaryInfo(String enumDingTouDays) {
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("enumDingTouDays", enumDingTouDays);
        new OkHttpRequest.Builder()
                .url("https://api.finance-app.example//api/DingTou/DingTouSumGet")
                .params(params, "json").post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Logs.e(TAG, request.urlString() + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Logs.i(TAG, response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or mistyped isBizSuccess or data key throws JSONException, which
                    // is printed and otherwise ignored.
                    boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                    if (isBizSuccess) {
                        String data = jsonObject.getJSONObject("data").toString();
                        Gson gson = new Gson();
                        Type type = new TypeToken<InvestedSummaryData>() {
                        }.getType();
                        // Gson reparses the data object's text into InvestedSummaryData, replacing
                        // any earlier summary.
                        mData = gson.fromJson(data, type);
                        // BigDecimal.longValue truncates toward zero, so 999.9 displays as 999.
                        tvTotalAmount.setText(new BigDecimal(mData.getBuyAmount()).longValue() + "");
                        tvTotalPerson.setText(mData.getTouZiCount());
                    } else {
                        Logs.e(TAG, "DingTou30Summary error:" + jsonObject.getString("bizErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
