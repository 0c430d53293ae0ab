/*
 * Binds txtVwDescription of a DescriptionHolder to the row's txtVw_description view, and clears
 * that reference again on unbind.
 */
package com.valderix.network.goodMdMembership.holders;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class DescriptionHolder_ViewBinding implements Unbinder {
  private DescriptionHolder target;

  @UiThread
  public DescriptionHolder_ViewBinding(DescriptionHolder target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if the view is missing or is not a
    // CustomFontTextView.
    target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_description, "field 'txtVwDescription'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    DescriptionHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwDescription = null;
  }
}
