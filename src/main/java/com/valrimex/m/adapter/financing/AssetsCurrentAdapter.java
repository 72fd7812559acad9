/*
 * Shows a user's current financing holdings as a RecyclerView list on top of
 * SuperRecycleViewAdapter, supplying its create and bind hooks for empty, header, data and footer
 * rows. A data row shows the holding amount, target name, buy time, base yearly rate and the
 * summed extra rates. A tap on the footer's load-more area is passed on as message 100 to a
 * Handler supplied through setHandler. The context used for string resources is captured when a
 * data holder is created, so binding data depends on that creation.
 */
package com.valrimex.m.adapter.financing;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.common.util.ArithUtil;
import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.common.widget.recycleview.SuperRecycleViewAdapter;
import com.valrimex.m.R;
import com.valrimex.m.entity.financing.AssetsCurrentData;

import java.util.ArrayList;

/**
 * 活期理财资产适配器
 */
public class AssetsCurrentAdapter extends SuperRecycleViewAdapter<AssetsCurrentData> {

    /**
     * Set in onCreateDataViewHolder and read in onBindDataViewHolder to fetch the rate label
     * string.
     */
    private Context context;

    /**
     * Receives message 100 when the footer's load-more area is tapped; it stays null until
     * setHandler is called.
     */
    private Handler handler;

    public AssetsCurrentAdapter(ArrayList<AssetsCurrentData> data) {
        super(data);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_empty_assets, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_assets_current, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {

        AssetsCurrentData item = mData.get(position);
        holder.itemView.setTag(item);

        String investmentAmount = StringUtils.decimaFormat(item.getHoldingAmount(), 1) + "元";

        // Scaling by 100 turns the rate into percent: a base rate of 0.05 gives 5, and if that
        // prints as "5.0" the check below trims it to "5".
        String basicYearRate = ArithUtil.toString(ArithUtil.mul(item.getBasicYearRate(), 100));
        // drop a trailing ".0" from whole-number rates
        if(basicYearRate.endsWith(".0")){
            // Recomputes the same string and cuts off its last two characters, the ".0".
            basicYearRate = ArithUtil.toString(ArithUtil.mul(item.getBasicYearRate(), 100)).substring(0,basicYearRate.length()-2);
        }
        // The label ends in "%+ " because it leads into the added rate that is set on tvShakeRate.
        String basicYearRateStr = context.getResources().getString(R.string.current_rate) + basicYearRate + "%+ ";

        // Adds every time rate, every extend rate and the user's day rate with ArithUtil.add. For
        // example, 0.01, 0.005 and 0.002 give 0.017, which is shown as 1.7%. Empty lists add
        // nothing, and no ".0" trimming is done on this sum.
        double sum = 0;
        for (int i = 0; i < item.getTimeRateList().size(); i++) {
            double rate = item.getTimeRateList().get(i);
            sum = ArithUtil.add(sum, rate);
        }
        for (int i = 0; i < item.getExtendRateList().size(); i++) {
            double rate = item.getExtendRateList().get(i);
            sum = ArithUtil.add(sum, rate);
        }
        sum = ArithUtil.add(sum, item.getUserDayRate());
        String addRate = ArithUtil.toString(ArithUtil.mul(sum, 100)) + "%";

        ((ViewHolder) holder).tvInvestmentAmount.setText(investmentAmount);
        ((ViewHolder) holder).tvInvestmentProject.setText(item.getTargetName());
        ((ViewHolder) holder).tvInvestmentTime.setText(DateUtil.getStringByFormat(item.getBuyTime(), "yyyy/MM/dd HH:mm:ss"));
        ((ViewHolder) holder).tvBasicRate.setText(basicYearRateStr);
        ((ViewHolder) holder).tvShakeRate.setText(addRate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_footer_assets_regular, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FooterViewHolder) holder).tvLoadMore.setText("加载更多...");
        ((FooterViewHolder) holder).btnLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap posts empty message 100 to the handler from setHandler, and the
                // listener is replaced every time the footer is bound.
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
        // Adds nothing to the base class's header binding.
        super.onBindHeaderViewHolder(holder, position);
    }

    /**
     * Holds the five text views of a data row, which ButterKnife.bind fills from the row layout in
     * the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_investment_amount)
        TextView tvInvestmentAmount;
        @Bind(R.id.tv_investment_project)
        TextView tvInvestmentProject;
        @Bind(R.id.tv_investment_time)
        TextView tvInvestmentTime;
        @Bind(R.id.tv_basic_rate)
        TextView tvBasicRate;
        @Bind(R.id.tv_shake_rate)
        TextView tvShakeRate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder whose label and clickable LinearLayout are filled by ButterKnife.bind.
     */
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

    /**
     * Header and empty holders keep only the inflated view and have no bound fields.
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
