/*
 * Displays one of several bundled HTML pages chosen by the WebRequestForm extra. initView sets the
 * action-bar title and loads the page in one of three ways. Most pages load directly from an asset
 * URL. Two pages are read as strings and passed through initWebView, which clears cookies and
 * cache, enables JavaScript and stretches images to full width. One page fills the contract
 * template with fixed sample values. Every path draws on the webView field set by the matching
 * binder.
 */
package com.valrimex.m.module.user.browser;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.common.util.FileUtil;
import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebActivity extends BaseActivity {

    /**
     * Set by the binder from the activity_web layout before initView runs.
     */
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initView() {
        super.initView();
        // The extra must be present, because a switch on a null String throws
        // NullPointerException. An unknown value matches no case and leaves both the title and the
        // page unset.
        String webRequestForm = getIntent().getStringExtra("WebRequestForm");
        switch (webRequestForm)
        {
            case "btn_promp":
                setActionBarStyle(getResources().getString(R.string.lover_strategies));
                // Direct asset URLs load the page unchanged, with relative resources resolved from
                // the asset html folder. This path does not change WebView settings.
                webView.loadUrl("file:///android_asset/html/lover_strategies.html");
                break;
            case "btn_company":
                setActionBarStyle(getResources().getString(R.string.about_one));
                // This case and btn_line_two are the only ones that read the asset into a string
                // and rewrite it through initWebView.
                initWebView(webView,FileUtil.readAssest(this,"html/gsjs.html"));
                break;
            case "btn_team":
                setActionBarStyle(getResources().getString(R.string.about_two_sub));
                webView.loadUrl("file:///android_asset/html/gdjs.html");
                break;
            case "btn_partner":
                setActionBarStyle(getResources().getString(R.string.about_four));
                webView.loadUrl("file:///android_asset/html/hzhb.html");
                break;
            case "btn_media_one":
                setActionBarStyle(getResources().getString(R.string.media_baodao));
                webView.loadUrl("file:///android_asset/html/mtbd_wangyi.html");
                break;
            case "btn_media_two":
                setActionBarStyle(getResources().getString(R.string.media_baodao));
                webView.loadUrl("file:///android_asset/html/mtbd_sina.html");
                break;
            case "btn_media_three":
                setActionBarStyle(getResources().getString(R.string.media_baodao));
                webView.loadUrl("file:///android_asset/html/mtbd_tx.html");
                break;
            case "btn_media_four":
                setActionBarStyle(getResources().getString(R.string.media_baodao));
                webView.loadUrl("file:///android_asset/html/mtbd_china.html");
                break;
            case "btn_media_five":
                setActionBarStyle(getResources().getString(R.string.media_baodao));
                webView.loadUrl("file:///android_asset/html/mtbd_fhw.html");
                break;
            case "btn_media_six":
                setActionBarStyle(getResources().getString(R.string.media_baodao));
                webView.loadUrl("file:///android_asset/html/mtbd_sina_two.html");
                break;
            case "btn_problem_one":
                setActionBarStyle(getResources().getString(R.string.about_three));
                webView.loadUrl("file:///android_asset/html/question_yhlc.html");
                break;
            case "btn_problem_two":
                setActionBarStyle(getResources().getString(R.string.about_three));
                webView.loadUrl("file:///android_asset/html/question_zcbk.html");
                break;
            case "btn_problem_three":
                setActionBarStyle(getResources().getString(R.string.about_three));
                webView.loadUrl("file:///android_asset/html/question_tztx.html");
                break;
            case "btn_problem_four":
                setActionBarStyle(getResources().getString(R.string.about_three));
                webView.loadUrl("file:///android_asset/html/question_yhfl.html");
                break;
            case "btn_problem_five":
                setActionBarStyle(getResources().getString(R.string.about_three));
                webView.loadUrl("file:///android_asset/html/question_aqbz.html");
                break;
            case "btn_problem_six":
                setActionBarStyle(getResources().getString(R.string.about_three));
                webView.loadUrl("file:///android_asset/html/question_syjs.html");
                break;
            case "btn_line_four":
                setActionBarStyle(getResources().getString(R.string.xieyi_example));
                // Shows the contract template as a sample filled with fixed values instead of
                // server data.
                loadHtmlFromAssets();
                break;
            case "btn_line_two":
                setActionBarStyle(getResources().getString(R.string.about_lianlian));
                initWebView(webView,FileUtil.readAssest(this,"html/lianlian.html"));
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Fills the same zq_agreement.html placeholders that CreditorContractActivity fills, but with
     * hard-coded sample text. The values are not HTML-encoded because they contain no markup
     * characters.
     */
    private void loadHtmlFromAssets()
    {
        String html = FileUtil.readAssest(this, "html/zq_agreement.html");

        // replace swaps every occurrence, so a placeholder used more than once in the template
        // receives the same value each time.
        html = html.replace("@contractId", "QF0120150917444102").replace("@startDay", "2015年10月15日");
        html = html.replace("@shouRangUserName", "张三")
                .replace("@shouRangUserPhone", "182****1234")
                .replace("@shouRangUserIdNumber", "43050219920616****");
        html = html.replace("@zhuanRangUserName", "李四")
                .replace("@zhuanRangUserPhone", "157****1234")
                .replace("@zhuanRangUserIdNumber", "41234519920616****");
        html = html.replace("@holdingAmount", "158000").replace("@yearRate", "8%");
        // The asset html base URL lets relative paths in the template resolve to bundled files,
        // matching the direct-URL cases.
        webView.loadDataWithBaseURL("file:///android_asset/html/", html, "text/html", "UTF-8", null);
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webview, String htmlContent) {
        // CookieManager is shared across the app's WebViews, so this removes cookies for every
        // WebView, not only this one.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        // Passing true also deletes cached files on disk, not just in memory, so the page's
        // resources are fetched fresh.
        webview.clearCache(true);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);

        // With null or empty content nothing is loaded and the page stays blank, even though
        // cookies and cache were already cleared above.
        if (!TextUtils.isEmpty(htmlContent))
        {
            // Jsoup wraps even a fragment in html, head and body tags, so the reserialized page is
            // always a full document.
            Document doc = Jsoup.parse(htmlContent);
            Elements images = doc.getElementsByTag("img");
            if (images.size() != 0)
            {
                for (Element element : images)
                {
                    // Replaces any existing style attribute on the image, so other inline styles
                    // are lost. For example, style="border:1px" becomes style="width:100%", which
                    // makes the image fit the view width.
                    element.attr("style", "width:100%");
                }
            }
            String newHtmlContent = doc.toString();
            // A null base URL leaves relative links and image paths nothing to resolve against,
            // unlike the asset base used on the other paths.
            webview.loadDataWithBaseURL(null, newHtmlContent, "text/html", "utf-8", null);
        }
    }
}
