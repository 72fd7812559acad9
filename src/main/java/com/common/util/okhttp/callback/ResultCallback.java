/*
 * Receives a request's outcome in a fixed order: onBefore, then onResponse or onError, then
 * onAfter, each posted through the main-thread handler.
 */
package com.common.util.okhttp.callback;

import com.squareup.okhttp.Request;

/**
 * @功能描述 : 请求回调, 全部在主线程调用
 */
public abstract class ResultCallback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
