package com.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.common.util.UiUtil;

/**
 * Toast with its own look (white text on a rounded dark box) and a duration in milliseconds.
 * Showing a new one hides the one still on screen, so quick messages do not queue up.
 */
public class Toast {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * The platform keeps a toast up for at most LENGTH_LONG (about 3.5 s), so longer durations
     * end there.
     */
    private static final int SHORT_DURATION_MILLIS = 2000;

    private static android.widget.Toast currentToast;

    private final Context context;
    private final CharSequence text;
    private final int durationMillis;

    private Toast(Context context, CharSequence text, int durationMillis) {
        // The application context keeps a finished activity from being held by a toast.
        this.context = context.getApplicationContext();
        this.text = text;
        this.durationMillis = durationMillis;
    }

    /**
     * @param durationMillis how long the toast stays, in milliseconds, e.g. 2000
     */
    public static Toast makeText(Context context, CharSequence text, int durationMillis) {
        return new Toast(context, text, durationMillis);
    }

    /**
     * 显示，到时后自动消失。须在主线程调用
     */
    public void show() {
        if (currentToast != null) {
            currentToast.cancel();
        }
        final android.widget.Toast toast = new android.widget.Toast(context);
        toast.setView(createView());
        toast.setDuration(durationMillis > SHORT_DURATION_MILLIS
                ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT);
        toast.show();
        currentToast = toast;
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
                if (currentToast == toast) {
                    currentToast = null;
                }
            }
        }, Math.max(durationMillis, 0));
    }

    private TextView createView() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(UiUtil.dip2px(context, 6));

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        int horizontal = UiUtil.dip2px(context, 16);
        int vertical = UiUtil.dip2px(context, 10);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        textView.setBackground(background);
        return textView;
    }
}
