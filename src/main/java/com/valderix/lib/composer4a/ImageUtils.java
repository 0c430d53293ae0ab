package com.valderix.lib.composer4a;

import android.graphics.Bitmap;

/**
 * Bitmap scaling for the composer, done by the app's image utilities.
 */
public class ImageUtils {

    private ImageUtils() {
    }

    /**
     * FIT keeps the whole image inside the given size; CROP fills it and cuts off what doesn't fit.
     */
    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        return com.valderix.im4a.utils.ImageUtils.createScaledBitmap(unscaledBitmap, dstWidth, dstHeight,
                scalingLogic == ScalingLogic.CROP ? com.valderix.im4a.utils.ImageUtils.ScalingLogic.CROP
                        : com.valderix.im4a.utils.ImageUtils.ScalingLogic.FIT);
    }
}
