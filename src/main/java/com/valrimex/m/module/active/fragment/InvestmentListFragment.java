/*
 * Shows a list of investment records for the product picked by the "DayCount" intent extra.
 * initView sets up the list, with its header and adapter, and then starts one POST request. The
 * "15", "30" and "90" values query the DingTou list with that day count. Any other value queries
 * the BaoLoan list with only the common parameters. Both response callbacks parse the same JSON
 * envelope, isBizSuccess plus a data array. On success they swap the parsed list into mData and
 * refresh the shared adapter.
 */
package com.valrimex.m.module.active.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.adapter.financing.InvestedListAdapter;
import com.valrimex.m.entity.activity.InvestedListData;
import com.valrimex.m.module.BaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentListFragment extends BaseFragment {

    private final String TAG = InvestmentListFragment.class.getSimpleName();
    @Bind(R.id.listView)
    ListView listView;
    private InvestedListAdapter mAdapter;
    /**
     * Starts empty so the adapter has a list before any response arrives; each successful response
     * replaces this reference with a newly parsed list.
     */
    private List<InvestedListData> mData = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.fragment_investment_list);
    }

    /**
     * Relies on listView already being bound by ButterKnife, and on a non-null "DayCount" extra,
     * because a Java switch on a null String throws NullPointerException.
     */
    @Override
    public void initView() {
        super.initView();
        // The header is inflated with no parent, and it must be added before setAdapter, because
        // older Android versions reject addHeaderView after an adapter is set.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.listview_header_invsted, null);
        mAdapter = new InvestedListAdapter(getActivity());
        mAdapter.setData(mData);

        listView.addHeaderView(headerView);
        listView.setAdapter(mAdapter);
        listView.setFocusable(false);

        // Maps the day count to an index, with -1 meaning no known product. For example, "30"
        // gives i = 1, and "7" leaves i at -1.
        int i = -1;
        String DayCount = getActivity().getIntent().getStringExtra("DayCount");
        switch (DayCount) {
            case "15"://新手标
                i = 0;
                break;
            case "30"://月月盈
                i = 1;
                break;
            case "90"://季季盈
                i = 2;
                break;
        }

        // Turns the index back into the same day string for the DingTou request. For example, i =
        // 2 sends "90", and -1 falls to the default BaoLoan list.
        switch (i) {
            case 0:
                getDingTouInvestedList("15");
                break;
            case 1:
                getDingTouInvestedList("30");
                break;
            case 2:
                getDingTouInvestedList("90");
                break;

            default:
                getInvestedList();
                break;
        }

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Unbinding nulls listView through the ViewBinder; the adapter and mData remain held by the
     * fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Posts the common parameters as JSON and fills the list from the response, with no product
     * filter.
     */
    private void getInvestedList() {

        Map<String, String> params = AppInfo.getCommonParams();

        new OkHttpRequest.Builder().url("https://api.licai.example//api/BaoLoan/BaoLoanTouZiByTargetIdGetList").params(params, "json").post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Logs.e(TAG, request.urlString() + e.getMessage());

            }

            // Reads isBizSuccess first, and getBoolean throws JSONException if that key is missing
            // or not a boolean. On true, the data array is re-serialized and parsed by Gson into
            // InvestedListData objects. On false, only bizErrorMsg is logged and the current list
            // stays as it is.
            @Override
            public void onResponse(String response) {
                Logs.i(TAG, response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");

                    if (isBizSuccess) {
                        String data = jsonObject.getJSONArray("data").toString();
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<InvestedListData>>() {
                        }.getType();
                        mData = gson.fromJson(data, type);
                        mAdapter.setData(mData);
                        mAdapter.notifyDataSetChanged();

                    } else {
                        Logs.e(TAG, "InvestedList error:" + jsonObject.getString("bizErrorMsg"));
                    }
                } catch (JSONException e) {
                    Logs.i(TAG, "111111111111");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same envelope handling as getInvestedList, but against the DingTou list endpoint and
     * filtered by day count.
     */
    private void getDingTouInvestedList(String enumDingTouDays) {

        Map<String, String> params = AppInfo.getCommonParams();
        // Adds the day count ("15", "30" or "90") to a copy of the common map obtained from
        // AppInfo.getCommonParams.
        params.put("EnumDingTouDays", enumDingTouDays);
        new OkHttpRequest.Builder().url("https://api.licai.example//api/DingTou/DingTouGetList").params(params, "json").post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Logs.e(TAG, request.urlString() + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Logs.i(TAG, response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");

                    if (isBizSuccess) {
                        String data = jsonObject.getJSONArray("data").toString();
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<InvestedListData>>() {
                        }.getType();
                        mData = gson.fromJson(data, type);
                        mAdapter.setData(mData);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Logs.e(TAG, "DingTouInvestedList error:" + jsonObject.getString("bizErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
