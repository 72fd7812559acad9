/*
 * Loads the user's withdrawal records page by page and shows them in a vertical RecyclerView.
 * initView builds the list and adapter, creates the handler and requests page 1. Each successful
 * response appends the parsed records to mCashData and refreshes the adapter, which is given
 * mHandler. A what == 100 message on that handler raises pageNo and requests the next page. Rows
 * have no click listener here.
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
import com.valrimex.m.adapter.financing.CashAdapter;
import com.valrimex.m.entity.financing.CashData;
import com.valrimex.m.module.BaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:  提现记录
 */
public class RecordCashFragment extends BaseFragment {

    private final String TAG = RecordCashFragment.class.getSimpleName();
    /**
     * One list for the whole session: the adapter is constructed with it and every page is
     * appended to it.
     */
    private ArrayList<CashData> mCashData = new ArrayList<>();
    private CashAdapter mAdapter;
    private MyHandler mHandler;
    /**
     * Starts at 1 and is only increased, by MyHandler before each further request.
     */
    private int pageNo = 1;         // 页数计数
    /**
     * Example: with 10 per page and full pages, the second load brings the list to 20 records.
     */
    private int pageSize = 10;       // 每页加载数量

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view from the base class, so recyclerView is injected only after
        // super.onCreateView returns.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.fragment_record_cash);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Lets RecyclerView skip re-measuring itself as pages are appended.
        recyclerView.setHasFixedSize(true);
        mAdapter = new CashAdapter(mCashData);
        recyclerView.setAdapter(mAdapter);
        // Transparent dividers of margin15 height space the rows apart.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(mContext)
                .color(getResources().getColor(R.color.transparent))
                .sizeResId(R.dimen.margin15)
                .build());
        // Created before the first request so that a response can pass it to the adapter; it binds
        // to the Looper of the thread running initView.
        mHandler = new MyHandler();
        getCashRecordList();
    }

    @Override
    public void setListener() {
        // No item click listener is registered, unlike AssetsCurrentFragment.
        super.setListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ViewBinder's unbind then sets recyclerView to null.
        ButterKnife.unbind(this);
    }

    /**
     * 收到 100 时加载下一页
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 100 is handled. Example: after page 1, one message sets pageNo to 2 and
            // requests that page.
            if (msg.what == 100) {
                pageNo += 1;
                getCashRecordList();
            }
        }
    }

    /**
     * 获取提现记录
     */
    private void getCashRecordList() {
        // Common parameters plus the user id and the current paging values go with each request.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("userId", Constants.userId);  // 用户id
        params.put("pageNo", Integer.toString(pageNo));
        params.put("pageSize", Integer.toString(pageSize));

        new OkHttpRequest.Builder()
                .url("https://api.finance-app.example//api/UserCommon/UserWithdrawalsGets")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Network errors are only logged; mCashData and pageNo keep their values.
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);
                        // Malformed JSON, or a missing isBizSuccess, data or bizErrorMsg, raises
                        // JSONException and is caught below, with nothing appended.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isBizSuccess) {
                                String data = jsonObject.getJSONArray("data").toString();
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<CashData>>() {}.getType();
                                // Gson builds an ArrayList for a List type, so this assignment
                                // holds.
                                ArrayList<CashData> tempData = gson.fromJson(data, type);
                                // Appends the page and sets the same list back on the adapter; a
                                // header and a footer are added on every response before the
                                // refresh.
                                mCashData.addAll(tempData);
                                mAdapter.setData(mCashData);
                                mAdapter.setHandler(mHandler);
                                mAdapter.addHeader("");
                                mAdapter.addFooter("");
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Logs.e(TAG, "CashRecordList error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
