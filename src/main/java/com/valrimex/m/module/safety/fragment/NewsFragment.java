/*
 * Shows a vertical list of news items fetched from the server and opens a detail screen when one
 * is tapped. initView builds the RecyclerView around a NewsAdapter over newsData and sends the
 * request; a successful reply replaces newsData and hands it to the adapter. setListener uses
 * mAdapter, so it needs initView to have run first.
 */
package com.valrimex.m.module.safety.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.decorator.HorizontalDividerItemDecoration;
import com.common.widget.recycleview.RecycleViewInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.adapter.NewsAdapter;
import com.valrimex.m.entity.NewsData;
import com.valrimex.m.module.BaseFragment;
import com.valrimex.m.module.safety.NewsDetailActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends BaseFragment {

    private final String TAG = NewsFragment.class.getSimpleName();
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private NewsAdapter mAdapter;
    /**
     * Starts empty so the adapter has a list before the first reply; each successful load replaces
     * it rather than appending.
     */
    private ArrayList<NewsData> newsData = new ArrayList<NewsData>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recyclerView from the inflated view; the field stays set until unbind in
        // onDestroyView.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.fragment_sf_news);
    }

    @Override
    public void initView() {
        super.initView();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Declares that the list's own size does not depend on its items, so RecyclerView can skip
        // relaying itself out when items change.
        this.recyclerView.setHasFixedSize(true);

        this.mAdapter = new NewsAdapter(newsData);
        this.recyclerView.setAdapter(mAdapter);
        // Draws a light-grey divider, sized by R.dimen.margin1px, between rows and also after the
        // last row.
        this.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(getResources().getColor(R.color.font_grey_light)).sizeResId(R.dimen.margin1px).showLastDivider().build());

        getNewsList();
    }

    @Override
    public void setListener() {
        super.setListener();

        mAdapter.setOnItemClickListener(new RecycleViewInterface.OnItemClickListener<NewsData>() {
            @Override
            public void onItemClick(View view, NewsData newsData) {
                // The id goes to the detail screen as a String extra under the key CmsId; string
                // concatenation turns the id into text.
                startIntent(NewsDetailActivity.class, "CmsId", "" + newsData.getCmsId());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 获得新闻列表
     */
    private void getNewsList() {
        //1、参数
        Map<String, String> params = AppInfo.getCommonParams();

        //2、请求
        new OkHttpRequest.Builder().url("https://api.lender.example//api/Cms/CmsNoticeGetList")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Failures are only logged; the list keeps whatever it showed before.
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws JSONException when the key is missing or not a
                            // boolean, which lands in the catch below and leaves the list
                            // unchanged.
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");

                            if (isBizSuccess) {
                                // Turns the data array back into text for Gson; a missing or
                                // non-array data field also throws JSONException.
                                String data = jsonObject.getJSONArray("data").toString();
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the full List<NewsData>
                                // type, which erasure would otherwise lose, so Gson builds
                                // NewsData objects instead of maps.
                                Type type = new TypeToken<List<NewsData>>() {
                                }.getType();

                                // Gson creates an ArrayList for a List type, which fits the
                                // newsData field; an empty array empties the list.
                                newsData = gson.fromJson(data, type);
                                mAdapter.setData(newsData);
                                // Redraws every row, since the whole list was swapped rather than
                                // changed item by item.
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Logs.e(TAG, "NewsList error:" + jsonObject.getString("bizErrorMsg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
