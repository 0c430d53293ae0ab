/*
 * Binds the heading label by id when the holder is built and clears it on unbind. A missing or
 * wrongly typed view throws at lookup, and unbinding twice throws IllegalStateException.
 */
package com.valderix.view_holder.privateConversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class HeadingHolder_ViewBinding implements Unbinder {
  private HeadingHolder target;

  public HeadingHolder_ViewBinding(HeadingHolder target, View source) {
    this.target = target;

    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    HeadingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field drops the holder's reference to the row's view.
    target.txtHeading = null;
  }
}
