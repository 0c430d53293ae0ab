/*
 * Binds the views of a comment screen into the activity's fields and routes taps on two image
 * views to its click handlers, then undoes all of it. The constructor looks up each view by id in
 * the source view and fails if one is absent or of the wrong type. It keeps the two clickable
 * views so their listeners can be cleared later. Calling unbind nulls the target, so a second call
 * throws.
 */
package com.valderix.network.newFeedDetail;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.valderix.network.R;

public class NewCommentDetailActivity_ViewBinding implements Unbinder {
    private NewCommentDetailActivity target;

    /**
     * Held only so unbind can remove their listeners after the target's fields are nulled.
     */
    private View viewImageVwAttachment;
    private View viewImageVwSend;

    public NewCommentDetailActivity_ViewBinding(final NewCommentDetailActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
        target.recyclerVwStrips = Utils.findRequiredViewAsType(source, R.id.recyclerVw_strips, "field 'recyclerVwStrips'", RecyclerView.class);
        target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editText_comment, "field 'editTextComment'", MentionsEditText.class);
        // The description names both the field and the handler, so a missing view reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.imageVw_attachment, "field 'imageVwAttachment' and method 'onImageVwAttachmentClicked'");
        target.imageVwAttachment = Utils.castView(view, R.id.imageVw_attachment, "field 'imageVwAttachment'", ImageView.class);
        viewImageVwAttachment = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap runs the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageVwAttachmentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageVw_send, "field 'imageVwSend' and method 'onImageVwSendClicked'");
        target.imageVwSend = Utils.castView(view, R.id.imageVw_send, "field 'imageVwSend'", ImageView.class);
        viewImageVwSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageVwSendClicked();
            }
        });
        target.imageVwPic = Utils.findRequiredViewAsType(source, R.id.imageVw_pic, "field 'imageVwPic'", ImageView.class);
        target.cardVwBottom = Utils.findRequiredViewAsType(source, R.id.cardVw_bottom, "field 'cardVwBottom'", CardView.class);
        target.progressBarPosting = Utils.findRequiredViewAsType(source, R.id.progressBar_posting, "field 'progressBarPosting'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NewCommentDetailActivity target = this.target;
        // Clearing this.target on the first call is what makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.appbarMain = null;
        target.recyclerVwStrips = null;
        target.editTextComment = null;
        target.imageVwAttachment = null;
        target.imageVwSend = null;
        target.imageVwPic = null;
        target.cardVwBottom = null;
        target.progressBarPosting = null;

        // The listeners reference the target, so removing them lets the activity be released.
        viewImageVwAttachment.setOnClickListener(null);
        viewImageVwAttachment = null;
        viewImageVwSend.setOnClickListener(null);
        viewImageVwSend = null;
    }
}
