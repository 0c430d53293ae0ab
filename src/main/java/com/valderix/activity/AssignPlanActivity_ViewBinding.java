package com.valderix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

/**
 * Binds the views and listeners that AssignPlanActivity declares with ButterKnife annotations (the binding class
 * ButterKnife.bind looks up by name).
 */
public class AssignPlanActivity_ViewBinding implements Unbinder {
  private AssignPlanActivity target;
  private View view2131296409;
  private View view2131296457;
  private View view2131298573;
  private View view2131298589;
  private View view2131298634;

  @UiThread
  public AssignPlanActivity_ViewBinding(final AssignPlanActivity target, View source) {
    this.target = target;
    View view;
    target.btnAddPatient = Utils.findRequiredViewAsType(source, R.id.btnAddPatient, "field 'btnAddPatient'", CustomFontTextView.class);
    target.txtVwPatientName = Utils.findRequiredViewAsType(source, R.id.txtVwPatientName, "field 'txtVwPatientName'", CustomFontTextView.class);
    target.txtVwPlanStartDate = Utils.findRequiredViewAsType(source, R.id.txtVwPlanStartDate, "field 'txtVwPlanStartDate'", CustomFontTextView.class);
    target.spinnerPlan = Utils.findRequiredViewAsType(source, R.id.spinnerPlan, "field 'spinnerPlan'", Spinner.class);
    target.buttonAssign = Utils.findRequiredViewAsType(source, R.id.btnAssignPlan, "field 'buttonAssign'", Button.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", NestedScrollView.class);
    target.txtVwSelectsSpeciality = Utils.findRequiredViewAsType(source, R.id.txtVwSelectsSpeciality, "field 'txtVwSelectsSpeciality'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.btnAddPatient, "method 'onClick'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAssignPlan, "method 'onClick'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVwPatientName, "method 'onClick'");
    view2131298573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVwPlanStartDate, "method 'onClick'");
    view2131298589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVwSelectsSpeciality, "method 'onClick'");
    view2131298634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.btnAddPatient = null;
    target.txtVwPatientName = null;
    target.txtVwPlanStartDate = null;
    target.spinnerPlan = null;
    target.buttonAssign = null;
    target.mainContent = null;
    target.txtVwSelectsSpeciality = null;
    if (view2131296409 != null) {
      view2131296409.setOnClickListener(null);
    }
    view2131296409 = null;
    if (view2131296457 != null) {
      view2131296457.setOnClickListener(null);
    }
    view2131296457 = null;
    if (view2131298573 != null) {
      view2131298573.setOnClickListener(null);
    }
    view2131298573 = null;
    if (view2131298589 != null) {
      view2131298589.setOnClickListener(null);
    }
    view2131298589 = null;
    if (view2131298634 != null) {
      view2131298634.setOnClickListener(null);
    }
    view2131298634 = null;
  }
}
