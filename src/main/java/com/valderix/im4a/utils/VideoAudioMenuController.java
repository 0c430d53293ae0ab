/*
 * Shows a two-item popup menu (video call, audio call) anchored to a view and passes the choice
 * back to the context. showPopupMenu first copies the is_audio_enabled and is_video_enabled flags
 * from the extras into fields, then builds the items, disabling any whose flag is false. On a
 * click it puts "V" or "A" under consultationType into the same extras bundle and hands that
 * bundle to the context, which must implement VideoMenuSelectionListner.
 */
package com.valderix.im4a.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valderix.im4a.widget.PopupMenuCompat;

public class VideoAudioMenuController {

    /**
     * Set from the extras in showPopupMenu before setUpMenuItems reads them, so the items are
     * built only after the flags are copied.
     */
    private boolean isCTCEnabled;
    private boolean isVideoEnabled;

    public interface VideoMenuSelectionListner {
        void onVideoOptionSelected(Bundle extras);
    }

    public void showPopupMenu(Context mContext, View anchorView, Bundle extras) {
        try {
            PopupMenuCompat menu = PopupMenuCompat.newInstance(mContext,anchorView);
            // A missing key reads as false, so extras without these flags produce a menu with both
            // items disabled.
            isCTCEnabled =  extras.getBoolean("is_audio_enabled");
            isVideoEnabled =  extras.getBoolean("is_video_enabled");
            setUpMenuItems(menu);
            // The context is cast when an item is clicked, which happens after this try block has
            // returned, so a context that does not implement VideoMenuSelectionListner throws at
            // click time instead of being caught here.
            menu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case 5000:

                        // The caller's extras bundle is modified in place, so it keeps
                        // consultationType after the callback.
                        extras.putString("consultationType","V");
                        ((VideoMenuSelectionListner)mContext).onVideoOptionSelected(extras);
                        break;
                    case 5001:
                        extras.putString("consultationType","A");
                        ((VideoMenuSelectionListner)mContext).onVideoOptionSelected(extras);
                        break;
                }
                return true;
            });
            menu.show();
        } catch (Exception ex) {
        }
    }

    private void setUpMenuItems(PopupMenuCompat menu) {
        try {
            // Item ids 5000 and 5001 must match the cases in the click listener, and the order
            // values 0 and 1 make getItem(0) the video item and getItem(1) the audio item below.
            menu.getMenu().add(1, 5000, 0, "Video Call");
            menu.getMenu().add(1, 5001, 1, "Audio Call");
            if(!isVideoEnabled) {
                menu.getMenu().getItem(0).setEnabled(false);
            }
            if(!isCTCEnabled) {
                menu.getMenu().getItem(1).setEnabled(false);
            }
        } catch (Exception ex) {

        }

    }


}
