/*
 * Puts the text on the system clipboard as a plain-text clip labelled "message" and shows a short
 * "Copied" toast; it returns false, with no toast, when the clipboard service is unavailable.
 */
package com.valderix.im4a.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * Copies chat text to the system clipboard.
 */
public class MyClipboardManager {

    public boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null)
            return false;
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
        return true;
    }
}
