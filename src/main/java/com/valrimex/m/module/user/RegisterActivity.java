/*
 * Drives phone-number registration: the user asks for an SMS or voice verification code, then
 * submits phone, code, password and an optional referrer phone. Each request first validates input
 * locally, then builds the common parameters plus a BizSign computed over the business fields. It
 * posts JSON through OkHttpRequest and reads isBizSuccess from the reply, showing bizErrorMsg in a
 * prompt when it is false. A successful SMS request starts the MyCount timer, whose ticks drive
 * the countdown in the register field, and onDestroy cancels it. A successful sign-up records the
 * user id and phone and moves on to UserShiMingActivity.
 */
package com.valrimex.m.module.user;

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
import com.common.config.Constants;
import com.common.util.RegExpUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.edittext.RegisterEditText;
import com.common.widget.edittext.SingleEditText;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;
import com.valrimex.m.module.user.browser.AgreementActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    private final String TAG = RegisterActivity.class.getSimpleName();

    /**
     * The single active countdown, null until the first SMS request succeeds, replaced on each
     * later success and cancelled in onDestroy.
     */
    private MyCount myCount;
    /**
     * These fields are filled only by RegisterActivity$$ViewBinder, so every method that reads
     * them relies on binding having run first.
     */
    @Bind(R.id.et_register)
    RegisterEditText etRegister;
    @Bind(R.id.et_pwd)
    SingleEditText etPwd;
    @Bind(R.id.et_referee_person)
    SingleEditText etRefereePerson;
    @Bind(R.id.btn_sign_up)
    Button btnSignUp;
    @Bind(R.id.btn_sign_in)
    TextView btnSignIn;
    @Bind(R.id.btn_tts)
    TextView tts;
    @Bind(R.id.btn_agreement)
    TextView btnAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // etRegister after the screen is gone.
        if (myCount != null) myCount.cancel();
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        super.setContentView();
        // The layout must define every id the view binder looks up, or binding fails.
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initView() {
        super.initView();
        // Both SingleEditText fields share one widget class, so each gets its own icon and hint
        // here.
        etPwd.setIcon(R.mipmap.lock);
        etPwd.setHint(getResources().getString(R.string.hint_intput_pwd));
        etRefereePerson.setIcon(R.mipmap.referee_person);
        etRefereePerson.setHint(getResources().getString(R.string.hint_intput_referee_person_phone));
    }

    @Override
    public void setListener() {
        super.setListener();
        // The register widget calls getSmsCode back; the phone is read from its top text at that
        // moment and validated inside getSMSCode, not here.
        etRegister.setOnCountdownListener(new RegisterEditText.onCountdownListener() {
            @Override
            public void getSmsCode() {
                String phone = etRegister.getTopEditText();
                getSMSCode(phone);
            }
        });
    }

    /**
     * One handler serves all four clicks; phone is read up front for every case, though only
     * sign-up and the voice-code button use it.
     */
    @OnClick({R.id.btn_sign_in, R.id.btn_sign_up, R.id.btn_tts, R.id.btn_agreement})
    public void onClick(View v) {
        String phone = etRegister.getTopEditText();
        switch (v.getId()) {
            case R.id.btn_sign_in: // 登录
                // Signing in just finishes this screen; no new activity is started.
                finish();
                break;
            case R.id.btn_sign_up: // 注册
                // The bottom text of the register widget holds the code; the referrer phone may be
                // empty and is checked in signUp.
                String code = etRegister.getBottomEditText();
                String pwd = etPwd.getSingleEditText();
                String tjrPhone = etRefereePerson.getSingleEditText();

                signUp(phone, code, pwd, tjrPhone);
                break;
            case R.id.btn_tts: // 语音验证码
                getVoiceCode(phone);
                break;
            case R.id.btn_agreement:
                startIntent(AgreementActivity.class);
                break;
        }
    }

    /**
     * 获取短信验证码
     *
     * @param phone 手机号
     */
    private void getSMSCode(String phone) {
        // Checks run in order and stop at the first failure, so an empty phone shows the
        // empty-phone prompt, never the format prompt.
        if (TextUtils.isEmpty(phone)) {
            showPromptDiaolg("请输入手机号", "", "", false);
            return;
        }
        if (!RegExpUtil.isPhoneNumber(phone)) {
            showPromptDiaolg("请输入正确格式的手机号", "", "", false);
            return;
        }

        // The signature covers only the business field, built in a separate map so the common
        // parameters stay out of it; Phone is sent both as a plain parameter and through BizSign.
        Map<String, String> bigParams = new HashMap<>();
        bigParams.put("Phone", phone);
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("Phone", phone);
        params.put("BizSign", AppInfo.bigSignCreate(bigParams));

        new OkHttpRequest.Builder().url("https://api.finance.example//api/SendMsg/SendUserRegisterPhone")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Network failures are only logged; the user sees no prompt.
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            // The timer starts only on a business success, so a rejected request
                            // leaves etRegister without a countdown.
                            if (isBizSuccess) {
                                // Cancelling first keeps two timers from driving etRegister at
                                // once when a code is requested again.
                                if (myCount != null) myCount.cancel();
                                // 60000 ms in total with onTick every 60 ms, so
                                // etRegister.onCountDown receives the remaining milliseconds up to
                                // roughly 1000 times before onFinish.
                                myCount = new MyCount(60000, 60);
                                myCount.start();
                            } else {
                                showPromptDiaolg(jsonObject.getString("bizErrorMsg"), "", "", false);
                                Logs.e(TAG, "SMSCode error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            // A reply without isBizSuccess, or a failed reply without bizErrorMsg,
                            // ends here with only a stack trace and no prompt.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取语音验证码
     *
     * @param phone 手机号
     */
    private void getVoiceCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showPromptDiaolg("请输入手机号", "", "", false);
            return;
        }
        if (!RegExpUtil.isPhoneNumber(phone)) {
            showPromptDiaolg("请输入正确格式的手机号", "", "", false);
            return;
        }

        // Signed the same way as the SMS request; only the endpoint and the handling of success
        // differ.
        Map<String, String> bigParams = new HashMap<>();
        bigParams.put("Phone", phone);
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("Phone", phone);
        params.put("BizSign", AppInfo.bigSignCreate(bigParams));

        new OkHttpRequest.Builder().url("https://api.finance.example//api/SendMsg/SendVoiceSendUserRegisterPhone")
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
                                // No countdown starts here; a successful voice request is only
                                // announced with a prompt.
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

    /**
     * 注册
     *
     * @param phone     手机号
     * @param code      验证码
     * @param pwd       密码
     * @param tjrPhone  推荐人手机号，可为空
     */
    private void signUp(String phone, String code, String pwd, String tjrPhone) {
        if (TextUtils.isEmpty(phone)) {
            showPromptDiaolg("请输入手机号", "", "", false);
            return;
        }
        if (!RegExpUtil.isPhoneNumber(phone)) {
            showPromptDiaolg("请输入正确格式的手机号", "", "", false);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showPromptDiaolg("请输入短信验证码", "", "", false);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showPromptDiaolg("请输入密码", "", "", false);
            return;
        }
        // An empty referrer passes; a non-empty one must match the phone pattern and gets the same
        // format prompt as the main phone.
        if (!TextUtils.isEmpty(tjrPhone) && !RegExpUtil.isPhoneNumber(tjrPhone)) {
            showPromptDiaolg("请输入正确格式的手机号", "", "", false);
            return;
        }

        // TjrPhone enters the signed map only when non-empty, yet it is always put into params, so
        // an empty referrer is sent but not signed.
        Map<String, String> bigParams = new HashMap<>();
        bigParams.put("Phone", phone);
        bigParams.put("Code", code);
        bigParams.put("Pwd", pwd);
        if (!TextUtils.isEmpty(tjrPhone)) {
            bigParams.put("TjrPhone", tjrPhone);
        }
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("Phone", phone);
        params.put("Code", code);
        params.put("Pwd", pwd);
        params.put("TjrPhone", tjrPhone);
        params.put("BizSign", AppInfo.bigSignCreate(bigParams));

        new OkHttpRequest.Builder().url("https://api.finance.example//api/UserLogin/UserLoginRegisterPhone")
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
                                // On success the reply's data string becomes the static
                                // Constants.userId, and the phone is saved through mSpUtil before
                                // UserShiMingActivity is opened.
                                Constants.userId = jsonObject.getString("data");
                                mSpUtil.setPhone(phone);
                                startIntent(UserShiMingActivity.class, true);
                            } else {
                                showPromptDiaolg(jsonObject.getString("bizErrorMsg"), "", "", false);
                                Logs.e(TAG, "SIGN_UP error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*倒计时*/
    class MyCount extends CountDownTimer {
        /**
         * Counts down the SMS resend wait, forwarding each tick's remaining milliseconds to
         * etRegister and telling it when the wait is over; it is an inner class so it can reach
         * that field.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            etRegister.countDownFinished();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            etRegister.onCountDown(millisUntilFinished);
        }
    }
}
