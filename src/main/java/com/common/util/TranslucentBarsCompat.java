/*
 * Colours or pads the system bars of an Activity, choosing a path by platform level. On API 21 and
 * up it colours the status and navigation bars through the Window, and can let the layout extend
 * under them. On API 19 and 20 it adds a coloured View, as tall as the status bar, to the
 * activity's content container.
 */
package com.common.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class TranslucentBarsCompat {
    /**
     * Fallback colour for the API 19–20 path when the caller passes no colour.
     */
    private static final int COLOR_DEFAULT =
            Color.parseColor("#20000000");
    /**
     * Sentinel meaning no colour was given. Color.WHITE is also -1, so passing it is treated as no
     * colour: nothing changes on API 21+, and the default colour is used on 19–20.
     */
    private static final int INVALID_VAL = -1;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void compat(Activity activity, int statusColor, boolean layoutFullScreen) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (statusColor != INVALID_VAL) {
                if (layoutFullScreen) {
                    // The translucent flags must be cleared for setStatusBarColor to take effect,
                    // and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar colours.
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                }
                activity.getWindow().setStatusBarColor(statusColor);
                // The navigation bar gets the same colour as the status bar.
                activity.getWindow().setNavigationBarColor(statusColor);
            }
        } else if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            //4.4 全透明状态栏
            int color = COLOR_DEFAULT;
            if (statusColor != INVALID_VAL) {
                color = statusColor;
            }

            ViewGroup contentView = ((ViewGroup) activity.findViewById(android.R.id.content));

            //生成假的状态栏，距离头部0高度，背景色使用传参的颜色值
            View statusBarView = new View(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity));
            statusBarView.setBackgroundColor(color);
            // The bar view is appended to android.R.id.content with match-parent width and the
            // height from getStatusBarHeight.
            contentView.addView(statusBarView, lp);

        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId =
                context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and the height then stays
        // 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void compat(Activity activity) {
        compat(activity, INVALID_VAL, false);
    }


}
