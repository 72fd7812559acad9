package com.common.config;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * @功能描述 : 应用信息、公共请求参数与签名
 */
public class AppInfo {

    /** The system property that points every request at another server, e.g. http://127.0.0.1:8080. */
    public static final String BASE_URL_PROPERTY = "valrimex.baseUrl";

    public static int screenWidth;

    public static int screenHeight;

    /**
     * The URL a request really goes to: with the setting, its scheme and host are replaced by the
     * set base URL and the path is kept; without it the URL stands.
     */
    public static String serverUrl(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.length() == 0) {
            return url;
        }
        int host = url.indexOf("://");
        int path = host < 0 ? -1 : url.indexOf('/', host + 3);
        return path < 0 ? base : base + url.substring(path);
    }

    /** A new map on every call: each caller adds its own fields. */
    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Platform", "Android");
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    /** Signs the business fields only: MD5 of the non-empty key=value pairs sorted by key. */
    public static String bigSignCreate(Map<String, String> bizParams) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(bizParams).entrySet()) {
            if (entry.getValue() != null && entry.getValue().length() > 0) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return MD5(sb.toString());
    }

    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getDeviceInfo(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + Build.MODEL;
    }

    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    /** A valid DiskLruCache key for any text: its MD5 hex. */
    public static String hashKeyForDisk(String text) {
        return MD5(text);
    }

    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, uniqueName);
    }
}
