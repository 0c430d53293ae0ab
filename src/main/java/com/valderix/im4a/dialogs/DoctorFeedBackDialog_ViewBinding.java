/*
 * Connects the dialog's two radio buttons and its close icon to the dialog's handlers, and undoes
 * that in unbind. The radio listeners pass on the new checked state, so each handler is called for
 * both checking and unchecking.
 */
package com.valderix.im4a.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;

public class DoctorFeedBackDialog_ViewBinding implements Unbinder {
  private DoctorFeedBackDialog target;

  private View view2131427760;

  private View view2131427761;

  private View view2131427518;

  public DoctorFeedBackDialog_ViewBinding(DoctorFeedBackDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the bound method in its
    // message.
    view = Utils.findRequiredView(source, R.id.rdBtn_no, "method 'onNoTapped'");
    view2131427760 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onNoTapped(p1);
          }
        });
    view = Utils.findRequiredView(source, R.id.rdBtn_yes, "method 'onYesTapped'");
    view2131427761 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onYesTapped(p1);
          }
        });
    view = Utils.findRequiredView(source, R.id.imageVw_close, "method 'onCloseTapped'");
    view2131427518 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive right after one another, so a
    // quick double tap on the close icon calls onCloseTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseTapped(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. target is cleared first, then each view loses its listener and its
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) view2131427760).setOnCheckedChangeListener(null);
    view2131427760 = null;
    ((CompoundButton) view2131427761).setOnCheckedChangeListener(null);
    view2131427761 = null;
    view2131427518.setOnClickListener(null);
    view2131427518 = null;
  }
}
