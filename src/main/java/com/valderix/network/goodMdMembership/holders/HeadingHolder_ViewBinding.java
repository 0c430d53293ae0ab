/*
 * Wires HeadingHolder.txtHeading to the txt_heading view of the row and drops the reference on
 * unbind.
 */
package com.valderix.network.goodMdMembership.holders;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class HeadingHolder_ViewBinding implements Unbinder {
  private HeadingHolder target;

  @UiThread
  public HeadingHolder_ViewBinding(HeadingHolder target, View source) {
    this.target = target;

    // Fails with an exception that names txtHeading if the id is absent or the view is not a
    // CustomFontTextView.
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    HeadingHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeading = null;
  }
}
