/*
 * Connects SuggestMedicinesHolder.ViewHolder to one inflated selected-medicine row. The
 * constructor finds the six text views by id and stores them in the holder, and unbind nulls them
 * again. No click listeners are set here; the edit and delete handlers are attached in
 * SuggestMedicinesHolder.addSelectedMedicineIntoLinearLayout.
 */
package com.valderix.view_holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class SuggestMedicinesHolder$ViewHolder_ViewBinding implements Unbinder {
  private SuggestMedicinesHolder.ViewHolder target;

  public SuggestMedicinesHolder$ViewHolder_ViewBinding(SuggestMedicinesHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a CustomFontTextView, so the row
    // layout must contain all six views.
    target.txtMedName = Utils.findRequiredViewAsType(source, R.id.txtMedName, "field 'txtMedName'", CustomFontTextView.class);
    target.txtMedFrequency = Utils.findRequiredViewAsType(source, R.id.txtMedFrequency, "field 'txtMedFrequency'", CustomFontTextView.class);
    target.txtMedTakeTime = Utils.findRequiredViewAsType(source, R.id.txtMedTakeTime, "field 'txtMedTakeTime'", CustomFontTextView.class);
    target.txtMedDuration = Utils.findRequiredViewAsType(source, R.id.txtMedDuration, "field 'txtMedDuration'", CustomFontTextView.class);
    target.txtEdit = Utils.findRequiredViewAsType(source, R.id.txtEdit, "field 'txtEdit'", CustomFontTextView.class);
    target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txtDelete, "field 'txtDelete'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    SuggestMedicinesHolder.ViewHolder target = this.target;
    // Because target is nulled first, a second unbind throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMedName = null;
    target.txtMedFrequency = null;
    target.txtMedTakeTime = null;
    target.txtMedDuration = null;
    target.txtEdit = null;
    target.txtDelete = null;
  }
}
