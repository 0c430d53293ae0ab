/*
 * Connects views in a ManageDetailActivity layout to the activity's fields and listeners, and
 * undoes this in unbind. The constructor looks up each required view in source, casts it where a
 * field holds it, and keeps the view in a private field so unbind can detach its listener later.
 * The floating button and the filter image both call onViewClicked, while the two radio buttons
 * pass their checked state to their own handlers. unbind works once per binding; a second call
 * throws IllegalStateException.
 */
package com.valderix.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class ManageDetailActivity_ViewBinding implements Unbinder {
  private ManageDetailActivity target;

  private View view7f0e0140;

  private View view7f0e010e;

  private View view7f0e010f;

  private View viewImgFilter;

  public ManageDetailActivity_ViewBinding(final ManageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.frmLytContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'frmLytContent'", FrameLayout.class);
    // findRequiredView throws if the id is absent from source; the text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.fabFeedSubscription, "field 'fabFeedSubscription' and method 'onViewClicked'");
    target.fabFeedSubscription = Utils.castView(view, R.id.fabFeedSubscription, "field 'fabFeedSubscription'", FloatingActionButton.class);
    view7f0e0140 = view;
    // A debouncing listener drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The filter image has no field on the activity; the view is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.img_filter, "method 'onViewClicked'");
    viewImgFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBtnList, "field 'radioBtnList' and method 'onListSelected'");
    target.radioBtnList = Utils.castView(view, R.id.radioBtnList, "field 'radioBtnList'", RadioButton.class);
    view7f0e010f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onListSelected(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBtnDay, "field 'radioBtnDay' and method 'onDaySelected'");
    target.radioBtnDay = Utils.castView(view, R.id.radioBtnDay, "field 'radioBtnDay'", RadioButton.class);
    view7f0e010e = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDaySelected(p1);
      }
    });
    target.lyt_tab_selector = Utils.findRequiredViewAsType(source, R.id.lyt_tab_selector, "field 'lyt_tab_selector'", CardView.class);
  }

  @Override
  public void unbind() {
    ManageDetailActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frmLytContent = null;
    target.fabFeedSubscription = null;
    target.radioBtnList = null;
    target.radioBtnDay = null;
    target.lyt_tab_selector = null;

    // Detaching listeners stops these views from holding a reference to the activity after unbind.
    view7f0e0140.setOnClickListener(null);
    view7f0e0140 = null;
    viewImgFilter.setOnClickListener(null);
    viewImgFilter = null;
    ((CompoundButton) view7f0e010f).setOnCheckedChangeListener(null);
    view7f0e010f = null;
    ((CompoundButton) view7f0e010e).setOnCheckedChangeListener(null);
    view7f0e010e = null;
  }
}
