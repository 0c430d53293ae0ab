/*
 * Connects GoodMDChatDetailActivity to the views of its chat layout and to its click, touch and
 * text handlers, and later undoes those links. The constructor looks up each view by resource id
 * inside the given source view, casts it, and assigns it to a field of the activity. For views
 * that have handlers, it also stores the view in this object and attaches listeners that call the
 * activity's methods. unbind() clears every view field of the activity and detaches the listeners
 * from the stored views. The constructor must therefore run before unbind, and unbind may run only
 * once.
 */
package com.valderix.network.chatDetail;

import android.annotation.SuppressLint;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.indicator.AVLoadingIndicatorView;
import com.valderix.network.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every binding through a single
 * unbind() call.
 */
public class GoodMDChatDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value here means the bindings were
   * already cleared.
   */
  private GoodMDChatDetailActivity target;

  /**
   * Views that received listeners are kept in these fields so unbind() can detach the listeners
   * later; views bound only to an activity field are not kept here.
   */
  private View viewImgVwBack;

  private View viewImgPerson;

  private View viewTxtPersonName;

  private View viewButtonChatUpload;

  private View viewTvChatMessage;

  /**
   * The exact watcher instance added to the message box, kept because removeTextChangedListener
   * needs the same instance that was added.
   */
  private TextWatcher viewTvChatMessageTextWatcher;

  private View viewFloatingActionButton;

  private View viewTxtPdf;

  private View viewTxtOpenGallery;

  private View viewImageForward;

  private View viewImgCopy;

  private View viewImgReply;

  private View viewImgCancelReplay;

  private View viewFabScrollToBottom;

  /**
   * Suppresses the lint warning caused by attaching a raw touch listener to the send button
   * further down.
   */
  @SuppressLint("ClickableViewAccessibility")
  public GoodMDChatDetailActivity_ViewBinding(final GoodMDChatDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting the description string when the id
    // is absent from source, so a layout missing any of these ids fails at bind time; castView
    // likewise throws if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'OnBackPress'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    viewImgVwBack = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted click too quickly, so rapid
    // repeated taps do not call the handler over and over; every click handler in this constructor
    // uses the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person, "field 'imgPerson' and method 'OnPersonImageClick'");
    target.imgPerson = Utils.castView(view, R.id.img_person, "field 'imgPerson'", AvatarView.class);
    viewImgPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPersonImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_person_name, "field 'txtPersonName' and method 'OnPersonNameClick'");
    target.txtPersonName = Utils.castView(view, R.id.txt_person_name, "field 'txtPersonName'", CustomFontTextView.class);
    viewTxtPersonName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPersonNameClick();
      }
    });
    // A view with no handler is found and cast in one findRequiredViewAsType call and is not
    // stored in this object, since unbind only has to null the activity's field for it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewChat = Utils.findRequiredViewAsType(source, R.id.recyclerView_chat, "field 'recyclerViewChat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_chat_upload, "field 'buttonChatUpload' and method 'onButtonChatUploadClicked'");
    target.buttonChatUpload = Utils.castView(view, R.id.button_chat_upload, "field 'buttonChatUpload'", ImageView.class);
    viewButtonChatUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonChatUploadClicked();
      }
    });
    // The message box carries two bindings, a click handler and a text watcher, so its description
    // names both methods for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_chat_message, "field 'tvChatMessage', method 'OnChatEditTextClick', and method 'onTextChanged'");
    target.tvChatMessage = Utils.castView(view, R.id.tv_chat_message, "field 'tvChatMessage'", EditText.class);
    viewTvChatMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnChatEditTextClick();
      }
    });
    // Only onTextChanged is forwarded, and only with the new text; the start, before and count
    // arguments are dropped, and the before and after callbacks do nothing.
    viewTvChatMessageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTvChatMessageTextWatcher);
    target.buttonChatAudioIcon = Utils.findRequiredViewAsType(source, R.id.button_chat_audio_icon, "field 'buttonChatAudioIcon'", ImageView.class);
    target.tvChatAudioTiming = Utils.findRequiredViewAsType(source, R.id.tv_chat_audio_timing, "field 'tvChatAudioTiming'", TextView.class);
    target.layoutBottomOptions = Utils.findRequiredViewAsType(source, R.id.layout_bottom_options, "field 'layoutBottomOptions'", RelativeLayout.class);
    // The send button is the one view that gets both a click listener and a touch listener.
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton', method 'onSendMessageButtonClick', and method 'onSendTouch'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    viewFloatingActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageButtonClick();
      }
    });
    // The value of onSendTouch goes back to the framework. When it is true, the event is consumed
    // before the view's own touch handling runs, so the click listener above does not fire for
    // that gesture. When it is false, the click can go through.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onSendTouch(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pdf, "field 'txtPdf' and method 'OnSendPDFClick'");
    target.txtPdf = Utils.castView(view, R.id.txt_pdf, "field 'txtPdf'", CustomFontTextView.class);
    viewTxtPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSendPDFClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_open_gallery, "field 'txtOpenGallery' and method 'OnOpenGalleryClick'");
    target.txtOpenGallery = Utils.castView(view, R.id.txt_open_gallery, "field 'txtOpenGallery'", CustomFontTextView.class);
    viewTxtOpenGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOpenGalleryClick();
      }
    });
    target.chatExtraOptions = Utils.findRequiredViewAsType(source, R.id.chat_extra_options, "field 'chatExtraOptions'", CardView.class);
    target.prgrsLoading = Utils.findRequiredViewAsType(source, R.id.prgrs_loading, "field 'prgrsLoading'", ProgressBar.class);
    target.lnrLytToolbarUserInfo = Utils.findRequiredViewAsType(source, R.id.lnrLyt_toolbar_user_info, "field 'lnrLytToolbarUserInfo'", LinearLayout.class);
    target.lnrLytToolbarOptions = Utils.findRequiredViewAsType(source, R.id.lnrLyt_toolbar_options, "field 'lnrLytToolbarOptions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_forward, "field 'image_forward' and method 'onForwardOptionClick'");
    target.image_forward = Utils.castView(view, R.id.image_forward, "field 'image_forward'", ImageView.class);
    viewImageForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_copy, "field 'img_copy' and method 'onCopyOptionClick'");
    target.img_copy = Utils.castView(view, R.id.img_copy, "field 'img_copy'", ImageView.class);
    viewImgCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reply, "field 'img_reply' and method 'onReplyOptionClick'");
    target.img_reply = Utils.castView(view, R.id.img_reply, "field 'img_reply'", ImageView.class);
    viewImgReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplyOptionClick();
      }
    });
    target.card_reply_message = Utils.findRequiredViewAsType(source, R.id.card_reply_message, "field 'card_reply_message'", CardView.class);
    target.txtReplyMessageName = Utils.findRequiredViewAsType(source, R.id.txt_reply_message_name, "field 'txtReplyMessageName'", CustomFontTextView.class);
    target.txtVw_reply_message = Utils.findRequiredViewAsType(source, R.id.txtVw_reply_message, "field 'txtVw_reply_message'", CustomFontTextView.class);
    target.frameReplyMedia = Utils.findRequiredViewAsType(source, R.id.frame_reply_media, "field 'frameReplyMedia'", FrameLayout.class);
    target.image_reply_thumbnail = Utils.findRequiredViewAsType(source, R.id.image_reply_thumbnail, "field 'image_reply_thumbnail'", ImageView.class);
    target.image_reply_video = Utils.findRequiredViewAsType(source, R.id.image_reply_video, "field 'image_reply_video'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_cancel_replay, "field 'img_cancel_replay' and method 'onReplyCancel'");
    target.img_cancel_replay = Utils.castView(view, R.id.img_cancel_replay, "field 'img_cancel_replay'", ImageView.class);
    viewImgCancelReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplyCancel();
      }
    });
    target.imageMedia = Utils.findRequiredViewAsType(source, R.id.image_media, "field 'imageMedia'", ImageView.class);
    target.progressGettingData = Utils.findRequiredViewAsType(source, R.id.progress_gettingData, "field 'progressGettingData'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.fab_scroll_to_bottom, "field 'fabScrollToBottom' and method 'scrollToBottom'");
    target.fabScrollToBottom = Utils.castView(view, R.id.fab_scroll_to_bottom, "field 'fabScrollToBottom'", FloatingActionButton.class);
    viewFabScrollToBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToBottom();
      }
    });
    target.imgVwBackground = Utils.findRequiredViewAsType(source, R.id.imgVw_background, "field 'imgVwBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local so the field can be nulled first while the activity's fields
    // are still cleared through the local.
    GoodMDChatDetailActivity target = this.target;
    // A second call finds target null and throws here, before it would reach the stored view
    // fields that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the layout's views; code in the
    // activity that reads these fields afterwards sees null.
    target.imgVwBack = null;
    target.imgPerson = null;
    target.txtPersonName = null;
    target.toolbar = null;
    target.recyclerViewChat = null;
    target.buttonChatUpload = null;
    target.tvChatMessage = null;
    target.buttonChatAudioIcon = null;
    target.tvChatAudioTiming = null;
    target.layoutBottomOptions = null;
    target.floatingActionButton = null;
    target.txtPdf = null;
    target.txtOpenGallery = null;
    target.chatExtraOptions = null;
    target.prgrsLoading = null;
    target.lnrLytToolbarUserInfo = null;
    target.lnrLytToolbarOptions = null;
    target.image_forward = null;
    target.img_copy = null;
    target.img_reply = null;
    target.card_reply_message = null;
    target.txtReplyMessageName = null;
    target.txtVw_reply_message = null;
    target.frameReplyMedia = null;
    target.image_reply_thumbnail = null;
    target.image_reply_video = null;
    target.img_cancel_replay = null;
    target.imageMedia = null;
    target.progressGettingData = null;
    target.fabScrollToBottom = null;
    target.imgVwBackground = null;

    // Each stored view has its listeners set to null, because those anonymous listeners hold the
    // activity and would otherwise keep calling into it after unbind.
    viewImgVwBack.setOnClickListener(null);
    viewImgVwBack = null;
    viewImgPerson.setOnClickListener(null);
    viewImgPerson = null;
    viewTxtPersonName.setOnClickListener(null);
    viewTxtPersonName = null;
    viewButtonChatUpload.setOnClickListener(null);
    viewButtonChatUpload = null;
    // The message box has its click listener cleared and the watcher removed using the instance
    // saved in the constructor; the watcher field is nulled only after that removal.
    viewTvChatMessage.setOnClickListener(null);
    ((TextView) viewTvChatMessage).removeTextChangedListener(viewTvChatMessageTextWatcher);
    viewTvChatMessageTextWatcher = null;
    viewTvChatMessage = null;
    viewFloatingActionButton.setOnClickListener(null);
    // The send button is the only view with a touch listener, so it is the only one that has one
    // to clear.
    viewFloatingActionButton.setOnTouchListener(null);
    viewFloatingActionButton = null;
    viewTxtPdf.setOnClickListener(null);
    viewTxtPdf = null;
    viewTxtOpenGallery.setOnClickListener(null);
    viewTxtOpenGallery = null;
    viewImageForward.setOnClickListener(null);
    viewImageForward = null;
    viewImgCopy.setOnClickListener(null);
    viewImgCopy = null;
    viewImgReply.setOnClickListener(null);
    viewImgReply = null;
    viewImgCancelReplay.setOnClickListener(null);
    viewImgCancelReplay = null;
    viewFabScrollToBottom.setOnClickListener(null);
    viewFabScrollToBottom = null;
  }
}
