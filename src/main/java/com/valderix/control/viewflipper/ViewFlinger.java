/*
 * Pages a horizontal strip of full-width children by scrolling this view's own content. onLayout
 * puts child i at x = i × width, so screen i sits at scroll offset i × width.
 * onInterceptTouchEvent watches each gesture and takes it over once the finger passes the touch
 * slop. onTouchEvent then makes the strip follow the finger within its ends. On release,
 * snapToScreen picks the nearest screen and starts a Scroller animation, which computeScroll plays
 * out frame by frame. currentScreen, positionInListView and the listener are shared by these touch
 * paths and by setCurrentScreenNow.
 */
package com.valderix.control.viewflipper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Lays its children side by side, each as wide as this view, and shows one of them (a "screen")
 * at a time. A horizontal drag moves between neighbouring screens; on release it settles on the
 * screen that covers most of the view, and the listener hears which screen it settled on.
 */
public class ViewFlinger extends ViewGroup {

    /** Notified when the shown screen changes. */
    public interface OnScreenChangeListener {
        /**
         * Called by snapToScreen before the settle animation starts, and only when the target
         * differs from the current screen.
         */
        void onScreenChanging(View newScreen, int newScreenIndex);

        /**
         * posInListView is whatever was last passed to setPositionInListView, or -1 if nothing
         * was.
         */
        void onScreenChanged(View newScreen, int newScreenIndex, int posInListView);
    }

    /**
     * Plays the settle after a release; while it runs, a new touch-down counts as a drag and stops
     * it.
     */
    private final Scroller scroller;
    /**
     * Pixels the finger must travel horizontally from downX before the gesture is taken from the
     * children.
     */
    private final int touchSlop;
    private int currentScreen;
    /**
     * Handed back unchanged to the listener; this class never reads it otherwise.
     */
    private int positionInListView = -1;
    /**
     * X of the previous event; each move scrolls by the difference from it.
     */
    private float lastMotionX;
    private float downX;
    private boolean dragging;
    private OnScreenChangeListener onScreenChangeListener;

    public ViewFlinger(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * @param notifyNow when true, the listener is told the current screen at once
     */
    public void setOnScreenChangeListener(OnScreenChangeListener listener, boolean notifyNow) {
        onScreenChangeListener = listener;
        // The child-count check keeps getChildAt from returning null while no children are
        // attached.
        if (notifyNow && listener != null && getChildCount() > currentScreen) {
            listener.onScreenChanged(getChildAt(currentScreen), currentScreen, positionInListView);
        }
    }

    public int getPositionInListview() {
        return positionInListView;
    }

    public void setPositionInListView(int positionInListView) {
        this.positionInListView = positionInListView;
    }

    /**
     * Shows the given screen at once, without scrolling to it.
     *
     * @param notify when true, the listener hears the change
     */
    public void setCurrentScreenNow(int screen, boolean notify) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // Clamps to 0..childCount-1, and to 0 when there are no children; e.g. screen 5 with 3
        // children becomes 2.
        currentScreen = Math.max(0, Math.min(screen, Math.max(0, getChildCount() - 1)));
        // Before the first layout the width can be 0, and onLayout then repeats this scroll with
        // the real width.
        scrollTo(currentScreen * getWidth(), 0);
        if (notify) {
            notifyScreenChanged();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Each child is forced to exactly this view's width so screens line up at multiples of it;
        // the tallest child sets this view's height.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, childWidthSpec, heightMeasureSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, height);
        }
        // Skipped while a settle is running, so a relayout does not cut the animation short.
        if (scroller.isFinished()) {
            scrollTo(currentScreen * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastMotionX = ev.getX();
                // A touch-down during a settle is intercepted at once so the finger catches the
                // moving strip.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is tested, so vertical gestures stay with the children.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastMotionX = ev.getX();
                }
                break;
            // Up, cancel and any other action end the interception.
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int width = getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastMotionX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which scrolls toward higher screens.
                float deltaX = lastMotionX - ev.getX();
                lastMotionX = ev.getX();
                int maxScroll = Math.max(0, (getChildCount() - 1) * width);
                // Keeps the strip within its ends; e.g. width 400 with 3 children allows 0..800.
                int newScrollX = (int) Math.max(0, Math.min(maxScroll, getScrollX() + deltaX));
                scrollTo(newScrollX, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (width > 0) {
                    // Rounds to the nearest screen: with width 400, scrollX 620 gives (620 + 200)
                    // / 400 = 2 and 590 gives 1; the width guard avoids dividing by zero.
                    snapToScreen((getScrollX() + width / 2) / width);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void snapToScreen(int screen) {
        screen = Math.max(0, Math.min(screen, getChildCount() - 1));
        boolean changed = screen != currentScreen;
        currentScreen = screen;
        if (changed && onScreenChangeListener != null) {
            onScreenChangeListener.onScreenChanging(getChildAt(screen), screen);
        }
        int delta = screen * getWidth() - getScrollX();
        // The duration equals the distance in pixels and is taken as milliseconds, so a 300-pixel
        // gap settles in 300 ms.
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
        invalidate();
        // onScreenChanged fires as soon as the animation starts, not when it ends.
        if (changed) {
            notifyScreenChanged();
        }
    }

    private void notifyScreenChanged() {
        if (onScreenChangeListener != null && currentScreen < getChildCount()) {
            onScreenChangeListener.onScreenChanged(getChildAt(currentScreen), currentScreen, positionInListView);
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the animation runs; each frame scrolls to its position
        // and asks for another draw until it finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }
}
