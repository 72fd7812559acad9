/*
 * Shows one day's profit split into five product rows. initView reads a ProfitData extra, shows
 * the day's total and date, and then asks the server for the detailed breakdown of that date. The
 * response callback parses the JSON, maps it into ProfitDetailData and fills an assets, rate and
 * profit text view for each row. Errors and failed business results are only logged, so the screen
 * keeps the header values and the rows are left unfilled.
 */
package com.valrimex.m.module.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.ArithUtil;
import com.common.util.DateUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.entity.financing.ProfitData;
import com.valrimex.m.entity.financing.ProfitDetailData;
import com.valrimex.m.module.BaseActivity;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户每日详情收益
 */
public class UserProfitDetailActivity extends BaseActivity{

    /**
     * Tag for every log line this screen writes, including the raw server response.
     */
    private final String TAG = UserProfitDetailActivity.class.getSimpleName();
    /**
     * This and the following view fields are package-private so the generated binder can assign
     * them. They stay null until binding runs.
     */
    @Bind(R.id.tv_day_profit)
    TextView tvDayProfit;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_current_assets)
    TextView tvCurrentAssets;
    @Bind(R.id.tv_current_rate)
    TextView tvCurrentRate;
    @Bind(R.id.tv_current_profit)
    TextView tvCurrentProfit;
    @Bind(R.id.tv_xinshou_assets)
    TextView tvXinshouAssets;
    @Bind(R.id.tv_xinshou_rate)
    TextView tvXinshouRate;
    @Bind(R.id.tv_xinshou_profit)
    TextView tvXinshouProfit;
    @Bind(R.id.tv_yueyue_assets)
    TextView tvYueyueAssets;
    @Bind(R.id.tv_yueyue_rate)
    TextView tvYueyueRate;
    @Bind(R.id.tv_yueyue_profit)
    TextView tvYueyueProfit;
    @Bind(R.id.tv_jiji_assets)
    TextView tvJijiAssets;
    @Bind(R.id.tv_jiji_rate)
    TextView tvJijiRate;
    @Bind(R.id.tv_jiji_profit)
    TextView tvJijiProfit;
    @Bind(R.id.tv_privilege_assets)
    TextView tvPrivilegeAssets;
    @Bind(R.id.tv_privilege_rate)
    TextView tvPrivilegeRate;
    @Bind(R.id.tv_privilege_profit)
    TextView tvPrivilegeProfit;


    /**
     * Adds nothing beyond the base class. The layout and data setup happen in the overridden
     * setContentView and initView hooks.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Calls the base hook first, then inflates the detail layout whose ids the binder looks up.
     */
    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_profit_detail_everyday);
    }

    /**
     * Everything on screen depends on the "ProfitData" extra. Without it the header stays empty
     * and no request is sent.
     */
    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.everyday_profit_detail));
        ProfitData profitData = getIntent().getParcelableExtra("ProfitData");
        if (profitData != null) {
            // The day's total is huoQi + dingTou + teQuan profit, passed to ArithUtil.intercept
            // with 4 and 1. For example, 1.2 + 0.3 + 0.05 gives 1.55 before that step.
            String profitDay = ArithUtil.toString(ArithUtil.intercept(ArithUtil.add(ArithUtil.add(profitData.getHuoQiShouYi(), profitData.getDingTouShouYi()),profitData.getTeQuanShouYi()),  4, 1));
            // The same LiXiDate string is formatted for display here and sent unchanged to the
            // server below.
            String time = DateUtil.getStringByFormat(profitData.getLiXiDate(), DateUtil.dateFormatYMD);
            tvDayProfit.setText(profitDay);
            tvTime.setText(time + "  收益(元)");
            // Sent only after the header is filled, so the total and date show while the breakdown
            // is still loading.
            getUserProfitDayDetail(profitData.getLiXiDate());
        }
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * 获取用户每日收益详情
     */
    private void getUserProfitDayDetail(String date) {

        // Starts from the shared common parameters and adds the logged-in user id and the
        // requested date. The request body is posted as JSON.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("userId", Constants.userId);//用户Id
        params.put("date", date);//日期
        new OkHttpRequest.Builder().url("https://api.finance.example//api/UserAccount/UserAccountEveryday").params(params, "json").post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure is only logged. No retry or prompt is shown, and the rows keep
                // their layout defaults.
                Logs.e(TAG, request.urlString() + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Logs.i(TAG, response);
                try {
                    // getBoolean and getJSONObject throw JSONException when a key is missing or
                    // has the wrong type. The catch below swallows that, so a malformed reply
                    // leaves the rows unfilled.
                    JSONObject jsonObject = new JSONObject(response);
                    boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                    if (isBizSuccess) {
                        // Only the "data" object is handed to Gson, which maps its keys onto
                        // ProfitDetailData.
                        String data = jsonObject.getJSONObject("data").toString();
                        Gson gson = new Gson();
                        Type type = new TypeToken<ProfitDetailData>() {
                        }.getType();
                        ProfitDetailData mData = gson.fromJson(data, type);

                        // Each row follows the same pattern: assets go through intercept with 2
                        // and profit with 4. The rate string is shown exactly as the server sent
                        // it.
                        String huoQiZiChan = ArithUtil.toString(ArithUtil.intercept(mData.getHuoQiZiChan(), 2, 1));
                        String huoQiShouYi = ArithUtil.toString(ArithUtil.intercept(mData.getHuoQiShouYi(), 4, 1));
                        String huoQiRate = mData.getHuoQiRate();
                        tvCurrentAssets.setText(huoQiZiChan);
                        tvCurrentProfit.setText(huoQiShouYi);
                        tvCurrentRate.setText(huoQiRate);

                        // The dingTou15 figures fill the Xinshou row, dingTou30 the Yueyue row and
                        // dingTou90 the Jiji row.
                        String dingTou15ZiChan = ArithUtil.toString(ArithUtil.intercept(mData.getDingTou15ZiChan(), 2, 1));
                        String dingTou15ShouYi = ArithUtil.toString(ArithUtil.intercept(mData.getDingTou15ShouYi(), 4, 1));
                        String dingTou15Rate = mData.getDingTou15Rate();
                        tvXinshouAssets.setText(dingTou15ZiChan);
                        tvXinshouProfit.setText(dingTou15ShouYi);
                        tvXinshouRate.setText(dingTou15Rate);

                        String dingTou30ZiChan = ArithUtil.toString(ArithUtil.intercept(mData.getDingTou30ZiChan(), 2, 1));
                        String dingTou30ShouYi = ArithUtil.toString(ArithUtil.intercept(mData.getDingTou30ShouYi(), 4, 1));
                        String dingTou30Rate = mData.getDingTou30Rate();
                        tvYueyueAssets.setText(dingTou30ZiChan);
                        tvYueyueProfit.setText(dingTou30ShouYi);
                        tvYueyueRate.setText(dingTou30Rate);

                        String dingTou90ZiChan = ArithUtil.toString(ArithUtil.intercept(mData.getDingTou90ZiChan(), 2, 1));
                        String dingTou90ShouYi = ArithUtil.toString(ArithUtil.intercept(mData.getDingTou90ShouYi(), 4, 1));
                        String dingTou90Rate = mData.getDingTou90Rate();
                        tvJijiAssets.setText(dingTou90ZiChan);
                        tvJijiProfit.setText(dingTou90ShouYi);
                        tvJijiRate.setText(dingTou90Rate);

                        // The privilege row adds teQuan and yaoQing together for both assets and
                        // profit. Its rate, however, shows only the yaoQing rate.
                        String tequanZiChan = ArithUtil.toString(ArithUtil.intercept(ArithUtil.add(mData.getTeQuanZiChan(), mData.getYaoQingZiChan()), 2, 1));
                        String tequanShouYi = ArithUtil.toString(ArithUtil.intercept(ArithUtil.add(mData.getTeQuanShouYi(), mData.getYaoQingShouYi()), 4, 1));
                        tvPrivilegeAssets.setText(tequanZiChan);
                        tvPrivilegeProfit.setText(tequanShouYi);
                        tvPrivilegeRate.setText(mData.getYaoQingRate());
                    } else {
                        // A business failure only logs bizErrorMsg. getString throws if that key
                        // is absent, which lands in the catch below.
                        Logs.e(TAG, "UserProfitDayDetail error:" + jsonObject.getString("bizErrorMsg"));
                    }
                } catch (JSONException e) {
                    // Parse errors are printed and otherwise ignored.
                    e.printStackTrace();
                }
            }
        });

    }

}
