/*
 * Binds the seven child views of one carousel page to the fields of
 * NewFeedCarousalStripHolder.CustomPagerAdapter.ViewHolder, and clears them again on unbind. The
 * constructor looks up each id under the given source view and assigns it to the matching field.
 * unbind then drops the holder reference and nulls every field, so it must follow construction and
 * may run only once.
 */
package com.valderix.network.feed.newHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;

public class NewFeedCarousalStripHolder$CustomPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewFeedCarousalStripHolder.CustomPagerAdapter.ViewHolder target;

  @UiThread
  public NewFeedCarousalStripHolder$CustomPagerAdapter$ViewHolder_ViewBinding(
      NewFeedCarousalStripHolder.CustomPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the requested class, so a page layout missing any of these ids cannot be bound.
    target.imgVwAction = Utils.findRequiredViewAsType(source, R.id.imgVw_action, "field 'imgVwAction'", ImageView.class);
    target.imgVwTopic = Utils.findRequiredViewAsType(source, R.id.imgVw_topic, "field 'imgVwTopic'", ImageView.class);
    target.imgVwMediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVwMediaPlay'", ImageView.class);
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
    target.txtVwSubtext = Utils.findRequiredViewAsType(source, R.id.txtVw_subtext, "field 'txtVwSubtext'", BaselineGridTextView.class);
    target.lnrLytText = Utils.findRequiredViewAsType(source, R.id.lnrLyt_text, "field 'lnrLytText'", LinearLayout.class);
    target.btnCta = Utils.findRequiredViewAsType(source, R.id.btn_cta, "field 'btnCta'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFeedCarousalStripHolder.CustomPagerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwAction = null;
    target.imgVwTopic = null;
    target.imgVwMediaPlay = null;
    target.txtVwTitle = null;
    target.txtVwSubtext = null;
    target.lnrLytText = null;
    target.btnCta = null;
  }
}
