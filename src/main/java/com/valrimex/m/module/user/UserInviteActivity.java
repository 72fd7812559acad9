/*
 * Shows the logged-in user's phone as the invite code and shares an invitation text to WeChat. The
 * phone is fixed once in initView and read again by share, so a login made while this screen stays
 * open is only picked up when the screen is created again. The share button opens a dialog, the
 * button chosen there picks the platform, and the share outcome is reported as a toast.
 */
package com.valrimex.m.module.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.config.Constants;
import com.common.widget.dialog.ShareDialogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;

/**
 * 邀请好友: shows the user's phone, which a friend types as referrer when registering, and shares
 * the invitation to WeChat (ShareDialogFragment, Umeng, WXEntryActivity). The invite records are
 * UserGeneralizedActivity's (我的推广).
 */
public class UserInviteActivity extends BaseActivity {

    private TextView tvInvitePhone;

    /** The user's phone, "" when nobody is logged in. */
    private String phone;

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_invite);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.invite_friends));
        tvInvitePhone = (TextView) findViewById(R.id.tv_invite_phone);
        // With no user id the phone is "", even if a phone is still stored in the preferences.
        phone = TextUtils.isEmpty(Constants.userId) ? "" : mSpUtil.getPhone();
        // An empty phone shows a prompt to log in instead.
        tvInvitePhone.setText(TextUtils.isEmpty(phone) ? getResources().getString(R.string.invite_code_login) : phone);
    }

    @Override
    public void setListener() {
        super.setListener();
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialogFragment dialog = ShareDialogFragment.newInstance();
                dialog.setOnButtonClickListener(new ShareDialogFragment.onDialogButtonClickListener() {
                    @Override
                    public void shareButtonClick(View v) {
                        // The btn_weixin button shares to WEIXIN; any other button in the dialog
                        // shares to WEIXIN_CIRCLE.
                        share(v.getId() == R.id.btn_weixin ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
                // The dialog is shown in the activity's fragment manager under the tag
                // "shareDialog".
                dialog.show(getSupportFragmentManager(), "shareDialog");
            }
        });
    }

    /**
     * 分享邀请到微信
     */
    private void share(SHARE_MEDIA platform) {
        // With a phone, the text is invite_share_text with the phone filled in; without one, the
        // plain text is sent.
        String text = TextUtils.isEmpty(phone) ? getResources().getString(R.string.invite_share_text_plain)
                : getResources().getString(R.string.invite_share_text, phone);
        // The title comes from resources, and each callback, whether success, error or cancel,
        // only shows its own toast.
        new ShareAction(this).setPlatform(platform)
                .withTitle(getResources().getString(R.string.invite_share_title))
                .withText(text)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        showToast(getResources().getString(R.string.share_success));
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        showToast(getResources().getString(R.string.share_fail));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        showToast(getResources().getString(R.string.share_cancel));
                    }
                })
                .share();
    }
}
