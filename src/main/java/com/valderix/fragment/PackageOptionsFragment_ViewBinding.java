/*
 * ButterKnife binding for PackageOptionsFragment's three option views. Each view gets its own
 * debounced listener, and all of them call onViewClicked with the clicked view, which is how the
 * fragment tells them apart. No fields of the fragment are assigned. The three view references are
 * kept only so that unbind can remove the listeners, and a second unbind throws.
 */
package com.valderix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderix.im4a.R;

/**
 * Binds the views and listeners that PackageOptionsFragment declares with ButterKnife annotations (the binding class
 * ButterKnife.bind looks up by name).
 */
public class PackageOptionsFragment_ViewBinding implements Unbinder {
  private PackageOptionsFragment target;
  /**
   * These references exist only to detach listeners in unbind; unbind sets them to null.
   */
  private View viewCreateNewPackage;
  private View viewSellPackage;
  private View viewAssignToSelf;

  @UiThread
  public PackageOptionsFragment_ViewBinding(final PackageOptionsFragment target, View source) {
    this.target = target;
    View view;
    // Throws if the id is missing from source; the quoted method name appears in the error.
    view = Utils.findRequiredView(source, R.id.createNewPackage, "method 'onViewClicked'");
    viewCreateNewPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on so onViewClicked can branch on it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sellPackage, "method 'onViewClicked'");
    viewSellPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assignToSelf, "method 'onViewClicked'");
    viewAssignToSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageOptionsFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The null checks let clearing continue even if a reference is already gone.
    if (viewCreateNewPackage != null) {
      viewCreateNewPackage.setOnClickListener(null);
    }
    viewCreateNewPackage = null;
    if (viewSellPackage != null) {
      viewSellPackage.setOnClickListener(null);
    }
    viewSellPackage = null;
    if (viewAssignToSelf != null) {
      viewAssignToSelf.setOnClickListener(null);
    }
    viewAssignToSelf = null;
  }
}
