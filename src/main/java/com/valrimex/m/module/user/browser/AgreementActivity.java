package com.valrimex.m.module.user.browser;

import android.webkit.WebView;

import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;

/**
 * 服务协议, shown from assets as WebActivity shows its pages. Opened from register and settings.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.service_agreement));
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/html/agreement.html");
    }
}
