package com.common.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Universal Image Loader option presets.
 */
public class ImageLoaderUtils {

    private ImageLoaderUtils() {
    }

    /**
     * 创建显示选项
     * <p>
     * defaultImageResId is shown while loading, for an empty URL and on failure. Images are cached
     * in memory and on disk and decoded as RGB_565, like the application's default options.
     */
    public static DisplayImageOptions newOptionInstance(int defaultImageResId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImageResId)
                .showImageForEmptyUri(defaultImageResId)
                .showImageOnFail(defaultImageResId)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
