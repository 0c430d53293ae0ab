/*
 * Connects a FeedViewHolder to the views of one inflated feed row, and later releases them. The
 * constructor looks up each required view by id and stores it in the holder's fields. It also
 * keeps the share view locally, so the click listener that forwards to onShareTapped can be
 * removed again. unbind may run once after construction; it clears the holder's fields and
 * detaches the listener.
 */
package com.valderix.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

public class FeedAdapter$FeedViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which marks the binding as released.
   */
  private FeedAdapter.FeedViewHolder target;

  /**
   * Kept apart from target.txtVwshare so that unbind can still detach the listener after the
   * holder's fields are cleared.
   */
  private View txtVwshareView;

  public FeedAdapter$FeedViewHolder_ViewBinding(final FeedAdapter.FeedViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view is not of the given
    // class, so the layout and these fields must change together.
    target.txtVwFeedType = Utils.findRequiredViewAsType(source, R.id.txtVw_feed_type, "field 'txtVwFeedType'", CustomFontTextView.class);
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.vwDivider = Utils.findRequiredView(source, com.valderix.network.R.id.vw_divider, "field 'vwDivider'");
    target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDocEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
    target.imgVwTopic = Utils.findRequiredViewAsType(source, R.id.imgVw_topic, "field 'imgVwTopic'", ImageView.class);
    target.imgVwMediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_media_play, "field 'imgVwMediaPlay'", ImageView.class);
    target.txtVwBody = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVwBody'", CustomFontTextView.class);
    target.txtVwThankCount = Utils.findRequiredViewAsType(source, R.id.txtVw_thank_count, "field 'txtVwThankCount'", CustomFontTextView.class);
    target.view = Utils.findRequiredView(source, com.valderix.im4a.R.id.view, "field 'view'");
    // Fetched once and used both as a field and as the click source. In onShareTapped the holder
    // reads the tip from this view's tag.
    view = Utils.findRequiredView(source, R.id.txtVw_share, "field 'txtVwshare' and method 'onShareTapped'");
    target.txtVwshare = Utils.castView(view, R.id.txtVw_share, "field 'txtVwshare'", CustomFontTextView.class);
    txtVwshareView = view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // leads to a single onShareTapped call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareTapped(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedAdapter.FeedViewHolder target = this.target;
    // The first unbind nulls the target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwFeedType = null;
    target.txtVwTitle = null;
    target.vwDivider = null;
    target.imageVwProfile = null;
    target.txtVwDocName = null;
    target.txtVwDocEducation = null;
    target.imgVwTopic = null;
    target.imgVwMediaPlay = null;
    target.txtVwBody = null;
    target.txtVwThankCount = null;
    target.view = null;
    target.txtVwshare = null;

    txtVwshareView.setOnClickListener(null);
    txtVwshareView = null;
  }
}
