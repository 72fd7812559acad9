/*
 * Shows withdrawal records in a RecyclerView through SuperRecycleViewAdapter, which picks the
 * empty, data, header or footer holder. Each data row formats a CashData record's date, amount and
 * fee, then picks the status text, icon and colour from the record's state code. The footer is a
 * load-more button that sends a message to the Handler passed to setHandler. The row holders get
 * their views through ButterKnife at construction.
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
import com.valrimex.m.entity.financing.CashData;

import java.util.ArrayList;

public class CashAdapter extends SuperRecycleViewAdapter<CashData> {
    /**
     * Taken from the parent in onCreateDataViewHolder and read in onBindDataViewHolder for
     * colours, so a data holder must be created before any row is bound.
     */
    private Context context;
    /**
     * Must be set through setHandler before the footer button is tapped, because the click handler
     * calls it directly.
     */
    private Handler handler;
    public CashAdapter(ArrayList<CashData> data) {
        super(data);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Inflated with attachToRoot false, so the RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_empty_assets, parent, false);
        return new EmptyViewHolder(view);
    }


    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent) {
        // Saves the context here because the bind step has no parent to get it from.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_cash_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        CashData item = mData.get(position);
        // The date text starts with " : ", so the layout must put its own label before tvDate.
        String date = " : "+DateUtil.getStringByFormat(item.getCreateTime(),DateUtil.dateFormatYMDHMS);
        // The amount goes through ArithUtil.intercept with arguments 2 and 1, then
        // ArithUtil.toString, and gets 元 appended. The fee on the next line goes through the same
        // steps, so both show in the same form.
        String cashMoney = ArithUtil.toString(ArithUtil.intercept(item.getAmount(),2,1))+"元";
        String poundage = ArithUtil.toString(ArithUtil.intercept(item.getFee(),2,1))+"元";
        ((ViewHolder) holder).tvDate.setText(date);
        ((ViewHolder) holder).tvCashMoney.setText(cashMoney);
        ((ViewHolder) holder).tvPoundage.setText(poundage);
        // Each state sets text, icon and colour, so a recycled row never keeps the look of an
        // earlier record.
        switch (item.getEnumUserWithdrawalsState()){
            // Code 100 uses the server-supplied state name with icon tz_zt_09 in blue.
            case 100:
                ((ViewHolder) holder).tvState.setText(item.getEnumUserWithdrawalsStateName());
                ((ViewHolder) holder).ivIocn.setImageResource(R.mipmap.tz_zt_09);
                ((ViewHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.font_blue));
                break;
            // Codes 200, 300 and 350 fall through to one branch: the server-supplied name with
            // icon tz_zt_03 in green.
            case 200:
            case 300:
            case 350:
                ((ViewHolder) holder).tvState.setText(item.getEnumUserWithdrawalsStateName());
                ((ViewHolder) holder).ivIocn.setImageResource(R.mipmap.tz_zt_03);
                ((ViewHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.font_green));
                break;
            // Code 400 uses the same icon and colour as 200–350, but shows the fixed label 成功 in
            // place of the server name.
            case 400://成功
                ((ViewHolder) holder).tvState.setText("成功");
                ((ViewHolder) holder).ivIocn.setImageResource(R.mipmap.tz_zt_03);
                ((ViewHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.font_green));
                break;
            // Any other code, including unknown ones, shows the fixed label 驳回 with icon tz_zt_06
            // in red.
            default://驳回
                ((ViewHolder) holder).tvState.setText("驳回");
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
    /**
     * Adds nothing to the base class's header binding, because the common header layout has no
     * fields to fill.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_footer_assets_regular, parent, false);
        return new FooterViewHolder(view);
    }

    /**
     * A new listener is set each time the footer is bound, replacing the one set before, so a tap
     * sends only one message.
     */
    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FooterViewHolder)holder).tvLoadMore.setText("点击加载更多...");
        ((FooterViewHolder)holder).btnLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a bare message with what = 100 and no data. The Handler's owner decides
                // what loading more means.
                handler.sendEmptyMessage(100);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_cash_money) TextView tvCashMoney;
        @Bind(R.id.tv_poundage) TextView tvPoundage;
        @Bind(R.id.tv_date) TextView tvDate;
        @Bind(R.id.tv_state) TextView tvState;
        @Bind(R.id.iv_iocn) ImageView ivIocn;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder{
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * btnLoadMore is a LinearLayout, so the whole footer row is the tap target and not only the
     * text.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_load_more) TextView tvLoadMore;
        @Bind(R.id.btnLoadMore) LinearLayout btnLoadMore;
        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holds the empty-state layout, which needs no binding.
     */
    public static class  EmptyViewHolder extends  RecyclerView.ViewHolder{
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
