/*
 * Draws three dots in a row, each scaled by its own entry in scaleFloats. It also builds three
 * looping animators that shrink each dot to 30% and back, with staggered start delays. Each
 * animator writes its dot's scale and requests a redraw, so draw renders the latest values.
 */
package com.valderix.im4a.widget.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class BallPulseIndicator extends Indicator {

    private float[] scaleFloats = new float[]{1, 1, 1};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 16;
        // Three diameters plus two gaps fill the shorter side, e.g. a 100x60 area gives (60 - 32)
        // / 6 ≈ 4.67.
        float radius = (Math.min(getWidth(), getHeight()) - circleSpacing * 2) / 6;
        // Center of the first dot, one diameter plus one gap left of center, so the middle dot
        // sits at the center.
        float x = getWidth() / 2 - (radius * 2 + circleSpacing);
        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Start delays of 120, 240 and 360 ms offset the three dots so the pulse moves across the
        // row.
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;

            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, animation -> {
                scaleFloats[index] = (float) animation.getAnimatedValue();
                postInvalidate();
            });
            animators.add(scaleAnim);
        }
        return animators;
    }

}
