/*
 * Attaches WriteCommentHolder to its row: the constructor finds each required view, stores it in
 * the holder's fields, and wires the remove, attachment and send views to the holder's click
 * methods. The three clickable views are also kept here so that unbind can take their listeners
 * off. unbind nulls every holder field and may run only once.
 */
package com.valderix.network.feed.newHolder;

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

public class WriteCommentHolder_ViewBinding implements Unbinder {
  private WriteCommentHolder target;

  /**
   * Holds the remove view; this field and the next two are kept only so unbind can clear their
   * click listeners.
   */
  private View view2131427666;

  private View view2131427638;

  private View view2131427670;

  public WriteCommentHolder_ViewBinding(final WriteCommentHolder target, View source) {
    this.target = target;

    target.imageVwPic = Utils.findRequiredViewAsType(source, R.id.imageVw_pic, "field 'imageVwPic'", ImageView.class);
    target.imgVwMediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVwMediaPlay'", ImageView.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    View view;
    // findRequiredView followed by castView gives the same checked lookup as the other fields,
    // while keeping a plain View reference to hold and attach the listener to.
    view = Utils.findRequiredView(source, R.id.imageVw_remove, "field 'imageVwRemove' and method 'onRemoveImageClicked'");
    target.imageVwRemove = Utils.castView(view, R.id.imageVw_remove, "field 'imageVwRemove'", ImageView.class);
    view2131427666 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveImageClicked();
      }
    });
    target.frmLytImage = Utils.findRequiredViewAsType(source, R.id.frmLyt_image, "field 'frmLytImage'", FrameLayout.class);
    target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editText_comment, "field 'editTextComment'", MentionsEditText.class);
    view = Utils.findRequiredView(source, R.id.imageVw_attachment, "field 'imageVwAttachment' and method 'onImageVwAttachmentClicked'");
    target.imageVwAttachment = Utils.castView(view, R.id.imageVw_attachment, "field 'imageVwAttachment'", ImageView.class);
    view2131427638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageVwAttachmentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageVw_send, "field 'imageVwSend' and method 'onImageVwSendClicked'");
    target.imageVwSend = Utils.castView(view, R.id.imageVw_send, "field 'imageVwSend'", ImageView.class);
    view2131427670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageVwSendClicked();
      }
    });
    target.progressBarPosting = Utils.findRequiredViewAsType(source, R.id.progressBar_posting, "field 'progressBarPosting'", ProgressBar.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
  }

  @Override
  public void unbind() {
    WriteCommentHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwPic = null;
    target.imgVwMediaPlay = null;
    target.txtVwName = null;
    target.imageVwRemove = null;
    target.frmLytImage = null;
    target.editTextComment = null;
    target.imageVwAttachment = null;
    target.imageVwSend = null;
    target.progressBarPosting = null;
    target.imgUser = null;

    // Listeners are removed so the views no longer reference the holder through their click
    // callbacks.
    view2131427666.setOnClickListener(null);
    view2131427666 = null;
    view2131427638.setOnClickListener(null);
    view2131427638 = null;
    view2131427670.setOnClickListener(null);
    view2131427670 = null;
  }
}
