/*
 * Shows the user's recharge records as a paged vertical list. initView builds the list around the
 * shared mRechargeData list, attaches the adapter and requests page 1. Each successful response
 * appends the parsed records, hands the adapter the data and the handler, and refreshes it. When
 * the adapter posts message 100 to that handler, pageNo is raised and the next page is requested,
 * so pages build up in one list.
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
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.decorator.HorizontalDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.adapter.financing.RechargeAdapter;
import com.valrimex.m.entity.financing.RechargeData;
import com.valrimex.m.module.BaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function :记录充值
 */
public class RecordRechargeFragment extends BaseFragment{

    private final String TAG = RecordRechargeFragment.class.getSimpleName();
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private RechargeAdapter mAdapter;
    /**
     * The adapter gets this same list at construction and through setData, and it is never
     * cleared, so two pages of 10 give 20 entries.
     */
    private ArrayList<RechargeData> mRechargeData = new ArrayList<>();
    /**
     * Starts at 1 and is only raised by MyHandler; after one message 100 the request sends pageNo
     * "2" with pageSize "10".
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private MyHandler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recyclerView through the generated binder; onDestroyView undoes this with unbind.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void setContentView() {
        super.setContentView();
        // The layout must contain a view with id recyclerView, or the required binding fails.
        setContentView(R.layout.fragment_record_recharge);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));
        recyclerView.setHasFixedSize(true);
        mAdapter = new RechargeAdapter(mRechargeData);
        recyclerView.setAdapter(mAdapter);
        // The divider colour is transparent, so each divider only adds margin15 of empty space
        // between items.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.transparent))
                .sizeResId(R.dimen.margin15)
                .build());
        // Created before the first request, so it exists when a response hands it to the adapter.
        mHandler = new MyHandler();
        getRechargeRecordList();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Function :获取充值记录
     */
    private void getRechargeRecordList() {
        // Starts from the common parameters and adds the user and paging keys as strings.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("userId", Constants.userId);
        params.put("pageNo", Integer.toString(pageNo));
        params.put("pageSize", Integer.toString(pageSize));

        new OkHttpRequest.Builder()
                .url("https://api.finance.example//api/UserNetSaveCashRecord/UserNetSaveRecordGetList")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failure is only logged; the list and pageNo stay as they are.
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws JSONException when the key is missing or not a
                            // boolean, which the catch below handles.
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isBizSuccess) {
                                String data = jsonObject.getJSONArray("data").toString();
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the generic
                                // List<RechargeData> type that erasure would otherwise lose, so
                                // Gson builds RechargeData objects.
                                Type type = new TypeToken<List<RechargeData>>() {
                                }.getType();
                                ArrayList<RechargeData> tempData = gson.fromJson(data, type);
                                // Appends rather than replaces, so earlier pages stay above the
                                // new ones.
                                mRechargeData.addAll(tempData);
                                mAdapter.setData(mRechargeData);
                                mAdapter.setHandler(mHandler);
                                // Header and footer are added on every successful page, not only
                                // the first.
                                mAdapter.addHeader("");
                                mAdapter.addFooter("");
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // getString throws JSONException if bizErrorMsg is absent, which
                                // also ends in the catch.
                                Logs.e(TAG, "RechargeRecordList error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the next page when the adapter sends message 100.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message code is ignored.
            if (msg.what == 100) {
                // Raised before the request so the call sends the next page number.
                pageNo++;
                getRechargeRecordList();
            }
        }
    }
}
