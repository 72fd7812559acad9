/*
 * Backs a ListView with a list of InvestedListData given through setData. getView reuses row views
 * and their cached text views and fills each row with the item's name, amount and time.
 */
package com.valrimex.m.adapter.financing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrimex.m.R;
import com.valrimex.m.entity.activity.InvestedListData;

import java.util.List;

/**
 * @description 投资列表Adapter: a product's purchases (investor, amount, time), as the server sends
 * them.
 */
public class InvestedListAdapter extends BaseAdapter {

    private Context context;
    private List<InvestedListData> mData;

    public InvestedListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the list; the caller must call notifyDataSetChanged for the ListView to
     * redraw.
     */
    public void setData(List<InvestedListData> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Before setData the list is null and the adapter reports no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated once and its three text views are stored in its tag. A recycled
        // row gets them back from the tag and skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_invested, null);
            holder.realName = (TextView) convertView.findViewById(R.id.tv_real_name);
            holder.buyAmount = (TextView) convertView.findViewById(R.id.tv_buy_amount);
            holder.buyTime = (TextView) convertView.findViewById(R.id.tv_buy_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InvestedListData item = mData.get(position);
        holder.realName.setText(item.getRealName());
        holder.buyAmount.setText(item.getBuyAmount());
        holder.buyTime.setText(item.getBuyTime());
        return convertView;
    }

    static class ViewHolder {
        TextView realName;
        TextView buyAmount;
        TextView buyTime;
    }
}
