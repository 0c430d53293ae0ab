/*
 * Connects AddMembershipActivity's annotated fields and its text-change handler to views found
 * under a given root view. The constructor looks up the hint label and the membership input,
 * failing if either is missing. It then assigns both to the activity and installs a TextWatcher
 * that forwards each onTextChanged call to onStateTextChanged. unbind reverses this: it clears the
 * activity's view fields, detaches the watcher and drops its own references. It can run only once
 * per binding.
 */
package com.valderix.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class AddMembershipActivity_ViewBinding implements Unbinder {
  private AddMembershipActivity target;

  /**
   * Kept so unbind can detach the same watcher from the same view.
   */
  private View view2131296799;

  private TextWatcher view2131296799TextWatcher;

  public AddMembershipActivity_ViewBinding(final AddMembershipActivity target, View source) {
    this.target = target;

    View view;
    target.txtVwHintMembership = Utils.findRequiredViewAsType(source, R.id.txtVw_hint_membership, "field 'txtVwHintMembership'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.edtTxt_membership, "field 'edtTxtMembership' and method 'onStateTextChanged'");
    target.edtTxtMembership = Utils.castView(view, R.id.edtTxt_membership, "field 'edtTxtMembership'", AutoCompleteTextView.class);
    view2131296799 = view;
    // Only onTextChanged is forwarded, with the current text; the before and after callbacks do
    // nothing.
    view2131296799TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onStateTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296799TextWatcher);
  }

  @Override
  public void unbind() {
    AddMembershipActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwHintMembership = null;
    target.edtTxtMembership = null;

    ((TextView) view2131296799).removeTextChangedListener(view2131296799TextWatcher);
    view2131296799TextWatcher = null;
    view2131296799 = null;
  }
}
