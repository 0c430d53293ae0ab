/*
 * Binds the six views of a recent-chat row into a RecentChatHolder: avatar, name, last message,
 * time, unread count and media image. Unbind sets all of them back to null.
 */
package com.valderix.network.chatList.holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class RecentChatHolder_ViewBinding implements Unbinder {
  private RecentChatHolder target;

  public RecentChatHolder_ViewBinding(RecentChatHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or of another class,
    // so the row layout must contain all six ids.
    target.imageViewPerson = Utils.findRequiredViewAsType(source, R.id.imageView_person, "field 'imageViewPerson'", AvatarView.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.txtLastMessage = Utils.findRequiredViewAsType(source, R.id.txt_last_message, "field 'txtLastMessage'", CustomFontTextView.class);
    target.txtMessageTime = Utils.findRequiredViewAsType(source, R.id.txt_message_time, "field 'txtMessageTime'", CustomFontTextView.class);
    target.txtVwUnreadMessageCount = Utils.findRequiredViewAsType(source, R.id.txtVw_unread_message_count, "field 'txtVwUnreadMessageCount'", CustomFontTextView.class);
    target.imageMedia = Utils.findRequiredViewAsType(source, R.id.image_media, "field 'imageMedia'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecentChatHolder target = this.target;
    // Unbind works once: the target is cleared before the fields are, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imageViewPerson = null;
    target.txtVwName = null;
    target.txtLastMessage = null;
    target.txtMessageTime = null;
    target.txtVwUnreadMessageCount = null;
    target.imageMedia = null;
  }
}
