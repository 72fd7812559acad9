/*
 * Supplies one slide's view: getView inflates one of two layouts based on the flag fixed at
 * construction. It then finds the slider image and passes the view and image to the base class's
 * bindEventAndShow. loadByImageLoader shows mUrl through the shared ImageLoader.
 */
package com.common.widget.viewpager.slideview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.common.util.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrimex.m.R;

public class DefaultSliderView extends BaseSliderView {
    private boolean isRoundHeadImage;
    private static final String TAG = DefaultSliderView.class.getSimpleName();

    public DefaultSliderView(Context context,boolean isRoundHeadImage) {
        super(context);
        this.isRoundHeadImage = isRoundHeadImage;
    }

    @Override
    public View getView() {
        View v;
        if (isRoundHeadImage) {
            // Inflating with a null parent means the layout root's own layout params are not
            // applied here.
            v = LayoutInflater.from(getContext()).inflate(R.layout.view_focus_item_roundhead_image_layout,null);
        } else {
            v = LayoutInflater.from(getContext()).inflate(R.layout.view_focus_item_layout,null);
        }
        ImageView target = (ImageView)v.findViewById(R.id.slider_image);
        bindEventAndShow(v,target);
        return v;
    }
    /**
     * Field initializers run before the constructor body, so the loader and options exist before
     * any view is built.
     */
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private DisplayImageOptions mOptions = ImageLoaderUtils.newOptionInstance(R.mipmap.default_banner_home);
    @Override
    public void loadByImageLoader(View v, ImageView targetImageView) {
        // Only a non-null mUrl is loaded here, using the options built from the default banner
        // resource.
        if (mUrl != null) {
            mImageLoader.displayImage(mUrl, targetImageView, mOptions);
        } else if (mFile == null && mRes != 0) {

        }
    }
}
