/*
 * Application subclass that sets up process-wide services once in onCreate and hands them out
 * through getters. It stores itself in a static field, then builds the shared-preferences helper,
 * the Universal Image Loader singleton, a Volley request queue, an empty activity list, the screen
 * size in AppInfo and the OkHttp connect timeout. Other code reaches these through getInstance, so
 * they are usable only after onCreate has run. It also holds a fixed table of bank entries and
 * forces a garbage collection when the system reports low memory.
 */
package com.valrimex.m.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.common.config.AppInfo;
import com.common.util.SharePreferenceUtil;
import com.common.util.okhttp.OkHttpClientManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.valrimex.m.R;
import com.valrimex.m.entity.BankData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UIApplication extends Application {

    private final String TAG = UIApplication.class.getSimpleName();

    private final String FILE_PATH = "xxxx/Cache";
    private final String SP_FILE_NAME = "xxxx_sp";

    public static List<Activity> mActivityList;

    private ImageLoader mImageLoader;

    private static UIApplication instance;
    private RequestQueue mRequestQueue;

    private SharePreferenceUtil mSpUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        Logs.setLogsDebug(true);
        // Set first, because initImageLoader and Volley below receive this instance as their
        // Context.
        instance = this;
        mSpUtil = new SharePreferenceUtil(this, SP_FILE_NAME);
        initImageLoader(instance);
        mRequestQueue = Volley.newRequestQueue(instance);
        mActivityList = new ArrayList<Activity>();
        getScreenWH();

        // okhttp设置参数
        OkHttpClientManager.getInstance().getOkHttpClient().setConnectTimeout(100000, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the instance stored by onCreate, constructing a bare one only when none is stored
     * yet.
     */
    public static synchronized UIApplication getInstance() {
        if (instance == null) {
            instance = new UIApplication();
        }
        return instance;
    }

    /**
     * Creates the helper lazily if onCreate has not set it; synchronized so two callers cannot
     * build two helpers.
     */
    public synchronized SharePreferenceUtil getSpUtil() {
        if (mSpUtil == null) {
            mSpUtil = new SharePreferenceUtil(this, SP_FILE_NAME);
        }
        return mSpUtil;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * Fifteen fixed entries of five strings each; copying the Arrays.asList view into an ArrayList
     * makes the shared list resizable.
     */
    public static final List<BankData> bankDatas = new ArrayList<BankData>(Arrays.asList(
            new BankData("中国农业银行", "借记卡", "2万/笔", "2万", "20万"),
            new BankData("浦东发展银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中国交通银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中国工商银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中国邮政储蓄", "借记卡", "1万/笔", "5万", "20万"),
            new BankData("广东发展银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中国民生银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("平安银行", "借记卡", "5万/笔", "5万", "5万"),
            new BankData("招商银行", "借记卡", "5000/笔", "5000", "20万"),
            new BankData("中国银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中国建设银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中国光大银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("兴业银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中信银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("华夏银行", "借记卡", "5万/笔", "5万", "20万")));

    /**
     * 初始化ImageLoader
     */
    private void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder cBuilder = new ImageLoaderConfiguration.Builder(
                context).defaultDisplayImageOptions(getDisplayImageOption());
        // FILE_PATH names the disk-cache folder; UnlimitedDiscCache below never evicts by size,
        // and cached files are named by the MD5 of the image URI.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, FILE_PATH);
        // Decoded images in memory are capped at 480x800, five download threads run at
        // NORM_PRIORITY - 2 (that is 3), the memory cache holds 2 * 1024 * 1024 = 2097152 bytes
        // evicting least-used entries, and LIFO order serves the newest requests first.
        ImageLoaderConfiguration config = cBuilder
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(5)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .diskCache(new UnlimitedDiscCache(cacheDir))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(
                        new BaseImageDownloader(context, 5000, 30000))
                .writeDebugLogs().build();

        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(config);
    }

    private DisplayImageOptions getDisplayImageOption() {
        DisplayImageOptions.Builder oBuilder = new DisplayImageOptions.Builder();

        // One banner placeholder is shown while loading, for empty URIs and on failure; RGB_565
        // stores 2 bytes per pixel instead of 4, and IN_SAMPLE_INT decodes with an integer
        // subsampling factor.
        oBuilder.showImageOnLoading(R.mipmap.default_banner_home)
                .showImageForEmptyUri(R.mipmap.default_banner_home)
                .showImageOnFail(R.mipmap.default_banner_home)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheInMemory(true).cacheOnDisk(true);

        return oBuilder.build();
    }

    private void getScreenWH() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Stores the shorter side as width and the longer as height, so a 1920x1080 landscape
        // display still records width 1080 and height 1920.
        if (dm.widthPixels < dm.heightPixels) {
            AppInfo.screenWidth = dm.widthPixels;
            AppInfo.screenHeight = dm.heightPixels;
        } else {
            AppInfo.screenWidth = dm.heightPixels;
            AppInfo.screenHeight = dm.widthPixels;
        }
        Logs.i(TAG, "width : " + AppInfo.screenWidth + "  height : " + AppInfo.screenHeight);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

}
