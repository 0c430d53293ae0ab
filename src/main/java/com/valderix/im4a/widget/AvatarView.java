/*
 * Shows a circular avatar. It is either an image loaded from a URL through Picasso, or a drawn
 * disc with initials over a background color. Border width and color come from the AvatarView
 * styleable attributes before init builds the paints. onMeasure records the measured bounds in
 * rectF. onDraw paints a border circle from that rect, clips the canvas to a circle of half the
 * rect's height, then lets ImageView draw the current drawable inside that clip. The initials
 * drawable is built once and reads text and paint at draw time.
 */
package com.valderix.im4a.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.valderix.im4a.R;
import com.valderix.im4a.utils.RavenUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class AvatarView extends ImageView {

    /**
     * Border size in pixels, 2 when the attribute is absent; onDraw also subtracts it from the
     * border circle's radius.
     */
    private float borderWidth;
    private int borderColor;
    int cornerRadius;
    Paint paint;
    RectF rectF;
    Path clipPath;
    private Paint borderPaint;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getAttributes must run before init, because init copies borderColor and borderWidth into
        // borderPaint; in the other order the paint would get zero width and a zero color.
        getAttributes(attrs);
        init();
    }

    /**
     * Read on every draw of the initials drawable, so reassigning it changes the next frame
     * without rebuilding the drawable; a null text makes the drawable draw nothing.
     */
    String text = "P";
    Drawable avatarDrawable;
    TextPaint textPaint;

    private void getAttributes(AttributeSet attrs) {
        // Default style attribute and resource are both 0, so only the XML attributes and the
        // theme supply values.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.AvatarView, 0, 0);

        try {
            borderWidth = a.getDimension(R.styleable.AvatarView_avatar_borderWidth, 2);
            borderColor = a.getColor(R.styleable.AvatarView_avatar_borderColor, 0xffffffff);
        } finally {
            // Recycling in finally releases the TypedArray even if a lookup throws.
            a.recycle();
        }
    }

    protected void init() {
        // Hardware-accelerated canvas.clipPath, used in onDraw, is only supported from API 18, so
        // older versions draw this view in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        rectF = new RectF();
        clipPath = new Path();
        cornerRadius = RavenUtils.dipToPix(getResources(), 2);

        int defaultBackgroundColor = getResources().getColor(R.color.light_grey);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(defaultBackgroundColor);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // 16sp converted to pixels; scaledDensity includes the user's font scale, e.g. 16 * 2.0
        // gives 32px.
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xffffffff);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        // Center-crop fills the whole bounds, so the circular clip leaves no empty edges inside
        // the circle.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setInitialsAndBackGround(String initials, int color) {
        this.text = initials;
        // paint is the initials drawable's fill, so this recolors the disc even when the drawable
        // already exists; createDrawable only runs on the first call.
        paint.setColor(color);
        if (avatarDrawable == null) {
            createDrawable();
        }
        setImageDrawable(avatarDrawable);
    }

    public void loadImageFromUrl(String profileImageUrl) {
        // getWidth and getHeight are 0 before layout, so a call made earlier passes zero sizes to
        // getCustomImageUrl.
        profileImageUrl = RavenUtils.getCustomImageUrl(profileImageUrl, getWidth(), getHeight());

        RequestCreator requestCreator = Picasso.with(getContext()).load(profileImageUrl);
        // fit() defers the request until the view has a size and resizes to it; centerCrop then
        // fills those bounds.
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.placeholder(R.drawable.ic_default_avatar);
        requestCreator.into(this);
    }

    private void createDrawable() {
        avatarDrawable = new Drawable() {
            @Override
            public void draw(Canvas canvas) {

                final int centerX = Math.round(canvas.getWidth() * 0.5f);
                final int centerY = Math.round(canvas.getHeight() * 0.5f);
                if (text == null) {
                    return;
                }
                // Half the measured text width, so centerX - textWidth centers the text, e.g. 40px
                // wide text starts 20px left of center.
                float textWidth = textPaint.measureText(text) * 0.5f;
                // ascent is negative, so this is a positive offset of 40% of the ascent, e.g.
                // ascent -30 puts the baseline 12px below center to roughly center the glyphs
                // vertically.
                float textBaseLineHeight = textPaint.getFontMetrics().ascent * -0.4f;

                // Radius is the larger of half the canvas height and a quarter of the full text
                // width, since textWidth is already halved.
                canvas.drawCircle(centerX, centerY, Math.max(canvas.getHeight() / 2, textWidth / 2.0f), paint);

                canvas.drawText(text, centerX - textWidth, centerY + textBaseLineHeight, textPaint);
            }

            // Alpha and color-filter requests have no effect on this drawable.
            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return 0;
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Uses the measured sizes, not the spec ones. onDraw takes all its circle geometry from
        // this rect.
        rectF.set(0, 0, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // borderPaint keeps the default fill style, so this is a filled disc of radius height/2 -
        // borderWidth, e.g. 48 for a 100px view with width 2, drawn beneath the image.
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.height() / 2.0f - borderWidth, borderPaint);
        // The path is reused every frame, so it must be reset or circles from earlier frames would
        // pile up.
        clipPath.reset();
        // The radius uses only the height, so a view wider than it is tall gets a circle sized to
        // its height.
        clipPath.addCircle(rectF.centerX(), rectF.centerY(), rectF.height() / 2.0f, Path.Direction.CW);
        canvas.clipPath(clipPath);
        // ImageView draws the drawable only after the clip, so the image comes out circular.
        super.onDraw(canvas);
    }
}
