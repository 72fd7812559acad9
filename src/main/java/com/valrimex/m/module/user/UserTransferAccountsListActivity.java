/*
 * Lists the user's transfers a page at a time and starts the transfer form. Each resume resets to
 * page one and requests the list. A successful reply either replaces or extends the shared mData
 * list and refreshes the adapter. The adapter is also handed the handler, through which a
 * load-more message advances the page. The apply button first fetches init data from the server
 * and opens UserTransferAccountsActivity with it only on success.
 */
package com.valrimex.m.module.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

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
import com.valrimex.m.adapter.financing.TransfAccountsAdapter;
import com.valrimex.m.entity.financing.TransferAccountsData;
import com.valrimex.m.entity.financing.TransferAccountsInitData;
import com.valrimex.m.module.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转账列表页面
 */
public class UserTransferAccountsListActivity extends BaseActivity {
    private final String TAG = UserTransferAccountsListActivity.class.getSimpleName();
    @Bind(R.id.btn_apply_transfer)
    Button btnApplyTransfer;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built over mData in initView, so the adapter and this activity share the same list instance.
     */
    private TransfAccountsAdapter mAdapter;
    /**
     * Created in initView and handed to the adapter after every successful load.
     */
    private MyHandler mHandler;
    private ArrayList<TransferAccountsData> mData = new ArrayList<>();
    /**
     * Page state: pageNo starts at 1 on each resume and moves forward on load-more; each request
     * asks for pageSize rows.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_transfer_accounts_list);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.transfer_record));
        // The RecyclerView is marked fixed size, so changes to its items don't change its own
        // bounds. The divider is transparent, so it only adds spacing of the margin15 dimension
        // between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        mAdapter = new TransfAccountsAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getResources().getColor(R.color.transparent)).sizeResId(R.dimen.margin15).build());
        mHandler = new MyHandler();
    }

    /**
     * Handles messages on the looper of the thread that created it in initView. Code 100 is the
     * load-more request: pageNo goes up by one before the fetch, and a failed fetch brings it back
     * down.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100://加载更多
                    pageNo++;
                    getTransferAccountsList();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and reloads from the first page, so a new transfer shows on top.
        pageNo = 1;
        getTransferAccountsList();
    }

    @Override
    public void setListener() {
        super.setListener();
        // The form isn't opened directly; the init request has to succeed first.
        btnApplyTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTransferInitInfo();
            }
        });
    }

    /**
     * 转账初始化接口
     */
    private void getTransferInitInfo() {
        Map<String, String> params = AppInfo.getCommonParams();
        // Only the user id is added to the common parameters here.
        params.put("userId", Constants.userId);

        new OkHttpRequest.Builder()
                .url("https://api.finance-app.example//api/UserCommon/UserZhuanZhangInit")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(final Request request, final Exception e) {
                        Logs.e(TAG, request.urlString() + e.getMessage());
                    }

                    @Override
                    public void onResponse(final String response) {
                        Logs.i(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isSuccess) {
                                // The data object is turned back into a string so that Gson can
                                // map it onto TransferAccountsInitData.
                                String data = jsonObject.getJSONObject("data").toString();
                                Gson gson = new Gson();
                                Type type = new TypeToken<TransferAccountsInitData>() {
                                }.getType();
                                TransferAccountsInitData transferAccountsInitData = gson.fromJson(data, type);
                                // The extra key must match the one
                                // UserTransferAccountsActivity.initView reads, or the form opens
                                // with no limits.
                                startIntent(UserTransferAccountsActivity.class, "TransferAccountsInitData", transferAccountsInitData);
                            } else {
                                // On a business failure the user stays on the list, and the
                                // message is only logged.
                                Logs.e(TAG, "TransferAccountsInit error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 转账列表接口
     */
    private void getTransferAccountsList() {
        Map<String, String> params = AppInfo.getCommonParams();
        params.put("userId", Constants.userId);
        // pageNo is read when the request is built. The success callback reads it again to decide
        // whether to clear the list, so a load-more must increment it before calling here.
        params.put("pageNo", Integer.toString(pageNo));
        params.put("pageSize", Integer.toString(pageSize));

        new OkHttpRequest.Builder()
                .url("https://api.finance-app.example//api/UserCommon/UserZhuanZhangGetList")
                .params(params, "json")
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(final Request request, final Exception e) {
                        Logs.e(TAG, request.urlString() + e.getMessage());
                        pageNo--; // the failed page is asked for again
                    }

                    @Override
                    public void onResponse(final String response) {
                        Logs.i(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isSuccess = jsonObject.getBoolean("isBizSuccess");
                            if (isSuccess) {
                                // data is expected as a JSON array, which Gson maps through a List
                                // type token.
                                String data = jsonObject.getJSONArray("data").toString();
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<TransferAccountsData>>() {
                                }.getType();
                                ArrayList<TransferAccountsData> tempData = gson.fromJson(data, type);
                                // A first page replaces the list; later pages are added to it.
                                if (pageNo == 1) mData.clear();
                                mData.addAll(tempData);
                                // mData is passed again even though the adapter was built with it.
                                // The handler is handed over each time so that the adapter can
                                // request the next page.
                                mAdapter.setData(mData);
                                mAdapter.setHandler(mHandler);
                                // Header and footer placeholders are added after every successful
                                // page, and then the whole list is redrawn.
                                mAdapter.addHeader("");
                                mAdapter.addFooter("");
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A business failure undoes the increment the same way onError
                                // does, so the same page is requested next time.
                                pageNo--;
                                Logs.e(TAG, "TransferAccountsList error:" + jsonObject.getString("bizErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
