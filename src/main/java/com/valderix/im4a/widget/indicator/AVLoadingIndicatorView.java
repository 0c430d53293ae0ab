/*
 * Hosts a pulsing-ball Indicator drawable inside a View and runs its animation only while the view
 * is attached to a window and shown. The view makes itself the drawable's callback and accepts it
 * in verifyDrawable, so each animator frame's invalidateSelf redraws the view. onDraw then paints
 * the drawable within the padded bounds set in onSizeChanged.
 */
package com.valderix.im4a.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading view that plays a BallPulseIndicator while it is visible.
 */
public class AVLoadingIndicatorView extends View {

    private final Indicator indicator = new BallPulseIndicator();

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this callback, invalidateSelf on the indicator would never reach the view, and
        // the animation would not redraw.
        indicator.setCallback(this);
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        // Accepting the indicator here lets its invalidations redraw this view.
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The indicator's getWidth and getHeight read these bounds, so drawing stays inside the
        // padding.
        indicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // View's constructor can report a visibility from XML before the indicator exists.
        if (indicator == null) {
            return;
        }
        // isShown also checks every ancestor's visibility, so a view hidden by its parent stops
        // the animation as well.
        if (isShown() && isAttachedToWindow()) {
            indicator.start();
        } else {
            indicator.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) {
            indicator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so no animator keeps invalidating a view that has left its window.
        indicator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        indicator.draw(canvas);
    }
}
