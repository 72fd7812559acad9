package com.common.widget.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * RecyclerView adapter with an optional header row, an optional footer row and an empty view.
 * <p>
 * Rows run: header (after addHeader), then one row per item of mData, or a single empty row when
 * mData is null or empty, then footer (after addFooter). View types are the RecycleViewMode
 * codes. Subclasses create and bind the rows; onBindDataViewHolder gets the index into mData, not
 * the adapter position.
 * <p>
 * A click on a data row calls the item click listener with the row view's tag, so a subclass that
 * wants clicks must store the bound item with holder.itemView.setTag(item).
 */
public abstract class SuperRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected ArrayList<T> mData;

    private boolean hasHeader;
    private boolean hasFooter;
    private RecycleViewInterface.OnItemClickListener<T> onItemClickListener;

    public SuperRecycleViewAdapter(ArrayList<T> data) {
        this.mData = data;
    }

    /**
     * 替换数据，之后由调用者调用notifyDataSetChanged
     */
    public void setData(ArrayList<T> data) {
        this.mData = data;
    }

    /**
     * 显示头部。可重复调用，头部始终只有一个；参数未使用
     */
    public void addHeader(String header) {
        hasHeader = true;
    }

    /**
     * 显示底部。可重复调用，底部始终只有一个，数据为空时也显示；参数未使用
     */
    public void addFooter(String footer) {
        hasFooter = true;
    }

    public void setOnItemClickListener(RecycleViewInterface.OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public abstract RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent);

    /**
     * @param position index into mData
     */
    public abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Only called after addHeader. The default row is an empty view.
     */
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new BlankViewHolder(new View(parent.getContext()));
    }

    /**
     * @param position adapter position of the header, always 0
     */
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Only called after addFooter. The default row is an empty view.
     */
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        return new BlankViewHolder(new View(parent.getContext()));
    }

    /**
     * @param position adapter position of the footer, the last one
     */
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + Math.max(getDataCount(), 1) + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return RecycleViewMode.MODE_HEADER_VIEW;
        }
        if (hasFooter && position == getItemCount() - 1) {
            return RecycleViewMode.MODE_FOOTER_VIEW;
        }
        if (getDataCount() == 0) {
            return RecycleViewMode.MODE_EMPTY;
        }
        return RecycleViewMode.MODE_DATA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecycleViewMode.MODE_HEADER_VIEW:
                return onCreateHeaderViewHolder(parent);
            case RecycleViewMode.MODE_FOOTER_VIEW:
                return onCreateFooterViewHolder(parent);
            case RecycleViewMode.MODE_EMPTY:
                return onCreateEmptyViewHolder(parent);
            case RecycleViewMode.MODE_DATA:
                RecyclerView.ViewHolder holder = onCreateDataViewHolder(parent);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onClick(View v) {
                        // The tag is the item the subclass bound last to this row.
                        Object tag = v.getTag();
                        if (onItemClickListener != null && tag != null) {
                            onItemClickListener.onItemClick(v, (T) tag);
                        }
                    }
                });
                return holder;
            default:
                // MODE_LOADING and MODE_ERROR are never returned by getItemViewType.
                return new BlankViewHolder(new View(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case RecycleViewMode.MODE_HEADER_VIEW:
                onBindHeaderViewHolder(holder, position);
                break;
            case RecycleViewMode.MODE_FOOTER_VIEW:
                onBindFooterViewHolder(holder, position);
                break;
            case RecycleViewMode.MODE_DATA:
                onBindDataViewHolder(holder, position - getHeaderCount());
                break;
            default:
                break;
        }
    }

    private int getHeaderCount() {
        return hasHeader ? 1 : 0;
    }

    private int getDataCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Row with nothing to bind, for the default header, footer and unused modes.
     */
    private static class BlankViewHolder extends RecyclerView.ViewHolder {
        BlankViewHolder(View itemView) {
            super(itemView);
        }
    }
}
