/*
 * Binds the close icon and allow button into NewFeedContactSyncHolder and routes their clicks to
 * onImageVwCloseClicked and onBtnAllowClicked. The found views are also kept in their own fields
 * so unbind can detach the listeners after clearing the holder's fields. unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.valderix.network.feed.newHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class NewFeedContactSyncHolder_ViewBinding implements Unbinder {
  private NewFeedContactSyncHolder target;

  private View view2131427643;

  private View view2131427403;

  @UiThread
  public NewFeedContactSyncHolder_ViewBinding(final NewFeedContactSyncHolder target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout lacks this id; castView then
    // checks the type.
    view = Utils.findRequiredView(source, R.id.imageVw_close, "field 'imageVwClose' and method 'onImageVwCloseClicked'");
    target.imageVwClose = Utils.castView(view, R.id.imageVw_close, "field 'imageVwClose'", ImageView.class);
    view2131427643 = view;
    // The debouncing listener swallows a tap that arrives while an earlier one is still pending,
    // so a rapid double tap calls the holder method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageVwCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_allow, "field 'btnAllow' and method 'onBtnAllowClicked'");
    target.btnAllow = Utils.castView(view, R.id.btn_allow, "field 'btnAllow'", Button.class);
    view2131427403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAllowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFeedContactSyncHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwClose = null;
    target.btnAllow = null;

    // Clearing the listeners releases the anonymous classes, which hold a reference to the target,
    // from the views.
    view2131427643.setOnClickListener(null);
    view2131427643 = null;
    view2131427403.setOnClickListener(null);
    view2131427403 = null;
  }
}
