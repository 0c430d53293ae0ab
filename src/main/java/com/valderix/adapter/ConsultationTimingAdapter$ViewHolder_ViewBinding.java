/*
 * Binds a ConsultationTimingAdapter.ViewHolder to one timing row by finding each of its views by
 * id: seven weekday checkboxes, the start, end and slot-duration labels, and the cancel icon.
 * Unbind nulls the same eleven fields. The holder's own code reads these fields only after
 * ButterKnife.bind has run this constructor, so they must all exist in the row layout.
 */
package com.valderix.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class ConsultationTimingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultationTimingAdapter.ViewHolder target;

  public ConsultationTimingAdapter$ViewHolder_ViewBinding(ConsultationTimingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the layout lacks the id or holds a view of another type, naming the
    // field in the message; the first failure stops the remaining lookups.
    target.checkboxMonday = Utils.findRequiredViewAsType(source, R.id.checkboxMonday, "field 'checkboxMonday'", CheckBox.class);
    target.checkboxTuesday = Utils.findRequiredViewAsType(source, R.id.checkboxTuesday, "field 'checkboxTuesday'", CheckBox.class);
    target.checkboxWednesday = Utils.findRequiredViewAsType(source, R.id.checkboxWednesday, "field 'checkboxWednesday'", CheckBox.class);
    target.checkboxThursday = Utils.findRequiredViewAsType(source, R.id.checkboxThursday, "field 'checkboxThursday'", CheckBox.class);
    target.checkboxFriday = Utils.findRequiredViewAsType(source, R.id.checkboxFriday, "field 'checkboxFriday'", CheckBox.class);
    target.checkboxSaturday = Utils.findRequiredViewAsType(source, R.id.checkboxSaturday, "field 'checkboxSaturday'", CheckBox.class);
    target.checkboxSunday = Utils.findRequiredViewAsType(source, R.id.checkboxSunday, "field 'checkboxSunday'", CheckBox.class);
    // The three labels must be CustomFontTextView instances, not plain TextViews, or the typed
    // lookup throws.
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txtStartTime, "field 'txtStartTime'", CustomFontTextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txtEndTime, "field 'txtEndTime'", CustomFontTextView.class);
    target.txtSlotDuration = Utils.findRequiredViewAsType(source, R.id.txtSlotDuration, "field 'txtSlotDuration'", CustomFontTextView.class);
    target.imgVwCancel = Utils.findRequiredViewAsType(source, R.id.imgVwCancel, "field 'imgVwCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConsultationTimingAdapter.ViewHolder target = this.target;
    // Taking the target into a local and clearing the field first makes a second unbind throw
    // instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxMonday = null;
    target.checkboxTuesday = null;
    target.checkboxWednesday = null;
    target.checkboxThursday = null;
    target.checkboxFriday = null;
    target.checkboxSaturday = null;
    target.checkboxSunday = null;
    target.txtStartTime = null;
    target.txtEndTime = null;
    target.txtSlotDuration = null;
    target.imgVwCancel = null;
  }
}
