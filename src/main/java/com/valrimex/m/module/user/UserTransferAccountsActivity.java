/*
 * Runs the form that submits a transfer: it takes limits from an init object passed in the Intent,
 * lets the user enter an amount and pick one of three transfer types, shows an estimated daily
 * profit, and posts the request. Choosing a type writes two shared fields, the type code and the
 * rate. Both the radio-group listener and the amount text watcher read these fields to refresh the
 * profit label, so the label updates whichever of the two is changed last. The confirm button
 * checks that an amount and a type are both present before transferAccounts signs and sends them.
 * The server reply only drives a prompt dialog.
 */
package com.valrimex.m.module.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.ArithUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.entity.financing.TransferAccountsInitData;
import com.valrimex.m.module.BaseActivity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTransferAccountsActivity extends BaseActivity {
    private final String TAG = UserTransferAccountsActivity.class.getSimpleName();
    @Bind(R.id.tv_transfer_amount)
    TextView tvTransferAmount;
    @Bind(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.btn_usable_amount)
    TextView btnUsableAmount;
    @Bind(R.id.tv_limit_amount)
    TextView tvLimitAmount;
    @Bind(R.id.tv_expect_profit)
    TextView tvExpectProfit;
    @Bind(R.id.btn_confrim)
    Button btnConfrim;
    @Bind(R.id.btn_xinshou)
    RadioButton btnXinshou;
    @Bind(R.id.btn_yueyue)
    RadioButton btnYueyue;
    @Bind(R.id.btn_jiji)
    RadioButton btnJiji;
    @Bind(R.id.btn_radio_group)
    RadioGroup btnRadioGroup;
    /**
     * Empty until a radio button is checked, and the confirm handler refuses to send while it is
     * empty.
     */
    private String enumZhuanZhang;//转账类型
    /**
     * Read from the Intent in initView and may stay null if the extra is absent, so every use
     * checks it first.
     */
    private TransferAccountsInitData transferAccountsInitData;
    /**
     * Zero means no type has been chosen yet, and both profit updates then show the zero label.
     */
    private double rate = 0;//利息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_transfer_accounts);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.transfer_accounts));
        // The key matches the one the list screen uses when it starts this activity with the
        // parsed init data.
        transferAccountsInitData = getIntent().getParcelableExtra("TransferAccountsInitData");
        if (transferAccountsInitData != null) {
            // The balance label shows the maximum after ArithUtil.intercept trims it to two
            // decimals. The hint and the fill-all button use only the integer part, because
            // BigDecimal.intValue drops the fraction: a maximum of 1234.56 is offered as 1234.
            String amount = "" + ArithUtil.intercept(transferAccountsInitData.getMaxAmount(), 2, 1);
            tvTransferAmount.setText(amount);
            etAmount.setHint("最高可转账金额" + (new BigDecimal(transferAccountsInitData.getMaxAmount())).intValue() + "元");
            int count = transferAccountsInitData.getTouZiDays15Count();
            // When touZiDays15Count is exactly 1, the first option is hidden, so its type code and
            // rate can't be selected.
            if (count == 1) {
                btnXinshou.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btn_usable_amount)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_usable_amount://全部金额
                if (transferAccountsInitData != null) {
                    // Fills in the whole maximum without its fraction. That change fires the text
                    // watcher, which refreshes the profit label.
                    etAmount.setText("" + (new BigDecimal(transferAccountsInitData.getMaxAmount())).intValue());
                }
                // Puts the cursor after the last digit. This runs even when no init data was
                // given.
                etAmount.setSelection(etAmount.getText().length());
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        //确定申请
        btnConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is sent as the trimmed text without being parsed; only emptiness is
                // checked here.
                String amount = etAmount.getEditableText().toString().trim();
                // The amount check comes first, so when both the amount and the type are missing,
                // only the amount prompt appears.
                if (TextUtils.isEmpty(amount)) {
                    showPromptDiaolg("转账金额不能为空", "", "", false);
                } else if (TextUtils.isEmpty(enumZhuanZhang)) {
                    showPromptDiaolg("请选则转账类型", "", "", false);
                } else {
                    transferAccounts(enumZhuanZhang, amount);
                }
            }
        });
        btnRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each option sets a type code and a yearly rate together. An id outside these
                // three leaves both unchanged.
                switch (checkedId) {
                    case R.id.btn_xinshou:
                        enumZhuanZhang = "100";
                        rate = 0.16;
                        break;
                    case R.id.btn_yueyue:
                        enumZhuanZhang = "200";
                        rate = 0.1;
                        break;
                    case R.id.btn_jiji:
                        enumZhuanZhang = "300";
                        rate = 0.12;
                        break;
                }
                // The type may be picked before or after an amount is typed, so the estimate is
                // recomputed here as well as in the text watcher.
                if (!TextUtils.isEmpty(etAmount.getText().toString().trim()) && rate != 0) {
                    double amount = Double.parseDouble(etAmount.getText().toString().trim());
                    // Amounts under 100 show no profit.
                    if (amount >= 100) {
                        // Daily profit is the rate divided by 365, times the amount. With rate 0.1
                        // and amount 1000, 0.1/365 is about 0.000274, giving roughly 0.27 a day
                        // before intercept formats it to two decimals.
                        double profit = ArithUtil.mul(ArithUtil.div(rate, 365, 6, 1), amount);
                        String profitText = "" + ArithUtil.intercept(profit, 2, 4);
                        tvExpectProfit.setText("预计日收益" + profitText + "元");
                    } else {
                        tvExpectProfit.setText("预计日收益0.00元");
                    }
                } else {
                    tvExpectProfit.setText("预计日收益0.00元");
                }
            }
        });
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same check and formula as the radio-group listener. With no type chosen
                // the rate is 0, so an amount of 500 still shows the zero label until a type is
                // picked.
                if (!TextUtils.isEmpty(s.toString()) && rate != 0) {
                    double amount = Double.parseDouble(etAmount.getText().toString().trim());
                    if (amount >= 100) {
                        double profit = ArithUtil.mul(ArithUtil.div(rate, 365, 6, 1), amount);
                        String profitText = "" + ArithUtil.intercept(profit, 2, 4);
                        tvExpectProfit.setText("预计日收益" + profitText + "元");
                    } else {
                        tvExpectProfit.setText("预计日收益0.00元");
                    }
                } else {
                    tvExpectProfit.setText("预计日收益0.00元");
                }
            }
        });
    }

    /**
     * 转账申请接口
     */
    private void transferAccounts(String EnumZhuanZhang, String Amount) {
        // Only these three values are signed. The common parameters added below are sent but are
        // not part of the BizSign input.
        Map<String, String> bigParams = new HashMap<>();
        bigParams.put("UserId", Constants.userId);
        bigParams.put("EnumZhuanZhang", EnumZhuanZhang);
        bigParams.put("Amount", Amount);

        // The common map from AppInfo gets the same three values plus the signature, and that map
        // is the body posted as JSON.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("UserId", Constants.userId);
        params.put("EnumZhuanZhang", EnumZhuanZhang);
        params.put("Amount", Amount);
        params.put("BizSign", AppInfo.bigSignCreate(bigParams));
        new OkHttpRequest.Builder()
                .url("https://api.finance-app.example//api/UserCommon/UserZhuanZhangCreatePhone")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    // A transport failure is only logged, and the user sees no dialog.
                    @Override
                    public void onError(final Request request, final Exception e) {
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(final String response) {
                        Logs.i(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // isBizSuccess is the business result inside a delivered reply. When
                            // it is false, bizErrorMsg is both shown and logged.
                            boolean isSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isSuccess) {
                                // Only the success prompt passes true as the last argument.
                                showPromptDiaolg("申请成功", "", "", true);
                            } else {
                                showPromptDiaolg(jsonObject.getString("bizErrorMsg"), "", "", false);
                                Logs.e(TAG, "TransferAccounts error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
