/*
 * Image view that shows its bitmap with rounded corners. Bitmaps passed to setImageBitmap are
 * rounded at once with a radius of 50. At draw time the corner radius from XML or setCornerRadius,
 * given in view pixels, is scaled to the bitmap's own width, and the bitmap is re-rounded whenever
 * that scaled radius changes. The last scaled radius is kept in a field, so a re-round happens
 * once per change and not on every frame.
 */
package com.valderix.im4a.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valderix.im4a.R;

public class RoundedAvatarImage extends ImageView {

    /**
     * Last corner radius applied in bitmap pixels; it starts at 0, so a view with cornerRadius 0
     * is never re-rounded in onDraw.
     */
    private float bitmapCornerRadius;
    /**
     * Corner radius in view pixels, read from the rav_cornerRadius attribute (default 0) or set
     * through setCornerRadius.
     */
    private float cornerRadius;
    private Context mContext;

    public RoundedAvatarImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before mContext is assigned; only setDefaultImageResId uses
        // mContext.
        getXMLAttribute(context, attrs);
        mContext = context;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bm = bm != null ? RavenUtils.getRoundedCornerBitmap(bm, 50) : bm;
        super.setImageBitmap(bm);

    }

    public void setDefaultImageResId(int placeHolder) {
        this.setImageDrawable(mContext.getResources().getDrawable(placeHolder));
    }
    private void getXMLAttribute(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.Rav_RoundedCornerImageView);

        cornerRadius = typedArray.getDimension(R.styleable.Rav_RoundedCornerImageView_rav_cornerRadius,0);
        // The TypedArray must be recycled after reading, and the dimension has already been copied
        // into cornerRadius.
        typedArray.recycle();
    }

    public void setCornerRadius(int radius) {
        // Only stores the value; it takes effect at the next onDraw, and this method does not
        // trigger a redraw.
        cornerRadius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        boolean applyCornerToBitmap = false;
        Drawable drawable = getDrawable();

        if (drawable != null) {
            // The drawable must be a BitmapDrawable, otherwise this cast throws ClassCastException
            // during drawing; this includes drawables set through setDefaultImageResId.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                // scale this outside drawable to bitmap's coordinates system
                int viewWidth = getWidth();
                if (viewWidth != 0) {
                    int bitmapWidth = bitmap.getWidth();

                    // Scales the radius from view to bitmap pixels: cornerRadius 20 with a 400 px
                    // bitmap in a 200 px wide view gives 40.
                    float newBitmapCornerRadius = (cornerRadius * bitmapWidth) / viewWidth;

                    // re-round the bitmap whenever the scaled corner radius changes
                    if (bitmapCornerRadius != newBitmapCornerRadius) {
                        applyCornerToBitmap = true;
                        int bitmapHeight = bitmap.getHeight();
                        bitmapCornerRadius = newBitmapCornerRadius;
                        bitmap = RavenUtils.getRoundedCornerBitmap(bitmap, (int) bitmapCornerRadius);
                        // Installs the re-rounded bitmap directly through the superclass, which
                        // bypasses this class's fixed radius of 50; this frame is then skipped,
                        // and on the next pass the scaled radius matches the cached one, so the
                        // new bitmap is drawn normally.
                        super.setImageBitmap(bitmap);
                    }

                }

            }
        }

        if (!applyCornerToBitmap)
            super.onDraw(canvas);
    }

}
