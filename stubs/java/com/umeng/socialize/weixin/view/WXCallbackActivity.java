// Stand-in for the Umeng social SDK (not served): the page WeChat returns to after a share. Here it
// reports the share ShareAction handed it as done to the app's listener, and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.ShareAction;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareAction.onWeChatReturn();
        finish();
    }
}
