/*
 * Binds the list and add button of a MedicalGroupActivity, sends button clicks to onAddClicked,
 * and releases both in unbind. unbind can run only once.
 */
package com.valderix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class MedicalGroupActivity_ViewBinding implements Unbinder {
  private MedicalGroupActivity target;

  private View view7f0e01c8;

  public MedicalGroupActivity_ViewBinding(final MedicalGroupActivity target, View source) {
    this.target = target;

    View view;
    target.listConsultants = Utils.findRequiredViewAsType(source, R.id.listConsultants, "field 'listConsultants'", ListView.class);
    // findRequiredView throws if button_add is missing from source; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'onAddClicked'");
    target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", Button.class);
    // The button is also kept here so unbind can remove its listener after the activity's field is
    // cleared.
    view7f0e01c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MedicalGroupActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listConsultants = null;
    target.buttonAdd = null;

    view7f0e01c8.setOnClickListener(null);
    view7f0e01c8 = null;
  }
}
