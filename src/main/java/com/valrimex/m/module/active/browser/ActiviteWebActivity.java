package com.valrimex.m.module.active.browser;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;

/**
 * 活动页面: the H5 page a banner links to (extra "h5Url"), opened in a WebView with JavaScript on.
 */
public class ActiviteWebActivity extends BaseActivity {

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_web);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.activity_detail));
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // 活动页内的链接留在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("h5Url"));
    }
}
