/*
 * Fills WhatsAppShareHolder's title field from the given view with an id from the composer4a
 * library's R class, then nulls it on unbind. Construction throws if the view is missing or not a
 * CustomFontTextView, and unbinding twice throws because target is cleared on the first call.
 */
package com.valderix.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

public class ConversationAdapter$WhatsAppShareHolder_ViewBinding implements Unbinder {
  private ConversationAdapter.WhatsAppShareHolder target;

  public ConversationAdapter$WhatsAppShareHolder_ViewBinding(ConversationAdapter.WhatsAppShareHolder target, View source) {
    this.target = target;

    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ConversationAdapter.WhatsAppShareHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
  }
}
