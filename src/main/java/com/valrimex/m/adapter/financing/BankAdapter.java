/*
 * Supplies a ListView with a fixed table of banks and their debit-card transfer limits, which
 * never changes at run time. getView reuses rows: a new row gets a ViewHolder stored in its tag,
 * and a recycled row has its holder read back from there, so views are looked up once per row.
 * Every entry is a set of ready-made display strings shown without any conversion.
 */
package com.valrimex.m.adapter.financing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrimex.m.R;
import com.valrimex.m.entity.BankData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BankAdapter extends BaseAdapter {
    private Context context;
    /**
     * Fifteen entries built in place; wrapping Arrays.asList in an ArrayList gives a list that can
     * grow or shrink.
     */
    private List<BankData> mData = new ArrayList<>(Arrays.asList(
            new BankData("中国农业银行", "借记卡", "2万/笔", "2万", "20万"),
            new BankData("浦东发展银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中国交通银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中国工商银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中国邮政储蓄", "借记卡", "1万/笔", "5万", "20万"),
            new BankData("广东发展银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中国民生银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("平安银行", "借记卡", "5万/笔", "5万", "5万"),
            new BankData("招商银行", "借记卡", "5000/笔", "5000", "20万"),
            new BankData("中国银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中国建设银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中国光大银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("兴业银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("中信银行", "借记卡", "5万/笔", "5万", "20万"),
            new BankData("华夏银行", "借记卡", "5万/笔", "5万", "20万")

    ));

    public BankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is empty; otherwise a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return mData.size() == 0 ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are stable only while the list stays
        // unchanged.
        return mData.size() == 0 ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row: inflate it, bind a holder and keep it in the tag;
        // a recycled row already carries its holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_bank, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All five texts are rewritten on every call, so a recycled row shows nothing left over
        // from its previous bank.
        BankData item = mData.get(position);
        holder.tvBankName.setText(item.getBankName());
        holder.tvCardType.setText(item.getCardType());
        holder.tvSingleLimit.setText(item.getSingleLimit());
        holder.tvDayLimit.setText(item.getDayLimit());
        holder.tvMonthLimit.setText(item.getMonthLimit());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_bank_name)
        TextView tvBankName;
        @Bind(R.id.tv_card_type)
        TextView tvCardType;
        @Bind(R.id.tv_singleLimit)
        TextView tvSingleLimit;
        @Bind(R.id.tv_dayLimit)
        TextView tvDayLimit;
        @Bind(R.id.tv_monthLimit)
        TextView tvMonthLimit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
