/*
 * Binds a ConsultantViewHolder's four text fields to the views found in one inflated consultant
 * row, and nulls them again on unbind. The constructor fills every field at once. Unbind works
 * only once per binding, because the second call finds no target and throws.
 */
package com.valderix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.R;

public class ConsultantAdapter$ConsultantViewHolder_ViewBinding implements Unbinder {
  private ConsultantAdapter.ConsultantViewHolder target;

  public ConsultantAdapter$ConsultantViewHolder_ViewBinding(ConsultantAdapter.ConsultantViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not a TextView, and
    // the message names the field; the first failure stops the rest.
    target.tvConsultantName = Utils.findRequiredViewAsType(source, R.id.tvConsultantName, "field 'tvConsultantName'", TextView.class);
    target.tvConsultantNumber = Utils.findRequiredViewAsType(source, R.id.tvConsultantNumber, "field 'tvConsultantNumber'", TextView.class);
    target.tvConsultantEmail = Utils.findRequiredViewAsType(source, R.id.tvConsultantEmail, "field 'tvConsultantEmail'", TextView.class);
    target.tvConsultantShare = Utils.findRequiredViewAsType(source, R.id.tvConsultantShare, "field 'tvConsultantShare'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultantAdapter.ConsultantViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConsultantName = null;
    target.tvConsultantNumber = null;
    target.tvConsultantEmail = null;
    target.tvConsultantShare = null;
  }
}
