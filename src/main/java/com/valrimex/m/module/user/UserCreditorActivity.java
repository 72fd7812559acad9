/*
 * Shows the holdings of one investment as a list of claims. The incoming intent carries a
 * current-asset record, a regular-asset record, or both. Each record present sets the held amount
 * in the header, and its id and a type string choose which list the server returns. initView binds
 * an empty adapter to the RecyclerView first and then posts the request; the JSON callback
 * replaces the list and refreshes the adapter. The type and dayCount set in initView are read
 * later by the item click handler, which passes them with the tapped claim's id to the detail
 * screen.
 */
package com.valrimex.m.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.StringUtils;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.recycleview.RecycleViewInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.adapter.financing.CreditorAdapter;
import com.valrimex.m.entity.financing.AssetsCurrentData;
import com.valrimex.m.entity.financing.AssetsRegularData;
import com.valrimex.m.entity.financing.CreditorData;
import com.valrimex.m.module.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 持有债权列表
 */
public class UserCreditorActivity extends BaseActivity {
    private final String TAG = UserCreditorActivity.class.getSimpleName();
    @Bind(R.id.tv_creditor)
    TextView tvCreditor;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list for the adapter. It starts empty so the RecyclerView can be bound before any
     * response arrives, and it is replaced by the parsed list on success.
     */
    private ArrayList<CreditorData> mData = new ArrayList<>();
    private CreditorAdapter mAdapter;
    /**
     * Request type sent to the server and forwarded on click: "baoloan" for current assets,
     * "dingtouonce" or "dingtou" for regular ones.
     */
    private String type;
    /**
     * Term in days forwarded to the detail screen; it is 0 for current assets.
     */
    private int dayCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_creditor);
    }

    @Override
    public void initView() {
        super.initView();

        setActionBarStyle(this.getResources().getString(R.string.creditor_list));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The adapter holds the empty mData at first, so rows appear only after the response
        // callback calls setData.
        mAdapter = new CreditorAdapter(mData);
        recyclerView.setAdapter(mAdapter);

        AssetsCurrentData assetsCurrentData = this.getIntent().getParcelableExtra("AssetsCurrentData");
        AssetsRegularData assetsRegularData = this.getIntent().getParcelableExtra("AssetsRegularData");
        // Each extra is handled on its own. When both are present, the regular block runs second,
        // so its type and dayCount are the ones kept, and two requests are sent.
        if (assetsCurrentData != null) {
            String holdingAmount = StringUtils.decimaFormat(assetsCurrentData.getHoldingAmount(), 1);
            tvCreditor.setText(holdingAmount);
            type = "baoloan";
            dayCount = 0;
            getCreditorList(assetsCurrentData.getBaoLoanTouZiId(), type);
        }
        if (assetsRegularData != null) {
            dayCount = assetsRegularData.getDayCount();
            String holdingAmount = StringUtils.decimaFormat(assetsRegularData.getHoldingAmount(), 1);
            tvCreditor.setText(holdingAmount);
            // Terms up to 15 days use "dingtouonce". A dayCount of 15 gives "dingtouonce"; 16
            // gives "dingtou".
            if (assetsRegularData.getDayCount() <= 15) {
                type = "dingtouonce";
            }else {
                type = "dingtou";
            }
            getCreditorList(assetsRegularData.getDingTouId(), type);
        }
    }

    @Override
    public void setListener() {
        super.setListener();

        mAdapter.setOnItemClickListener(new RecycleViewInterface.OnItemClickListener<CreditorData>() {
            @Override
            public void onItemClick(View v, CreditorData data) {
                // The claim id goes under the key BaoLoanUsersId. The detail screen reads it back
                // with that key, along with Type and DayCount.
                String baoLoanUsersId = data.getZhaiQuanId();
                Intent intent = new Intent(mContext, UserCreditorDetailActivity.class);
                intent.putExtra("BaoLoanUsersId", baoLoanUsersId);
                intent.putExtra("Type", type);
                intent.putExtra("DayCount", dayCount);
                startActivity(intent);
            }
        });
    }

    /**
     * 持有债权列表
     */
    private void getCreditorList(String BaoLoanTouZiId, String type) {
        // The common params gain the user and the investment id. For both asset kinds the id is
        // sent under the key BaoLoanTouZiId.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("userId", Constants.userId);
        params.put("BaoLoanTouZiId", BaoLoanTouZiId);
        params.put("Type", type);

        // The body is sent as JSON. A failed request is only logged and leaves the list as it was.
        new OkHttpRequest.Builder()
                .url("https://api.wealth.example//api/BaoLoan/BaoLoanUsersGetList")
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
                            boolean status = jsonObject.getBoolean("isBizSuccess");
                            // getBoolean throws JSONException if isBizSuccess is absent. That
                            // exception is caught below and only printed.
                            if (status) {
                                String data = jsonObject.getJSONArray("data").toString();
                                Gson gson = new Gson();
                                Type listType = new TypeToken<List<CreditorData>>() {
                                }.getType();
                                // Gson builds a new list from the data array. The field now points
                                // to it, and setData hands the same list to the adapter before the
                                // full refresh.
                                mData = gson.fromJson(data, listType);
                                mAdapter.setData(mData);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Logs.e(TAG, "CreditorList error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
