/*
 * Shows a list of BannerData as banner images. The base adapter asks this class for an empty-state
 * holder and for data holders. Binding sizes each banner from the screen width and loads it from
 * the file host. The context field is set when the first data holder is created and is read during
 * binding, which RecyclerView always runs after creation.
 */
package com.valrimex.m.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.UiUtil;
import com.joooonho.SelectableRoundedImageView;
import com.common.widget.recycleview.SuperRecycleViewAdapter;
import com.valrimex.m.R;
import com.valrimex.m.application.UIApplication;
import com.valrimex.m.entity.activity.BannerData;

import java.util.ArrayList;

public class ActivityCenterAdapter extends SuperRecycleViewAdapter<BannerData> {
    private Context context;

    public ActivityCenterAdapter(ArrayList<BannerData> data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_empty, parent, false);
        return new EmptyViewHolder(view);
    }

	@Override
	public RecyclerView.ViewHolder onCreateDataViewHolder(
			ViewGroup parent) {
        context = parent.getContext();
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.recycleview_item_activity_banner, parent, false);
		return new ViewHolder(view);
	}

	/*android.support.v7.widget.RecyclerView.ViewHolder 
	 * 而不再是android.widget.Adapter getView(java.lang.Object[], android.view.View, ViewGroup)*/
	@Override
	public void onBindDataViewHolder(RecyclerView.ViewHolder holder,
			final int position) {
        // position indexes mData directly.
        BannerData item = mData.get(position);

		holder.itemView.setTag(item);
        ViewGroup.LayoutParams params = ((ViewHolder) holder).ivBanner.getLayoutParams();
		// Half of the screen width minus 30dp, in pixels, using integer division. For example,
		// width 1080 at density 3 gives (1080 - 90) / 2 = 495.
		params.height = (AppInfo.screenWidth - UiUtil.dip2px(context,30))/2;
        ((ViewHolder) holder).ivBanner.setLayoutParams(params);
        // The item's src is appended to the host prefix, so it must be a path relative to that
        // host.
        String url = Constants.plat_filehost + item.getSrc();
        UIApplication.getInstance().getImageLoader().displayImage(url, ((ViewHolder)holder).ivBanner);
	}

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_banner)
        SelectableRoundedImageView ivBanner;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
