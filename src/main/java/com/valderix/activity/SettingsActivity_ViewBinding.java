/*
 * Binds the FrameLayout with id frmlyt_content from the given root view to SettingsActivity's
 * frmLytContent field, and unbind clears that field again.
 */
package com.valderix.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.frmLytContent = Utils.findRequiredViewAsType(source, R.id.frmlyt_content, "field 'frmLytContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frmLytContent = null;
  }
}
