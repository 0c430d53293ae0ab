/*
 * ButterKnife binding that looks up the FrameLayout with id frmLytContent in the given view and
 * assigns it to the activity field. unbind clears the field, and a second call throws.
 */
package com.valderix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.R;

public class RoiSummaryActivity_ViewBinding implements Unbinder {
  private RoiSummaryActivity target;

  @UiThread
  public RoiSummaryActivity_ViewBinding(RoiSummaryActivity target, View source) {
    this.target = target;

    target.frmLytContent = Utils.findRequiredViewAsType(source, R.id.frmLytContent, "field 'frmLytContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoiSummaryActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frmLytContent = null;
  }
}
