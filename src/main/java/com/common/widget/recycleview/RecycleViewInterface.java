package com.common.widget.recycleview;

import android.view.View;

/**
 * Callbacks of the list adapters.
 */
public interface RecycleViewInterface {

    /**
     * 列表项点击
     *
     * @param <T> the adapter's item type
     */
    interface OnItemClickListener<T> {
        /**
         * @param view the clicked row view
         * @param data the item bound to that row
         */
        void onItemClick(View view, T data);
    }
}
