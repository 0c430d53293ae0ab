/*
 * Connects NewFeedNoCommentHolder to its button and card by id. A debounced click on the button
 * calls onNoCommentClick, which does not receive the clicked view. unbind clears both fields and
 * the listener, and it throws when the bindings are already cleared.
 */
package com.valderix.network.feed.newHolder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class NewFeedNoCommentHolder_ViewBinding implements Unbinder {
  private NewFeedNoCommentHolder target;

  /**
   * Held so that unbind can remove the click listener. The touch listener set by the holder is not
   * removed here.
   */
  private View btnWriteCommentView;

  public NewFeedNoCommentHolder_ViewBinding(final NewFeedNoCommentHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnWriteComment, "field 'btnWriteComment' and method 'onNoCommentClick'");
    target.btnWriteComment = Utils.castView(view, R.id.btnWriteComment, "field 'btnWriteComment'", Button.class);
    btnWriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoCommentClick();
      }
    });
    target.cardViewWriteCmnt = Utils.findRequiredViewAsType(source, R.id.cardViewWriteCmnt, "field 'cardViewWriteCmnt'", CardView.class);
  }

  @Override
  public void unbind() {
    NewFeedNoCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWriteComment = null;
    target.cardViewWriteCmnt = null;

    btnWriteCommentView.setOnClickListener(null);
    btnWriteCommentView = null;
  }
}
