package com.valderix.im4a.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each asset font once and hands back the same Typeface afterwards.
 */
public class FontCache {

    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    /**
     * @param fontPath path under assets, such as "fonts/Roboto-Regular.ttf"
     * @return the font, or null when the asset cannot be loaded
     */
    public static synchronized Typeface get(String fontPath, Context context) {
        Typeface typeface = fontCache.get(fontPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), fontPath);
            } catch (RuntimeException e) {
                return null;
            }
            fontCache.put(fontPath, typeface);
        }
        return typeface;
    }
}
