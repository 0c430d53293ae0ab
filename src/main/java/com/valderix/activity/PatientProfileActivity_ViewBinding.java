/*
 * Binds the patient-profile layout to PatientProfileActivity. The constructor finds each required
 * view under source, stores it in the activity's fields, and attaches click listeners to the three
 * section headings and the edit icon. Those four views are also kept here so that unbind can later
 * remove their listeners. unbind may run only once: it nulls the activity's view fields, removes
 * the listeners and throws on a second call.
 */
package com.valderix.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

public class PatientProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and the clicks; null after unbind, which marks the binding as
   * released.
   */
  private PatientProfileActivity target;

  /**
   * Each view* field holds one of the four clickable views, kept so unbind can clear its listener.
   */
  private View view2131296632;

  private View view2131296626;

  private View view2131296631;

  private View view2131297174;

  /**
   * Each lookup throws if the id is missing or the view has another type, so an incomplete layout
   * fails here instead of in later calls on the activity.
   */
  public PatientProfileActivity_ViewBinding(final PatientProfileActivity target, View source) {
    this.target = target;

    View view;
    target.txtHeadingPersonal = Utils.findRequiredViewAsType(source, R.id.txtHeadingPersonal, "field 'txtHeadingPersonal'", CustomFontTextView.class);
    target.imgArrowPersonal = Utils.findRequiredViewAsType(source, R.id.imgArrowPersonal, "field 'imgArrowPersonal'", ImageView.class);
    // All three heading layouts share onViewClicked, which tells them apart by getId; the ids used
    // here must equal the ones that method compares against.
    view = Utils.findRequiredView(source, R.id.clPersonalDetails, "field 'clPersonalDetails' and method 'onViewClicked'");
    target.clPersonalDetails = Utils.castView(view, R.id.clPersonalDetails, "field 'clPersonalDetails'", ConstraintLayout.class);
    view2131296632 = view;
    // The debouncing listener drops further clicks until the main thread re-enables clicking, so a
    // double tap flips a section's flag only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPersonalDetails = Utils.findRequiredViewAsType(source, R.id.llPersonalDetails, "field 'llPersonalDetails'", LinearLayout.class);
    target.txtHeadingAddress = Utils.findRequiredViewAsType(source, R.id.txtHeadingAddress, "field 'txtHeadingAddress'", CustomFontTextView.class);
    target.imgArrowAddress = Utils.findRequiredViewAsType(source, R.id.imgArrowAddress, "field 'imgArrowAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clAddressDetails, "field 'clAddressDetails' and method 'onViewClicked'");
    target.clAddressDetails = Utils.castView(view, R.id.clAddressDetails, "field 'clAddressDetails'", ConstraintLayout.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddressDetails = Utils.findRequiredViewAsType(source, R.id.llAddressDetails, "field 'llAddressDetails'", LinearLayout.class);
    target.txtHeadingMedical = Utils.findRequiredViewAsType(source, R.id.txtHeadingMedical, "field 'txtHeadingMedical'", CustomFontTextView.class);
    target.imgArrowMedical = Utils.findRequiredViewAsType(source, R.id.imgArrowMedical, "field 'imgArrowMedical'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clMedicalDetails, "field 'clMedicalDetails' and method 'onViewClicked'");
    target.clMedicalDetails = Utils.castView(view, R.id.clMedicalDetails, "field 'clMedicalDetails'", ConstraintLayout.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMedicalDetails = Utils.findRequiredViewAsType(source, R.id.llMedicalDetails, "field 'llMedicalDetails'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The edit icon calls onImgEditClicked without passing the view, since that method ignores
    // which view was clicked.
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'onImgEditClicked'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgEditClicked();
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches the four click listeners, leaving no reference
   * between the views and the activity.
   */
  @Override
  public void unbind() {
    PatientProfileActivity target = this.target;
    // A repeated call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeadingPersonal = null;
    target.imgArrowPersonal = null;
    target.clPersonalDetails = null;
    target.llPersonalDetails = null;
    target.txtHeadingAddress = null;
    target.imgArrowAddress = null;
    target.clAddressDetails = null;
    target.llAddressDetails = null;
    target.txtHeadingMedical = null;
    target.imgArrowMedical = null;
    target.clMedicalDetails = null;
    target.llMedicalDetails = null;
    target.toolbar = null;
    target.appBar = null;
    target.imgEdit = null;

    // The listeners hold a reference to target, so they are removed before the fields are cleared;
    // otherwise the views would keep the activity reachable.
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
  }
}
