/*
 * Binds and releases the one text view of the activity's tag-chip holder. The constructor finds
 * txtQuery in the inflated view and assigns it to the holder, and unbind sets it back to null.
 */
package com.valderix.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class AddNewSympFindDiagActivity$ViewHolder_ViewBinding implements Unbinder {
  private AddNewSympFindDiagActivity.ViewHolder target;

  public AddNewSympFindDiagActivity$ViewHolder_ViewBinding(AddNewSympFindDiagActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.txtQuery = Utils.findRequiredViewAsType(source, R.id.txtQuery, "field 'txtQuery'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    AddNewSympFindDiagActivity.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuery = null;
  }
}
