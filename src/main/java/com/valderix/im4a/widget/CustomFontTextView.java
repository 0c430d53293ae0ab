/*
 * Replaces the typeface left by the TextView constructors with a cached Roboto asset chosen by
 * whether that typeface is bold, and keeps the original typeface when FontCache returns null.
 */
package com.valderix.im4a.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.valderix.im4a.utils.FontCache;

/**
 * TextView in the app's Roboto fonts from assets/fonts: Roboto-Medium for bold text, Roboto-Regular
 * otherwise.
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface current = getTypeface();
        // A null typeface counts as not bold, so it gets the regular font.
        boolean bold = current != null && current.isBold();
        // The bold check runs only at construction; later setTypeface calls are not remapped.
        Typeface typeface = FontCache.get(bold ? "fonts/Roboto-Medium.ttf" : "fonts/Roboto-Regular.ttf", context);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
