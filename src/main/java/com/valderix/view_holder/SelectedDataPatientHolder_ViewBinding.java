/*
 * Connects a SelectedDataPatientHolder to its layout. The constructor looks up each required view
 * in source and assigns it to the holder's package-visible fields. It also attaches a click
 * listener to the heading container that calls onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listener, and it can succeed only once.
 */
package com.valderix.view_holder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class SelectedDataPatientHolder_ViewBinding implements Unbinder {
  private SelectedDataPatientHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View clHeadingView;

  public SelectedDataPatientHolder_ViewBinding(final SelectedDataPatientHolder target,
      View source) {
    this.target = target;

    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txtHeading, "field 'txtHeading'", CustomFontTextView.class);
    target.txtSubHeading = Utils.findRequiredViewAsType(source, R.id.txtSubHeading, "field 'txtSubHeading'", CustomFontTextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
    // A single lookup serves both the field and the click handler. Utils.findRequiredView throws
    // if the id is missing, and the description string names the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.clHeading, "field 'clHeading' and method 'onViewClicked'");
    target.clHeading = Utils.castView(view, R.id.clHeading, "field 'clHeading'", ConstraintLayout.class);
    clHeadingView = view;
    // ButterKnife's DebouncingOnClickListener filters repeated rapid clicks, so onViewClicked is
    // not run several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectedDataPatientHolder target = this.target;
    // target is cleared before anything else, so a second unbind call fails with this exception
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeading = null;
    target.txtSubHeading = null;
    target.imgArrow = null;
    target.seperator = null;
    target.clHeading = null;

    clHeadingView.setOnClickListener(null);
    clHeadingView = null;
  }
}
