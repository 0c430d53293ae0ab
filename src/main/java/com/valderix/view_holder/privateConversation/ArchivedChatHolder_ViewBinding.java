/*
 * Looks up the holder's two labels in the row view by id and assigns them to its fields; unbind
 * clears them again. Each lookup throws if the id is missing or the view has another type, so a
 * layout mismatch fails when the holder is built.
 */
package com.valderix.view_holder.privateConversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

public class ArchivedChatHolder_ViewBinding implements Unbinder {
  private ArchivedChatHolder target;

  public ArchivedChatHolder_ViewBinding(ArchivedChatHolder target, View source) {
    this.target = target;

    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.txtVwNumber = Utils.findRequiredViewAsType(source, R.id.txtVw_number, "field 'txtVwNumber'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ArchivedChatHolder target = this.target;
    // A second unbind fails fast, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.txtVwNumber = null;
  }
}
