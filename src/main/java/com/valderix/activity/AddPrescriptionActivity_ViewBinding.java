/*
 * Connects an AddPrescriptionActivity's views to its fields and click handlers, and undoes that
 * connection in unbind. The constructor looks up each required view by id in the given root view,
 * casts it to the field's type, and attaches debounced click listeners to the save and view text
 * buttons that forward to the activity's handler methods. The two clickable views are kept in
 * fields so unbind can detach their listeners. unbind may run only once per binding.
 */
package com.valderix.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

public class AddPrescriptionActivity_ViewBinding implements Unbinder {
  private AddPrescriptionActivity target;

  /**
   * Holds the save-prescription view so unbind can remove its click listener.
   */
  private View view2131298849;

  /**
   * Holds the view-prescription view so unbind can remove its click listener.
   */
  private View view2131298890;

  public AddPrescriptionActivity_ViewBinding(final AddPrescriptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtSavePrescription, "field 'txtSavePrescription' and method 'onTxtSavePrescriptionClicked'");
    target.txtSavePrescription = Utils.castView(view, R.id.txtSavePrescription, "field 'txtSavePrescription'", CustomFontTextView.class);
    view2131298849 = view;
    // The debouncing listener ignores a repeat click that lands before the previous one is
    // handled, so a quick double tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtSavePrescriptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewPrescription, "field 'txtViewPrescription' and method 'onTxtViewPrescriptionClicked'");
    target.txtViewPrescription = Utils.castView(view, R.id.txtViewPrescription, "field 'txtViewPrescription'", CustomFontTextView.class);
    view2131298890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtViewPrescriptionClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.progBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progBar'", ProgressBar.class);
    target.clPrescription = Utils.findRequiredViewAsType(source, R.id.clPrescription, "field 'clPrescription'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AddPrescriptionActivity target = this.target;
    // The target is null after the first unbind, so a second call is reported with an exception
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first keeps the activity from staying reachable through this binding.
    this.target = null;

    target.recyclerVw = null;
    target.txtSavePrescription = null;
    target.txtViewPrescription = null;
    target.toolbar = null;
    target.appBar = null;
    target.progBar = null;
    target.clPrescription = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131298890.setOnClickListener(null);
    view2131298890 = null;
  }
}
