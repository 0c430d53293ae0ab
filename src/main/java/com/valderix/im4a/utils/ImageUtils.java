/*
 * Turns images into bitmaps of a requested size and loads remote profile pictures into image
 * views. decodeResourceFromUri reads the image twice through decode, first for its bounds only and
 * then subsampled, and hands the result to createScaledBitmap. That method either crops the image
 * to fill the target box or fits it inside. The Picasso helpers fall back to a placeholder or to
 * the initials view when the url is empty.
 */
package com.valderix.im4a.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap scaling and the loading of profile pictures, with the name's initials shown where there
 * is no picture.
 */
public class ImageUtils {

    /**
     * FIT keeps the whole image inside the target size; CROP fills the target and cuts off what
     * does not fit.
     */
    public enum ScalingLogic {
        CROP, FIT
    }

    /**
     * Decodes the image at the uri, scaled to the given size.
     */
    public static Bitmap decodeResourceFromUri(Uri uri, int dstWidth, int dstHeight, Context context, ScalingLogic scalingLogic) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: outWidth and outHeight are filled without allocating any pixels.
        options.inJustDecodeBounds = true;
        decode(uri, context, options);
        // Non-positive bounds mean the stream could not be opened or decoded, so the size is never
        // used in the division below.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        // The smaller of the two ratios keeps one side at least as large as the target: 4000x3000
        // into 400x400 gives min(10, 7) = 7. Math.max keeps the factor at 1 when the source is
        // smaller, as in 200/400 = 0. Both target sizes must be positive.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / dstWidth, options.outHeight / dstHeight));
        Bitmap bitmap = decode(uri, context, options);
        return bitmap == null ? null : createScaledBitmap(bitmap, dstWidth, dstHeight, scalingLogic);
    }

    /**
     * Opens a new stream on each call, because the bounds pass uses up its own; a missing file, a
     * read error or denied access gives null.
     */
    private static Bitmap decode(Uri uri, Context context, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        int srcWidth = unscaledBitmap.getWidth();
        int srcHeight = unscaledBitmap.getHeight();
        float srcAspect = (float) srcWidth / srcHeight;
        float dstAspect = (float) dstWidth / dstHeight;
        Rect srcRect = new Rect(0, 0, srcWidth, srcHeight);
        Rect dstRect;
        // CROP stretches a centered window with the target's aspect over the whole target. For
        // 400x200 into 100x100, the width is 200, the window is (100, 0, 300, 200) and the output
        // is 100x100.
        if (scalingLogic == ScalingLogic.CROP) {
            if (srcAspect > dstAspect) {
                int width = (int) (srcHeight * dstAspect);
                srcRect = new Rect((srcWidth - width) / 2, 0, (srcWidth + width) / 2, srcHeight);
            } else {
                int height = (int) (srcWidth / dstAspect);
                srcRect = new Rect(0, (srcHeight - height) / 2, srcWidth, (srcHeight + height) / 2);
            }
            dstRect = new Rect(0, 0, dstWidth, dstHeight);
        } else if (srcAspect > dstAspect) {
            // FIT shrinks the output instead: 400x200 into 100x100 gives 100x50, and 200x400 gives
            // 50x100. Math.max keeps an extreme aspect from yielding a zero side, which
            // createBitmap rejects.
            dstRect = new Rect(0, 0, dstWidth, Math.max(1, (int) (dstWidth / srcAspect)));
        } else {
            dstRect = new Rect(0, 0, Math.max(1, (int) (dstHeight * srcAspect)), dstHeight);
        }
        Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        new Canvas(scaledBitmap).drawBitmap(unscaledBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    /**
     * Loads the picture at url into the image view, resized to width and height when both are
     * given, with placeholder shown meanwhile and on failure.
     */
    public static void decodeBitmapFromUrl(String url, Integer width, Integer height, Context context, ScalingLogic scalingLogic,
                                           ImageView imageView, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            // Cancelling stops an earlier load into this view from replacing the placeholder set
            // next.
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageResource(placeholder);
            return;
        }
        RequestCreator request = Picasso.with(context).load(url).placeholder(placeholder).error(placeholder);
        // Picasso allows centerCrop or centerInside only after resize or fit, so one of the two is
        // always applied; fit waits until the view has been measured.
        if (width != null && height != null) {
            request = request.resize(width, height);
        } else {
            request = request.fit();
        }
        request = scalingLogic == ScalingLogic.CROP ? request.centerCrop() : request.centerInside();
        request.into(imageView);
    }

    /**
     * Shows the picture at url, or, when there is none, the initials in place of the picture.
     */
    public static void setImageOrInitials(Context context, ImageView imageView, String url, View initialsLayout,
                                          TextView initialsView, String initials) {
        // Exactly one of the picture and the initials layout is left visible.
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            initialsLayout.setVisibility(View.VISIBLE);
            initialsView.setText(initials);
        } else {
            initialsLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Picasso.with(context).load(url).fit().centerCrop().into(imageView);
        }
    }
}
