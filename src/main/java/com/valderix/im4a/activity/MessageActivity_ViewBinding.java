/*
 * Binds MessageActivity's view fields and click handlers to an inflated view hierarchy in the
 * Butter Knife pattern. The constructor finds each required view by id under source, casts it to
 * the field's type and stores it on target, and six of those views also get a debounced click
 * listener that forwards to a handler on target. The clickable views are kept in private fields so
 * unbind can null the target's fields and then detach those listeners; unbind may be called only
 * once.
 */
package com.valderix.im4a.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.View.RoundedImage;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private MessageActivity target;

  /**
   * Views that received click listeners are kept here because unbind still needs them after the
   * target's fields are nulled.
   */
  private View ivInitiateVideoChatView;
  private View ivChatOptionsView;
  private View ivOverflowMenuView;
  private View basetabButtonBackView;
  private View frmLytAvatarView;
  private View basetabTextviewHeaderView;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the description string
    // names the field and method in that error; castView does the same when the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_initiate_video_chat, "field 'ivInitiateVideoChat' and method 'onIvInitiateVideoChatClicked'");
    target.ivInitiateVideoChat = Utils.castView(view, R.id.iv_initiate_video_chat, "field 'ivInitiateVideoChat'", ImageView.class);
    ivInitiateVideoChatView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive too quickly and calls
    // doClick for the accepted one. The anonymous listener captures target, so the view keeps a
    // reference to the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvInitiateVideoChatClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_options, "field 'ivChatOptions' and method 'onIvChatOptionsClicked'");
    target.ivChatOptions = Utils.castView(view, R.id.iv_chat_options, "field 'ivChatOptions'", ImageView.class);
    ivChatOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvChatOptionsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_overflow_menu, "field 'ivOverflowMenu' and method 'onIvOverflowMenuClicked'");
    target.ivOverflowMenu = Utils.castView(view, R.id.iv_overflow_menu, "field 'ivOverflowMenu'", ImageView.class);
    ivOverflowMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no view argument, unlike the two above.
        target.onIvOverflowMenuClicked();
      }
    });
    target.lnrLytButtons = Utils.findRequiredViewAsType(source, R.id.lnrLyt_buttons, "field 'lnrLytButtons'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.basetab_button_back, "field 'basetabButtonBack' and method 'onBasetabButtonBackClicked'");
    target.basetabButtonBack = Utils.castView(view, R.id.basetab_button_back, "field 'basetabButtonBack'", ImageView.class);
    basetabButtonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBasetabButtonBackClicked();
      }
    });
    target.imgVwAvatar = Utils.findRequiredViewAsType(source, R.id.imgVw_avatar, "field 'imgVwAvatar'", RoundedImage.class);
    target.txtVwInitials = Utils.findRequiredViewAsType(source, R.id.txtVw_Initials, "field 'txtVwInitials'", TextView.class);
    target.relLytNameInitials = Utils.findRequiredViewAsType(source, R.id.relLyt_nameInitials, "field 'relLytNameInitials'", RelativeLayout.class);
    // The avatar frame and the back button both call onBasetabButtonBackClicked.
    view = Utils.findRequiredView(source, R.id.frmLyt_avatar, "field 'frmLytAvatar' and method 'onBasetabButtonBackClicked'");
    target.frmLytAvatar = Utils.castView(view, R.id.frmLyt_avatar, "field 'frmLytAvatar'", FrameLayout.class);
    frmLytAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBasetabButtonBackClicked();
      }
    });
    target.lnrLytAvatar = Utils.findRequiredViewAsType(source, R.id.lnrLyt_avatar, "field 'lnrLytAvatar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.basetab_textview_header, "field 'basetabTextviewHeader' and method 'onHeaderClicked'");
    target.basetabTextviewHeader = Utils.castView(view, R.id.basetab_textview_header, "field 'basetabTextviewHeader'", TextView.class);
    basetabTextviewHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked(p0);
      }
    });
    target.basetabTextviewRelative = Utils.findRequiredViewAsType(source, R.id.basetab_textview_relative, "field 'basetabTextviewRelative'", TextView.class);
    target.relativeHeaderDetails = Utils.findRequiredViewAsType(source, R.id.relative_header_details, "field 'relativeHeaderDetails'", RelativeLayout.class);
    target.basetabRelativelayoutHeader = Utils.findRequiredViewAsType(source, R.id.basetab_relativelayout_header, "field 'basetabRelativelayoutHeader'", RelativeLayout.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    // Views without click handlers are found and cast in one step by findRequiredViewAsType and
    // need no saved copy.
    target.fragmentChatContainer = Utils.findRequiredViewAsType(source, R.id.fragment_chat_container, "field 'fragmentChatContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws instead of nulling fields and detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInitiateVideoChat = null;
    target.ivChatOptions = null;
    target.ivOverflowMenu = null;
    target.lnrLytButtons = null;
    target.basetabButtonBack = null;
    target.imgVwAvatar = null;
    target.txtVwInitials = null;
    target.relLytNameInitials = null;
    target.frmLytAvatar = null;
    target.lnrLytAvatar = null;
    target.basetabTextviewHeader = null;
    target.basetabTextviewRelative = null;
    target.relativeHeaderDetails = null;
    target.basetabRelativelayoutHeader = null;
    target.myToolbar = null;
    target.fragmentChatContainer = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    ivInitiateVideoChatView.setOnClickListener(null);
    ivInitiateVideoChatView = null;
    ivChatOptionsView.setOnClickListener(null);
    ivChatOptionsView = null;
    ivOverflowMenuView.setOnClickListener(null);
    ivOverflowMenuView = null;
    basetabButtonBackView.setOnClickListener(null);
    basetabButtonBackView = null;
    frmLytAvatarView.setOnClickListener(null);
    frmLytAvatarView = null;
    basetabTextviewHeaderView.setOnClickListener(null);
    basetabTextviewHeaderView = null;
  }
}
