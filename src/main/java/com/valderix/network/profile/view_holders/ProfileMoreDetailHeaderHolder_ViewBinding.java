/*
 * Binds the header row's title and edit icon by id and attaches a debounced click handler to the
 * icon that calls onEditClicked. On unbind it clears the fields and removes the handler.
 */
package com.valderix.network.profile.view_holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;

public class ProfileMoreDetailHeaderHolder_ViewBinding implements Unbinder {
  private ProfileMoreDetailHeaderHolder target;

  /**
   * Kept so unbind can remove the click listener even after target's fields have been nulled.
   */
  private View imageVwEditView;

  public ProfileMoreDetailHeaderHolder_ViewBinding(final ProfileMoreDetailHeaderHolder target,
      View source) {
    this.target = target;

    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
    View view;
    // One lookup serves both the field and the click method, so a missing imageVw_edit id fails
    // with a message naming both.
    view = Utils.findRequiredView(source, R.id.imageVw_edit, "field 'imageVwEdit' and method 'onEditClicked'");
    target.imageVwEdit = Utils.castView(view, R.id.imageVw_edit, "field 'imageVwEdit'", ImageView.class);
    imageVwEditView = view;
    // DebouncingOnClickListener passes a tap through only when no other debounced click is already
    // pending, which stops rapid double taps from reporting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileMoreDetailHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.imageVwEdit = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    imageVwEditView.setOnClickListener(null);
    imageVwEditView = null;
  }
}
