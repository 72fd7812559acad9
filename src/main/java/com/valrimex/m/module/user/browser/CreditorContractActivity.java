/*
 * Shows a creditor contract fetched from the server. initView turns the DayCount extra into a code
 * string and posts it with the BaoLoanUsersId extra and the user id. A successful reply carries a
 * data object, which Gson parses into CreditorContractData. loadHtmlFromAssets then merges that
 * object into the zq_agreement.html asset template and loads the result into the bound webView.
 * Failures at any step are only logged, so the page stays blank.
 */
package com.valrimex.m.module.user.browser;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.Bind;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.ArithUtil;
import com.common.util.DateUtil;
import com.common.util.FileUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.entity.financing.CreditorContractData;
import com.valrimex.m.module.BaseActivity;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditorContractActivity extends BaseActivity {

    private final String TAG = CreditorContractActivity.class.getSimpleName();

    /**
     * Filled by the matching binder from the activity_web layout, and read only when a contract
     * reply arrives.
     */
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        // The activity_web layout must hold a view with id webView, or binding fails.
        super.setContentView();
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle("合同明细");

        // Sent unchanged, so a missing extra is posted as null.
        String baoLoanUsersId = getIntent().getStringExtra("BaoLoanUsersId");
        // A missing DayCount defaults to 0, which still sends code "100".
        int dayCount = getIntent().getIntExtra("DayCount", 0);
        // Only 0, 15, 30 and 90 days map to the codes "100" to "400". Any other count, for example
        // 60, matches no case, so no request is sent and the page stays empty.
        switch (dayCount)
        {
            case 0:
                getCreditorContract(baoLoanUsersId,"100");
                break;
            case 15:
                getCreditorContract(baoLoanUsersId,"200");
                break;
            case 30:
                getCreditorContract(baoLoanUsersId,"300");
                break;
            case 90:
                getCreditorContract(baoLoanUsersId,"400");
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
    }



    /**
     * 获取债权合同并显示
     */
    private void getCreditorContract(String baoLoanUsersId, String enumOptVirtualTouZi) {
        // The map from AppInfo.getCommonParams is extended with the three request-specific keys
        // before it is sent as JSON.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("userId", Constants.userId);
        params.put("BaoLoanUsersId", baoLoanUsersId);
        params.put("EnumOptVirtualTouZi", enumOptVirtualTouZi);

        new OkHttpRequest.Builder()
                .url("https://api.finance.example//api/BaoLoan/BaoLoanContractGet")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Network or HTTP failures are only logged, and the user sees an empty
                        // page.
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws JSONException if the flag is missing or not a
                            // boolean. The catch below only prints that exception.
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isBizSuccess) {
                                // The data object is turned back into a string so Gson can map it
                                // onto CreditorContractData by field name.
                                String data = jsonObject.getJSONObject("data").toString();
                                Gson gson = new Gson();
                                Type type = new TypeToken<CreditorContractData>() {
                                }.getType();
                                CreditorContractData mData = gson.fromJson(data, type);
                                loadHtmlFromAssets(mData);
                            } else {
                                // getString throws JSONException when bizErrorMsg is absent, which
                                // lands in the same catch.
                                Logs.e(TAG, "CreditorContract error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void loadHtmlFromAssets(CreditorContractData mData)
    {
        String baseurl = "file:///android_asset/html/";
        // Converts the start day into DateUtil's Chinese year-month-day format.
        String startDay = DateUtil.getStringByFormat(mData.getStartDay(), DateUtil.dateFormatYMD_CN);
        // The year field is a fraction scaled to a percentage. For example, 0.08 times 100 gives
        // 8, printed the way ArithUtil.mul's result prints, with "%" appended.
        String yearRate = ArithUtil.mul(mData.getYear(), 100.0) + "%";
        String html = FileUtil.readAssest(this, "html/zq_agreement.html");

        // Each value is HTML-encoded before insertion, so characters such as < or & in names show
        // as text instead of breaking the markup. String.replace swaps every occurrence of a
        // placeholder, not just the first.
        html = html.replace("@contractId", TextUtils.htmlEncode(mData.getContractId()))
                .replace("@startDay", TextUtils.htmlEncode(startDay));
        html = html.replace("@shouRangUserName", TextUtils.htmlEncode(mData.getShouRangUserName()))
                .replace("@shouRangUserPhone", TextUtils.htmlEncode(mData.getShouRangUserPhone()))
                .replace("@shouRangUserIdNumber", TextUtils.htmlEncode(mData.getShouRangUserIdNumber()));
        html = html.replace("@zhuanRangUserName", TextUtils.htmlEncode(mData.getZhuanRangUserName()))
                .replace("@zhuanRangUserPhone", TextUtils.htmlEncode(mData.getZhuanRangUserPhone()))
                .replace("@zhuanRangUserIdNumber", TextUtils.htmlEncode(mData.getZhuanRangUserIdNumber()));
        html = html.replace("@holdingAmount", TextUtils.htmlEncode(mData.getHoldingAmount()))
                .replace("@yearRate", TextUtils.htmlEncode(yearRate));
        // The asset html folder is the base URL, so relative images or styles named in the
        // template load from bundled assets.
        webView.loadDataWithBaseURL(baseurl, html, "text/html", "UTF-8", null);
    }
}
