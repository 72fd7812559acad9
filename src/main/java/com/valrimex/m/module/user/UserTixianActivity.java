/*
 * Shows a withdrawal form: it fills the maximum amount and the saved bank details from JSON cached
 * on disk, asks the server how many free withdrawals remain this month, and submits a signed
 * request for the entered amount. initView reads the cache and starts the free-count request. That
 * response stores freeCount, which the amount field's text watcher reads to show the amount that
 * will actually arrive. The bank-opening view opens a selection screen whose result, matched by
 * request code 100, replaces that view's text, and the confirm button checks the amount before
 * posting it.
 */
package com.valrimex.m.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.ArithUtil;
import com.jakewharton.disklrucache.DiskLruCache;
import com.common.util.FileUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.entity.UserData;
import com.valrimex.m.entity.financing.UserAccountData;
import com.valrimex.m.module.BaseActivity;
import com.valrimex.m.module.active.InvestedSuccesActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class UserTixianActivity extends BaseActivity {
    private final String TAG = UserTixianActivity.class.getSimpleName();

    @Bind(R.id.tv_transfer_amount)
    TextView    tvTransferAmount;
    @Bind(R.id.et_bank_no)
    EditText    etBankNo;
    @Bind(R.id.tv_bank_name)
    TextView    tvBankName;
    @Bind(R.id.btn_kaihu_bank)
    TextView    btnKaihuBank;
    @Bind(R.id.et_amount)
    EditText    etAmount;
    @Bind(R.id.tv_real_amount)
    TextView    tvRealAmount;
    @Bind(R.id.tv_tixian_hint)
    TextView    tvTixianHint;
    @Bind(R.id.btn_confrim)
    Button      btnConfrim;

    /**
     * Read from the cached real-name record in initView and passed to the bank selection screen;
     * stays null when that record is not cached.
     */
    private UserData userData;
    /**
     * Remaining free withdrawals as returned by the server; null until the response arrives, and
     * the text watcher treats null as not yet known.
     */
    private String   freeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_tixian);
    }

    @Override
    public void initView() {
        super.initView();

        setActionBarStyle(getResources().getString(R.string.transfer_tixian));
        // Fires the request now and gets its answer later on a callback, so freeCount can still be
        // null while the user starts typing.
        getFreeCount();

        try {
            // Opens the cache and stores it in the shared FileUtil.mDiskLruCache field, which both
            // lookups below use.
            FileUtil.mDiskLruCache = FileUtil.openFile(mContext, "json");
            String key = mSpUtil.getUserAccountKey();
            // A null snapshot means nothing is cached under this key; the transfer amount then
            // keeps its layout text.
            DiskLruCache.Snapshot snapShot = FileUtil.mDiskLruCache.get(key);
            if (snapShot != null) {
                InputStream is = snapShot.getInputStream(0);
                String userAccountDataStr = FileUtil.readString((FileInputStream) is);
                Logs.d(TAG, userAccountDataStr);

                Gson gson = new Gson();
                Type type = new TypeToken<UserAccountData>() {
                }.getType();
                UserAccountData userAccountData = gson.fromJson(userAccountDataStr, type);

                if (userAccountData != null) {
                    //最高提现金额：计息本金 + 非计息本金 - 定投本金
                    double withdrawalsVal = ArithUtil.sub(
                            ArithUtil.add(userAccountData.getJiXiCapital(), userAccountData.getFeiJiXiCapital()),
                            userAccountData.getDingTouCapital());
                    // Pattern "#" with rounding DOWN drops the fraction and ".0" is appended, so
                    // 1234.56 becomes "1234.0".
                    DecimalFormat fmt = new DecimalFormat("#");
                    fmt.setRoundingMode(RoundingMode.DOWN); // never more than the balance
                    String transAmount = fmt.format(withdrawalsVal) + ".0";
                    tvTransferAmount.setText(transAmount);
                }

            }

            // Same cache, second key: the record that holds the bank account, bank name and bank
            // opening.
            key = mSpUtil.getRealNameRenZhengKey();
            snapShot = FileUtil.mDiskLruCache.get(key);
            if (snapShot != null) {
                InputStream is = snapShot.getInputStream(0);
                String userDataStr = FileUtil.readString((FileInputStream) is);
                Logs.d(TAG, userDataStr);

                Gson gson = new Gson();
                Type type = new TypeToken<UserData>() {
                }.getType();
                userData = gson.fromJson(userDataStr, type);

                // Inserts a space after every run of four characters, so "12345678" is shown as
                // "1234 5678 " with a trailing space.
                etBankNo.setText(userData.getBankAccount().replaceAll("(.{4})", "$1 "));
                tvBankName.setText(userData.getBankName());
                btnKaihuBank.setText(userData.getBankOpening());
            }
        } catch (IOException e) {
            // A failed cache read is only printed; the form keeps whatever fields were already
            // filled.
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    long amount = Long.parseLong(etAmount.getText().toString().trim());
                    // Worked cases for an input of 50: with freeCount "2" the label shows 50, and
                    // with freeCount "0" two is subtracted and it shows 48. Below 10, for example
                    // 5, it shows 0. With 10 or more while freeCount is still null, neither branch
                    // runs and the label keeps its previous text.
                    if (amount >= 10 && freeCount != null) { // the free count has arrived
                        if (Integer.parseInt(freeCount) != 0) {
                            String realAmount = "实际到账金额: " + etAmount.getText().toString().trim();
                            tvRealAmount.setText(realAmount);
                        } else {
                            long finalAmount = amount - 2;
                            String realAmount = "实际到账金额: " + finalAmount;
                            tvRealAmount.setText(realAmount);
                        }
                    } else if (amount < 10) {
                        tvRealAmount.setText("实际到账金额: 0");
                    }
                } else {
                    // An empty field also resets the label to zero.
                    tvRealAmount.setText("实际到账金额: 0");
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_confrim, R.id.btn_kaihu_bank})
    public void OnClick(View view) {
        // Only the two ids bound in the view binder reach this method.
        switch (view.getId()) {
            case R.id.btn_kaihu_bank:
                Intent intent = new Intent(mContext, UserSelectBankActivity.class);
                intent.putExtra("UserData", userData);
                // Request code 100 is the value onActivityResult checks before taking the chosen
                // bank.
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_confrim:
                String amount = etAmount.getEditableText().toString().trim();
                getApplayTiXian(amount);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the bank selection started above updates the view; the
        // "bank" extra replaces the bank-opening text, which getApplayTiXian later requires to be
        // non-empty.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            String provice = data.getStringExtra("provice");
            String city = data.getStringExtra("city");
            String bank = data.getStringExtra("bank");

            btnKaihuBank.setText(bank);
        }
    }

    /**
     * 本月提现免费次数
     */
    private void getFreeCount() {
        // Common parameters plus the user id; the response's data field carries the remaining free
        // count as a string.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("UserId", Constants.userId);

        new OkHttpRequest.Builder().url("https://api.lender.example//api/UserCommon/UserWithdrawalsMonthCount").params(params, "json").post(
                new ResultCallback<String>() {

                    @Override
                    public void onError(final Request request, final Exception e) {
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(final String response) {
                        Logs.i(TAG, response);
                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            final boolean isSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isSuccess) {
                                // Stored for the text watcher and also shown in the hint; a failed
                                // business result leaves freeCount null.
                                freeCount = jsonObject.getString("data");
                                String freeStr = "本月仅限3次免费提现(剩余" + freeCount + "次)，以后将按照2元/笔收取服务费";
                                tvTixianHint.setText(freeStr);

                            } else {
                                Logs.e(TAG, "FreeCount error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                    }


                });
    }

    /**
     * 执行提现操作
     */
    private void getApplayTiXian(String amount) {

        // Checks run in order and stop at the first failure: no bank opening, then an empty
        // amount, then an amount below 10, each showing a prompt and sending nothing.
        if (TextUtils.isEmpty(btnKaihuBank.getText().toString().trim())) {
            showPromptDiaolg("请先选择开户行", "", "", false);
        } else if (TextUtils.isEmpty(amount)) {
            showPromptDiaolg("请输入正确的金额", "", "", false);
        } else {
            // The minimum of 10 matches the text watcher, which shows zero for smaller amounts.
            double dAmount = Double.parseDouble(amount);
            if (dAmount < 10) {
                showPromptDiaolg("请输入正确的金额", "", "", false);
            } else {
                // Only the user id and amount go into the signature map; the signature is then
                // sent as BizSign together with the same two values and the common parameters.
                Map<String, String> bigParams = new HashMap<>();
                bigParams.put("UserId", Constants.userId);
                bigParams.put("Amount", amount);

                Map<String, String> params = AppInfo.getCommonParams();
                params.put("UserId", Constants.userId);
                params.put("Amount", amount);
                params.put("BizSign", AppInfo.bigSignCreate(bigParams));

                new OkHttpRequest.Builder().url("https://api.lender.example//api/UserCommon/UserWithdrawalsCreatePhone").params(params, "json")
                        .post(new ResultCallback<String>() {

                            @Override
                            public void onError(final Request request, final Exception e) {
                                Logs.e(TAG, request.urlString() + e.getMessage());
                                showPromptDiaolg("网络异常，请稍后重试", "", "", false);
                            }

                            @Override
                            public void onResponse(final String response) {
                                Logs.i(TAG, response);
                                // A response that is not valid JSON or lacks isBizSuccess is only
                                // printed, so the user sees no prompt.
                                try {
                                    final JSONObject jsonObject = new JSONObject(response);
                                    final boolean isSuccess = jsonObject.getBoolean("isBizSuccess");
                                    if (isSuccess) {
                                        // On success the shared result screen opens with From set
                                        // to Tixian; on a business failure the user sees the
                                        // server's error message.
                                        startIntent(InvestedSuccesActivity.class, "From", "Tixian");
                                    } else {
                                        showPromptDiaolg(jsonObject.getString("bizErrorMsg"), "", "", false);
                                        Logs.e(TAG, "ApplayTiXian error:" + jsonObject.getString("bizErrorMsg"));
                                    }
                                } catch (final JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }

    }
}
