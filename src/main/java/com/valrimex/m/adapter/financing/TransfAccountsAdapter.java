/*
 * Shows transfer records in a RecyclerView by filling the create and bind hooks of
 * SuperRecycleViewAdapter for empty, data, header and footer rows. Each data row shows the
 * creation time, a whole-number amount, the target name and a state label whose icon and colour
 * depend on the state code. The footer's button sends message 100 to the Handler given through
 * setHandler. The context captured when a data holder is created is reused later when rows are
 * bound.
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

import com.common.util.DateUtil;
import com.common.widget.recycleview.SuperRecycleViewAdapter;
import com.valrimex.m.R;
import com.valrimex.m.entity.financing.TransferAccountsData;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TransfAccountsAdapter extends SuperRecycleViewAdapter<TransferAccountsData> {

    /**
     * Taken from the parent in onCreateDataViewHolder and read in onBindDataViewHolder for
     * colours, so it stays null until the first data holder is created.
     */
    private Context context;
    private Handler handler;

    public TransfAccountsAdapter(ArrayList<TransferAccountsData> data) {
        super(data);
    }

    /**
     * Must be called before the footer button can be tapped, since the click sends its message
     * straight to this Handler.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_transfer_accounts, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // mData comes from the base class; position is used as a direct index into it.
        TransferAccountsData item = mData.get(position);
        String date = DateUtil.getStringByFormat(item.getCreateTime(), DateUtil.dateFormatYMDHMS);
        // BigDecimal.longValue drops any fractional part without rounding, so an amount of 1234.56
        // shows as 1234元.
        String transferAmount = new BigDecimal(item.getAmount()).longValue() + "元";
        ((ViewHolder) holder).tvTransferTime.setText(date);
        ((ViewHolder) holder).tvTransferAmount.setText(transferAmount);
        ((ViewHolder) holder).tvTransferTo.setText(item.getEnumZhuanZhangName());
        ((ViewHolder) holder).tvState.setText(item.getEnumZhuanZhangStateName());
        // State 100 gets the blue label and tz_zt_09 icon, 200 the green label and tz_zt_03, and
        // every other code the red label and tz_zt_06; icon and colour are both set on each bind
        // so a recycled row never keeps the previous item's look.
        switch (item.getEnumZhuanZhangState()) {
            case 100:
                ((ViewHolder) holder).ivIocn.setImageResource(R.mipmap.tz_zt_09);
                ((ViewHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.font_blue));
                break;
            case 200:
                ((ViewHolder) holder).ivIocn.setImageResource(R.mipmap.tz_zt_03);
                ((ViewHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.font_green));
                break;
            default:
                ((ViewHolder) holder).ivIocn.setImageResource(R.mipmap.tz_zt_06);
                ((ViewHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.font_red));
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
        // Header rows get no content of their own beyond what the base class binds.
        super.onBindHeaderViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_footer_assets_regular, parent,
                false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FooterViewHolder) holder).tvLoadMore.setText("加载更多");
        ((FooterViewHolder) holder).btnLoadMore.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the code 100 reaches the owner; a fresh listener replaces the previous one
                // on every bind.
                handler.sendEmptyMessage(100);
            }
        });
    }

    /**
     * Field names must match those assigned in TransfAccountsAdapter$ViewHolder$$ViewBinder, which
     * ButterKnife.bind uses to fill them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_transfer_amount)
        TextView tvTransferAmount;
        @Bind(R.id.tv_transfer_time)
        TextView tvTransferTime;
        @Bind(R.id.tv_transfer_to)
        TextView tvTransferTo;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.iv_iocn)
        ImageView ivIocn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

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

    /**
     * Holds the footer's label and the clickable layout that sends the message to the Handler.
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
}
