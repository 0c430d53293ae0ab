package com.valderix.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

/**
 * Every view is required: a missing id or a wrong type throws during construction.
 */
public class NewHomeScreenActivity$TabViewHolder_ViewBinding implements Unbinder {
  private NewHomeScreenActivity.TabViewHolder target;

  @UiThread
  public NewHomeScreenActivity$TabViewHolder_ViewBinding(NewHomeScreenActivity.TabViewHolder target, View source) {
    this.target = target;

    target.imageVwIcons = Utils.findRequiredViewAsType(source, R.id.imageVw_icons, "field 'imageVwIcons'", ImageView.class);
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.txtVwNotificationCount = Utils.findRequiredViewAsType(source, com.valderix.im4a.R.id.txtVw_notificationCount, "field 'txtVwNotificationCount'", CustomFontTextView.class);
    target.frmLytRoot = Utils.findRequiredViewAsType(source, com.valderix.network.R.id.frmLyt_root, "field 'frmLytRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewHomeScreenActivity.TabViewHolder target = this.target;
    // unbind works once. It drops the target so the holder is no longer referenced, and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageVwIcons = null;
    target.txtVwTitle = null;
    target.txtVwNotificationCount = null;
    target.frmLytRoot = null;

    this.target = null;
  }
}
