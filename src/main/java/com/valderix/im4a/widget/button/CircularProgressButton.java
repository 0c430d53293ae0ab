/*
 * Tracks one of three states and draws over the button a circle 60% of its smaller side: a
 * rotating 270-degree arc in the text colour while in progress, or a filled disc of the given
 * colour with the bitmap scaled into it when done. Entering either busy state blanks the text and
 * disables the button, and revertAnimation restores the saved text and enables it.
 */
package com.valderix.im4a.widget.button;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button that turns into a spinning progress circle while its request runs: startAnimation hides
 * the text and disables it, revertAnimation restores it, and doneLoadingAnimation shows the done
 * image on the given colour.
 */
public class CircularProgressButton extends AppCompatButton implements AnimatedButton {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PROGRESS = 1;
    private static final int STATE_DONE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int state = STATE_IDLE;
    private CharSequence idleText;
    private Bitmap doneImage;
    private int doneColor;
    private float startAngle;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        // Only a transition out of idle saves the text; a repeat call would otherwise save the
        // empty string shown while busy.
        if (state == STATE_IDLE) {
            idleText = getText();
        }
        state = STATE_PROGRESS;
        setText("");
        setEnabled(false);
        invalidate();
    }

    public void revertAnimation() {
        if (state != STATE_IDLE) {
            setText(idleText);
        }
        state = STATE_IDLE;
        doneImage = null;
        setEnabled(true);
        invalidate();
    }

    /**
     * Reverts, then tells the listener once the button is back in its plain state.
     */
    public void revertAnimation(final OnAnimationEndListener onAnimationEndListener) {
        revertAnimation();
        // The listener is posted, so it runs on a later pass of the view's message loop, after
        // this call has returned.
        post(onAnimationEndListener::onAnimationEnd);
    }

    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        if (state == STATE_IDLE) {
            idleText = getText();
        }
        state = STATE_DONE;
        doneColor = fillColor;
        doneImage = bitmap;
        setText("");
        setEnabled(false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 200x80 button gives a 48px square at left 76 and top 16, and a 4.8px stroke
        // while in progress.
        float size = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        arcBounds.set(left, top, left + size, top + size);
        if (state == STATE_PROGRESS) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 10f);
            paint.setColor(getCurrentTextColor());
            canvas.drawArc(arcBounds, startAngle, 270, false, paint);
            // Each progress frame turns the arc 10 degrees and schedules the next frame, so the
            // spin lasts until another state is drawn.
            startAngle = (startAngle + 10) % 360;
            postInvalidateOnAnimation();
        } else if (state == STATE_DONE) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(doneColor);
            canvas.drawOval(arcBounds, paint);
            if (doneImage != null) {
                // A null source rect draws the whole bitmap scaled into the circle's square.
                canvas.drawBitmap(doneImage, null, arcBounds, null);
            }
        }
    }
}
