/*
 * Second step of a password reset: takes the phone number and SMS code passed by ForgetPwdActivity
 * and lets the user set a new password. initView reads both extras into fields; the confirm button
 * reads the two password boxes and calls modifyPwd, which checks them locally and then posts
 * phone, code and new password with a BizSign signature. Unlike the first step, a transport
 * failure here shows a retry prompt.
 */
package com.valrimex.m.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.edittext.SingleEditText;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码第二步，输入新密码，确认
 */
public class ForgetPwdStepTwoActivity extends BaseActivity {

    private final String TAG = ForgetPwdStepTwoActivity.class.getSimpleName();

    @Bind(R.id.et_newPwd)
    SingleEditText etNewPwd;
    @Bind(R.id.et_confrimPwd)
    SingleEditText etConfrimPwd;
    @Bind(R.id.btn_confrim)
    Button btnConfrim;

    /**
     * Set from the Phone and Code extras in initView and sent unchanged by modifyPwd;
     * getStringExtra yields null if an extra is absent.
     */
    private String phone;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_forget_pwd_step_two);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle("修改密码");

        // Keys must match the ones ForgetPwdActivity puts on its intent.
        phone = getIntent().getStringExtra("Phone");
        code = getIntent().getStringExtra("Code");
        showToast(phone + "," + code);

        etNewPwd.setHint("设置新密码");
        etConfrimPwd.setHint("请确认新密码");
    }

    @Override
    public void setListener() {
        super.setListener();
    }


    @OnClick({R.id.btn_confrim})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confrim:
                // Values are passed as read; modifyPwd does all the checking.
                String newPwd = etNewPwd.getSingleEditText();
                String confrimPwd = etConfrimPwd.getSingleEditText();
                modifyPwd(newPwd, confrimPwd);
                break;
            default:
                break;
        }
    }

    /**
     * 修改密码
     */
    private void modifyPwd(String newPwd, String confrimPwd) {
        // Checks stop at the first failure: e.g. "abc" and "abd" are both non-empty but differ, so
        // the mismatch prompt shows and nothing is sent.
        if (TextUtils.isEmpty(newPwd)) {
            showPromptDiaolg("请请输入新密码", "", "", false);
        } else if (TextUtils.isEmpty(confrimPwd)) {
            showPromptDiaolg("请确认新密码", "", "", false);
        } else if (!confrimPwd.equals(newPwd)) {
            showPromptDiaolg("两次密码输入不一致", "", "", false);
        } else {
            //1、参数
            Map<String, String> bigParams = new HashMap<String, String>();
            bigParams.put("Phone", phone);
            bigParams.put("Phone", phone);
            bigParams.put("Code", code);
            bigParams.put("Pwd", newPwd);
            Map<String, String> params = AppInfo.getCommonParams();
            params.put("Phone", phone);
            params.put("Code", code);
            params.put("Pwd", newPwd);
            params.put("BizSign", AppInfo.bigSignCreate(bigParams));

            //2、请求
            new OkHttpRequest.Builder().url("https://api.lender.example//api/UserLogin/UserLoginUpdatePwdPhone")
                    .params(params, "json")
                    .post(new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Logs.e(TAG, request.urlString() + e.getMessage());
                            // Network failures are both logged and shown, so the user knows to
                            // retry.
                            showPromptDiaolg("网络异常，请稍后重试", "", "", false);
                        }

                        @Override
                        public void onResponse(String response) {
                            Logs.i(TAG, response);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");

                                if (isBizSuccess) {
                                    // Success is the only call in this class that passes true as
                                    // the last argument of showPromptDiaolg.
                                    showPromptDiaolg("成功修改密码", "", "", true);
                                } else {
                                    showPromptDiaolg(jsonObject.getString("bizErrorMsg"), "", "", false);
                                    Logs.e(TAG, "modifyPwd error:" + jsonObject.getString("bizErrorMsg"));
                                }

                            } catch (JSONException e) {
                                // A reply that is not JSON, or lacks isBizSuccess, is only
                                // printed; no prompt appears.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
