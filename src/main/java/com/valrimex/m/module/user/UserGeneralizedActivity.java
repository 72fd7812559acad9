/*
 * Shows the user's invite-earning record as a summary panel plus a paged list, each filled from
 * its own POST request. initView starts the summary request, sets up the RecyclerView with its
 * adapter over mData and a handler, then asks for the first page of the list. Each successful list
 * response appends its rows to mData and refreshes the adapter, and it hands the adapter mHandler.
 * A message with what == 100 on that handler moves pageNo on and fetches the next page; the shared
 * pageNo is raised there and lowered again by a failed list request.
 */
package com.valrimex.m.module.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.ArithUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.decorator.HorizontalDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.adapter.GeneralizedAdapter;
import com.valrimex.m.entity.activity.GeneralizedData;
import com.valrimex.m.entity.activity.GeneralizedListData;
import com.valrimex.m.module.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请赚钱记录页
 */
public class UserGeneralizedActivity extends BaseActivity {

    @Bind(R.id.tv_privilege_capital)
    TextView tvPrivilegeCapital;
    @Bind(R.id.tv_profit_sum)
    TextView tvProfitSum;
    @Bind(R.id.tv_one_level)
    TextView tvOneLevel;
    @Bind(R.id.tv_one_privilege_capital)
    TextView tvOnePrivilegeCapital;
    @Bind(R.id.tv_one_profit)
    TextView tvOneProfit;
    @Bind(R.id.tv_two_level)
    TextView tvTwoLevel;
    @Bind(R.id.tv_two_privilege_capital)
    TextView tvTwoPrivilegeCapital;
    @Bind(R.id.tv_two_profit)
    TextView tvTwoProfit;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Log tag used by both request callbacks for responses and errors.
     */
    private final String TAG = UserGeneralizedActivity.class.getSimpleName();
    private GeneralizedAdapter mAdapter;
    /**
     * Holds every row loaded so far across pages, and the adapter is given this same list on each
     * refresh.
     */
    private ArrayList<GeneralizedListData> mData = new ArrayList<>();
    /**
     * Page number sent with the list request, starting at 1; only the handler and the list error
     * callback change it.
     */
    private int pageNo = 1;
    /**
     * Fixed page size sent with every list request, so each page asks for at most 5 rows.
     */
    private int pageSize = 5;
    /**
     * Passed to the adapter after each loaded page so it can ask for the next page.
     */
    private MyHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_generalized);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.generalized_record));
        // The summary callback writes only to the bound TextViews, not to the adapter, so this
        // request can start before the RecyclerView and adapter below are set up.
        getUserGeneralizedRecord();

        //初始化RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // 初始化适配器
        mAdapter = new GeneralizedAdapter(mData);
        // 设置适配器
        recyclerView.setAdapter(mAdapter);
        //设置分隔线
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.transparent))
                .sizeResId(R.dimen.margin_half)
                .build());

        // Made with the no-argument constructor, so it handles messages on the thread running
        // initView; it exists before the first list request so that response can give it to the
        // adapter.
        mHandler = new MyHandler();
        getGeneralizedRecordList();

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * 获取邀请赚钱记录信息
     */
    private void getUserGeneralizedRecord() {
        // The summary request sends the common parameters plus userId, and nothing about paging.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("userId", Constants.userId);
        new OkHttpRequest.Builder()
                .url("https://api.app.example//api/UserCommon/UserAwardSummoryGet")
                .params(params, "json")
                .post(new ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);
                        try {
                            JSONObject jsonObject;
                            jsonObject = new JSONObject(response);
                            // getBoolean throws JSONException when the flag is missing; the catch
                            // below only prints it, so the summary views keep their previous text.
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isBizSuccess) {
                                String data = jsonObject.getJSONObject("data").toString();
                                Gson gson = new Gson();
                                Type type = new TypeToken<GeneralizedData>() {
                                }.getType();
                                GeneralizedData summary = gson.fromJson(data, type);
                                // All six amounts go through the same intercept call with the same
                                // arguments and then toString, so the totals and both levels are
                                // formatted the same way.
                                String allTiYanSum = ArithUtil.toString(ArithUtil.intercept(summary.getAwardAllTiYanSum(), 4, 1));
                                String allFuXiSum = ArithUtil.toString(ArithUtil.intercept(summary.getAwardAllFuXiSum(), 4, 1));
                                String firstTiYanSum = ArithUtil.toString(ArithUtil.intercept(summary.getAwardFirstTiYanSum(), 4, 1));
                                String firstFuXiSum = ArithUtil.toString(ArithUtil.intercept(summary.getAwardFirstFuXiSum(), 4, 1));
                                String secondTiYanSum = ArithUtil.toString(ArithUtil.intercept(summary.getAwardSecondTiYanSum(), 4, 1));
                                String secondFuXiSum = ArithUtil.toString(ArithUtil.intercept(summary.getAwardSecondFuXiSum(), 4, 1));
                                //赋值
                                tvPrivilegeCapital.setText(allTiYanSum);
                                tvProfitSum.setText(allFuXiSum);
                                tvOnePrivilegeCapital.setText(firstTiYanSum);
                                tvOneProfit.setText(firstFuXiSum);
                                // Joining the count with an empty string turns it into text; if
                                // the count is an int, passing it directly would select
                                // setText(int), which takes a string resource id.
                                tvOneLevel.setText(summary.getAwardFirstUserCount() + "");
                                tvTwoPrivilegeCapital.setText(secondTiYanSum);
                                tvTwoProfit.setText(secondFuXiSum);
                                tvTwoLevel.setText(summary.getAwardSecondUserCount() + "");
                            } else {
                                // getString also throws JSONException if bizErrorMsg is absent,
                                // which ends in the same catch.
                                Logs.e(TAG, "UserGeneralizedRecord error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取邀请赚钱列表数据
     */
    private void getGeneralizedRecordList() {
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("userId", Constants.userId);
        // The first call sends pageNo "1" and pageSize "5"; later calls send whatever page the
        // handler has moved to.
        params.put("pageNo", Integer.toString(pageNo));
        params.put("pageSize", Integer.toString(pageSize));
        new OkHttpRequest.Builder()
                .url("https://api.app.example//api/UserCommon/UserAwardGetList")
                .params(params, "json")
                .post(new ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Logs.e(TAG, request.urlString() + e.getMessage());
                        // If the very first load fails, pageNo becomes 0, so the next what == 100
                        // message raises it back to 1 and requests page 1.
                        pageNo--; // the failed page is asked for again
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);
                        try {
                            JSONObject jsonObject;
                            jsonObject = new JSONObject(response);
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isBizSuccess) {
                                String data = jsonObject.getJSONArray("data").toString();
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<GeneralizedListData>>() {
                                }.getType();
                                ArrayList<GeneralizedListData> tempData = gson.fromJson(data, type);
                                // New rows are appended, never replaced, so earlier pages stay in
                                // the list; an empty JSON array adds nothing but still triggers
                                // the refresh below.
                                mData.addAll(tempData);
                                mAdapter.setData(mData);
                                mAdapter.setHandler(mHandler);
                                mAdapter.addHeader("");
                                mAdapter.addFooter("");
                                // The whole list is redrawn after each page, because the adapter
                                // gets the full mData again rather than just the new range.
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Logs.e(TAG, "GeneralizedRecordList error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 收到 what == 100 时加载下一页
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 100 loads a page; any other message does nothing beyond the base
            // Handler call.
            if (msg.what == 100) {
                // pageNo advances before the request, and onError steps it back. After a failed
                // load, the next message asks for the failed page again.
                pageNo++;
                getGeneralizedRecordList();
            }
        }
    }

}
