/*
 * Connects ClinicDetailActivity's view fields to the views of its inflated layout. The constructor
 * looks up each view by id in the given root view and stores it in the matching field, and unbind
 * clears those fields again. Construction must happen before any of the activity's setters touch a
 * view, and unbind can be called only once per instance.
 */
package com.valderix.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class ClinicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark this binding as cleared.
   */
  private ClinicDetailActivity target;

  @UiThread
  public ClinicDetailActivity_ViewBinding(ClinicDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when a view with that id is missing or has another type; the
    // quoted field name is used only to describe that failure.
    target.txtVwHintClinicName = Utils.findRequiredViewAsType(source, R.id.hint_clinic_name, "field 'txtVwHintClinicName'", CustomFontTextView.class);
    target.txtVwClinicName = Utils.findRequiredViewAsType(source, R.id.vw_clinic_name, "field 'txtVwClinicName'", CustomFontTextView.class);
    target.txtVwHintFriendlyName = Utils.findRequiredViewAsType(source, R.id.hint_friendly_name, "field 'txtVwHintFriendlyName'", CustomFontTextView.class);
    target.txtVwFriendlyName = Utils.findRequiredViewAsType(source, R.id.vw_friendly_name, "field 'txtVwFriendlyName'", CustomFontTextView.class);
    target.txtVwHintPhone = Utils.findRequiredViewAsType(source, R.id.hint_phone, "field 'txtVwHintPhone'", CustomFontTextView.class);
    target.txtVwPhone = Utils.findRequiredViewAsType(source, R.id.vw_phone, "field 'txtVwPhone'", CustomFontTextView.class);
    target.txtVwHintClinicAddress = Utils.findRequiredViewAsType(source, R.id.hint_clinic_address, "field 'txtVwHintClinicAddress'", CustomFontTextView.class);
    target.txtVwClinicAddress = Utils.findRequiredViewAsType(source, R.id.vw_clinic_address, "field 'txtVwClinicAddress'", CustomFontTextView.class);
    target.txtVwHintCharge = Utils.findRequiredViewAsType(source, R.id.hint_charge, "field 'txtVwHintCharge'", CustomFontTextView.class);
    target.txtVwCharge = Utils.findRequiredViewAsType(source, R.id.vw_charge, "field 'txtVwCharge'", CustomFontTextView.class);
    target.txtVwPhotos = Utils.findRequiredViewAsType(source, R.id.vw_photos, "field 'txtVwPhotos'", CustomFontTextView.class);
    target.recyclerVwPhotos = Utils.findRequiredViewAsType(source, R.id.vw_photo_list, "field 'recyclerVwPhotos'", RecyclerView.class);
    target.txtVwDelete = Utils.findRequiredViewAsType(source, R.id.vw_delete, "field 'txtVwDelete'", CustomFontTextView.class);
    target.txtVwWebsite = Utils.findRequiredViewAsType(source, R.id.vw_website, "field 'txtVwWebsite'", CustomFontTextView.class);
    target.txtVwHintslots = Utils.findRequiredViewAsType(source, R.id.hint_slots, "field 'txtVwHintslots'", CustomFontTextView.class);
    // lnrLytSlots is wired here too, so the activity's slot container is set even though its own
    // field carries no annotation.
    target.lnrLytSlots = Utils.findRequiredViewAsType(source, R.id.lnrLyt_slots, "field 'lnrLytSlots'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClinicDetailActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared the
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they are not kept after
    // unbinding; any later setter call on the activity would then fail on a null view.
    target.txtVwHintClinicName = null;
    target.txtVwClinicName = null;
    target.txtVwHintFriendlyName = null;
    target.txtVwFriendlyName = null;
    target.txtVwHintPhone = null;
    target.txtVwPhone = null;
    target.txtVwHintClinicAddress = null;
    target.txtVwClinicAddress = null;
    target.txtVwHintCharge = null;
    target.txtVwCharge = null;
    target.txtVwPhotos = null;
    target.recyclerVwPhotos = null;
    target.txtVwDelete = null;
    target.txtVwWebsite = null;
    target.txtVwHintslots = null;
    target.lnrLytSlots = null;
  }
}
