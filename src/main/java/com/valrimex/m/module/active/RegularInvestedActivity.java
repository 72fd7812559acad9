/*
 * Buying screen for a term investment. It checks the typed amount, builds an order map and hands
 * it to SecurePayer.pay, whose JSON answer decides between the result screen and a prompt.
 * getProductName supplies both the action bar title and the order's goods name, so a subclass that
 * overrides it changes both. The summary line is filled from an optional parcelable extra.
 */
package com.valrimex.m.module.active;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.config.Constants;
import com.valrimex.m.R;
import com.valrimex.m.entity.activity.InvestedSummaryData;
import com.valrimex.m.env.EnvConstants;
import com.valrimex.m.module.BaseActivity;
import com.valrimex.m.module.user.browser.WebActivity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import stubs.pay.SecurePayer;

/**
 * 定投购买: the amount to invest in the term named by "EnumDingTouDays" ("15", "30" or "90"), paid
 * through the payment company (连连支付, configured by EnvConstants). A payment that went through
 * opens the result screen; any other answer is shown and the user stays here.
 */
public class RegularInvestedActivity extends BaseActivity {

    /** 最低100元起购, as the product pages say. */
    private static final double MIN_AMOUNT = 100;

    /**
     * Read only in pay, where its trimmed text is both checked and sent.
     */
    private EditText etAmount;

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_invested);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getProductName());
        etAmount = (EditText) findViewById(R.id.et_amount);
        // Null when the product page's summary request had not answered yet.
        InvestedSummaryData mData = getIntent().getParcelableExtra("InvestedSummaryData");
        // longValue drops the fraction, so a buy amount of 1234.56 shows as 1234.
        if (mData != null) {
            ((TextView) findViewById(R.id.tv_summary)).setText("累计投资" + new BigDecimal(mData.getBuyAmount()).longValue()
                    + "元，投资人数" + mData.getTouZiCount());
        }
    }

    /** The product bought here. */
    protected String getProductName() {
        String days = getIntent().getStringExtra("EnumDingTouDays");
        // Any value other than "15" or "30", null included, falls through to 季季盈.
        return "15".equals(days) ? "新手标" : "30".equals(days) ? "月月盈" : "季季盈";
    }

    @Override
    public void setListener() {
        super.setListener();
        // One listener serves all four buttons, which it tells apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_bank_limit:
                        showBankDiaolg();
                        break;
                    // WebActivity's keys are the ids of the rows that open them.
                    case R.id.btn_line_two:
                        startIntent(WebActivity.class, "WebRequestForm", "btn_line_two");
                        break;
                    case R.id.btn_line_four:
                        startIntent(WebActivity.class, "WebRequestForm", "btn_line_four");
                        break;
                    case R.id.btn_pay:
                        pay();
                        break;
                }
            }
        };
        for (int id : new int[]{R.id.btn_bank_limit, R.id.btn_line_two, R.id.btn_line_four, R.id.btn_pay}) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    private void pay() {
        // The trimmed text, not the parsed number, goes into money_order, so "100.50" is sent
        // exactly as typed.
        String amount = etAmount.getText().toString().trim();
        double money;
        try {
            money = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            // Text that is not a number counts as 0, so it fails the minimum check below just like
            // an amount that is too small.
            money = 0;
        }
        // The check is on the parsed double: "99.9" is refused and "100" passes.
        if (money < MIN_AMOUNT) {
            showPromptDiaolg("最低100元起购", "", "", false);
            return;
        }
        Map<String, String> order = new HashMap<>();
        order.put("oid_partner", EnvConstants.PARTNER);
        order.put("user_id", Constants.userId);
        order.put("money_order", amount);
        order.put("name_goods", getProductName());
        try {
            // The order carries the partner id, user id, amount text and product name. pay returns
            // a JSON string, which is read for ret_code and ret_msg.
            JSONObject result = new JSONObject(SecurePayer.pay(order));
            if (SecurePayer.RET_CODE_SUCCESS.equals(result.getString("ret_code"))) {
                startIntent(InvestedSuccesActivity.class, "From", "Invested", true);
            } else {
                showPromptDiaolg(result.getString("ret_msg"), "", "", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
