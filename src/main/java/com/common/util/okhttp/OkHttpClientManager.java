/*
 * Holds the one OkHttpClient every request shares and a Handler on the main looper, through which
 * request results are posted so that callbacks run on the main thread.
 */
package com.common.util.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;

/**
 * @功能描述 : 唯一的OkHttpClient, 回调都经主线程的Handler
 */
public class OkHttpClientManager {

    private static OkHttpClientManager instance;

    private final OkHttpClient okHttpClient = new OkHttpClient();

    private final Handler delivery = new Handler(Looper.getMainLooper());

    /**
     * Synchronized, so two threads calling this first at once still get one instance and one
     * client.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        return delivery;
    }
}
