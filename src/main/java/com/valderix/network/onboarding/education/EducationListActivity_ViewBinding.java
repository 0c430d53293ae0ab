/*
 * Connects the education list screen's views to an EducationListActivity. The constructor finds
 * the title, the close icon, the continue button and the item list in a source view and stores
 * them in the activity's fields. It also attaches debounced click listeners that call
 * onCloseClicked and onButtonContinueClicked. Call unbind at most once after construction; it
 * clears those fields and listeners so the activity stops holding the views.
 */
package com.valderix.network.onboarding.education;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.network.R;

public class EducationListActivity_ViewBinding implements Unbinder {
  private EducationListActivity target;

  /**
   * Holds the close icon so that unbind can remove its click listener.
   */
  private View view2131427633;

  /**
   * Holds the continue button so that unbind can remove its click listener.
   */
  private View view2131427426;

  public EducationListActivity_ViewBinding(final EducationListActivity target, View source) {
    this.target = target;

    View view;
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
    // findRequiredView fails if the id is absent from source, and the message names both the field
    // and the click method that depend on that view.
    view = Utils.findRequiredView(source, R.id.imageView_cross, "field 'imageViewCross' and method 'onCloseClicked'");
    target.imageViewCross = Utils.castView(view, R.id.imageView_cross, "field 'imageViewCross'", ImageView.class);
    view2131427633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'onButtonContinueClicked'");
    target.buttonContinue = Utils.castView(view, R.id.button_continue, "field 'buttonContinue'", CircularProgressButton.class);
    view2131427426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonContinueClicked();
      }
    });
    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recyclerVw_items, "field 'recyclerVwItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EducationListActivity target = this.target;
    // A second unbind fails here, before it would reach the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.imageViewCross = null;
    target.buttonContinue = null;
    target.recyclerVwItems = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131427633.setOnClickListener(null);
    view2131427633 = null;
    view2131427426.setOnClickListener(null);
    view2131427426 = null;
  }
}
