/*
 * Shows a user's regular-investment holdings in a RecyclerView by overriding
 * SuperRecycleViewAdapter hooks for empty, data, header and footer rows. Data rows turn each
 * AssetsRegularData in mData into display text: amount with a currency suffix, project name, buy
 * and repay times, and base plus extra rate in percent. The footer labels the month before the
 * stored load date and, when tapped, sends message 100 to the Handler passed to setHandler,
 * leaving the actual loading to its owner. The Context used for string resources is captured when
 * a data row is created.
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
import com.common.util.SharePreferenceUtil;
import com.common.util.StringUtils;
import com.common.widget.recycleview.SuperRecycleViewAdapter;
import com.valrimex.m.R;
import com.valrimex.m.entity.financing.AssetsRegularData;

import java.util.ArrayList;
import java.util.Calendar;

public class AssetsRegularAdapter extends SuperRecycleViewAdapter<AssetsRegularData> {

    /**
     * Taken from the parent in onCreateDataViewHolder; it stays null until at least one data row
     * has been created.
     */
    private Context context;
    private Handler handler;
    private SharePreferenceUtil mSpUtil;

    public AssetsRegularAdapter(ArrayList<AssetsRegularData> data) {
        super(data);
    }

    /**
     * Must be called before any footer binds: onBindFooterViewHolder reads mSpUtil at once and the
     * click listener uses handler, so a missing call ends in a NullPointerException.
     */
    public void setHandler(Handler handler, SharePreferenceUtil spUtil) {
        this.handler = handler;
        this.mSpUtil = spUtil;
    }


    @Override
    public RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_empty_assets, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent) {
        // Kept so onBindDataViewHolder can resolve R.string.rate; each new data row overwrites it
        // with its parent's context.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_assets_regular, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssetsRegularData item = mData.get(position);
        // Puts the bound item on the row view so code that only holds the view can read it back
        // with getTag.
        holder.itemView.setTag(item);

        String investmentAmount = StringUtils.decimaFormat(item.getHoldingAmount(), 1) + "元";

        // Both rates are stored as fractions and multiplied by 100 here so they can be shown with
        // a trailing percent sign.
        String basicYearRate = ArithUtil.toString(ArithUtil.mul(item.getBasicYearRate(), 100.0));
        String extendRate = ArithUtil.toString(ArithUtil.mul(item.getExtendRate(), 100.0));

        // The rate label, base rate and "%+ " go in one view and the extra rate with "%" in
        // another, so the two read together as one sum.
        String basicYearRateStr = context.getResources().getString(R.string.rate) + basicYearRate + "%+ ";
        String extendRateStr = extendRate + "%";

        ((ViewHolder) holder).tvInvestmentAmount.setText(investmentAmount);
        ((ViewHolder) holder).tvInvestmentProject.setText(item.getDingTouFrom());
        ((ViewHolder) holder).tvInvestmentTime.setText(DateUtil.getStringByFormat(item.getBuyTime(), "yyyy/MM/dd HH:mm:ss"));
        ((ViewHolder) holder).tvExpireTime.setText(DateUtil.getStringByFormat(item.getHeYueRepayDate(), "yyyy/MM/dd HH:mm:ss"));
        ((ViewHolder) holder).tvBasicRate.setText(basicYearRateStr);
        ((ViewHolder) holder).tvShakeRate.setText(extendRateStr);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_footer_assets_regular, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The stored load date is shifted back one month. " 00:00:00" is
        // appended so the result is a full date-time that can be reformatted to year and month.
        String date = DateUtil.getStringByOffset(mSpUtil.getLoadDate(), DateUtil.dateFormatYMD, Calendar.MONTH, -1) + " 00:00:00";
        // Reformats the full date-time to a year-and-month label for the footer text.
        date = DateUtil.getStringByFormat(date, "yyyy年MM月");
        ((FooterViewHolder) holder).tvLoadMore.setText("点击加载[" + date + "]收益...");
        ((FooterViewHolder) holder).btnLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter itself appends no data; whoever owns the Handler must react to code
                // 100 and update mData.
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
        // Delegates unchanged; the header row keeps the base class's default binding.
        super.onBindHeaderViewHolder(holder, position);
    }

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
        @Bind(R.id.tv_shake_rate)
        TextView tvShakeRate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;
        @Bind(R.id.btnLoadMore)
        LinearLayout btnLoadMore;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Wraps the inflated empty layout without binding any views, since nothing on it changes per
     * item.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

}
