/*
 * Lists a user's privilege asset entries in a RecyclerView through SuperRecycleViewAdapter,
 * creating empty, header and data holders. Each data row shows the amount from getTiYanAmount, the
 * source from getTiYanFrom, the begin and end dates, and the rate as a percentage. The context
 * used for the rate label is captured in onCreateDataViewHolder and then used in
 * onBindDataViewHolder. Unlike AssetsCurrentAdapter, it sets up no footer holder and no load-more
 * handler.
 */
package com.valrimex.m.adapter.financing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.common.util.ArithUtil;
import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.common.widget.recycleview.SuperRecycleViewAdapter;
import com.valrimex.m.R;
import com.valrimex.m.entity.financing.AssetsPriviegeData;

import java.util.ArrayList;

public class AssetsPriviegeAdapter extends SuperRecycleViewAdapter<AssetsPriviegeData> {


    /**
     * Set each time a data holder is created and read during binding, so a data row can only be
     * bound after a data holder has been created.
     */
    private Context context;

    public AssetsPriviegeAdapter(ArrayList<AssetsPriviegeData> data) {
        super(data);

    }

    @Override
    public RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_empty_assets, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_assets_privilege, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {

        AssetsPriviegeData item = mData.get(position);

        String investmentAmount = StringUtils.decimaFormat(item.getTiYanAmount(), 1) + "元";
        // Scaling by 100 turns the rate into percent, so 0.08 becomes 8. Unlike
        // AssetsCurrentAdapter, no trailing ".0" is trimmed and no extra rates are added.
        String basicYearRate = ArithUtil.toString(ArithUtil.mul(item.getTiYanRate(), 100));
        String basicYearRateStr = context.getResources().getString(R.string.rate) + basicYearRate + "%";

        ((ViewHolder) holder).tvInvestmentAmount.setText(investmentAmount);
        ((ViewHolder) holder).tvInvestmentProject.setText(item.getTiYanFrom());
        ((ViewHolder) holder).tvInvestmentTime.setText(DateUtil.getStringByFormat(item.getBeginDate(), "yyyy/MM/dd HH:mm:ss"));
        ((ViewHolder) holder).tvExpireTime.setText(DateUtil.getStringByFormat(item.getEndDate(), "yyyy/MM/dd HH:mm:ss"));
        ((ViewHolder) holder).tvBasicRate.setText(basicYearRateStr);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_header_common, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);
    }

    /**
     * Holder for a data row's five text views, including the end date view, which ButterKnife.bind
     * fills in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_investment_amount)
        TextView tvInvestmentAmount;
        @Bind(R.id.tv_investment_project)
        TextView tvInvestmentProject;
        @Bind(R.id.tv_investment_time)
        TextView tvInvestmentTime;
        @Bind(R.id.tv_expire_time)
        TextView tvExpireTime;
        @Bind(R.id.tv_basic_rate)
        TextView tvBasicRate;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header and empty holders wrap the inflated view and have no fields.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
