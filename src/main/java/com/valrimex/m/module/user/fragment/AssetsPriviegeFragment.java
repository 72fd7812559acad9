/*
 * Fetches one asset list for the current user in a single request and shows it in a vertical
 * RecyclerView. initView builds the list and adapter and then starts the request. A successful
 * response replaces mAssetsData with the parsed list and passes it to the adapter with a header.
 * Unlike the paged fragments in this package, it has no handler, no paging parameters and no item
 * click listener, so the list is fetched once per initView.
 */
package com.valrimex.m.module.user.fragment;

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
import com.common.config.Constants;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.decorator.HorizontalDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.adapter.financing.AssetsPriviegeAdapter;
import com.valrimex.m.entity.financing.AssetsPriviegeData;
import com.valrimex.m.module.BaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:  体验投资
 */
public class AssetsPriviegeFragment extends BaseFragment {

    private final String TAG = AssetsPriviegeFragment.class.getSimpleName();
    /**
     * The initial empty list goes to the adapter's constructor; a successful response swaps in a
     * new list object instead of filling this one.
     */
    private ArrayList<AssetsPriviegeData> mAssetsData = new ArrayList<>();
    private AssetsPriviegeAdapter mAdapter;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the base class's view, so recyclerView is set only after super.onCreateView
        // returns.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.fragment_assets_privilege);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Fixed size lets RecyclerView skip re-measuring itself when the list is replaced.
        recyclerView.setHasFixedSize(true);
        mAdapter = new AssetsPriviegeAdapter(mAssetsData);
        recyclerView.setAdapter(mAdapter);
        // Transparent margin15 dividers act as spacing between rows.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(mContext)
                .color(getResources().getColor(R.color.transparent))
                .sizeResId(R.dimen.margin15)
                .build());
        // The only request this fragment makes; without a handler, nothing triggers a reload.
        getPriviegeAssetsList();
    }

    @Override
    public void setListener() {
        // Registers no item click listener, unlike AssetsCurrentFragment and
        // AssetsRegularFragment.
        super.setListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ViewBinder's unbind then nulls recyclerView.
        ButterKnife.unbind(this);
    }


    /**
     * 获取体验投资资产
     */
    private void getPriviegeAssetsList() {
        // Sends just the common parameters plus the user id, with no page or date range.
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("userId", Constants.userId);

        new OkHttpRequest.Builder()
                .url("https://api.finance-app.example//api/UserCommon/UserAwardTiYanGets")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Failures are only logged; the list stays as it was.
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Logs.i(TAG, response);
                        // Bad JSON or a missing isBizSuccess, data or bizErrorMsg ends up in this
                        // catch, with the adapter untouched.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isBizSuccess) {
                                String data = jsonObject.getJSONArray("data").toString();
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<AssetsPriviegeData>>() {}.getType();
                                // Replaces the field with Gson's new list, so the adapter sees it
                                // only through the setData call that follows.
                                mAssetsData = gson.fromJson(data, type);
                                mAdapter.setData(mAssetsData);
                                // Only a header is added; there is no footer, unlike the paged
                                // lists.
                                mAdapter.addHeader("");
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Logs.e(TAG, "PriviegeAssetsList error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
