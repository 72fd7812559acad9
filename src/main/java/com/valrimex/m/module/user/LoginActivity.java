/*
 * Handles phone-and-password login. A sign-in click validates both inputs and posts a signed login
 * request. On success it saves the returned profile to Constants.userId and the preference helper,
 * then chains a second request for account data, writes that data into the disk cache opened in
 * initView, and moves to the Index fragment. The loading dialog opened before the first request is
 * kept in a field and closed by whichever later callback ends the chain. The other two buttons
 * only start the forgot-password or register screens.
 */
package com.valrimex.m.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.jakewharton.disklrucache.DiskLruCache;
import com.common.util.FileUtil;
import com.common.util.RegExpUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.dialog.LoadingDialogFragment;
import com.common.widget.edittext.LoginEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.entity.SignInData;
import com.valrimex.m.module.BaseActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：登录
 */
public class LoginActivity extends BaseActivity {


    /**
     * These four fields are filled by the matching ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.et_login)
    LoginEditText etLogin;
    @Bind(R.id.btn_sign_in)
    Button btnSignIn;
    @Bind(R.id.btn_forget_pwd)
    TextView btnForgetPwd;
    @Bind(R.id.btn_sign_up)
    TextView btnSignUp;

    /**
     * Spans both requests: it is set in the login request's onBefore and, on success, is closed
     * only by the account request's callbacks.
     */
    private LoadingDialogFragment loadingDialogFragment;

    private final String TAG = LoginActivity.class.getSimpleName();

    public LoginActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        super.initView();
        // The two hints match the two inputs read in onClick: top for the phone number, bottom for
        // the password.
        etLogin.setHint(getResources().getString(R.string.hint_intput_phone), getResources().getString(R.string.hint_intput_pwd));
        // getUserAccountInfo writes through this static cache, so it must be opened before a login
        // can complete.
        FileUtil.mDiskLruCache = FileUtil.openFile(mContext, "json");
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @OnClick({R.id.btn_sign_in, R.id.btn_forget_pwd, R.id.btn_sign_up})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_in:
                String phone = etLogin.getTopEditText();
                String pwd = etLogin.getBottomEditText();
                signIn(phone, pwd);
                break;
            case R.id.btn_forget_pwd:
                startIntent(ForgetPwdActivity.class);
                break;
            case R.id.btn_sign_up:
                startIntent(RegisterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 登录验证
     *
     * @param phone 手机号
     * @param pwd   密码
     */
    private void signIn(String phone, String pwd) {
        // Checks run in order and stop at the first failure, which shows a prompt and sends
        // nothing; a non-empty phone that fails RegExpUtil.isPhoneNumber is rejected before the
        // password is looked at.
        if (TextUtils.isEmpty(phone)) {
            showPromptDiaolg("请输入手机号", "", "", false);
        } else if (!RegExpUtil.isPhoneNumber(phone)) {
            showPromptDiaolg("请输入正确格式的手机号", "", "", false);
        } else if (TextUtils.isEmpty(pwd)) {
            showPromptDiaolg("请输入密码", "", "", false);
        } else {
            // BizSign is built from this separate map holding only Phone and Pwd, not from the
            // full posted map with the common parameters.
            Map<String, String> bigParams = new HashMap<>();
            bigParams.put("Phone", phone);
            bigParams.put("Pwd", pwd);
            Map<String, String> params = AppInfo.getCommonParams();
            params.put("Phone", phone);
            params.put("Pwd", pwd);
            params.put("BizSign", AppInfo.bigSignCreate(bigParams));
            new OkHttpRequest.Builder().url("https://api.wealth-service.example//api/UserLogin/UserLoginPhone")
                    .params(params, "json")
                    .post(new ResultCallback<String>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // The dialog is stored so that later callbacks, including those of the
                            // chained account request, can close it.
                            loadingDialogFragment = showLoadingDiaolg();
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // A network failure only logs and closes the dialog; no prompt is
                            // shown.
                            Logs.e(TAG, request.urlString() + e.getMessage());
                            closeLoadingDiaolg(loadingDialogFragment);
                        }

                        @Override
                        public void onResponse(String response) {
                            Logs.i(TAG, response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getBoolean throws JSONException if the flag is missing or not a
                                // boolean, which lands in the catch below and just closes the
                                // dialog.
                                boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                                // On success the dialog stays open because getUserAccountInfo
                                // continues the chain and closes it.
                                if (isBizSuccess) {
                                    String data = jsonObject.getJSONObject("data").toString();
                                    //使用Gson解析数据
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<SignInData>() {
                                    }.getType();
                                    SignInData signInData = gson.fromJson(data, type);
                                    //保存用户信息
                                    Constants.userId = signInData.getUserId();
                                    mSpUtil.setUserId(signInData.getUserId());
                                    mSpUtil.setUserName(signInData.getUserName());
                                    mSpUtil.setPhone(signInData.getPhone());
                                    mSpUtil.setEmail(signInData.getEmail());
                                    mSpUtil.setBankChecked(signInData.isBankChecked());
                                    mSpUtil.setEmailChecked(signInData.isEmailChecked());
                                    mSpUtil.setRealChecked(signInData.isRealChecked());
                                    //由设备信息、用户id、MAC地址和包名生成的标识
                                    String id = AppInfo.MD5(AppInfo.getDeviceInfo(mContext) + signInData.getUserId() + AppInfo.getMacAddress(mContext) + mContext.getPackageName());
                                    mSpUtil.setId(id);
                                    getUserAccountInfo();
                                } else {
                                    // A business failure closes the dialog and shows the server's
                                    // bizErrorMsg.
                                    closeLoadingDiaolg(loadingDialogFragment);
                                    showPromptDiaolg(jsonObject.getString("bizErrorMsg"), "", "", false);
                                    Logs.e(TAG, "SignIn error:" + jsonObject.getString("bizErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                closeLoadingDiaolg(loadingDialogFragment);
                            } catch (Exception e) {
                                e.printStackTrace();
                                closeLoadingDiaolg(loadingDialogFragment);
                            }
                        }
                    });
        }
    }

    /**
     * 获取用户账户信息
     */
    private void getUserAccountInfo() {
        // The body is the common parameters plus UserId from Constants.userId; unlike the login
        // request, no BizSign is added.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("UserId", Constants.userId);
        new OkHttpRequest.Builder().url("https://api.wealth-service.example//api/UserAccount/UserAccountGet")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onAfter() {
                        super.onAfter();
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        Logs.e(TAG, request.urlString() + e.getMessage());
                        closeLoadingDiaolg(loadingDialogFragment);
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isBizSuccess) {
                                String data = jsonObject.getJSONObject("data").toString();
                                // The key is derived from the data itself, so a different payload
                                // gives a different cache entry; the key is saved to preferences
                                // below so the entry can be found again.
                                String key = AppInfo.hashKeyForDisk(data);
                                Logs.w(TAG, key);
                                // Writes go to index 0 of the entry. commit publishes them, and
                                // abort discards them when writerToStream reports failure.
                                DiskLruCache.Editor editor = FileUtil.mDiskLruCache.edit(key);
                                OutputStream os = editor.newOutputStream(0);
                                if (FileUtil.writerToStream(data, os)) {
                                    editor.commit();
                                } else {
                                    editor.abort();
                                }
                                // flush writes the cache's journal to disk so the entry is
                                // recorded.
                                FileUtil.mDiskLruCache.flush();
                                mSpUtil.setUserAccountKey(key);
                                closeLoadingDiaolg(loadingDialogFragment);
                                // The dialog is closed before switching to the Index fragment.
                                startFragment("Index", 1);
                            } else {
                                // A business failure closes the dialog and only logs the message;
                                // the user stays on the login screen.
                                closeLoadingDiaolg(loadingDialogFragment);
                                Logs.e(TAG, "UserAccountSummary error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            closeLoadingDiaolg(loadingDialogFragment);
                        } catch (IOException e) {
                            e.printStackTrace();
                            closeLoadingDiaolg(loadingDialogFragment);
                        }
                    }
                });
    }

}
