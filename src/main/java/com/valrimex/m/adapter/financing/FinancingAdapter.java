/*
 * Fills a grid or list of financing products through a BaseAdapter. Each FinancingData item gives
 * an icon, a name, a rate text and a term text. A fixed list of four products is shown until
 * setData replaces it. getView reuses a recycled row by reading a ViewHolder from its tag, so the
 * view lookups happen once per inflated row.
 */
package com.valrimex.m.adapter.financing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrimex.m.R;
import com.valrimex.m.entity.financing.FinancingData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description 理财功能Adapter
 */
public class FinancingAdapter extends BaseAdapter {

    private Context context;
    /**
     * Default content, shown if setData is never called: four products built from mipmap icons and
     * fixed name, rate and term strings. It is wrapped in an ArrayList so the list can change
     * size.
     */
    private List<FinancingData> mData = new ArrayList<FinancingData>(Arrays.asList(new FinancingData(R.mipmap.financing_xinshoubiao,"新手标","16%+","15天")
                                                                                  ,new FinancingData(R.mipmap.financing_yinhaobao,"银号宝","8%+","随存随取")
                                                                                  ,new FinancingData(R.mipmap.financing_yueyueying,"月月盈","10%+","30天")
                                                                                  ,new FinancingData(R.mipmap.financing_jijiying,"季季盈","12%+","90天")));
    public FinancingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and tells no one. The caller must call notifyDataSetChanged for
     * the view to redraw, and passing null makes getCount return 0.
     */
    public void setData(List<FinancingData> mData) {
        this.mData = mData;
    }
    @Override
    public int getCount() {
        // The null check is what lets setData(null) show an empty view.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty list; otherwise it returns the item at that position.
        return mData.size() == 0 ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable across setData calls.
        return mData.size() == 0 ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means nothing to recycle: inflate, look each child up once and cache
        // them in the tag. A recycled row skips the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the root's layout params come from the AdapterView when
            // the row is added.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_home, null);
            holder.financingIcon = (ImageView) convertView.findViewById(R.id.iv_financing);
            holder.financingName = (TextView) convertView.findViewById(R.id.tv_financing_name);
            holder.annualRate = (TextView) convertView.findViewById(R.id.tv_annualRate);
            holder.timelimit = (TextView) convertView.findViewById(R.id.tv_timelimit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every row sets all four fields, so a recycled row shows none of its earlier item.
        FinancingData item = mData.get(position);
        holder.financingIcon.setImageResource(item.getIcon());
        holder.financingName.setText(item.getFunctionName());
        holder.annualRate.setText(item.getAnnualRate());
        holder.timelimit.setText(item.getTimelimit());
        return convertView;
    }

    /**
     * Plain cache of the row's four child views, stored as the row's tag.
     */
    public static class ViewHolder {
        ImageView financingIcon;
        TextView financingName;
        TextView annualRate;
        TextView timelimit;
    }

}
