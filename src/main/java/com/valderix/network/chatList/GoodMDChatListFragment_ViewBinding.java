/*
 * Binds the views of an inflated chat list layout into the fields of a GoodMDChatListFragment and
 * routes clicks on seven of those views to the fragment's handler methods. The constructor does
 * all lookups and listener wiring in one pass over the source view, and unbind undoes it. Butter
 * Knife's Utils helpers fail with a message built from the quoted description when a required id
 * is absent from the layout, so every id here must exist in the layout the fragment inflates. The
 * seven private View fields are the state shared between the two methods: they let unbind detach
 * listeners after the fragment's own fields are cleared.
 */
package com.valderix.network.chatList;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class GoodMDChatListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private GoodMDChatListFragment target;

  /**
   * Raw references to the clickable views, kept here because unbind nulls the fragment's typed
   * fields before it removes these views' click listeners.
   */
  private View fabNewChatView;
  private View txtStartChatView;
  private View buttonUploadView;
  private View btnCancelView;
  private View frameUserView;
  private View cardVwSearchView;
  private View imgVwNotificationView;

  /**
   * The fragment's fields are filled directly, so they must be non-private and of the declared
   * types; a view whose class does not match fails in the cast helper rather than later in
   * fragment code.
   */
  public GoodMDChatListFragment_ViewBinding(final GoodMDChatListFragment target, View source) {
    this.target = target;

    target.recyclerViewSuggestions = Utils
        .findRequiredViewAsType(source, R.id.recyclerView_Suggestions, "field 'recyclerViewSuggestions'", RecyclerView.class);
    target.swipeLytItems = Utils.findRequiredViewAsType(source, R.id.swipeLyt_items, "field 'swipeLytItems'", SwipeRefreshLayout.class);
    target.txtVwSuggestions = Utils
        .findRequiredViewAsType(source, R.id.txtVw_Suggestions, "field 'txtVwSuggestions'", CustomFontTextView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    // Clickable views use findRequiredView plus castView, not findRequiredViewAsType, because the
    // untyped View is needed both for the listener and for the private field read by unbind.
    View view = Utils.findRequiredView(source, R.id.fab_NewChat, "field 'fabNewChat' and method 'onViewClicked'");
    target.fabNewChat = Utils.castView(view, R.id.fab_NewChat, "field 'fabNewChat'", FloatingActionButton.class);
    fabNewChatView = view;
    // Butter Knife's debouncing listener ignores further clicks until the next main-thread frame,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener calls the fragment given at
        // bind time even after this.target is cleared.
        target.onViewClicked();
      }
    });
    target.prgrsLoading = Utils.findRequiredViewAsType(source, R.id.prgrs_loading, "field 'prgrsLoading'", ProgressBar.class);
    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recyclerVw_items, "field 'recyclerVwItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtStartChat, "field 'txtStartChat' and method 'onStartChatTextClicked'");
    target.txtStartChat = Utils.castView(view, R.id.txtStartChat, "field 'txtStartChat'", CustomFontTextView.class);
    txtStartChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartChatTextClicked();
      }
    });
    target.txtVwStaticTitle = Utils
        .findRequiredViewAsType(source, R.id.txtVw_static_title, "field 'txtVwStaticTitle'", BaselineGridTextView.class);
    target.txtVwStaticDescription = Utils
        .findRequiredViewAsType(source, R.id.txtVw_static_description, "field 'txtVwStaticDescription'", BaselineGridTextView.class);
    view = Utils.findRequiredView(source, R.id.button_upload, "field 'buttonUpload' and method 'onUploadButtonClicked'");
    target.buttonUpload = Utils.castView(view, R.id.button_upload, "field 'buttonUpload'", Button.class);
    buttonUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onBlockerCancelPress'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockerCancelPress();
      }
    });
    target.frmLytStatic = Utils.findRequiredViewAsType(source, R.id.frmLyt_static, "field 'frmLytStatic'", FrameLayout.class);
    target.imgVwUser = Utils.findRequiredViewAsType(source, R.id.imgVw_user, "field 'imgVwUser'", AvatarView.class);
    view = Utils.findRequiredView(source, R.id.frame_user, "field 'frameUser' and method 'onFrameUserClicked'");
    target.frameUser = Utils.castView(view, R.id.frame_user, "field 'frameUser'", FrameLayout.class);
    frameUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrameUserClicked();
      }
    });
    target.lnrLytSearch = Utils.findRequiredViewAsType(source, R.id.lnrLyt_search, "field 'lnrLytSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cardVw_search, "field 'cardVwSearch' and method 'onCardVwSearchClicked'");
    target.cardVwSearch = Utils.castView(view, R.id.cardVw_search, "field 'cardVwSearch'", CardView.class);
    cardVwSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardVwSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVw_notification, "field 'imgVwNotification' and method 'onImgVwNotificationClicked'");
    target.imgVwNotification = Utils.castView(view, R.id.imgVw_notification, "field 'imgVwNotification'", ImageView.class);
    imgVwNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgVwNotificationClicked();
      }
    });
    target.txtVw_notificationCount = Utils
        .findRequiredViewAsType(source, R.id.txtVw_notificationCount, "field 'txtVw_notificationCount'", CustomFontTextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
    target.txtHeaderText = Utils
        .findRequiredViewAsType(source, R.id.txtHeaderText, "field 'txtHeaderText'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    GoodMDChatListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields so that the binding counts as released even if a
    // later step throws.
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view hierarchy; any
    // fragment code that reads these fields after unbind sees null.
    target.recyclerViewSuggestions = null;
    target.swipeLytItems = null;
    target.txtVwSuggestions = null;
    target.llEmptyView = null;
    target.fabNewChat = null;
    target.prgrsLoading = null;
    target.recyclerVwItems = null;
    target.txtStartChat = null;
    target.txtVwStaticTitle = null;
    target.txtVwStaticDescription = null;
    target.buttonUpload = null;
    target.btnCancel = null;
    target.frmLytStatic = null;
    target.imgVwUser = null;
    target.frameUser = null;
    target.lnrLytSearch = null;
    target.cardVwSearch = null;
    target.imgVwNotification = null;
    target.txtVw_notificationCount = null;
    target.layoutHeader = null;
    target.txtHeaderText = null;

    // Every click listener set in the constructor is removed so that the handler lambdas no longer
    // hold the fragment through these views.
    fabNewChatView.setOnClickListener(null);
    fabNewChatView = null;
    txtStartChatView.setOnClickListener(null);
    txtStartChatView = null;
    buttonUploadView.setOnClickListener(null);
    buttonUploadView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    frameUserView.setOnClickListener(null);
    frameUserView = null;
    cardVwSearchView.setOnClickListener(null);
    cardVwSearchView = null;
    imgVwNotificationView.setOnClickListener(null);
    imgVwNotificationView = null;
  }
}
