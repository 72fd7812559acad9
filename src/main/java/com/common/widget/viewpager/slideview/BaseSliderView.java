package com.common.widget.viewpager.slideview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * One page of the banner strip (InfiniteIndicatorLayout): the image to show, how to fit it, a
 * Bundle for the caller's data, and the listener told when the page is tapped. Subclasses build
 * the page view and load the image.
 */
public abstract class BaseSliderView {

    private Context mContext;

    private Bundle mBundle = new Bundle();

    protected String mUrl;

    protected File mFile;

    protected int mRes;

    private ScaleType mScaleType = ScaleType.Fit;

    private OnSliderClickListener mOnSliderClickListener;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        mScaleType = type;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener l) {
        mOnSliderClickListener = l;
        return this;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    /**
     * 生成页面视图, 由RecyleAdapter调用
     */
    public abstract View getView();

    public abstract void loadByImageLoader(View v, ImageView targetImageView);

    /**
     * Makes the image report taps to the listener, fits it, then loads it.
     */
    protected void bindEventAndShow(View v, ImageView targetImageView) {
        targetImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSliderClickListener != null) {
                    mOnSliderClickListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        if (mScaleType == ScaleType.Fit) {
            targetImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        loadByImageLoader(v, targetImageView);
    }

    public enum ScaleType {
        Fit
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
