/*
 * Shows one claim's details. initView reads the claim id, type and day count from the intent and
 * posts a detail request. The JSON callback parses the reply into mData and fills in the
 * transferor name, the amount and the due date. Three tappable rows act on that state: the
 * collateral row opens an image dialog from mData's source, the contract row starts the contract
 * screen with the id and day count, and the guarantee row calls startFragment. mData stays null
 * until a successful reply has been parsed.
 */
package com.valrimex.m.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.ArithUtil;
import com.common.util.DateUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.dialog.ImageDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.entity.financing.CreditorDetailData;
import com.valrimex.m.module.BaseActivity;
import com.valrimex.m.module.user.browser.CreditorContractActivity;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 债权详情页面
 */
public class UserCreditorDetailActivity extends BaseActivity {
    private final String TAG = UserCreditorDetailActivity.class.getSimpleName();
    /**
     * Parsed detail; it is null until a successful reply has been parsed, and the collateral row
     * reads its image source from here.
     */
    private CreditorDetailData mData;
    @Bind(R.id.tv_creditor_attorn)
    TextView tvCreditorAttorn;
    @Bind(R.id.tv_attorn_money)
    TextView tvAttornMoney;
    @Bind(R.id.tv_creditor_expire)
    TextView tvCreditorExpire;
    @Bind(R.id.btn_collateral_pic)
    LinearLayout btnCollateralPic;
    @Bind(R.id.btn_check_contract)
    LinearLayout btnCheckContract;
    @Bind(R.id.btn_guarantee_method)
    LinearLayout btnGuaranteeMethod;
    /**
     * Kept from the intent so the contract screen can be opened with the same claim id.
     */
    private String baoLoanUsersId;
    private int dayCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_creditor_detail);
    }

    @Override
    public void initView() {
        super.initView();

        setActionBarStyle(this.getResources().getString(R.string.creditor_detail));
        // Defaults to 0 when the extra is missing, the same value the list screen sends for
        // current assets.
        dayCount = this.getIntent().getIntExtra("DayCount", 0);
        baoLoanUsersId = this.getIntent().getStringExtra("BaoLoanUsersId");
        // Type is only forwarded to the request; unlike the id and the day count, it is not kept
        // in a field.
        String type = this.getIntent().getStringExtra("Type");
        getCreditorDetail(baoLoanUsersId, type);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @OnClick({R.id.btn_collateral_pic, R.id.btn_check_contract, R.id.btn_guarantee_method})
    public void onClick(View view) {
        // One handler serves the three rows wired in the view binder. The view id picks the
        // branch, and any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_collateral_pic:
                // detail may not be loaded yet
                if (mData != null) {
                    showPromptDiaolg(mData.getSrc());
                }
                break;
            case R.id.btn_check_contract:
                // The contract screen receives the day count and the claim id, but not the type.
                Intent intent = new Intent(mContext, CreditorContractActivity.class);
                intent.putExtra("DayCount", dayCount);
                intent.putExtra("BaoLoanUsersId",baoLoanUsersId);
                startActivity(intent);
                break;
            case R.id.btn_guarantee_method:
                startFragment("Index", 3);
                break;
        }
    }

    /**
     * 债权详情
     */
    private void getCreditorDetail(String BaoLoanUsersId, String type) {
        Map<String, String> params = AppInfo.getCommonParams();
        // This request sends the user id under the key UserId, while the list request uses userId.
        params.put("UserId", Constants.userId);
        params.put("BaoLoanUsersId", BaoLoanUsersId);
        params.put("Type", type);

        new OkHttpRequest.Builder()
                .url("https://api.wealth.example//api/BaoLoan/BaoLoanGet")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean status = jsonObject.getBoolean("isBizSuccess");
                            if (status) {
                                // Here data must be a JSON object. Otherwise getJSONObject throws
                                // JSONException, which is caught below and only printed, so the
                                // text views keep their earlier text.
                                String data = jsonObject.getJSONObject("data").toString();
                                Gson gson = new Gson();
                                Type objectType = new TypeToken<CreditorDetailData>() {
                                }.getType();
                                mData = gson.fromJson(data, objectType);
                                // The amount is formatted by ArithUtil and given a 元 suffix. The
                                // due date is formatted with the year-month-day pattern from
                                // DateUtil.
                                String amount = ArithUtil.toString(mData.getAmount()) + "元";
                                tvCreditorAttorn.setText(mData.getZhuanRangUserName());
                                tvAttornMoney.setText(amount);
                                tvCreditorExpire.setText(DateUtil.getStringByFormat(mData.getReTime(), DateUtil.dateFormatYMD));
                            } else {
                                Logs.e(TAG, "CreditorDetail error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void showPromptDiaolg(String url) {
        // Any dialog already shown under the ImageDialog tag is removed in the same transaction,
        // so repeated taps replace the dialog instead of stacking a second one.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("ImageDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Because the transaction is on the back stack, pressing back reverses it and dismisses
        // the dialog.
        ft.addToBackStack(null);
        // Create and show the dialog.
        ImageDialogFragment newFragment = ImageDialogFragment.newInstance(url);
        // show adds the fragment under the same tag and commits the transaction, so the next call
        // can find it and remove it.
        newFragment.show(ft, "ImageDialog");
    }

}
