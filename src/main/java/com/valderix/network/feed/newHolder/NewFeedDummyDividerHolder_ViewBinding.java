/*
 * Binds the view with id vW_divider into NewFeedDummyDividerHolder as a plain View, throwing if
 * the layout lacks it. unbind nulls the field, and a second unbind throws IllegalStateException.
 */
package com.valderix.network.feed.newHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class NewFeedDummyDividerHolder_ViewBinding implements Unbinder {
  private NewFeedDummyDividerHolder target;

  @UiThread
  public NewFeedDummyDividerHolder_ViewBinding(NewFeedDummyDividerHolder target, View source) {
    this.target = target;

    // No type check is needed because the field is a plain View.
    target.vWDivider = Utils.findRequiredView(source, R.id.vW_divider, "field 'vWDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFeedDummyDividerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWDivider = null;
  }
}
