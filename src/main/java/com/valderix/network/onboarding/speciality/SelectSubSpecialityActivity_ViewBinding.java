/*
 * Connects the activity's layout to its fields using ButterKnife: the constructor looks up each
 * view by id and stores it in the matching field. It also attaches debounced click listeners that
 * call onCrossClicked and onViewClicked. unbind reverses all of this exactly once, clearing the
 * fields and detaching both listeners so the views stop referring back to the activity.
 */
package com.valderix.network.onboarding.speciality;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.im4a.widget.indicator.AVLoadingIndicatorView;
import com.valderix.network.R;
import com.valderix.network.widget.chips.ChipsView;

public class SelectSubSpecialityActivity_ViewBinding implements Unbinder {
  private SelectSubSpecialityActivity target;

  /**
   * Keeps the cross view so unbind can detach its click listener later.
   */
  private View view2131427633;

  /**
   * Keeps the continue button view so unbind can detach its click listener later.
   */
  private View view2131427426;

  public SelectSubSpecialityActivity_ViewBinding(final SelectSubSpecialityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different class, so a layout change shows up here at bind time.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_cross, "field 'imageViewCross' and method 'onCrossClicked'");
    target.imageViewCross = Utils.castView(view, R.id.imageView_cross, "field 'imageViewCross'", ImageView.class);
    view2131427633 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one it has just
    // handled, so a double tap on the cross calls onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCrossClicked();
      }
    });
    target.chipVwTags = Utils.findRequiredViewAsType(source, R.id.chipVw_tags, "field 'chipVwTags'", ChipsView.class);
    target.recyclerViewItems = Utils.findRequiredViewAsType(source, R.id.recyclerView_items, "field 'recyclerViewItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'onViewClicked'");
    target.buttonContinue = Utils.castView(view, R.id.button_continue, "field 'buttonContinue'", CircularProgressButton.class);
    view2131427426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.progBar_horizontal = Utils.findRequiredViewAsType(source, R.id.progBar_horizontal, "field 'progBar_horizontal'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    SelectSubSpecialityActivity target = this.target;
    // target is nulled just below, so a second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.imageViewCross = null;
    target.chipVwTags = null;
    target.recyclerViewItems = null;
    target.buttonContinue = null;
    target.progBar_horizontal = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view2131427633.setOnClickListener(null);
    view2131427633 = null;
    view2131427426.setOnClickListener(null);
    view2131427426 = null;
  }
}
