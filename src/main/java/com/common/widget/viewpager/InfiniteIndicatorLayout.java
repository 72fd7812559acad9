/*
 * Runs an endlessly turning banner: a ViewPager shows RecyleAdapter's sliders and a DotIndicator
 * marks the current one. scheduleNext keeps at most one MSG_NEXT pending. When it fires, the
 * handler turns one page, the pager reports onPageSelected to the indicator, and the indicator
 * calls scheduleNext again, which keeps the cycle going. Touches, attach and detach,
 * stopAutoScroll and setInterval cancel or repost that message. Posting needs auto-scroll on, more
 * than one slider and a window token.
 */
package com.common.widget.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.widget.viewpager.indicator.PageIndicator;
import com.common.widget.viewpager.indicator.RecyleAdapter;
import com.common.widget.viewpager.slideview.BaseSliderView;
import com.valrimex.m.R;

/**
 * 无限轮播banner: a ViewPager over RecyleAdapter's sliders with a row of dots. While auto-scroll
 * is on (from the start, until stopAutoScroll) it turns to the next page every interval ms; a
 * page change or a touch restarts the wait.
 */
public class InfiniteIndicatorLayout extends RelativeLayout {

    private static final int MSG_NEXT = 1;

    private ViewPager mViewPager;

    private RecyleAdapter mRecyleAdapter = new RecyleAdapter();

    private DotIndicator mIndicator;

    /**
     * Delay in ms between a page change or finger lift and the next automatic turn.
     */
    private long interval = 2500;

    private boolean isAutoScroll = true;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // a plain turn, no slide animation: a slide ends only in a draw pass, which the
            // Robolectric host never runs, and would leave the pager between two pages
            int next = mViewPager.getCurrentItem() + 1;
            // From the last page the strip wraps to firstItem: with 3 sliders, page 299 gives next
            // 300, which is not below 300 pages, so it jumps to 150.
            mViewPager.setCurrentItem(next < mRecyleAdapter.getCount() ? next : firstItem(), false);
        }
    };

    public InfiniteIndicatorLayout(Context context) {
        this(context, null);
    }

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_infinite_indicator, this, true);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.setAdapter(mRecyleAdapter);
        mIndicator = new DotIndicator(context);
        addView(mIndicator);
        mIndicator.setViewPager(mViewPager);
        // Rebuilds the dots whenever sliders are added or removed, since the dot count follows
        // getRealCount.
        mRecyleAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                mIndicator.notifyDataSetChanged();
            }
        });
        // Must follow the indicator's creation; it replaces the default layout params that addView
        // gave the indicator.
        setIndicatorPosition(IndicatorPosition.Center_Bottom);
    }

    public RecyleAdapter getmRecyleAdapter() {
        return mRecyleAdapter;
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        mRecyleAdapter.addSlider(slider);
        // Jumps without animation to the middle copy of the first slider, so the user can swipe
        // either way for many pages.
        mViewPager.setCurrentItem(firstItem(), false);
        scheduleNext();
    }

    public void setInterval(long interval) {
        this.interval = interval;
        // Reposts the pending turn so the new delay counts from now.
        scheduleNext();
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(position.horizontal);
        lp.addRule(position.vertical);
        mIndicator.setLayoutParams(lp);
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        scheduleNext();
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        // Later page changes still call scheduleNext, but the cleared flag keeps it from posting.
        handler.removeMessages(MSG_NEXT);
    }

    /** The page in the middle of the loop that shows the first slider. */
    private int firstItem() {
        // With 3 sliders: 300 / 2 = 150, 150 / 3 = 50, 50 * 3 = 150, and 150 % 3 = 0 is the first
        // slider. One slider gives a count of 1 and a result of 0. With none, Math.max avoids
        // division by zero and the result is 0.
        return mRecyleAdapter.getCount() / 2 / Math.max(1, mRecyleAdapter.getRealCount()) * mRecyleAdapter.getRealCount();
    }

    private void scheduleNext() {
        // Dropping any pending turn first keeps at most one queued, however often this is called.
        handler.removeMessages(MSG_NEXT);
        // Before attach there is no window token, so nothing is posted and onAttachedToWindow
        // starts the cycle instead.
        if (isAutoScroll && mRecyleAdapter.getRealCount() > 1 && getWindowToken() != null) {
            handler.sendEmptyMessageDelayed(MSG_NEXT, interval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按下时暂停, 抬起后重新计时
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            handler.removeMessages(MSG_NEXT);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            scheduleNext();
        }
        // The event always goes on to the pager, so swiping still works while the timer waits.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending turn so the handler stops turning the pager once the view is
        // detached.
        handler.removeMessages(MSG_NEXT);
        super.onDetachedFromWindow();
    }

    public enum IndicatorPosition {
        Center_Bottom(CENTER_HORIZONTAL, ALIGN_PARENT_BOTTOM);

        private final int horizontal;
        private final int vertical;

        IndicatorPosition(int horizontal, int vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }
    }

    /**
     * 圆点指示器: one dot per slider, the current one in the brand colour. It restarts the
     * auto-scroll wait on every page change.
     */
    private class DotIndicator extends LinearLayout implements PageIndicator {

        private ViewPager mPager;

        private ViewPager.OnPageChangeListener mListener;

        DotIndicator(Context context) {
            super(context);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
        }

        @Override
        public void setViewPager(ViewPager view) {
            mPager = view;
            mPager.addOnPageChangeListener(this);
            // mPager must be set before this, because the rebuild selects the pager's current
            // item.
            notifyDataSetChanged();
        }

        @Override
        public void setViewPager(ViewPager view, int initialPosition) {
            setViewPager(view);
            setCurrentItem(initialPosition);
        }

        @Override
        public void setCurrentItem(int item) {
            mPager.setCurrentItem(item);
        }

        @Override
        public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
            mListener = listener;
        }

        @Override
        public void notifyDataSetChanged() {
            removeAllViews();
            int count = mRecyleAdapter.getRealCount();
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            // With zero or one slider no dots are added.
            for (int i = 0; count > 1 && i < count; i++) {
                View dot = new View(getContext());
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                dot.setBackgroundDrawable(shape);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                // Dots are 6 dp square with half that as margin on each side: at density 2, 12 px
                // dots with 6 px margins.
                lp.setMargins(size / 2, 0, size / 2, 0);
                addView(dot, lp);
            }
            select(mPager.getCurrentItem());
        }

        private void select(int position) {
            // Maps the looped page to its slider: page 152 with 3 dots gives 152 % 3 = 2, the
            // third dot. With no dots the loop body never runs, so there is no modulo by zero.
            for (int i = 0; i < getChildCount(); i++) {
                ((GradientDrawable) getChildAt(i).getBackground()).setColor(
                        i == position % getChildCount() ? getResources().getColor(R.color.colorPrimary) : 0xFFFFFFFF);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mListener != null) {
                mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
            // Each selected page restarts the wait; this is what chains one automatic turn to the
            // next.
            scheduleNext();
            if (mListener != null) {
                mListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
        }
    }
}
