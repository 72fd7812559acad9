/*
 * Lists recharge records in a RecyclerView through SuperRecycleViewAdapter, with an empty
 * placeholder, a header that uses the base binding, and a load-more footer. Each row shows the
 * formatted creation time, the amount with a yuan suffix, and a success or failure state chosen
 * from getEnumNetSaveCashState. Tapping the footer only sends message 100 to the handler given in
 * setHandler, leaving further loading to that handler's owner. The context captured when a row
 * holder is created is read later during row binding to fetch colors.
 */
package com.valrimex.m.adapter.financing;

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

import com.common.util.ArithUtil;
import com.common.util.DateUtil;
import com.common.widget.recycleview.SuperRecycleViewAdapter;
import com.valrimex.m.R;
import com.valrimex.m.entity.financing.RechargeData;

import java.util.ArrayList;

public class RechargeAdapter extends SuperRecycleViewAdapter<RechargeData> {
    private Handler handler;
    /**
     * Captured in onCreateDataViewHolder and read in onBindDataViewHolder for text colors.
     * RecyclerView creates a holder before binding it, so the field is set by the time a row is
     * bound.
     */
    private Context context;

    /**
     * 构造方法
     *
     * @param data 数据
     */
    public RechargeAdapter(ArrayList<RechargeData> data) {
        super(data);
    }

    /**
     * Must be called before the footer can be clicked, because the click sends its message to this
     * handler.
     */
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_recharge_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        RechargeData item = mData.get(position);
        String dataStr=DateUtil.getStringByFormat(item.getCreateTime(),DateUtil.dateFormatYMDHMS);
        String rechargeMoney=ArithUtil.toString(ArithUtil.intercept(item.getAmount(), 2, 1));
        ((ViewHolder)holder).tvDate.setText(" : "+dataStr);
        ((ViewHolder)holder).tvRechargeMoney.setText(rechargeMoney+"元");
        ((ViewHolder)holder).tvState.setText(item.getEnumNetSaveCashStateName());

        // State 1 selects the success text, icon tz_zt_03 and green color. Every other value,
        // including unknown ones, falls to default with the failure text, icon tz_zt_06 and red.
        // Both branches set the text, icon and color, so a recycled holder does not keep those
        // values from its previous item.
        switch (item.getEnumNetSaveCashState()){
            case 1:
                ((ViewHolder)holder).tvState.setText("成功");
                ((ViewHolder)holder).ivIocn.setImageResource(R.mipmap.tz_zt_03);
                ((ViewHolder)holder).tvState.setTextColor(context.getResources().getColor(R.color.font_green));
                break;
            default:
                ((ViewHolder)holder).tvState.setText("失败");
                ((ViewHolder)holder).ivIocn.setImageResource(R.mipmap.tz_zt_06);
                ((ViewHolder)holder).tvState.setTextColor(context.getResources().getColor(R.color.font_red));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_header_common, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Delegates to the base header binding; HeaderViewHolder has no fields of its own to fill.
        super.onBindHeaderViewHolder(holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_footer_assets_regular, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((FooterViewHolder)holder).tvLoadMore.setText("点击加载更多...");
        ((FooterViewHolder)holder).btnLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(100);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_recharge_money)
        TextView tvRechargeMoney;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.iv_iocn)
        ImageView ivIocn;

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

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Empty-state holder for the assets empty layout, with no bound fields.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder  extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
