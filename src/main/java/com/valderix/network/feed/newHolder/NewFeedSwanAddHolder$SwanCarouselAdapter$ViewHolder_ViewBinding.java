/*
 * Binds the nine view fields of a carousel page holder to the views in a page layout, and clears
 * them again. The constructor finds each view by id in source and casts it to the field's type.
 * unbind nulls the same fields and works only once: a second call finds target already null and
 * throws. ButterKnife.bind in the ViewHolder constructor is what reaches this constructor.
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

public class NewFeedSwanAddHolder$SwanCarouselAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewFeedSwanAddHolder.SwanCarouselAdapter.ViewHolder target;

  public NewFeedSwanAddHolder$SwanCarouselAdapter$ViewHolder_ViewBinding(
      NewFeedSwanAddHolder.SwanCarouselAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted field name in that error message.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", PlayerView.class);
    target.imgMute = Utils.findRequiredViewAsType(source, R.id.img_mute, "field 'imgMute'", ImageView.class);
    target.prgrsLoading = Utils.findRequiredViewAsType(source, R.id.prgrs_loading, "field 'prgrsLoading'", ProgressBar.class);
    target.imgVwTopic = Utils.findRequiredViewAsType(source, R.id.imgVw_topic, "field 'imgVwTopic'", ImageView.class);
    target.imgVwMediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVwMediaPlay'", ImageView.class);
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.txtVwSubText = Utils.findRequiredViewAsType(source, R.id.txtVw_subText, "field 'txtVwSubText'", CustomFontTextView.class);
    target.btnCta = Utils.findRequiredViewAsType(source, R.id.btn_cta, "field 'btnCta'", CustomFontTextView.class);
    target.lnrLytFooter = Utils.findRequiredViewAsType(source, R.id.lnrLytFooter, "field 'lnrLytFooter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewFeedSwanAddHolder.SwanCarouselAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails at the check above rather than
    // nulling fields twice.
    this.target = null;

    target.player = null;
    target.imgMute = null;
    target.prgrsLoading = null;
    target.imgVwTopic = null;
    target.imgVwMediaPlay = null;
    target.txtVwTitle = null;
    target.txtVwSubText = null;
    target.btnCta = null;
    target.lnrLytFooter = null;
  }
}
