/*
 * Home screen fragment that shows a banner carousel, the title of the first news notice and a grid
 * of four financing products, and sends taps on buttons, grid cells and banners to other screens.
 * initView opens the shared disk cache, rebuilds the carousel from a cached banner list and sets
 * up the grid. It then starts five independent HTTP requests. Their callbacks update the news
 * line, store the reward total and the server-time offset in preferences, and write the province
 * and city lists into the same disk cache. Callbacks can arrive after onDestroyView has unbound
 * the view fields, and the cache writes depend on initView having opened FileUtil.mDiskLruCache
 * first.
 */
package com.valrimex.m.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.DateUtil;
import com.jakewharton.disklrucache.DiskLruCache;
import com.common.util.FileUtil;
import com.common.util.okhttp.callback.ResultCallback;
import com.common.util.okhttp.request.OkHttpRequest;
import com.common.widget.listview.GridViewForScrollView;
import com.common.widget.viewpager.InfiniteIndicatorLayout;
import com.common.widget.viewpager.indicator.RecyleAdapter;
import com.common.widget.viewpager.slideview.BaseSliderView;
import com.common.widget.viewpager.slideview.DefaultSliderView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.valrimex.m.R;
import com.valrimex.m.adapter.financing.FinancingAdapter;
import com.valrimex.m.entity.NewsData;
import com.valrimex.m.entity.activity.BannerData;
import com.valrimex.m.module.BaseFragment;
import com.valrimex.m.module.MainActivity;
import com.valrimex.m.module.active.JiJiYingActivity;
import com.valrimex.m.module.active.XinShouBiaoActivity;
import com.valrimex.m.module.active.YinHaoActivity;
import com.valrimex.m.module.active.YueYueYingActivity;
import com.valrimex.m.module.active.browser.ActiviteWebActivity;
import com.valrimex.m.module.safety.NewsDetailActivity;
import com.valrimex.m.module.user.LoginActivity;
import com.valrimex.m.module.user.UserInviteActivity;
import com.valrimex.m.module.user.UserShakeActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements BaseSliderView.OnSliderClickListener {
    private final String TAG = HomeFragment.class.getSimpleName();

    View homeLayout;
    /**
     * Id of the notice whose title is shown in tvNews. It is set only when the news request
     * succeeds with a non-empty list, and stays null until then.
     */
    private String cmsId;

    /**
     * These fields are filled by HomeFragment$$ViewBinder when onCreateView binds, and set back to
     * null in onDestroyView.
     */
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.indicatorLayout)
    InfiniteIndicatorLayout indicatorLayout;
    @Bind(R.id.tv_news)
    TextView tvNews;
    @Bind(R.id.btn_more)
    ImageView btnMore;
    @Bind(R.id.btn_broadcast)
    LinearLayout btnBroadcast;
    @Bind(R.id.btn_try_luck)
    LinearLayout btnTryLuck;
    @Bind(R.id.btn_invite_friends)
    LinearLayout btnInviteFriends;
    @Bind(R.id.financingGridView)
    GridViewForScrollView financingGridView;
    private FinancingAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeLayout = super.onCreateView(inflater, container, savedInstanceState);
        // Every @Bind field stays null until this call runs against the root view.
        ButterKnife.bind(this, homeLayout);
        return homeLayout;
    }

    @Override
    public void setContentView() {
        super.setContentView();
        // fragment_home must contain every id bound above, or binding throws.
        setContentView(R.layout.fragment_home);
    }

    @Override
    public void initView() {
        super.initView();
        // 通过判断本地是否有缓存文件,决定是否显示banner
        try {
            // The opened cache is stored in a static field on FileUtil, which the province and
            // city callbacks below later write into.
            FileUtil.mDiskLruCache = FileUtil.openFile(mContext, "json");
            String hashKey = mSpUtil.getBannerKey();
            // no banners cached when the splash could not get them (DiskLruCache refuses the empty key)
            DiskLruCache.Snapshot snapShot = hashKey.isEmpty() ? null : FileUtil.mDiskLruCache.get(hashKey);
            if (snapShot != null) {
                // Only value index 0 of the entry is read. It is cast to FileInputStream because
                // that is the type FileUtil.readString takes.
                InputStream is = snapShot.getInputStream(0);
                String jsonString = FileUtil.readString((FileInputStream) is);
                Logs.i(TAG, jsonString);
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<BannerData>>() {
                }.getType();
                List<BannerData> bannerDataList = gson.fromJson(jsonString, type);
                // Only a non-null parsed list rebuilds the carousel. An IOException from opening
                // or reading the cache is printed and initView carries on, so the grid and the
                // requests are still set up with an empty carousel.
                if (bannerDataList != null) {
                    Logs.i(TAG, "本地BannerData" + bannerDataList.size());
                    refreshFocusAndTopicUI(bannerDataList);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The carousel height is half the screen width, giving a 2:1 frame; for example, 1080 px
        // wide gives 540 px tall. Slides auto-advance every 2500 ms.
        indicatorLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppInfo.screenWidth / 2));
        indicatorLayout.setInterval(2500);

        mAdapter = new FinancingAdapter(mContext);
        financingGridView.setAdapter(mAdapter);
        // 不能让控件获得焦点
        financingGridView.setFocusable(false);

        // All five requests start at once without waiting on one another, so their callbacks can
        // arrive in any order.
        getNewsList();
        getTotalReawardCaptial();
        getSystem();
        getProvinceList();
        getCityList();
    }

    @Override
    public void setListener() {
        super.setListener();
        financingGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each grid position opens a product screen with the same DayCount that openBanner
                // uses for that product (0, 15, 30 or 90). Taps on positions beyond 3 do nothing.
                switch (position) {
                    case 0:// 新手标
                        startIntent(XinShouBiaoActivity.class, "DayCount", "15");
                        break;
                    case 1:// 活期计划
                        startIntent(YinHaoActivity.class, "DayCount", "0");
                        break;
                    case 2:// 月月盈,
                        startIntent(YueYueYingActivity.class, "DayCount", "30");
                        break;
                    case 3:// 季季盈
                        startIntent(JiJiYingActivity.class, "DayCount", "90");
                        break;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.btn_more, R.id.btn_broadcast, R.id.btn_try_luck, R.id.btn_invite_friends})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_more:// 查看更多
                // The page preference is set to "1" before MainActivity is reopened with the Index
                // extra 3.
                mSpUtil.setPage("1");
                intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("Index", 3);
                startActivity(intent);
                break;
            case R.id.btn_broadcast:// 消息广播
                // Passes null as CmsId if the news request has not yet succeeded.
                startIntent(NewsDetailActivity.class, "CmsId", cmsId);
                break;
            case R.id.btn_try_luck:// 今日抽奖
                // TextUtils.isEmpty treats both null and "" as not logged in, and in either case
                // the login screen opens instead.
                if (TextUtils.isEmpty(Constants.userId)) {
                    startIntent(LoginActivity.class);
                } else {
                    startIntent(UserShakeActivity.class);
                }
                break;
            case R.id.btn_invite_friends:// 邀请好友
                startIntent(UserInviteActivity.class);
                break;
        }
    }

    // 获取消息列表,显示第一条消息
    private void getNewsList() {
        // The common parameters are sent as a JSON body with a POST.
        Map<String, String> params = AppInfo.getCommonParams();
        new OkHttpRequest.Builder().url("https://api.finance.example//api/Cms/CmsNoticeGetList")
                .params(params, "json").post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Logs.e(TAG, request.urlString() + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Logs.i(TAG, response);
                try {
                    // The response is expected to carry isBizSuccess, then data on success or
                    // bizErrorMsg on failure. A missing or mistyped field throws JSONException,
                    // which is printed, and nothing is updated.
                    JSONObject jsonObject = new JSONObject(response);
                    boolean isBizSuccess = jsonObject.getBoolean("isBizSuccess");
                    if (isBizSuccess) {
                        String data = jsonObject.getJSONArray("data").toString();
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<NewsData>>() {
                        }.getType();
                        // The text and cmsId are both taken from the first item, so a broadcast
                        // tap opens the notice whose title is on screen.
                        List<NewsData> newsData = gson.fromJson(data, type);
                        if (newsData != null && !newsData.isEmpty() && tvNews != null) { // 视图已销毁时不再显示
                            tvNews.setText(newsData.get(0).getTitle());
                            cmsId = newsData.get(0).getCmsId();
                        }
                    } else {
                        Logs.e(TAG, "news error:" + jsonObject.getString("bizErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 获取已收益总金额
    private void getTotalReawardCaptial() {
        Map<String, String> params = AppInfo.getCommonParams();
        new OkHttpRequest.Builder().url("https://api.finance.example//api/BaoLoan/BaoLoanTiYanSummayGet")
                .params(params, "json").post(new ResultCallback<String>() {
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
                        // data must be numeric; any other value throws JSONException and the
                        // stored total is left unchanged.
                        long data = jsonObject.getLong("data");
                        mSpUtil.setReawardCaptial(data);
                    } else {
                        Logs.e(TAG, "TotalReawardCaptial error:" + jsonObject.getString("bizErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 获取系统时间.
    public void getSystem() {
        new OkHttpRequest.Builder().url("https://api.finance.example//help/GetServiceDateTime").get(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Logs.e("TAG", "onError , e = " + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // The offset is server time minus client time. For example, server 10:00:05 and
                // client 10:00:00 store +5000 ms, and a client running ahead of the server stores
                // a negative value.
                final String systemTime = response;
                try {
                    // 毫秒
                    long currentTime = System.currentTimeMillis();
                    // SimpleDateFormat reads the server string in the device's default time zone,
                    // so the offset is only meaningful if both use the same zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // 服务器时间
                    Date sysDate = sdf.parse(systemTime);
                    // 获取服务器时间与客户端时间的差值
                    long minusTime = sysDate.getTime() - currentTime;
                    mSpUtil.setMinusTime(minusTime);
                    Logs.i(TAG, "服务器时间:" + systemTime + "客户端时间:" + DateUtil.getStringByFormat(currentTime, "yyyy-MM-dd HH:mm:ss"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 省份列表
    private void getProvinceList() {
        Map<String, String> params = AppInfo.getCommonParams();
        new OkHttpRequest.Builder().url("https://api.finance.example//api/UserBankArea/UserBankAreaProvinceGets")
                .params(params, "json").post(new ResultCallback<String>() {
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
                        // The key is derived from the list content. A changed list therefore lands
                        // under a new key and the preference is repointed to it, while an
                        // identical list rewrites the same entry.
                        String hashKey = AppInfo.hashKeyForDisk(data);
                        Logs.w(TAG, hashKey);

                        // This uses the cache that initView opened on FileUtil, so it needs
                        // initView to have run first.
                        DiskLruCache.Editor editor = FileUtil.mDiskLruCache.edit(hashKey);
                        OutputStream os = editor.newOutputStream(0);
                        // 成功将字符串写入磁盘,才会提交
                        if (FileUtil.writerToStream(data, os)) {
                            editor.commit();// editor只能commit一次
                        } else {
                            editor.abort();
                        }
                        // Flushing writes the cache journal to disk so the committed entry can be
                        // found by key after a restart.
                        FileUtil.mDiskLruCache.flush();
                        // 映射hashKey存入SharedPreference
                        mSpUtil.setProvinceKey(hashKey);
                    } else {
                        Logs.e(TAG, "news error:" + jsonObject.getString("bizErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 获取所有城市列表
    private void getCityList() {
        Map<String, String> params = AppInfo.getCommonParams();
        new OkHttpRequest.Builder().url("https://api.finance.example//api/UserBankArea/UserBankAreaCityGets")
                .params(params, "json").post(new ResultCallback<String>() {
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
                        // Same content-keyed scheme as the province list, with the key saved
                        // through setCityKey instead.
                        String hashKey = AppInfo.hashKeyForDisk(data);
                        Logs.w(TAG, hashKey);

                        DiskLruCache.Editor editor = FileUtil.mDiskLruCache.edit(hashKey);
                        OutputStream os = editor.newOutputStream(0);
                        // 成功将字符串写入磁盘,才会提交
                        if (FileUtil.writerToStream(data, os)) {
                            editor.commit();// editor只能commit一次
                        } else {
                            editor.abort();
                        }
                        FileUtil.mDiskLruCache.flush();
                        // 映射hashKey存入SharedPreference
                        mSpUtil.setCityKey(hashKey);
                    } else {
                        Logs.e(TAG, "news error:" + jsonObject.getString("bizErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refreshFocusAndTopicUI(List<BannerData> bannerData) {
        // The adapter may be null before any slider has been added. When it exists, its old
        // sliders are removed first so repeated calls don't stack duplicates.
        RecyleAdapter recyleAdapter = indicatorLayout.getmRecyleAdapter();
        if (recyleAdapter != null) {
            recyleAdapter.removeAllSliders();
        }
        for (int i = 0; i < bannerData.size(); i++) {
            final BannerData banner = bannerData.get(i);
            DefaultSliderView silderView = new DefaultSliderView(mContext, false);
            // The image URL is the platform file-host prefix joined with the banner's relative
            // src.
            silderView.image(Constants.plat_filehost + banner.getSrc())
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);
            indicatorLayout.addSlider(silderView);
            // The banner is stored under "BannerData", the same key onSliderClick reads back. It
            // is only read on click, so adding it after addSlider is enough.
            silderView.getBundle().putParcelable("BannerData", banner);
        }
        indicatorLayout.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        Bundle bundle = slider.getBundle();
        if (bundle != null) {
            BannerData bannerData = bundle.getParcelable("BannerData");
            openBanner(this, bannerData);
        }

    }

    /**
     * Opens what a banner links to; the activity centre's rows open the same way.
     */
    public static void openBanner(BaseFragment fragment, BannerData bannerData) {
        // isApp picks between opening a native screen chosen by a link code and opening a web
        // page.
        boolean isApp = bannerData.isApp();
        if (isApp) {
            // app跳转
            final String androidLink = bannerData.getAndroidLink();
            // The link is uppercased so codes match regardless of case; for example, "t30" becomes
            // "T30" and opens the 30-day screen. Unrecognized codes open nothing.
            switch (androidLink.toUpperCase()) {
                case "T0":// 活期银号
                    fragment.startIntent(YinHaoActivity.class, "DayCount", "0");
                    break;
                case "T15":// 15天
                    fragment.startIntent(XinShouBiaoActivity.class, "DayCount", "15");
                    break;
                case "T30":// 30天
                    fragment.startIntent(YueYueYingActivity.class, "DayCount", "30");
                    break;
                case "T90":// 90天
                    fragment.startIntent(JiJiYingActivity.class, "DayCount", "90");
                    break;
                case "ACT":// 优惠活动
                    // The fragment's activity is used as the context, and MainActivity is reopened
                    // with Index 2.
                    Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
                    intent.putExtra("Index", 2);
                    fragment.startActivity(intent);
                    break;
            }
        } else {
            // h5跳转
            fragment.startIntent(ActiviteWebActivity.class, "h5Url", bannerData.getH5Link());
        }
    }

    /*
	 * 该方法在两个时机被执行:
	 * 1)Fragment从可见变为隐藏状态时执行
	 * 2)Fragment从隐藏变回可见状态时执行.*/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Auto-scroll stops while the fragment is hidden and restarts when it is shown, so the
        // carousel only advances while visible.
        if (hidden) {// 隐藏
            indicatorLayout.stopAutoScroll();
        } else {// 显示
            indicatorLayout.startAutoScroll();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why the news callback checks tvNews before
        // writing to it.
        ButterKnife.unbind(this);
    }

}
