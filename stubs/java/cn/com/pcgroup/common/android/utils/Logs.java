// Stand-in for the unavailable logging library cn.com.pcgroup...Logs: the calls the app makes,
// written to android.util.Log while debugging is on.
package cn.com.pcgroup.common.android.utils;

import android.util.Log;

public class Logs {

    private static boolean debug;

    public static void setLogsDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (debug) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (debug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (debug) Log.e(tag, String.valueOf(msg));
    }
}
