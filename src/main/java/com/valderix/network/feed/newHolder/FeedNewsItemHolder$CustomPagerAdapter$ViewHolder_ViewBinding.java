/*
 * Binds the eight view fields of a media page ViewHolder to views found by id in a page layout,
 * and clears them again on unbind. The constructor fills every field at once. Unbind may run only
 * once per binding.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class FeedNewsItemHolder$CustomPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedNewsItemHolder.CustomPagerAdapter.ViewHolder target;

  public FeedNewsItemHolder$CustomPagerAdapter$ViewHolder_ViewBinding(
      FeedNewsItemHolder.CustomPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. Utils.findRequiredViewAsType throws if the id is absent from source
    // or the view is not of the given class, and the quoted field name appears in that error.
    target.imgVwTopic = Utils.findRequiredViewAsType(source, R.id.imgVw_topic, "field 'imgVwTopic'", ImageView.class);
    target.imgVwMediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVwMediaPlay'", ImageView.class);
    target.imgVwAction = Utils.findRequiredViewAsType(source, R.id.imgVw_action, "field 'imgVwAction'", ImageView.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.lnrLytPdf = Utils.findRequiredViewAsType(source, R.id.lnrLyt_pdf, "field 'lnrLytPdf'", LinearLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", PlayerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.prgrs_loading, "field 'progressBar'", ProgressBar.class);
    target.imgMute = Utils.findRequiredViewAsType(source, R.id.img_mute, "field 'imgMute'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedNewsItemHolder.CustomPagerAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwTopic = null;
    target.imgVwMediaPlay = null;
    target.imgVwAction = null;
    target.txtVwName = null;
    target.lnrLytPdf = null;
    target.player = null;
    target.progressBar = null;
    target.imgMute = null;
  }
}
