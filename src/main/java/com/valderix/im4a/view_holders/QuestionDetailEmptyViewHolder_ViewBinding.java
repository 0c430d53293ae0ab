/*
 * Fills QuestionDetailEmptyViewHolder.buttonReply from the row view by id and clears it in unbind.
 * No click listener is set here, because the holder sets its own.
 */
package com.valderix.im4a.view_holders;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;

public class QuestionDetailEmptyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  private QuestionDetailEmptyViewHolder target;

  public QuestionDetailEmptyViewHolder_ViewBinding(QuestionDetailEmptyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not a Button.
    target.buttonReply = Utils.findRequiredViewAsType(source, R.id.button_reply, "field 'buttonReply'", Button.class);
  }

  @Override
  public void unbind() {
    QuestionDetailEmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonReply = null;
  }
}
