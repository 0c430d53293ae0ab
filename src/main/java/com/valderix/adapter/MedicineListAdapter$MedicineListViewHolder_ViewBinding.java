/*
 * Connects a MedicineListViewHolder to the views of its inflated row. The constructor fills each
 * of the holder's seven text fields by id, and unbind later clears them again. ButterKnife.bind in
 * the holder's constructor creates this binding, so the ids here must stay in step with the
 * holder's @BindView annotations and with the row layout.
 */
package com.valderix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class MedicineListAdapter$MedicineListViewHolder_ViewBinding implements Unbinder {
  private MedicineListAdapter.MedicineListViewHolder target;

  @UiThread
  public MedicineListAdapter$MedicineListViewHolder_ViewBinding(MedicineListAdapter.MedicineListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception when the id is missing from the row or the view
    // is not a CustomFontTextView. The quoted text names the field in that exception's message.
    target.txtVw_medName = Utils.findRequiredViewAsType(source, R.id.fieldBuilderDisplayText, "field 'txtVw_medName'", CustomFontTextView.class);
    target.txtVwFrequencyTitle = Utils.findRequiredViewAsType(source, R.id.txtVwMedicineFrequencyTitleText, "field 'txtVwFrequencyTitle'", CustomFontTextView.class);
    target.txtVwFrequency = Utils.findRequiredViewAsType(source, R.id.txtVwMedicineFrequencyText, "field 'txtVwFrequency'", CustomFontTextView.class);
    target.txtVwDurationTitle = Utils.findRequiredViewAsType(source, R.id.txtVwMedicineDurationTitle_OrderReview, "field 'txtVwDurationTitle'", CustomFontTextView.class);
    target.txtVwDuration = Utils.findRequiredViewAsType(source, R.id.txtVwMedicineDuration_OrderReview, "field 'txtVwDuration'", CustomFontTextView.class);
    target.txtVwInstructionTitle = Utils.findRequiredViewAsType(source, R.id.txtVwMedicineInstructionTitle, "field 'txtVwInstructionTitle'", CustomFontTextView.class);
    target.txtVwInstruction = Utils.findRequiredViewAsType(source, R.id.txtVwMedicineInstructionText, "field 'txtVwInstruction'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineListAdapter.MedicineListViewHolder target = this.target;
    // unbind may run only once; a second call throws because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVw_medName = null;
    target.txtVwFrequencyTitle = null;
    target.txtVwFrequency = null;
    target.txtVwDurationTitle = null;
    target.txtVwDuration = null;
    target.txtVwInstructionTitle = null;
    target.txtVwInstruction = null;
  }
}
