/*
 * Feeds a RecyclerView with profit rows, an empty placeholder and a load-more footer by overriding
 * the create and bind hooks of SuperRecycleViewAdapter. Each row shows three profit amounts, their
 * total and a formatted date. The footer names the month before a stored load date. Tapping it
 * only posts message 100 to a handler, so loading the data is left to whoever owns that handler.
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
import com.common.widget.recycleview.SuperRecycleViewAdapter;
import com.valrimex.m.R;
import com.valrimex.m.entity.financing.ProfitData;

import java.util.ArrayList;
import java.util.Calendar;

public class ProfitListAdapter extends SuperRecycleViewAdapter<ProfitData> {
    private Handler handler;
    private Context context;
    /**
     * Source of the load date that the footer label is built from; it is set together with the
     * handler and read on every footer bind.
     */
    private SharePreferenceUtil mSpUtil;

    /**
     * 构造方法
     *
     * @param data 数据
     */
    public ProfitListAdapter(ArrayList<ProfitData> data) {
        super(data);
    }

    /**
     * Must be called before the footer is bound, because the footer bind reads spUtil and its
     * click listener sends to handler.
     */
    public void setHandler(Handler handler, SharePreferenceUtil spUtil) {
        this.handler = handler;
        this.mSpUtil = spUtil;
    }

    @Override
    public RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_profit_data, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Tagging the row view with its ProfitData lets code that holds only the view recover the
        // item.
        ProfitData item = mData.get(position);
        holder.itemView.setTag(item);
        // The total adds the three raw amounts first and passes the sum through intercept once. It
        // is not built from the three strings shown beside it.
        String sumStr = ArithUtil.toString(ArithUtil.intercept(ArithUtil.add(ArithUtil.add(item.getHuoQiShouYi(),
                item.getDingTouShouYi()), item.getTeQuanShouYi()), 4, 1));
        String currentStr = ArithUtil.toString(ArithUtil.intercept(item.getHuoQiShouYi(), 4, 1));
        String regularStr = ArithUtil.toString(ArithUtil.intercept(item.getDingTouShouYi(), 4, 1));
        String privilegeStr = ArithUtil.toString(ArithUtil.intercept(item.getTeQuanShouYi(), 4, 1));
        ((ViewHolder)holder).tvSumProfit.setText(sumStr);
        ((ViewHolder)holder).tvCurrentProfit.setText(currentStr);
        ((ViewHolder)holder).tvRegularProfit.setText(regularStr);
        ((ViewHolder)holder).tvPrivilegeProfit.setText(privilegeStr);

        ((ViewHolder)holder).time.setText(DateUtil.getStringByFormat(item.getLiXiDate(),DateUtil.dateFormatYMD));

    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_footer_assets_regular, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The label names the month before the stored load date. The stored day is shifted back
        // one Calendar.MONTH and given a midnight time so it carries a full timestamp, then
        // reformatted to year and month only.
        String loadDate = mSpUtil.getLoadDate();
        loadDate = DateUtil.getStringByOffset(loadDate,
                DateUtil.dateFormatYMD, Calendar.MONTH, -1);
        loadDate += " 00:00:00";
        String btnText=DateUtil.getStringByFormat(loadDate,"yyyy年MM月");
        ((FooterViewHolder)holder).tvLoadMore.setText("点击加载["+btnText+"]收益...");
        ((FooterViewHolder)holder).btnLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(100);
            }
        });
    }

    /**
     * Row holder whose five TextViews are filled by ButterKnife.bind through the matching
     * ViewBinder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_sum_profit)
        TextView tvSumProfit;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.tv_current_profit)
        TextView tvCurrentProfit;
        @Bind(R.id.tv_regular_profit)
        TextView tvRegularProfit;
        @Bind(R.id.tv_privilege_profit)
        TextView tvPrivilegeProfit;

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
     * Empty-state holder with no bound fields; its layout is shown as inflated.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
