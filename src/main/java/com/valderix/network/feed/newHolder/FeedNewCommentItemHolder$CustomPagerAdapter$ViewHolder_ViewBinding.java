/*
 * Links the views of one media page to the fields of the pager's nested ViewHolder, and can later
 * clear those links. The constructor looks up each required view by id in the source view, casts
 * it to the field's type and stores it. unbind drops every reference.
 */
package com.valderix.network.feed.newHolder;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class FeedNewCommentItemHolder$CustomPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedNewCommentItemHolder.CustomPagerAdapter.ViewHolder target;

  public FeedNewCommentItemHolder$CustomPagerAdapter$ViewHolder_ViewBinding(
      FeedNewCommentItemHolder.CustomPagerAdapter.ViewHolder target, View source) {
    // Kept so unbind can reach the same holder; it is set to null there, which marks this binding
    // as spent.
    this.target = target;

    target.imgVwTopic = Utils.findRequiredViewAsType(source, R.id.imgVw_topic, "field 'imgVwTopic'", ImageView.class);
    target.imgVwMediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVwMediaPlay'", ImageView.class);
    target.imgVwAction = Utils.findRequiredViewAsType(source, R.id.imgVw_action, "field 'imgVwAction'", ImageView.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.lnrLytPdf = Utils.findRequiredViewAsType(source, R.id.lnrLyt_pdf, "field 'lnrLytPdf'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedNewCommentItemHolder.CustomPagerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound once
    // at most.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwTopic = null;
    target.imgVwMediaPlay = null;
    target.imgVwAction = null;
    target.txtVwName = null;
    target.lnrLytPdf = null;
  }
}
