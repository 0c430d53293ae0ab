package com.valderix.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import com.valderix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds frmLytContent of AppointmentEditActivity. unbind() nulls it and throws
 * IllegalStateException on a second call.
 */
public class AppointmentEditActivity_ViewBinding implements Unbinder {
  private AppointmentEditActivity target;

  @UiThread
  public AppointmentEditActivity_ViewBinding(AppointmentEditActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a FrameLayout.
    target.frmLytContent = Utils.findRequiredViewAsType(source, R.id.frmLytContent, "field 'frmLytContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AppointmentEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frmLytContent = null;
  }
}
