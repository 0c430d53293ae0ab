/*
 * Reports a leftward swipe past the last page of a ViewPager to an optional listener, while
 * ViewPager keeps all of its paging behaviour. The touch-down x is recorded in both the intercept
 * and the touch handler. On touch-up, the callback runs before the event is passed on if the
 * current item is the adapter's last and the finger travelled left by more than 100 pixels.
 */
package com.valderix.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that tells its listener when the user swipes further left on the last page.
 */
public class SwipeOutOfBoundActionViewPager extends ViewPager {

    /** Horizontal distance, in pixels, a swipe on the last page must travel to count. */
    private static final float SWIPE_OUT_DISTANCE = 100;

    /**
     * Set in both handlers because a down that a child view consumes reaches only
     * onInterceptTouchEvent, not onTouchEvent.
     */
    private float startX;
    private OnSwipeOutListener onSwipeOutListener;

    public SwipeOutOfBoundActionViewPager(Context context) {
        super(context);
    }

    public SwipeOutOfBoundActionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeOutListener(OnSwipeOutListener onSwipeOutListener) {
        this.onSwipeOutListener = onSwipeOutListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && isOnLastPage()
                && startX - ev.getX() > SWIPE_OUT_DISTANCE && onSwipeOutListener != null) {
            onSwipeOutListener.onSwipeOutAtEnd();
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnLastPage() {
        // With no adapter, or with an empty one (last index -1), no page counts as last.
        return getAdapter() != null && getCurrentItem() == getAdapter().getCount() - 1;
    }

    public interface OnSwipeOutListener {
        void onSwipeOutAtEnd();
    }
}
