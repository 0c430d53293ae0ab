/*
 * Draws a round handle in the middle and three target icons on a ring around it, and turns a drag
 * of the handle into the index of the target it is dropped on. A press near the centre grabs the
 * handle, moves make it follow the finger, and lifting over a target reports that target's index
 * to the OnTriggerListener. Touch handling and ping write the shared fields grabbed, handleX,
 * handleY, targetAlpha and pingScale, and onDraw reads them after each invalidate. Targets fade in
 * on grab and fade out on release, unless setShowTargetsOnIdle keeps them shown.
 */
package com.valderix.im4a.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valderix.im4a.R;

/**
 * Call answering pad: a handle in the middle with targets around it (pick up on the right,
 * message above, hang up on the left). Dragging the handle onto a target and letting go triggers
 * that target. Targets are told apart by the drawable behind them, see getResourceIdForTarget.
 */
public class GlowPadView extends View {

    /**
     * The position in this array is the target index passed to onTrigger. TARGET_ANGLES is read
     * with the same index, so the two arrays must stay the same length.
     */
    private static final int[] TARGET_RESOURCES = {
            R.drawable.ic_item_pick_call, R.drawable.ic_item_message, R.drawable.ic_item_disconnect_call};
    /** Target angles in degrees, counter-clockwise from the right. */
    private static final float[] TARGET_ANGLES = {0f, 90f, 180f};

    private final Drawable[] targetDrawables = new Drawable[TARGET_RESOURCES.length];
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnTriggerListener onTriggerListener;
    private boolean showTargetsOnIdle;
    private boolean grabbed;
    private float handleX;
    private float handleY;
    /**
     * Runs from 0 (hidden) to 1 (opaque) and is scaled to 0..255 for the drawables; onDraw skips
     * the targets entirely at 0.
     */
    private float targetAlpha;
    /**
     * Scales only the outer ring, and only while the handle is not grabbed.
     */
    private float pingScale = 1f;

    public GlowPadView(Context context) {
        this(context, null);
    }

    public GlowPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // onDraw skips any entry that comes back null here.
        for (int i = 0; i < TARGET_RESOURCES.length; i++) {
            targetDrawables[i] = ContextCompat.getDrawable(context, TARGET_RESOURCES[i]);
        }
        handlePaint.setColor(Color.WHITE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, converted to pixels.
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnTriggerListener(OnTriggerListener listener) {
        onTriggerListener = listener;
    }

    public void setShowTargetsOnIdle(boolean showTargets) {
        showTargetsOnIdle = showTargets;
        // Sets the alpha at once, without the fade that animateTargets gives.
        targetAlpha = showTargets ? 1f : 0f;
        invalidate();
    }

    /**
     * The drawable resource of the given target, or 0 for an index out of range.
     */
    public int getResourceIdForTarget(int index) {
        return index >= 0 && index < TARGET_RESOURCES.length ? TARGET_RESOURCES[index] : 0;
    }

    /**
     * Pulses the handle once, to draw the user's eye to it.
     */
    public void ping() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.5f, 1f);
        animator.setDuration(600);
        animator.setInterpolator(Quad.easeOut);
        animator.addUpdateListener(animation -> {
            pingScale = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 240 dp square; resolveSize lets an exact or at-most size from the
        // parent override it.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    private float centerX() {
        return getWidth() / 2f;
    }

    private float centerY() {
        return getHeight() / 2f;
    }

    private float radius() {
        // Example: a 480 px square view gives a ring radius of 182.4 px and a handle radius of
        // 45.6 px.
        return Math.min(getWidth(), getHeight()) * 0.38f;
    }

    private float handleRadius() {
        return radius() * 0.25f;
    }

    private float targetX(int i) {
        // The y coordinate is subtracted because screen y grows downward. Target 1 at 90 degrees
        // therefore lands radius pixels above the centre, and target 2 at 180 degrees lands radius
        // pixels to the left.
        return centerX() + radius() * (float) Math.cos(Math.toRadians(TARGET_ANGLES[i]));
    }

    private float targetY(int i) {
        return centerY() - radius() * (float) Math.sin(Math.toRadians(TARGET_ANGLES[i]));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (targetAlpha > 0) {
            // Each icon is a square of side twice the handle radius centred on its ring point,
            // which is the same circle targetAt hit-tests.
            int half = (int) handleRadius();
            for (int i = 0; i < targetDrawables.length; i++) {
                Drawable drawable = targetDrawables[i];
                if (drawable == null)
                    continue;
                int x = (int) targetX(i);
                int y = (int) targetY(i);
                drawable.setBounds(x - half, y - half, x + half, y + half);
                drawable.setAlpha((int) (255 * targetAlpha));
                drawable.draw(canvas);
            }
        }
        // While grabbed, the handle is drawn at the finger; otherwise it is drawn at the centre.
        float x = grabbed ? handleX : centerX();
        float y = grabbed ? handleY : centerY();
        canvas.drawCircle(x, y, handleRadius() * (grabbed ? 1f : pingScale), ringPaint);
        canvas.drawCircle(x, y, handleRadius() * 0.5f, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press within 1.5 handle radii of the centre starts a grab (68.4 px with
                // the 45.6 px handle). Returning false declines the rest of the gesture.
                if (Math.hypot(event.getX() - centerX(), event.getY() - centerY()) > handleRadius() * 1.5f)
                    return false;
                grabbed = true;
                handleX = event.getX();
                handleY = event.getY();
                animateTargets(1f);
                if (onTriggerListener != null) {
                    onTriggerListener.onGrabbed(this, 0);
                    onTriggerListener.onGrabbedStateChange(this, 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (grabbed) {
                    handleX = event.getX();
                    handleY = event.getY();
                    invalidate();
                }
                // Moves are consumed only during a grab.
                return grabbed;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!grabbed)
                    return false;
                grabbed = false;
                // A cancelled gesture never triggers a target, even over one.
                int target = event.getActionMasked() == MotionEvent.ACTION_UP ? targetAt(event.getX(), event.getY()) : -1;
                if (!showTargetsOnIdle)
                    animateTargets(0f);
                // On release the listener hears onGrabbedStateChange(0) first, then onTrigger,
                // then onReleased, then onFinishFinalAnimation. The second and fourth calls happen
                // only when a target was hit.
                if (onTriggerListener != null) {
                    onTriggerListener.onGrabbedStateChange(this, 0);
                    if (target >= 0)
                        onTriggerListener.onTrigger(this, target);
                    onTriggerListener.onReleased(this, 0);
                    if (target >= 0)
                        onTriggerListener.onFinishFinalAnimation();
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The target whose circle holds the point, or -1.
     */
    private int targetAt(float x, float y) {
        // The lowest index wins if circles overlap. Adjacent targets sit about 1.41 ring radii
        // apart against a hit radius of 0.25, so they do not overlap.
        for (int i = 0; i < TARGET_RESOURCES.length; i++) {
            if (Math.hypot(x - targetX(i), y - targetY(i)) <= handleRadius()) {
                return i;
            }
        }
        return -1;
    }

    private void animateTargets(float toAlpha) {
        // Starting from the current alpha keeps a fade that reverses midway from jumping.
        ValueAnimator animator = ValueAnimator.ofFloat(targetAlpha, toAlpha);
        animator.setDuration(200);
        animator.setInterpolator(toAlpha > targetAlpha ? Cubic.easeOut : Quart.easeIn);
        animator.addUpdateListener(animation -> {
            targetAlpha = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public interface OnTriggerListener {
        void onGrabbed(View v, int handle);

        void onReleased(View v, int handle);

        void onTrigger(View v, int target);

        void onGrabbedStateChange(View v, int handle);

        void onFinishFinalAnimation();
    }
}
