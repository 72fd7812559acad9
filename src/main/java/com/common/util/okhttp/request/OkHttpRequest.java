/*
 * Sends one HTTP call. The Builder collects the url, params, body type and target ImageView. post,
 * get or displayImage then turn these into an OkHttp Request whose URL first passes through
 * AppInfo.serverUrl, and hand it to execute. execute posts onBefore, enqueues the call on the
 * shared client and, on OkHttp's worker thread, reads the body as text or decodes it to a Bitmap
 * before posting the result back. A transport failure, a non-success status or a read error
 * reaches the caller as onError followed by onAfter.
 */
package com.common.util.okhttp.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.common.config.AppInfo;
import com.common.util.okhttp.OkHttpClientManager;
import com.common.util.okhttp.callback.ResultCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

/**
 * @功能描述 : 一次请求: POST(json或表单)、GET、或下载图片到ImageView
 */
public class OkHttpRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Kept so the image branch can still reach imageView when the response arrives, after the
     * builder call has returned.
     */
    private final Builder builder;

    private OkHttpRequest(Builder builder) {
        this.builder = builder;
    }

    private void execute(final Request request, final ResultCallback callback, final boolean image) {
        final Handler delivery = OkHttpClientManager.getInstance().getDelivery();
        // onBefore is posted before the call is enqueued, and the handler runs its messages in
        // order, so it runs before any result posted later.
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onBefore(request);
                }
            }
        });
        // enqueue returns at once; the methods below run on an OkHttp worker thread, so views and
        // callbacks are only touched inside posted Runnables.
        OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                deliverError(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // A status outside 200-299, e.g. 404, becomes an IOException reading "HTTP
                    // 404" and takes the same error path as a network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    if (image) {
                        // Decoding stays on the worker thread; only setImageBitmap and the
                        // callbacks go to the main thread, the only thread allowed to change
                        // views.
                        final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        delivery.post(new Runnable() {
                            @Override
                            public void run() {
                                builder.imageView.setImageBitmap(bitmap);
                                if (callback != null) {
                                    callback.onResponse(bitmap);
                                    callback.onAfter();
                                }
                            }
                        });
                    } else {
                        // string() reads the whole body here, off the main thread, so the posted
                        // Runnable only hands over the finished text.
                        final String body = response.body().string();
                        delivery.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(body);
                                callback.onAfter();
                            }
                        });
                    }
                } catch (IOException e) {
                    deliverError(request, e, callback);
                }
            }
        });
    }

    /**
     * onAfter follows onError here just as it follows onResponse on success, so cleanup placed in
     * onAfter runs on both paths.
     */
    private void deliverError(final Request request, final Exception e, final ResultCallback callback) {
        OkHttpClientManager.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(request, e);
                    callback.onAfter();
                }
            }
        });
    }

    public static class Builder {

        private String url;

        private Map<String, String> params;

        private String type;

        private ImageView imageView;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /** type "json" sends the map as a JSON object; anything else as a form. */
        public Builder params(Map<String, String> params, String type) {
            this.params = params;
            this.type = type;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public OkHttpRequest post(ResultCallback callback) {
            RequestBody body;
            if ("json".equals(type)) {
                body = RequestBody.create(JSON, new Gson().toJson(params));
            } else {
                FormEncodingBuilder form = new FormEncodingBuilder();
                // With null params the form body is sent empty.
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Entries with a null value are left out of the form; an empty string is
                        // still sent.
                        if (entry.getValue() != null) {
                            form.add(entry.getKey(), entry.getValue());
                        }
                    }
                }
                body = form.build();
            }
            return send(new Request.Builder().url(AppInfo.serverUrl(url)).post(body).build(), callback, false);
        }

        public OkHttpRequest get(ResultCallback callback) {
            return send(new Request.Builder().url(AppInfo.serverUrl(url)).get().build(), callback, false);
        }

        public OkHttpRequest displayImage(ResultCallback callback) {
            return send(new Request.Builder().url(AppInfo.serverUrl(url)).get().build(), callback, true);
        }

        private OkHttpRequest send(Request request, ResultCallback callback, boolean image) {
            // The call starts at once; the returned object only carries this builder.
            OkHttpRequest okHttpRequest = new OkHttpRequest(this);
            okHttpRequest.execute(request, callback, image);
            return okHttpRequest;
        }
    }
}
