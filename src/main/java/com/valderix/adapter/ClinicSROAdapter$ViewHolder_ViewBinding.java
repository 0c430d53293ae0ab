/*
 * Binds the four text views of ClinicSROAdapter.ViewHolder by id, with no click handlers. unbind
 * nulls them and throws IllegalStateException if it is called a second time.
 */
package com.valderix.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class ClinicSROAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClinicSROAdapter.ViewHolder target;

  public ClinicSROAdapter$ViewHolder_ViewBinding(ClinicSROAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a CustomFontTextView.
    target.tvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_name, "field 'tvClinicName'", CustomFontTextView.class);
    target.tvClinicPhone = Utils.findRequiredViewAsType(source, R.id.tv_clinic_phone, "field 'tvClinicPhone'", CustomFontTextView.class);
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", CustomFontTextView.class);
    target.btnShowOnWebsite = Utils.findRequiredViewAsType(source, R.id.btn_show_on_website, "field 'btnShowOnWebsite'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ClinicSROAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClinicName = null;
    target.tvClinicPhone = null;
    target.tvClinicAddress = null;
    target.btnShowOnWebsite = null;
  }
}
