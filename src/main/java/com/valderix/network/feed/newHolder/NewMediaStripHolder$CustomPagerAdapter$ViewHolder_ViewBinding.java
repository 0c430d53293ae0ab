/*
 * Binds the nine view fields of a media page's ViewHolder to the children of its inflated page
 * view, and clears them again. The constructor looks up each child by id and casts it to the
 * field's type. unbind drops the holder reference first and then nulls every field, so a second
 * unbind fails instead of touching a released holder.
 */
package com.valderix.network.feed.newHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class NewMediaStripHolder$CustomPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewMediaStripHolder.CustomPagerAdapter.ViewHolder target;

    @UiThread
    public NewMediaStripHolder$CustomPagerAdapter$ViewHolder_ViewBinding(NewMediaStripHolder.CustomPagerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. If a page layout lacks one of these ids, or holds it as a
        // different view type, the constructor throws rather than leaving the field null.
        target.imgVwTopic = Utils.findRequiredViewAsType(source, R.id.imgVw_topic, "field 'imgVwTopic'", ImageView.class);
        target.imgVwMediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVwMediaPlay'", ImageView.class);
        target.imgVwAction = Utils.findRequiredViewAsType(source, R.id.imgVw_action, "field 'imgVwAction'", ImageView.class);
        target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
        target.lnrLytPdf = Utils.findRequiredViewAsType(source, R.id.lnrLyt_pdf, "field 'lnrLytPdf'", LinearLayout.class);
        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", PlayerView.class);
        target.lnrLytLoader = Utils.findRequiredViewAsType(source, R.id.lnrLyt_loader, "field 'lnrLytLoader'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.prgrs_loading, "field 'progressBar'", ProgressBar.class);
        target.imgMute = Utils.findRequiredViewAsType(source, R.id.img_mute, "field 'imgMute'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMediaStripHolder.CustomPagerAdapter.ViewHolder target = this.target;
        // A null target marks a binding that was already cleared, so a repeated unbind throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVwTopic = null;
        target.imgVwMediaPlay = null;
        target.imgVwAction = null;
        target.txtVwName = null;
        target.lnrLytPdf = null;
        target.player = null;
        target.lnrLytLoader = null;
        target.progressBar = null;
        target.imgMute = null;
    }
}
