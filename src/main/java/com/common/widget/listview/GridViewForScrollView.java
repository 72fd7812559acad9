package com.common.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView for use inside a ScrollView. It measures itself at the full height of all its rows
 * instead of scrolling, and leaves scrolling to the ScrollView around it.
 */
public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can carry, with AT_MOST, makes the grid take the height
        // of every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
