/*
 * Loads the user's asset records for a date range and shows them in a vertical RecyclerView.
 * initView sets endTime and beginTime from DateUtil in the dateFormatYMD pattern and requests that
 * range. Each successful response replaces mAssetsData, stores beginTime through mSpUtil and gives
 * the adapter both mHandler and mSpUtil. A what == 100 message on MyHandler moves beginTime one
 * month earlier and requests again with the same endTime, so each reload covers a longer range.
 * Its result replaces the list instead of being appended.
 */
package com.valrimex.m.module.user.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.DateUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.decorator.HorizontalDividerItemDecoration;
import com.common.widget.recycleview.RecycleViewInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.adapter.financing.AssetsRegularAdapter;
import com.valrimex.m.entity.financing.AssetsRegularData;
import com.valrimex.m.module.BaseFragment;
import com.valrimex.m.module.user.UserCreditorActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:  定投宝资产
 */
public class AssetsRegularFragment extends BaseFragment {

    private final String TAG = AssetsRegularFragment.class.getSimpleName();
    /**
     * The empty list goes to the adapter's constructor; each successful response swaps in a new
     * list object rather than adding to this one.
     */
    private ArrayList<AssetsRegularData> mAssetsData = new ArrayList<>();
    private AssetsRegularAdapter mAdapter;
    private MyHandler mHandler;
    /**
     * endTime is fixed once initView sets it; beginTime only moves backward, by one month for each
     * 100 message.
     */
    private String endTime;     // 数据请求所需 结束时间
    private String beginTime;   // 数据请求所需 开始时间

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the base class's view, so recyclerView is ready only after
        // super.onCreateView returns.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.fragment_assets_regular);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        mAdapter = new AssetsRegularAdapter(mAssetsData);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(mContext)
                .color(getResources().getColor(R.color.transparent))
                .sizeResId(R.dimen.margin15)
                .build());
        // Must exist before a response arrives, since the response hands it to the adapter; new
        // Handler() binds to the Looper of the thread running initView.
        mHandler = new MyHandler();

        // Both bounds use dateFormatYMD, the same pattern MyHandler passes to getStringByOffset
        // when it shifts beginTime.
        endTime = DateUtil.getLastDayOfMonth(DateUtil.dateFormatYMD);
        beginTime = DateUtil.getFirstDayOfMonth(DateUtil.dateFormatYMD);

        getRegularAssetsList(beginTime, endTime);
    }

    @Override
    public void setListener() {
        super.setListener();
        mAdapter.setOnItemClickListener(new RecycleViewInterface.OnItemClickListener<AssetsRegularData>() {
            @Override
            public void onItemClick(View view, AssetsRegularData assetsRegularData) {
                // The item is passed under the key "AssetsRegularData" to the same activity
                // AssetsCurrentFragment opens with "AssetsCurrentData".
                startIntent(UserCreditorActivity.class, "AssetsRegularData", assetsRegularData);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the ViewBinder null recyclerView once the view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * 收到 100 时把开始日期前移一个月并重新加载
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // Example: if beginTime falls in month M, it now falls in M-1, and the next
                // request spans M-1 through endTime, then M-2 after another message, and so on.
                beginTime = DateUtil.getStringByOffset(beginTime, DateUtil.dateFormatYMD, Calendar.MONTH, -1);
                getRegularAssetsList(beginTime, endTime);
                Logs.w(TAG, beginTime);
            }
        }
    }

    /**
     * 获取定投资产
     */
    private void getRegularAssetsList(String benginTime, String endTime) {
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("userId", Constants.userId);
        params.put("begin", benginTime);     // 开始日期
        params.put("end", endTime);     // 结束日期

        new OkHttpRequest.Builder()
                .url("https://api.finance-app.example//api/DingTou/UserDingTouGetList")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Failures are only logged, so beginTime keeps any shift already made by
                        // MyHandler.
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);
                        // Bad JSON or a missing isBizSuccess, data or bizErrorMsg is caught below,
                        // and the adapter keeps its old list.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isBizSuccess) {
                                String data = jsonObject.getJSONArray("data").toString();
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<AssetsRegularData>>() {
                                }.getType();
                                mAssetsData = gson.fromJson(data, type);

                                // Stores the field beginTime, not the benginTime parameter; they
                                // are equal unless another 100 message moved beginTime while this
                                // request was pending.
                                mSpUtil.setLoadDate(beginTime);
                                mAdapter.setData(mAssetsData);
                                // The adapter receives the same mSpUtil that has just stored the
                                // load date, together with the handler.
                                mAdapter.setHandler(mHandler, mSpUtil);
                                mAdapter.addFooter("");
                                mAdapter.addHeader("");
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Logs.e(TAG, "RegularAssetsList error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
