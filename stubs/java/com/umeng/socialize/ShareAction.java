// Stand-in for the Umeng social SDK (not served): one share to WeChat. No WeChat can be had here,
// so nothing leaves the device: share() opens the app's <package>.wxapi.WXEntryActivity as WeChat
// does when it returns, and that callback page (WXCallbackActivity) reports the share as done.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    /** The share WeChat would be answering, for WXCallbackActivity. */
    private static ShareAction pending;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        pending = this;
        Intent intent = new Intent();
        intent.setClassName(activity, activity.getPackageName() + ".wxapi.WXEntryActivity");
        activity.startActivity(intent);
    }

    /** From WXCallbackActivity: tells the pending share's listener that it is done, once. */
    public static void onWeChatReturn() {
        ShareAction share = pending;
        pending = null;
        if (share != null && share.listener != null) {
            share.listener.onResult(share.platform);
        }
    }
}
