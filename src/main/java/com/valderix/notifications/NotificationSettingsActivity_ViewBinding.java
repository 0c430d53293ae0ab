/*
 * Binds the settings activity's title, toolbar, app bar, container and Save button to its fields,
 * sends Save clicks to onSaveTapped, and clears them all once in unbind.
 */
package com.valderix.notifications;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
  private NotificationSettingsActivity target;

  private View view7f09012b;

  public NotificationSettingsActivity_ViewBinding(final NotificationSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // Most ids come from the R class imported above, while the Save button's id is read from
    // com.valderix.network.R; either way the missing-view error names the field.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.frmLytMain = Utils.findRequiredViewAsType(source, R.id.frmLyt_main, "field 'frmLytMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, com.valderix.network.R.id.button_save, "field 'buttonSave' and method 'onSaveTapped'");
    target.buttonSave = Utils.castView(view, com.valderix.network.R.id.button_save, "field 'buttonSave'", Button.class);
    view7f09012b = view;
    // The debouncing listener ignores a second click that arrives right after the first, so one
    // press calls onSaveTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveTapped();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationSettingsActivity target = this.target;
    // The first call cleared target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.toolbar = null;
    target.appbarMain = null;
    target.frmLytMain = null;
    target.buttonSave = null;

    // The button is the only view given a listener, so it is the only one detached.
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
  }
}
