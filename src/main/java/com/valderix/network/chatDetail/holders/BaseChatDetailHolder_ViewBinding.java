/*
 * Connects BaseChatDetailHolder's fields to views found by id in the item layout. Each required
 * lookup fails with an exception if the id is missing or the view has the wrong type. It also
 * installs long-click listeners on layout_message and layout_main that forward to
 * onMessageLongClick and onLongClick. unbind nulls every field and detaches both listeners, and it
 * can run only once.
 */
package com.valderix.network.chatDetail.holders;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.nex3z.flowlayout.FlowLayout;

public class BaseChatDetailHolder_ViewBinding implements Unbinder {
  private BaseChatDetailHolder target;

  /**
   * Kept only so unbind can remove the long-click listener from the layout_message view.
   */
  private View view2131427839;

  /**
   * Kept only so unbind can remove the long-click listener from the layout_main view.
   */
  private View view2131427837;

  public BaseChatDetailHolder_ViewBinding(final BaseChatDetailHolder target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same view is both stored in the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onMessageLongClick'");
    target.layoutMessage = Utils.castView(view, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
    view2131427839 = view;
    // Returns whatever onMessageLongClick returns, which is always true, so the long press is
    // consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onMessageLongClick();
      }
    });
    target.txtVwDate = Utils.findRequiredViewAsType(source, R.id.txtVw_date, "field 'txtVwDate'", CustomFontTextView.class);
    target.txtForwardMessageName = Utils.findRequiredViewAsType(source, R.id.txt_forward_message_name, "field 'txtForwardMessageName'", CustomFontTextView.class);
    target.txtVwForwardMessage = Utils.findRequiredViewAsType(source, R.id.txtVw_forward_message, "field 'txtVwForwardMessage'", CustomFontTextView.class);
    target.imageForward = Utils.findRequiredViewAsType(source, R.id.image_forward, "field 'imageForward'", ImageView.class);
    target.imageForwardVideo = Utils.findRequiredViewAsType(source, R.id.image_forward_video, "field 'imageForwardVideo'", ImageView.class);
    target.frameForwardMedia = Utils.findRequiredViewAsType(source, R.id.frame_forward_media, "field 'frameForwardMedia'", FrameLayout.class);
    target.cardForwardMessage = Utils.findRequiredViewAsType(source, R.id.card_forward_message, "field 'cardForwardMessage'", CardView.class);
    target.layoutStub = Utils.findRequiredViewAsType(source, R.id.layout_stub, "field 'layoutStub'", ViewStub.class);
    target.txtMessageTime = Utils.findRequiredViewAsType(source, R.id.txt_message_time, "field 'txtMessageTime'", CustomFontTextView.class);
    target.txtVwChatMessage = Utils.findRequiredViewAsType(source, R.id.txtVw_chat_message, "field 'txtVwChatMessage'", CustomFontTextView.class);
    target.imageMedia = Utils.findRequiredViewAsType(source, R.id.image_media, "field 'imageMedia'", ImageView.class);
    target.imgSend = Utils.findRequiredViewAsType(source, R.id.img_send, "field 'imgSend'", ImageView.class);
    // Kept as a plain View, so no type check is needed.
    target.viewSelected = Utils.findRequiredView(source, R.id.view_selected, "field 'viewSelected'");
    view = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onLongClick'");
    target.layoutMain = Utils.castView(view, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    view2131427837 = view;
    // Forwards to onLongClick, which is gated by the static canSelectChat flag.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
    target.lnrLytSurvey = Utils.findRequiredViewAsType(source, R.id.lnrLyt_survey, "field 'lnrLytSurvey'", LinearLayout.class);
    target.txtVwSurveyQuestion = Utils.findRequiredViewAsType(source, R.id.txtVw_survey_question, "field 'txtVwSurveyQuestion'", CustomFontTextView.class);
    target.imgChatInteraction = Utils.findRequiredViewAsType(source, R.id.img_chat_interaction, "field 'imgChatInteraction'", ImageView.class);
    target.llFlowLayout = Utils.findRequiredViewAsType(source, R.id.llFlowLayout, "field 'llFlowLayout'", LinearLayout.class);
    target.flSurveyAnswers = Utils.findRequiredViewAsType(source, R.id.flSurveyAnswers, "field 'flSurveyAnswers'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    BaseChatDetailHolder target = this.target;
    // A repeated unbind throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMessage = null;
    target.txtVwDate = null;
    target.txtForwardMessageName = null;
    target.txtVwForwardMessage = null;
    target.imageForward = null;
    target.imageForwardVideo = null;
    target.frameForwardMedia = null;
    target.cardForwardMessage = null;
    target.layoutStub = null;
    target.txtMessageTime = null;
    target.txtVwChatMessage = null;
    target.imageMedia = null;
    target.imgSend = null;
    target.viewSelected = null;
    target.layoutMain = null;
    target.lnrLytSurvey = null;
    target.txtVwSurveyQuestion = null;
    target.imgChatInteraction = null;
    target.llFlowLayout = null;
    target.flSurveyAnswers = null;

    // Detaching the listeners stops the views from keeping a reference to the holder after unbind.
    view2131427839.setOnLongClickListener(null);
    view2131427839 = null;
    view2131427837.setOnLongClickListener(null);
    view2131427837 = null;
  }
}
