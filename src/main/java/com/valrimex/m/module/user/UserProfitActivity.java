/*
 * Shows the daily profits as a list that grows backwards one month at a time. initView requests
 * the current month. When the handler gets message 100, beginTime moves a month earlier and the
 * whole range from the new beginTime to the fixed endTime is requested again. Each response
 * replaces the list, stores beginTime in the preferences and hands the adapter the handler and the
 * preferences. A row opens its detail screen.
 */
package com.valrimex.m.module.user;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.DateUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.recycleview.RecycleViewInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.adapter.financing.ProfitListAdapter;
import com.valrimex.m.entity.financing.ProfitData;
import com.valrimex.m.module.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 累计收益: 每日收益列表, 按月向前加载
 */
public class UserProfitActivity extends BaseActivity {

    private final String TAG = UserProfitActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    /**
     * Each response replaces this list rather than appending to it; because the requested range
     * grows, the new list covers the earlier months too.
     */
    private ArrayList<ProfitData> mData = new ArrayList<>();
    private ProfitListAdapter mAdapter;
    /**
     * Handed to the adapter with every response; message 100 on it is the only trigger for loading
     * another month.
     */
    private MyHandler mHandler;
    /**
     * The last day of the current month; it never moves.
     */
    private String endTime;     // 数据请求所需 结束时间
    /**
     * Starts at the first day of the current month and moves back one month for each message 100.
     */
    private String beginTime;   // 数据请求所需 开始时间

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_profit);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.user_profit));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        mAdapter = new ProfitListAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        mHandler = new MyHandler();

        // Both dates use DateUtil.dateFormatYMD, the same pattern getStringByOffset uses to read
        // beginTime back.
        endTime = DateUtil.getLastDayOfMonth(DateUtil.dateFormatYMD);
        beginTime = DateUtil.getFirstDayOfMonth(DateUtil.dateFormatYMD);
        getProfitList(beginTime, endTime);
    }

    @Override
    public void setListener() {
        super.setListener();
        mAdapter.setOnItemClickListener(new RecycleViewInterface.OnItemClickListener<ProfitData>() {
            @Override
            public void onItemClick(View view, ProfitData profitData) {
                startIntent(UserProfitDetailActivity.class, "ProfitData", profitData);
            }
        });
    }

    /**
     * 收到 100 时把开始日期前移一个月并重新加载
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // After the first load, beginTime is the first of the current month. One message
                // makes it the first of the previous month, a second makes it two months back, and
                // endTime stays on the last of the current month.
                beginTime = DateUtil.getStringByOffset(beginTime, DateUtil.dateFormatYMD, Calendar.MONTH, -1);
                getProfitList(beginTime, endTime);
            }
        }
    }

    /**
     * 获取每日收益列表
     */
    private void getProfitList(String begin, String end) {
        // Common parameters plus the user id and the begin and end dates of the range.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("userId", Constants.userId);
        params.put("begin", begin);     // 开始日期
        params.put("end", end);     // 结束日期

        new OkHttpRequest.Builder()
                .url("https://api.finance-app.example//api/UserAccount/UserProfitGetList")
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
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isBizSuccess) {
                                String data = jsonObject.getJSONArray("data").toString();
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<ProfitData>>() {
                                }.getType();
                                // The parsed list replaces mData as a whole.
                                mData = gson.fromJson(data, type);

                                // This stores the field beginTime as it is when the answer
                                // arrives. It can differ from the begin this request carried if
                                // another message moved it in the meantime.
                                mSpUtil.setLoadDate(beginTime);
                                mAdapter.setData(mData);
                                // The handler and preferences go to the adapter again with each
                                // answer, so later message 100s can reach the handler.
                                mAdapter.setHandler(mHandler, mSpUtil);
                                mAdapter.addFooter("");
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Only logged: the rows stay as they were, while beginTime keeps
                                // any move the handler already made.
                                Logs.e(TAG, "ProfitList error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
