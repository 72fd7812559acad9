/*
 * Lists the activity banners. initView builds an adapter over an empty list and requests the
 * banners at once, and the response swaps the parsed list into the adapter. A row click passes the
 * banner and this fragment to HomeFragment.openBanner, so both screens open banners the same way.
 * A failed request or a business error is only logged and leaves the list as it was.
 */
package com.valrimex.m.module.active.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.recycleview.RecycleViewInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.adapter.ActivityCenterAdapter;
import com.valrimex.m.entity.activity.BannerData;
import com.valrimex.m.module.BaseFragment;
import com.valrimex.m.module.home.fragment.HomeFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动中心: the activity banners (enumBanner 200) as a list; a row opens what its link names, as
 * the home banners do.
 */
public class ActivityCenterFragment extends BaseFragment {

    private final String TAG = ActivityCenterFragment.class.getSimpleName();

    private RecyclerView recyclerView;

    private ActivityCenterAdapter mAdapter;

    /**
     * Starts empty so the adapter has a list before the response arrives; the response replaces
     * this reference rather than adding to it.
     */
    private ArrayList<BannerData> bannerData = new ArrayList<BannerData>();

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.fragment_activity_center);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ActivityCenterAdapter(bannerData);
        recyclerView.setAdapter(mAdapter);

        // Called from initView, so each newly built view asks for the list again.
        getActivityList();
    }

    @Override
    public void setListener() {
        super.setListener();
        // Uses mAdapter, which exists only after initView has run.
        mAdapter.setOnItemClickListener(new RecycleViewInterface.OnItemClickListener<BannerData>() {
            @Override
            public void onItemClick(View view, BannerData bannerData) {
                HomeFragment.openBanner(ActivityCenterFragment.this, bannerData);
            }
        });
    }

    /**
     * 获得活动列表
     */
    private void getActivityList() {
        // Common parameters plus enumBanner 200, which picks the activity banners.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("enumBanner", "200");

        new OkHttpRequest.Builder().url("https://api.finance.example//api/Cms/CmsBannerGetList")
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
                            if (jsonObject.getBoolean("isBizSuccess")) {
                                // The "data" array is turned back into text so Gson can map it to
                                // BannerData objects through the TypeToken below.
                                String data = jsonObject.getJSONArray("data").toString();
                                Type type = new TypeToken<ArrayList<BannerData>>() {
                                }.getType();
                                bannerData = new Gson().fromJson(data, type);
                                mAdapter.setData(bannerData);
                                // The adapter now holds the new list object, and
                                // notifyDataSetChanged makes the RecyclerView redraw its rows from
                                // it.
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // The server's bizErrorMsg is only logged, and the user keeps
                                // seeing the previous list.
                                Logs.e(TAG, "activity error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            // A response missing the isBizSuccess or data key lands here and is
                            // only printed.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
