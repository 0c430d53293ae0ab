package com.valderix.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;

/**
 * Wires the four text views of ClinicSROAdapter.ViewHolder. Each lookup throws if its id is
 * missing from the layout.
 */
public class ClinicSROAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClinicSROAdapter.ViewHolder target;

  public ClinicSROAdapter$ViewHolder_ViewBinding(ClinicSROAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvClinicName = Utils.findRequiredViewAsType(source, 2131298101, "field 'tvClinicName'", CustomFontTextView.class);
    target.tvClinicPhone = Utils.findRequiredViewAsType(source, 2131298102, "field 'tvClinicPhone'", CustomFontTextView.class);
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, 2131298099, "field 'tvClinicAddress'", CustomFontTextView.class);
    target.btnShowOnWebsite = Utils.findRequiredViewAsType(source, 2131296439, "field 'btnShowOnWebsite'", CustomFontTextView.class);
  }

  /**
   * unbind may run only once. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    ClinicSROAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClinicName = null;
    target.tvClinicPhone = null;
    target.tvClinicAddress = null;
    target.btnShowOnWebsite = null;
  }
}
