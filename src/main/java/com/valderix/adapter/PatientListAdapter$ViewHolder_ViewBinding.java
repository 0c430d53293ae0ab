/*
 * Binds a patient-list row holder to its views: the constructor looks up six views in the row by
 * id and stores them in the holder's fields, and it wires two of them, the options icon and the
 * recommendation icon, to the holder's tap methods through debounced click listeners. The binding
 * keeps the holder and both clickable views so that `unbind` can null the holder's fields and
 * remove the listeners. A binding can be unbound only once.
 */
package com.valderix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class PatientListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. `unbind` sets it to null, and that null is how a second `unbind` is
   * detected.
   */
  private PatientListAdapter.ViewHolder target;

  /**
   * Kept only so that `unbind` can remove the click listener from this view.
   */
  private View ivAdditionalPatientOptionsView;

  private View allPatientsRecommendationIconView;

  @UiThread
  public PatientListAdapter$ViewHolder_ViewBinding(final PatientListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with an exception if the row has no view with this id. The
    // description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ivAdditionalPatientOptions, "field 'ivAdditionalPatientOptions' and method 'onAdditionalInfoTapped'");
    target.ivAdditionalPatientOptions = Utils.castView(view, R.id.ivAdditionalPatientOptions, "field 'ivAdditionalPatientOptions'", ImageView.class);
    ivAdditionalPatientOptionsView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so a double
    // tap reaches `onAdditionalInfoTapped` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdditionalInfoTapped(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_patients_recommendation_icon, "field 'allPatientsRecommendationIcon' and method 'onRecommendClicked'");
    target.allPatientsRecommendationIcon = Utils.castView(view, R.id.all_patients_recommendation_icon, "field 'allPatientsRecommendationIcon'", ImageView.class);
    allPatientsRecommendationIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendClicked(p0);
      }
    });
    // These four views only need a lookup and a cast, since no click handler is attached to them.
    target.txtVwPatientName = Utils.findRequiredViewAsType(source, R.id.txtVw_patientName, "field 'txtVwPatientName'", CustomFontTextView.class);
    target.txtVwPatientInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_patientInfo, "field 'txtVwPatientInfo'", CustomFontTextView.class);
    target.txtVwPatientNumbr = Utils.findRequiredViewAsType(source, R.id.txtVw_patientNumber, "field 'txtVwPatientNumbr'", CustomFontTextView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avtar_view, "field 'avatarView'", AvatarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientListAdapter.ViewHolder target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdditionalPatientOptions = null;
    target.allPatientsRecommendationIcon = null;
    target.txtVwPatientName = null;
    target.txtVwPatientInfo = null;
    target.txtVwPatientNumbr = null;
    target.avatarView = null;

    // Listeners are removed as well as fields cleared, because the listeners still reference the
    // holder through `target`.
    ivAdditionalPatientOptionsView.setOnClickListener(null);
    ivAdditionalPatientOptionsView = null;
    allPatientsRecommendationIconView.setOnClickListener(null);
    allPatientsRecommendationIconView = null;
  }
}
