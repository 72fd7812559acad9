package com.common.util;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class UiUtil {

    private UiUtil() {
    }

    /**
     * dp转px，四舍五入
     * <p>
     * For example, 30dp at density 3 gives 90px.
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
