/*
 * Runs an endless 1.2-second ValueAnimator from 0 to 1 between attach and detach, storing each
 * fraction and redrawing. After the children draw, dispatchDraw paints a gradient band over them
 * placed by that fraction. start does nothing while an animator exists, and stop drops it so a
 * later start builds a new one.
 */
package com.valderix.im4a.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A placeholder container that sweeps a light band across its children while it is on screen,
 * to show that content is loading.
 */
public class ShimmerLayout extends FrameLayout {

    private final Paint shimmerPaint = new Paint();
    private ValueAnimator animator;
    private float progress;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups are created with willNotDraw set; clearing it lets this layout draw like an
        // ordinary view.
        setWillNotDraw(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startShimmerAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    public void startShimmerAnimation() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int width = getWidth();
        // animator is null after stop, so a stopped layout shows only its children.
        if (width == 0 || animator == null) {
            return;
        }
        // A band a third of the width wide moves from off the left edge to off the right edge.
        float band = width / 3f;
        // Example: width 300 gives band 100, so left runs from -100 at progress 0, with the band
        // ending at the left edge, to 300 at progress 1, where it starts at the right edge.
        float left = -band + progress * (width + band);
        shimmerPaint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[]{Color.TRANSPARENT, Color.argb(110, 255, 255, 255), Color.TRANSPARENT},
                null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, getHeight(), shimmerPaint);
    }
}
