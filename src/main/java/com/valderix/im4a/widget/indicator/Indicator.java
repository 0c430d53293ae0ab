/*
 * Base for animated loading drawables: a subclass draws one frame with the shared paint and builds
 * its animators, which are created once on the first start. Listeners registered through
 * addUpdateListener are kept in a map keyed by animator, because stop strips every listener from
 * the animators and start must reattach them. Subclasses read their size through getWidth and
 * getHeight, which come from the bounds the host view sets.
 */
package com.valderix.im4a.widget.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An animated loading drawable: subclasses draw one frame with draw(canvas, paint) and supply the
 * animators that move it; each animator update redraws the drawable.
 */
public abstract class Indicator extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Outlives stop, which clears listeners from the animators; start reattaches them from here.
     */
    private final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    /**
     * Null until the first start.
     */
    private ArrayList<ValueAnimator> animators;

    public Indicator() {
        paint.setColor(0xFFD32F2F);
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, paint);
    }

    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
        updateListeners.put(animator, updateListener);
    }

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    public void postInvalidate() {
        invalidateSelf();
    }

    @Override
    public void start() {
        if (animators == null) {
            // Created on the first start only; later starts reuse the same list and the listeners
            // keyed to it.
            animators = onCreateAnimators();
        }
        // If any animator is already started, nothing is restarted.
        if (isRunning()) {
            return;
        }
        for (ValueAnimator animator : animators) {
            ValueAnimator.AnimatorUpdateListener listener = updateListeners.get(animator);
            if (listener != null) {
                // Removed first so an animator that still holds its listener never ends up with it
                // twice.
                animator.removeUpdateListener(listener);
                animator.addUpdateListener(listener);
            }
            animator.start();
        }
        // Requests the first frame straight away rather than waiting for an animator update.
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                // With no listeners left, the ended animators stop invalidating; the next start
                // restores the listeners from the map.
                animator.removeAllUpdateListeners();
                // end moves each animator to its final value at once instead of leaving it
                // mid-frame.
                animator.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                // One started animator is enough to count as running.
                if (animator.isStarted()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
