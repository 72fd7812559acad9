package com.common.widget.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a full-width divider of one color and height under each item of a vertical list, and
 * reserves that space below the item. The last item gets none unless showLastDivider was set.
 * Build it with {@link Builder}.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final int size;
    private final boolean showLastDivider;

    private HorizontalDividerItemDecoration(Builder builder) {
        paint = new Paint();
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        showLastDivider = builder.showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, state.getItemCount())) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A fully transparent divider only needs its space, which getItemOffsets gives.
        if (Color.alpha(paint.getColor()) == 0 || size <= 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), itemCount)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // translationY keeps the divider with its item while the item animates.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    private boolean hasDivider(int position, int itemCount) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        return showLastDivider || position < itemCount - 1;
    }

    /**
     * 分割线构造器
     */
    public static class Builder {
        private final Context context;
        private int color = Color.TRANSPARENT;
        private int size;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param color a color value (ARGB), not a resource id
         */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * @param sizeResId a dimension resource giving the divider height
         */
        public Builder sizeResId(int sizeResId) {
            this.size = context.getResources().getDimensionPixelSize(sizeResId);
            return this;
        }

        /**
         * 最后一项下面也显示分割线
         */
        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
