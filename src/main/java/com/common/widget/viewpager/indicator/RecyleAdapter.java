package com.common.widget.viewpager.indicator;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.viewpager.slideview.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the banner strip. With more than one slider the pages repeat LOOPS times, so the strip
 * can keep turning one way; page p shows slider p % getRealCount().
 */
public class RecyleAdapter extends PagerAdapter {

    public static final int LOOPS = 100;

    private List<BaseSliderView> mSliders = new ArrayList<BaseSliderView>();

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        notifyDataSetChanged();
    }

    public void removeAllSliders() {
        mSliders.clear();
        notifyDataSetChanged();
    }

    public int getRealCount() {
        return mSliders.size();
    }

    @Override
    public int getCount() {
        return getRealCount() > 1 ? getRealCount() * LOOPS : getRealCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = mSliders.get(position % getRealCount()).getView();
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // 数据变化后重建所有页面
        return POSITION_NONE;
    }
}
