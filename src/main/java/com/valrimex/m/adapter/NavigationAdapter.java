/*
 * Pages a fixed list of prebuilt views in a ViewPager, and each page's key object is the view
 * itself. A view that already has a parent is detached before it is added, because a view can have
 * only one parent. The page at index 3 gets a click listener that sends message 100 to the
 * supplied Handler.
 */
package com.valrimex.m.adapter;

import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrimex.m.R;

import java.util.List;

/**
 * @desc viewpager adapter
 */
public class NavigationAdapter extends PagerAdapter {

	private List<View> viewData;
	private Handler handler;

	public NavigationAdapter(List<View> viewData, Handler handler) {
		this.viewData = viewData;
		this.handler = handler;
	}
	// 取得滑动view的总数
	@Override
	public int getCount() {
		// A null list yields zero pages.
		return viewData != null ? viewData.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so an identity check is enough.
		return view == object;
	}
	// 将view添加到ViewPager中
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ViewPager v = (ViewPager) container;
		if (viewData.get(position).getParent() == null) {
			// A fresh view goes in at child index 0, while a re-parented one is added at the end.
			v.addView(viewData.get(position), 0);
		} else {
			((ViewGroup) viewData.get(position).getParent()).removeView(viewData
					.get(position));
			v.addView(viewData.get(position));
		}
		if (position == 3) {
			// The lookup searches the whole pager, not just this page, so the btn_experience id
			// must be reachable there when page 3 is created.
			ImageView mImage = (ImageView) v.findViewById(R.id.btn_experience);
			mImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handler.sendEmptyMessage(100);
				}
			});
		}
		return viewData.get(position);
	}
	// 移除一页
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ViewPager view = (ViewPager) container;
		// Detaches only the page's view; the view stays in viewData for later reuse.
		view.removeView((View) object);
	}
}
