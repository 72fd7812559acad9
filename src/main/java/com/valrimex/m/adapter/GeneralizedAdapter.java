/*
 * Lists GeneralizedListData records, each showing a masked phone, a masked name, the formatted
 * creation time and a level icon. The base adapter also asks this class for empty, header and
 * footer rows. The footer's button sends message 100 to the Handler given to setHandler, so the
 * host must call setHandler before any footer tap. The header holder is plain, and its binding
 * defers to the base class.
 */
package com.valrimex.m.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.common.config.Constants;
import com.common.util.DateUtil;
import com.common.widget.recycleview.SuperRecycleViewAdapter;
import com.valrimex.m.R;
import com.valrimex.m.entity.activity.GeneralizedListData;

import java.util.ArrayList;

public class GeneralizedAdapter extends SuperRecycleViewAdapter<GeneralizedListData> {
    private Context context;

    public GeneralizedAdapter(ArrayList<GeneralizedListData> data) {
        super(data);
    }

    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_empty_assets, parent, false);
        return new EmptyViewHolder(view);
    }


    @Override
	public RecyclerView.ViewHolder onCreateDataViewHolder(
			ViewGroup parent) {
        context = parent.getContext();
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.recycleview_item_generalized_record, parent, false);
		return new ViewHolder(view);
	}

	/*android.support.v7.widget.RecyclerView.ViewHolder 
	 * 而不再是android.widget.Adapter getView(java.lang.Object[], android.view.View, ViewGroup)*/
	@Override
	public void onBindDataViewHolder(RecyclerView.ViewHolder holder,
			final int position) {
        // position indexes mData directly.
        GeneralizedListData item = mData.get(position);
        // Keeps the first 3 and last 4 characters and puts four asterisks between them, e.g.
        // 13812345678 becomes 138****5678. Needs a phone of at least 7 characters.
        String phone = item.getPhone().substring(0, 3) + "****" + item.getPhone().substring(item.getPhone().length() - 4);
        // A one-character name is shown as it is; an empty one leaves the field empty.
        if (item.getRealName().length() > 1) {
            // Longer names always show two asterisks, whatever their length. For example, a
            // four-character name appears as its first character plus "**".
            String name = item.getRealName().substring(0, 1) + "**";
            ((ViewHolder) holder).tvUsername.setText(" : " + name);
        } else {
            ((ViewHolder) holder).tvUsername.setText(item.getRealName().isEmpty() ? "" : " : " + item.getRealName());
        }
        ((ViewHolder) holder).tvDate.setText(" : " + DateUtil.getStringByFormat(item.getCreateTime(), DateUtil.dateFormatYMDHMS));
        ((ViewHolder) holder).tvPhone.setText(" : " + phone);

        // Each row's ids are compared with the signed-in user id, and the first match picks the
        // icon. If neither id matches, ivLevel is not changed here.
        if (item.getFirstUserId().equals(Constants.userId)) {
            ((ViewHolder) holder).ivLevel.setImageResource(R.mipmap.youjiao1);
        } else if (item.getSecondUserId().equals(Constants.userId)) {
            ((ViewHolder) holder).ivLevel.setImageResource(R.mipmap.youjiao2);
        }
	}

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_footer_generalized, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((FooterViewHolder) holder).tvLoadMore.setText("加载更多");
        ((FooterViewHolder) holder).btnLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // handler is null until setHandler is called, and a tap before that throws.
                handler.sendEmptyMessage(100);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_header_common, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header needs no binding of its own beyond the base class's.
        super.onBindHeaderViewHolder(holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_username)
        TextView tvUsername;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.iv_level)
        ImageView ivLevel;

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

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        @Bind(R.id.btnLoadMore)
        LinearLayout btnLoadMore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
