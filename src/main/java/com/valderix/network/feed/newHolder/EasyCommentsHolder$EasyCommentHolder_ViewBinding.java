/*
 * Fills and clears the text field of EasyCommentsHolder.EasyCommentHolder. The constructor finds
 * the view by id and fails if it is missing or of another type, and unbind sets the field back to
 * null.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class EasyCommentsHolder$EasyCommentHolder_ViewBinding implements Unbinder {
  private EasyCommentsHolder.EasyCommentHolder target;

  public EasyCommentsHolder$EasyCommentHolder_ViewBinding(EasyCommentsHolder.EasyCommentHolder target, View source) {
    this.target = target;

    target.txtVwEasyComment = Utils.findRequiredViewAsType(source, R.id.txtVw_easy_comment, "field 'txtVwEasyComment'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    EasyCommentsHolder.EasyCommentHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwEasyComment = null;
  }
}
