/*
 * Binds the views of a SuggestMedicinesHolder from an inflated layout, wires one click handler,
 * and releases all of it again on unbind. The constructor looks up each required view by resource
 * id, casts it to the field's type and stores it on the target. A missing or wrongly typed view
 * throws, and the error quotes the field description. The add-new-medicine text view is also kept
 * in a field of its own so that unbind can detach its listener, and unbind may run only once per
 * binding.
 */
package com.valderix.view_holder;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.im4a.View.FlowLayout;
import com.valderix.im4a.widget.CustomFontTextView;

public class SuggestMedicinesHolder_ViewBinding implements Unbinder {
  private SuggestMedicinesHolder target;

  /**
   * Same view as target.txtAddNewMedicine, kept here because unbind nulls the target's field
   * before it removes the click listener.
   */
  private View txtAddNewMedicineView;

  public SuggestMedicinesHolder_ViewBinding(final SuggestMedicinesHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtAddNewMedicine, "field 'txtAddNewMedicine' and method 'onViewClicked'");
    target.txtAddNewMedicine = Utils.castView(view, R.id.txtAddNewMedicine, "field 'txtAddNewMedicine'", CustomFontTextView.class);
    txtAddNewMedicineView = view;
    // DebouncingOnClickListener lets several quick taps in a row reach onViewClicked only once
    // instead of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edtxtMedicines = Utils.findRequiredViewAsType(source, R.id.edtxtMedicines, "field 'edtxtMedicines'", AutoCompleteTextView.class);
    target.flwLytSelectedMedicines = Utils.findRequiredViewAsType(source, R.id.selectedMedicinesFl, "field 'flwLytSelectedMedicines'", FlowLayout.class);
    target.seperatorMedicines = Utils.findRequiredView(source, R.id.seperatorMedicines, "field 'seperatorMedicines'");
    target.flwlytMedicines = Utils.findRequiredViewAsType(source, R.id.suggestedMedicinesFl, "field 'flwlytMedicines'", FlowLayout.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
    target.tilMedicines = Utils.findRequiredViewAsType(source, R.id.tilMedicinesSearch, "field 'tilMedicines'", TextInputLayout.class);
    target.txtMedicineDetails = Utils.findRequiredViewAsType(source, R.id.medicine_desc_tv, "field 'txtMedicineDetails'", CustomFontTextView.class);
    target.lnrLytMedicineGroups = Utils.findRequiredViewAsType(source, R.id.medicine_detail_group, "field 'lnrLytMedicineGroups'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuggestMedicinesHolder target = this.target;
    // Reading and clearing this.target first makes a second unbind fail fast instead of nulling
    // fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddNewMedicine = null;
    target.edtxtMedicines = null;
    target.flwLytSelectedMedicines = null;
    target.seperatorMedicines = null;
    target.flwlytMedicines = null;
    target.txtHeading = null;
    target.tilMedicines = null;
    target.txtMedicineDetails = null;
    target.lnrLytMedicineGroups = null;

    txtAddNewMedicineView.setOnClickListener(null);
    txtAddNewMedicineView = null;
  }
}
