/*
 * Binds ManageFragment's tab, pager, blocker-text, button and overlay fields from its layout by
 * id, and routes buttonUpload clicks to onUploadButtonClick through a debouncing listener. The
 * button's untyped view reference is kept here so unbind can detach that listener after clearing
 * the fragment's fields. unbind nulls target first, so a second call throws.
 */
package com.valderix.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.BaselineGridTextView;

public class ManageFragment_ViewBinding implements Unbinder {
  private ManageFragment target;

  private View buttonUploadView;

  @UiThread
  public ManageFragment_ViewBinding(final ManageFragment target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.txtVwStaticTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_staticTitle, "field 'txtVwStaticTitle'", BaselineGridTextView.class);
    target.txtVwStaticDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_staticDescription, "field 'txtVwStaticDescription'", BaselineGridTextView.class);
    // buttonUpload is both a field and a click target, so it is found once untyped and then cast,
    // and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.buttonUpload, "field 'buttonUpload' and method 'onUploadButtonClick'");
    target.buttonUpload = Utils.castView(view, R.id.buttonUpload, "field 'buttonUpload'", Button.class);
    buttonUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadButtonClick();
      }
    });
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.frmLytUnverified = Utils.findRequiredViewAsType(source, R.id.frmLyt_Unverified, "field 'frmLytUnverified'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.txtVwStaticTitle = null;
    target.txtVwStaticDescription = null;
    target.buttonUpload = null;
    target.btnCancel = null;
    target.frmLytUnverified = null;

    // The anonymous listener captures the fragment, so detaching it removes the button's path back
    // to the fragment.
    buttonUploadView.setOnClickListener(null);
    buttonUploadView = null;
  }
}
