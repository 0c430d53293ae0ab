/*
 * Looks up each annotated view of a NewPostDetailActivity in the given root view and assigns it to
 * the matching activity field, then connects the attachment and send views to the activity's click
 * handlers. unbind reverses both steps. The two listener-bearing views are also kept in this
 * object, so unbind can still reach them after the activity's fields are nulled.
 */
package com.valderix.network.newFeedDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

/**
 * Binds the views and listeners that NewPostDetailActivity declares with ButterKnife annotations (the binding class
 * ButterKnife.bind looks up by name).
 */
public class NewPostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private NewPostDetailActivity target;
  /**
   * Null when the layout has no attachment view; otherwise kept so that unbind can remove its
   * listener.
   */
  private View viewImageVwAttachment;
  private View viewImageVwSend;

  @UiThread
  public NewPostDetailActivity_ViewBinding(final NewPostDetailActivity target, View source) {
    this.target = target;
    View view;
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbarMain, "field 'appbarMain'", AppBarLayout.class);
    target.imageVwPic = Utils.findRequiredViewAsType(source, R.id.imageVw_pic, "field 'imageVwPic'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.recyclerVwStrips = Utils.findRequiredViewAsType(source, R.id.recyclerVw_strips, "field 'recyclerVwStrips'", RecyclerView.class);
    target.imgVwMediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_media_play, "field 'imgVwMediaPlay'", ImageView.class);
    target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editText_comment, "field 'editTextComment'", MentionsEditText.class);
    target.imageVwSend = Utils.findRequiredViewAsType(source, R.id.imageVw_send, "field 'imageVwSend'", ImageView.class);
    target.cardVwBottom = Utils.findRequiredViewAsType(source, R.id.card_vw_bootom, "field 'cardVwBottom'", CardView.class);
    // The attachment, remove and image-frame lookups are optional, so a layout without these ids
    // leaves those fields null instead of failing the bind.
    target.imageVwAttachment = Utils.findOptionalViewAsType(source, R.id.imageVw_attachment, "field 'imageVwAttachment'", ImageView.class);
    target.imageVwRemove = Utils.findOptionalViewAsType(source, R.id.imageVw_remove, "field 'imageVwRemove'", ImageView.class);
    target.frmLyt_image = Utils.findOptionalViewAsType(source, R.id.frmLyt_image, "field 'frmLyt_image'", FrameLayout.class);
    target.progressBarPosting = Utils.findRequiredViewAsType(source, R.id.prg_bar_posting, "field 'progressBarPosting'", ProgressBar.class);
    // Looked up again with a plain findViewById, so a layout without the attachment view simply
    // gets no click listener.
    view = source.findViewById(R.id.imageVw_attachment);
    viewImageVwAttachment = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onImageVwAttachmentClicked();
        }
      });
    }
    // Required, unlike the attachment view: a layout without imageVw_send fails here. It is the
    // same view already assigned to imageVwSend.
    view = Utils.findRequiredView(source, R.id.imageVw_send, "method 'onImageVwSendClicked'");
    viewImageVwSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageVwSendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPostDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the check above; the remaining steps work
    // on the local copy.
    this.target = null;
    target.appbarMain = null;
    target.imageVwPic = null;
    target.toolbar = null;
    target.txtVwName = null;
    target.recyclerVwStrips = null;
    target.imgVwMediaPlay = null;
    target.editTextComment = null;
    target.imageVwSend = null;
    target.cardVwBottom = null;
    target.imageVwAttachment = null;
    target.imageVwRemove = null;
    target.frmLyt_image = null;
    target.progressBarPosting = null;
    // Listeners are removed through the saved views, because the activity fields were just set to
    // null.
    if (viewImageVwAttachment != null) {
      viewImageVwAttachment.setOnClickListener(null);
    }
    viewImageVwAttachment = null;
    if (viewImageVwSend != null) {
      viewImageVwSend.setOnClickListener(null);
    }
    viewImageVwSend = null;
  }
}
