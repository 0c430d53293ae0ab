package com.valderix.network.data;

import android.graphics.Bitmap;

/**
 * What the share dialog shares: the item's code, the text, the picture (by path, or once loaded as
 * a bitmap) and whether it may also be shared inside the app.
 */
public class ShareItem {
    public String code;
    public String description;
    public String mediaPath;
    public boolean internalShareAllowed;
    public Bitmap bitmap;

    public ShareItem() {
    }

    public ShareItem(String code, String description, String mediaPath, boolean internalShareAllowed, Bitmap bitmap) {
        this.code = code;
        this.description = description;
        this.mediaPath = mediaPath;
        this.internalShareAllowed = internalShareAllowed;
        this.bitmap = bitmap;
    }
}
