/*
 * Lets a logged-in user change the password. A confirm click reads the old password from a
 * single-field widget and the new password twice from a two-field widget. modifyPwd checks them in
 * order and, if all checks pass, posts a signed request keyed by Constants.userId. Validation
 * failures, network errors and the server's result are reported through showPromptDiaolg, while a
 * malformed response is only printed. No loading dialog is shown and nothing is stored locally.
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
import com.common.config.Constants;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.edittext.DoubleEditText;
import com.common.widget.edittext.SingleEditText;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdActivity extends BaseActivity {

    /**
     * The top input holds the new password and the bottom input its repetition, as read in
     * onClick.
     */
    @Bind(R.id.et_newPwd)
    DoubleEditText etNewPwd;
    @Bind(R.id.et_oldPwd)
    SingleEditText etOldPwd;
    @Bind(R.id.btn_confrim)
    Button btnConfrim;

    private final String TAG = ModifyPwdActivity.class.getSimpleName();

    public ModifyPwdActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_modify_pwd);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle("修改密码");
        // The hint order matches the reads in onClick: top is the new password, bottom is the
        // confirmation.
        etNewPwd.setHint(getResources().getString(R.string.hint_new_pwd), getResources().getString(R.string.hint_confrim_pwd));
        etOldPwd.setHint(getResources().getString(R.string.hint_old_pwd));
        etOldPwd.setIcon(R.mipmap.lock);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @OnClick({R.id.btn_confrim})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confrim:
                // All three values are read on every click and passed to modifyPwd, which does all
                // the checking.
                String oldPwd = etOldPwd.getSingleEditText();
                String newPwd = etNewPwd.getTopEditText();
                String comfrimPwd = etNewPwd.getBottomEditText();
                modifyPwd(oldPwd, newPwd, comfrimPwd);
                break;
        }
    }

    /**
     * 验证并提交新密码
     *
     * @param oldPwd     原密码
     * @param newPwd     新密码
     * @param confrimPwd 重复输入的新密码
     */
    private void modifyPwd(String oldPwd, String newPwd, String confrimPwd) {
        // Checks stop at the first failure and send nothing. Example: old "a", new "abc",
        // confirmation "abd" passes the three emptiness checks and then stops at the mismatch
        // prompt.
        if (TextUtils.isEmpty(oldPwd)) {
            showPromptDiaolg("请输入原密码", "", "", false);
        } else if (TextUtils.isEmpty(newPwd)) {
            showPromptDiaolg("请输入新密码", "", "", false);
        } else if (TextUtils.isEmpty(confrimPwd)) {
            showPromptDiaolg("请重复输入新密码", "", "", false);
        } else if (!confrimPwd.equals(newPwd)) {
            showPromptDiaolg("两次密码输入不一致", "", "", false);
        } else {
            // BizSign covers only UserId, OldPwd and NewPwd, not the common parameters added to
            // the posted map.
            Map<String, String> bigParams = new HashMap<>();
            bigParams.put("UserId", Constants.userId);
            bigParams.put("OldPwd", oldPwd);
            bigParams.put("NewPwd", newPwd);
            Map<String, String> params = AppInfo.getCommonParams();
            params.put("UserId", Constants.userId);
            params.put("OldPwd", oldPwd);
            params.put("NewPwd", newPwd);
            params.put("BizSign", AppInfo.bigSignCreate(bigParams));
            new OkHttpRequest.Builder().url("https://api.wealth-service.example//api/UserLogin/UserCenterUpdatePwdPhone")
                    .params(params, "json")
                    .post(new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Logs.e(TAG, request.urlString() + e.getMessage());
                            // Unlike LoginActivity, a network error here shows the user a retry
                            // prompt.
                            showPromptDiaolg("网络异常，请稍后重试", "", "", false);
                        }

                        @Override
                        public void onResponse(String response) {
                            Logs.i(TAG, response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                                if (isBizSuccess) {
                                    // Success only shows a prompt; the screen stays open and no
                                    // stored data changes.
                                    showPromptDiaolg("修改密码成功", "", "", false);
                                } else {
                                    showPromptDiaolg(jsonObject.getString("bizErrorMsg"), "", "", false);
                                    Logs.e(TAG, "modifyPwd error:" + jsonObject.getString("bizErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
