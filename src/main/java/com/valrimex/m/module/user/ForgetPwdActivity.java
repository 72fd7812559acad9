/*
 * First step of a password reset: the user enters a phone number, requests a code by SMS or voice
 * call, then moves on with phone and SMS code. The TripleEditText's countdown listener triggers
 * getSMSCode, and a successful reply starts a MyCount timer whose ticks and finish drive the
 * widget's countdown display. The voice-code button calls getVoiceCode, which only shows a prompt
 * on success. The confirm button checks the fields locally and hands phone and code to
 * ForgetPwdStepTwoActivity; the code is not checked with the server here.
 */
package com.valrimex.m.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.util.RegExpUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.edittext.TripleEditText;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码第一步，输入手机号，短信验证
 */
public class ForgetPwdActivity extends BaseActivity {

    private final String TAG = ForgetPwdActivity.class.getSimpleName();

    /**
     * Current countdown, null until the first successful SMS request; at most one runs, since a
     * new one cancels the old.
     */
    private MyCount mc;

    @Bind(R.id.et_userInfo)
    TripleEditText etUserInfo;
    @Bind(R.id.btn_tts)
    TextView btnTts;
    @Bind(R.id.btn_confrim)
    Button btnConfrim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks do not keep reaching the widget of a destroyed
        // activity.
        if (mc != null) mc.cancel();
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_forget_pwd);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle("忘记密码");

        // Hints go to the widget's fields in order; the top field is later read as the phone
        // number and the bottom one as the SMS code.
        etUserInfo.setHint(getResources().getString(R.string.hint_intput_phone),
                getResources().getString(R.string.hint_intput_code),
                getResources().getString(R.string.hint_intput_sms_code));
    }

    @Override
    public void setListener() {
        super.setListener();

        etUserInfo.setOnCountdownListener(new TripleEditText.onCountdownListener() {
            @Override
            public void getSmsCode() {
                String phone = etUserInfo.getTopEditText();
                getSMSCode(phone);
            }
        });
    }

    @OnClick({R.id.btn_tts, R.id.btn_confrim})
    public void onClick(View v) {
        // Read for both buttons; the voice path validates it inside getVoiceCode, the confirm path
        // below.
        String phone = etUserInfo.getTopEditText();
        switch (v.getId()) {
            case R.id.btn_tts:
                getVoiceCode(phone);
                break;
            case R.id.btn_confrim:
                String smsCode = etUserInfo.getBottomEditText();
                // Checks run in order and stop at the first failure, e.g. a non-empty phone that
                // fails RegExpUtil.isPhoneNumber shows the format prompt and the SMS code is never
                // looked at.
                if (TextUtils.isEmpty(phone)) {
                    showPromptDiaolg("请输入手机号", "", "", false);
                } else if (!RegExpUtil.isPhoneNumber(phone)) {
                    showPromptDiaolg("请输入正确格式的手机号", "", "", false);
                } else if (TextUtils.isEmpty(smsCode)) {
                    showPromptDiaolg("请输入短信验证码", "", "", false);
                } else {
                    Intent intent = new Intent(mContext, ForgetPwdStepTwoActivity.class);
                    intent.putExtra("Phone", phone);
                    intent.putExtra("Code", smsCode);
                    startActivity(intent);
                    // Finishing removes this step, so Back from step two does not return here; any
                    // running countdown is cancelled in onDestroy.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getSMSCode(String phone) {
        // Same phone validation as the confirm button; an invalid phone shows a prompt and sends
        // nothing.
        if (TextUtils.isEmpty(phone)) {
            showPromptDiaolg("请输入手机号", "", "", false);
        } else if (!RegExpUtil.isPhoneNumber(phone)) {
            showPromptDiaolg("请输入正确格式的手机号", "", "", false);
        } else {
            //1、参数
            Map<String, String> bigParams = new HashMap<String, String>();
            bigParams.put("Phone", phone);
            Map<String, String> params = AppInfo.getCommonParams();
            params.put("Phone", phone);
            params.put("BizSign", AppInfo.bigSignCreate(bigParams));

            //2、请求
            new OkHttpRequest.Builder().url("https://api.lender.example//api/SendMsg/SendUserUpdatePwdPhone")
                    .params(params, "json")
                    .post(new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // Transport failures are only logged; the user sees no prompt and no
                            // countdown starts.
                            Logs.e(TAG, request.urlString() + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response) {
                            Logs.i(TAG, response);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");

                                if (isBizSuccess) {
                                    // Cancels any older countdown first so two timers never drive
                                    // the widget at once.
                                    if (mc != null) mc.cancel();
                                    // Counts down 60000 ms (60 s), with onTick called about every
                                    // 60 ms.
                                    mc = new MyCount(60000, 60);
                                    mc.start();
                                } else {
                                    // A business failure shows the server's bizErrorMsg and starts
                                    // no countdown.
                                    showPromptDiaolg(jsonObject.getString("bizErrorMsg"), "", "", false);
                                    Logs.e(TAG, "SMSCode error:" + jsonObject.getString("bizErrorMsg"));
                                }

                            } catch (JSONException e) {
                                // A malformed reply, or one without isBizSuccess, is only printed;
                                // the user sees nothing.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }


    /**
     * 获取语音验证码
     */
    private void getVoiceCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showPromptDiaolg("请输入手机号", "", "", false);
        } else if (!RegExpUtil.isPhoneNumber(phone)) {
            showPromptDiaolg("请输入正确格式的手机号", "", "", false);
        } else {
            //1、参数
            Map<String, String> bigParams = new HashMap<String, String>();
            bigParams.put("Phone", phone);
            Map<String, String> params = AppInfo.getCommonParams();
            params.put("Phone", phone);
            params.put("BizSign", AppInfo.bigSignCreate(bigParams));

            //2、请求
            new OkHttpRequest.Builder().url("https://api.lender.example//api/SendMsg/SendVoiceSendUserUpdatePwdPhone")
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
                                    // Voice requests start no countdown, so a running SMS timer is
                                    // unaffected.
                                    showPromptDiaolg("请稍等，稍后会有语音电话联系您", "", "", false);
                                } else {
                                    showPromptDiaolg(jsonObject.getString("bizErrorMsg"), "", "", false);
                                    Logs.e(TAG, "VoiceCode error:" + jsonObject.getString("bizErrorMsg"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 倒计时
     */
    class MyCount extends CountDownTimer {
        /**
         * Non-static inner class, so it reaches etUserInfo of the enclosing activity.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Tells the widget the 60 s have elapsed.
            etUserInfo.countDownFinished();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Passes the remaining milliseconds, counting down from about 60000, to the widget's
            // display.
            etUserInfo.onCountDown(millisUntilFinished);
        }
    }

}
