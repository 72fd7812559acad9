/*
 * Lists CreditorData records in a RecyclerView built on SuperRecycleViewAdapter, with an
 * empty-state layout and one layout per data row. Binding a row puts the record on the item view
 * as its tag and fills the loan name, company, holding amount and matched time.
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
import com.common.widget.recycleview.SuperRecycleViewAdapter;
import com.valrimex.m.R;
import com.valrimex.m.entity.financing.CreditorData;

import java.util.ArrayList;

public class CreditorAdapter extends SuperRecycleViewAdapter<CreditorData> {
    private Context context;

    public CreditorAdapter(ArrayList<CreditorData> data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_empty_assets, parent, false);
        return new EmptyViewHolder(view);
    }


    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent) {
        // Stores the parent's context. The binding code shown here does not read it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_creditor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreditorData item = mData.get(position);
        // Tags the item view with the bound record, so code that holds only the view can get the
        // record back. The tag is reset on every bind, so a recycled view carries its current
        // record.
        holder.itemView.setTag(item);
        // Unlike the amounts in CashAdapter, the holding amount goes straight to
        // ArithUtil.toString, with no intercept step and no unit suffix.
        String holdingAmount = ArithUtil.toString(item.getHoldingAmount());
        ((ViewHolder) holder).tvCreditorName.setText(item.getLoanName());
        ((ViewHolder) holder).tvGuaranteeCorporation.setText(item.getCompany());
        ((ViewHolder) holder).tvHoldingAmount.setText(holdingAmount);
        ((ViewHolder) holder).tvMatchedTime.setText(DateUtil.getStringByFormat(item.getMatchedTime(),"yyyy-MM-dd HH:mm:ss"));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_creditor_name) TextView tvCreditorName;
        @Bind(R.id.tv_guarantee_corporation) TextView tvGuaranteeCorporation;
        @Bind(R.id.tv_holding_amount) TextView tvHoldingAmount;
        @Bind(R.id.tv_matchedTime) TextView tvMatchedTime;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class  EmptyViewHolder extends  RecyclerView.ViewHolder{
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
