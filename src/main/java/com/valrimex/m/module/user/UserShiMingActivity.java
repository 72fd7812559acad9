/*
 * Runs real-name verification: the user enters a name and an ID number in one two-field input and
 * confirms. initView configures that input and requests activity info, whose amount and days are
 * kept for later. The confirm button validates the input and, if it passes, posts a signed
 * verification request. On success the verified flag and real name are written to mSpUtil, which
 * the settings screen reads on resume, and a success dialog shows the stored amount and days.
 */
package com.valrimex.m.module.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.RegExpUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.dialog.ShiMingSuccessDialogFragment;
import com.common.widget.edittext.DoubleEditText;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserShiMingActivity extends BaseActivity {

    private final String TAG = UserShiMingActivity.class.getSimpleName();
    @Bind(R.id.btn_confrim)
    Button btnConfrim;
    @Bind(R.id.et_shiMing)
    DoubleEditText etShiMing;
    /**
     * Filled by getActiveInfo's response and read only when the success dialog opens; until then
     * activeTime is null and activeAmount is 0.0.
     */
    private String activeTime;
    private double activeAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_shiming);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.shiming_confrim));
        etShiMing.setHint(getResources().getString(R.string.hint_intput_realName), getResources().getString(R.string.hint_intput_cardNo));
        etShiMing.setImage(R.mipmap.referee_person, R.mipmap.id_card);
        // The top field takes the name and the bottom field the ID number, matching getTopEditText
        // and getBottomEditText in the confirm handler; both use plain text input.
        etShiMing.setInputType(InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_TEXT);

        getActiveInfo();
    }

    @Override
    public void setListener() {
        super.setListener();
        btnConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realName = etShiMing.getTopEditText();
                String cardNo = etShiMing.getBottomEditText();
                shiMingConfrim(realName, cardNo);
            }
        });
    }

    /**
     * 功能： 实名认证
     *
     * @param RealName
     * @param IdNumber
     */
    private void shiMingConfrim(String RealName, String IdNumber) {
        // Checks run in order and stop at the first failure: empty name, then empty ID number,
        // then RegExpUtil's format check, with the last two sharing one message. No request is
        // sent unless all three pass.
        if (TextUtils.isEmpty(RealName)) {
            showPromptDiaolg("请输入姓名", "", "", false);
        } else if (TextUtils.isEmpty(IdNumber)) {
            showPromptDiaolg("请输如正确的身份证号", "", "", false);
        } else if (!RegExpUtil.isIDumber(IdNumber)) {
            showPromptDiaolg("请输如正确的身份证号", "", "", false);
        } else {
            // BizSign is computed over bigParams, which holds only UserId, RealName and IdNumber.
            // The request itself carries those three plus the common parameters, so changing a
            // field in one map without the other makes the signature cover values different from
            // those sent.
            Map<String, String> bigParams = new HashMap<>();
            bigParams.put("UserId", Constants.userId);
            bigParams.put("RealName", RealName);
            bigParams.put("IdNumber", IdNumber);

            Map<String, String> params = AppInfo.getCommonParams();
            params.put("UserId", Constants.userId);
            params.put("RealName", RealName);
            params.put("IdNumber", IdNumber);
            params.put("BizSign", AppInfo.bigSignCreate(bigParams));
            new OkHttpRequest.Builder()
                    .url("https://api.finance-app.example//api/UserAuthentication/UserAuthenticationRealNameUpdatePhone")
                    .params(params, "json")
                    .post(new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Logs.e(TAG, request.urlString() + e.getMessage());
                            // A network failure is shown to the user here, whereas the
                            // activity-info request only logs it.
                            showPromptDiaolg("网络异常，请稍后重试", "", "", false);
                        }

                        @Override
                        public void onResponse(String response) {
                            Logs.i(TAG, response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                                if (isBizSuccess) {
                                    // These two writes are what UserSettingActivity.onResume reads
                                    // to switch to the verified view showing the real name.
                                    mSpUtil.setRealChecked(true);
                                    mSpUtil.setUserName(RealName);
                                    showSuccessDiaolg(activeAmount, activeTime);
                                } else {
                                    // The server's bizErrorMsg is shown as it is; a missing key or
                                    // bad JSON only prints the stack trace and shows nothing.
                                    showPromptDiaolg(jsonObject.getString("bizErrorMsg"), "", "", false);
                                    Logs.e(TAG, "ShiMing error:" + jsonObject.getString("bizErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Sends only the common parameters, with no user id. A failure of any kind leaves activeTime
     * and activeAmount at their defaults, so the dialog then gets null and 0.0.
     */
    private void getActiveInfo() {
        Map<String, String> params = AppInfo.getCommonParams();
        new OkHttpRequest.Builder()
                .url("https://api.finance-app.example//api/Act/ActNewTiYanGet")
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
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isBizSuccess) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                activeTime = data.getString("actDays");
                                activeAmount = data.getDouble("amount");
                            } else {
                                Logs.e(TAG, "ActiveInfo error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showSuccessDiaolg(double amount, String time) {
        // Any dialog already under the ProfitDialog tag is removed in the same transaction, so
        // only one is showing. addToBackStack lets Back undo the transaction and dismiss the
        // dialog, and show adds the fragment under that tag and commits.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("ProfitDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        ShiMingSuccessDialogFragment shiMingSuccessDialog = ShiMingSuccessDialogFragment.newInstance(amount, time);
        shiMingSuccessDialog.show(ft, "ProfitDialog");
        // The listener is set after show, on the same instance. Its cancel button calls
        // startFragment with Index and 0, the same call the settings screen's exit button makes.
        shiMingSuccessDialog.setOnButtonClickListener(new ShiMingSuccessDialogFragment.onDialogButtonClickListener() {
            @Override
            public void cancelButtonClick() {
                startFragment("Index", 0);
            }
        });
    }
}
