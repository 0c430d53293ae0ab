/*
 * Connects NewFeedAddCommentHolder to its row. The constructor finds the avatar and reply views by
 * ID, casts them into the holder's fields, and makes a tap on the reply view call onViewClicked.
 * unbind clears those fields and the listener, and it may be called only once.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class NewFeedAddCommentHolder_ViewBinding implements Unbinder {
  private NewFeedAddCommentHolder target;

  /**
   * Held only so that unbind can detach the reply view's listener.
   */
  private View view2131428530;

  public NewFeedAddCommentHolder_ViewBinding(final NewFeedAddCommentHolder target, View source) {
    this.target = target;

    View view;
    target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_reply, "field 'txtVwReply' and method 'onViewClicked'");
    target.txtVwReply = Utils.castView(view, R.id.txtVw_reply, "field 'txtVwReply'", CustomFontTextView.class);
    view2131428530 = view;
    // The clicked view is dropped because onViewClicked reads the tag from txtVwReply itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewFeedAddCommentHolder target = this.target;
    // A second call throws, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwProfile = null;
    target.txtVwReply = null;

    view2131428530.setOnClickListener(null);
    view2131428530 = null;
  }
}
