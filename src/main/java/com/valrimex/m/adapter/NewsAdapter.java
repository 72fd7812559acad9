/*
 * Shows notices in a RecyclerView through SuperRecycleViewAdapter. The base class picks header,
 * empty or data rows, and this class inflates the empty and data layouts and binds each NewsData
 * to a row.
 */
package com.valrimex.m.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.util.DateUtil;
import com.common.widget.recycleview.SuperRecycleViewAdapter;
import com.valrimex.m.R;
import com.valrimex.m.entity.NewsData;

import java.util.ArrayList;

/**
 * 公告列表: each row shows a notice's title and date and is tagged with its NewsData.
 */
public class NewsAdapter extends SuperRecycleViewAdapter<NewsData> {

    public NewsAdapter(ArrayList<NewsData> data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is already an index into mData, because the base class subtracts the header
        // row.
        NewsData item = mData.get(position);
        // The base class's row click listener reads this tag, so without it a click on the row
        // calls no listener.
        holder.itemView.setTag(item);
        ((ViewHolder) holder).tvTitle.setText(item.getTitle());
        ((ViewHolder) holder).tvTime.setText(DateUtil.getStringByFormat(item.getCreateTime(), DateUtil.dateFormatYMD));
    }

    /**
     * Holds the title and date views, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Plain holder for the recycleview_empty row, shown when mData is null or empty.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
