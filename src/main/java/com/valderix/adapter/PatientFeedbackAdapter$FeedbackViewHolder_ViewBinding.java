/*
 * Binds a PatientFeedbackAdapter.FeedbackViewHolder to its item view. The constructor looks up
 * each required child by id, casts it into the matching holder field, and attaches debounced click
 * listeners that call the holder's onReplyTapped and onMakeVisibleTapped. unbind reverses this by
 * nulling every field and detaching both listeners, and it can succeed only once per binding.
 */
package com.valderix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ExpandableTextView;

public class PatientFeedbackAdapter$FeedbackViewHolder_ViewBinding implements Unbinder {
  private PatientFeedbackAdapter.FeedbackViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the reply view.
   */
  private View view2131297519;

  /**
   * Kept so unbind can remove the click listener from the make-visible view.
   */
  private View view2131297494;

  public PatientFeedbackAdapter$FeedbackViewHolder_ViewBinding(
      final PatientFeedbackAdapter.FeedbackViewHolder target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is not found under source or the view is not of
    // the given class; the quoted string names the field in that error message.
    target.imgVwAdditionalAction = Utils.findRequiredViewAsType(source, R.id.imgVw_additionalAction, "field 'imgVwAdditionalAction'", ImageView.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.txtVwTime = Utils.findRequiredViewAsType(source, R.id.txtVw_time, "field 'txtVwTime'", CustomFontTextView.class);
    target.txtVwFeedback = Utils.findRequiredViewAsType(source, R.id.txtVw_feedback, "field 'txtVwFeedback'", ExpandableTextView.class);
    target.imageVwProfilePic = Utils.findRequiredViewAsType(source, R.id.imageVw_profilePic, "field 'imageVwProfilePic'", RoundedImage.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVw_reply = Utils.findRequiredViewAsType(source, R.id.txtVw_reply, "field 'txtVw_reply'", CustomFontTextView.class);
    // This id is taken from com.valderix.network.R, not from com.valderix.im4a.R like the others.
    target.txtVwDocAnswer = Utils.findRequiredViewAsType(source, com.valderix.network.R.id.txtVw_docAnswer, "field 'txtVwDocAnswer'", ExpandableTextView.class);
    target.relLytDocReply = Utils.findRequiredViewAsType(source, R.id.relLyt_docReply, "field 'relLytDocReply'", RelativeLayout.class);
    // The reply view is looked up once and used both as the lnrLytReply field and as the click
    // target, which is why it is found untyped and cast separately.
    view = Utils.findRequiredView(source, R.id.lnrLyt_reply, "field 'lnrLytReply' and method 'onReplyTapped'");
    target.lnrLytReply = Utils.castView(view, R.id.lnrLyt_reply, "field 'lnrLytReply'", LinearLayout.class);
    view2131297519 = view;
    // DebouncingOnClickListener drops taps that arrive too close together, so a quick double tap
    // calls onReplyTapped only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplyTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrLyt_makeVisible, "field 'lnrLytMakeVisible' and method 'onMakeVisibleTapped'");
    target.lnrLytMakeVisible = Utils.castView(view, R.id.lnrLyt_makeVisible, "field 'lnrLytMakeVisible'", LinearLayout.class);
    view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeVisibleTapped();
      }
    });
    target.lnrLytFooterCTAs = Utils.findRequiredViewAsType(source, R.id.lnrLyt_footerCTAs, "field 'lnrLytFooterCTAs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientFeedbackAdapter.FeedbackViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwAdditionalAction = null;
    target.txtVwName = null;
    target.txtVwTime = null;
    target.txtVwFeedback = null;
    target.imageVwProfilePic = null;
    target.txtVwDocName = null;
    target.txtVw_reply = null;
    target.txtVwDocAnswer = null;
    target.relLytDocReply = null;
    target.lnrLytReply = null;
    target.lnrLytMakeVisible = null;
    target.lnrLytFooterCTAs = null;

    // Listeners are detached through the stored views, since the holder fields were already nulled
    // above.
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
  }
}
