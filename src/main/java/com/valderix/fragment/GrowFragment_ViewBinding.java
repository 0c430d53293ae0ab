/*
 * Connects a GrowFragment to its inflated view hierarchy. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and wires five views to the fragment's click
 * handlers through debouncing listeners. References to the clickable views are also kept here, so
 * unbind can detach their listeners after the fragment's fields are cleared. Construction comes
 * first. unbind clears the fields and listeners and may run only once, because it nulls target and
 * throws on a later call.
 */
package com.valderix.fragment;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;

public class GrowFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private GrowFragment target;

  /**
   * This and the next four fields hold the views that carry a click listener, so unbind can remove
   * each listener even though some of these views are never stored in a fragment field.
   */
  private View buttonUploadView;

  private View imgVwConsultOnlineView;

  private View imgVwBankView;

  private View imgVwNotificationView;

  private View frameUserView;

  @UiThread
  public GrowFragment_ViewBinding(final GrowFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view is not of
    // the requested type, so a layout lacking any of these views stops binding here instead of
    // leaving a null field.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.txtVwStaticTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_staticTitle, "field 'txtVwStaticTitle'", BaselineGridTextView.class);
    target.txtVwStaticDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_staticDescription, "field 'txtVwStaticDescription'", BaselineGridTextView.class);
    // The view serves as both a field and a click target, so it is found once as a plain View and
    // then cast, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.buttonUpload, "field 'buttonUpload' and method 'onViewClicked'");
    target.buttonUpload = Utils.castView(view, R.id.buttonUpload, "field 'buttonUpload'", Button.class);
    buttonUploadView = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.frmLytUnverified = Utils.findRequiredViewAsType(source, R.id.frmLyt_Unverified, "field 'frmLytUnverified'", FrameLayout.class);
    target.txtGrowNotAllowed = Utils.findRequiredViewAsType(source, R.id.txtVw_growNotAllowed, "field 'txtGrowNotAllowed'", TextView.class);
    // The layout id here is R.id.view, and any View type is accepted for the separator, so no cast
    // is checked.
    target.viewSeparator = Utils.findRequiredView(source, R.id.view, "field 'viewSeparator'");
    target.frame_user = Utils.findRequiredViewAsType(source, R.id.frame_user, "field 'frame_user'", FrameLayout.class);
    target.imgVw_user = Utils.findRequiredViewAsType(source, R.id.imgVw_user, "field 'imgVw_user'", AvatarView.class);
    target.txtHeaderText = Utils.findRequiredViewAsType(source, R.id.txtVw_header_welcome, "field 'txtHeaderText'", CustomFontTextView.class);
    target.imgVw_notification = Utils.findRequiredViewAsType(source, R.id.imgVw_notification, "field 'imgVw_notification'", ImageView.class);
    target.txtVw_notificationCount = Utils.findRequiredViewAsType(source, R.id.txtVw_notificationCount, "field 'txtVw_notificationCount'", CustomFontTextView.class);
    target.layout_header = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layout_header'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.imgVw_consult_online, "field 'imgVw_consult_online' and method 'onConsultOnlineClicked'");
    target.imgVw_consult_online = Utils.castView(view, R.id.imgVw_consult_online, "field 'imgVw_consult_online'", ImageView.class);
    imgVwConsultOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsultOnlineClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVw_bank, "field 'imgVw_bank' and method 'onBankDetailClicked'");
    target.imgVw_bank = Utils.castView(view, R.id.imgVw_bank, "field 'imgVw_bank'", ImageView.class);
    imgVwBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankDetailClicked();
      }
    });
    // imgVw_notification was already bound as a field above; this second lookup only attaches the
    // click handler, which is why the description names the method alone.
    view = Utils.findRequiredView(source, R.id.imgVw_notification, "method 'onImgVwNotificationClicked'");
    imgVwNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgVwNotificationClicked();
      }
    });
    // frame_user is likewise already in a field, so this lookup exists only to attach
    // onFrameUserClicked.
    view = Utils.findRequiredView(source, R.id.frame_user, "method 'onFrameUserClicked'");
    frameUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrameUserClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GrowFragment target = this.target;
    // A second unbind is rejected instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the check above fail on every later call.
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.txtVwStaticTitle = null;
    target.txtVwStaticDescription = null;
    target.buttonUpload = null;
    target.btnCancel = null;
    target.frmLytUnverified = null;
    target.txtGrowNotAllowed = null;
    target.viewSeparator = null;
    target.frame_user = null;
    target.imgVw_user = null;
    target.txtHeaderText = null;
    target.imgVw_notification = null;
    target.txtVw_notificationCount = null;
    target.layout_header = null;
    target.imgVw_consult_online = null;
    target.imgVw_bank = null;

    // Each anonymous listener captures the fragment, so detaching them removes the views' path
    // back to it.
    buttonUploadView.setOnClickListener(null);
    buttonUploadView = null;
    imgVwConsultOnlineView.setOnClickListener(null);
    imgVwConsultOnlineView = null;
    imgVwBankView.setOnClickListener(null);
    imgVwBankView = null;
    imgVwNotificationView.setOnClickListener(null);
    imgVwNotificationView = null;
    frameUserView.setOnClickListener(null);
    frameUserView = null;
  }
}
