/*
 * Binds the patient fragment's four @BindView fields to views found under the given root, and
 * reads the spinner offset dimension. unbind later nulls the view fields so the fragment no longer
 * holds the view tree.
 */
package com.valderix.fragment;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;

public class NewPatientListFragment_ViewBinding implements Unbinder {
  private NewPatientListFragment target;

  @UiThread
  public NewPatientListFragment_ViewBinding(NewPatientListFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here with an error
    // naming the field.
    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'recyclerVwItems'", RecyclerView.class);
    target.swipeLytItems = Utils.findRequiredViewAsType(source, R.id.swpLytItems, "field 'swipeLytItems'", SwipeRefreshLayout.class);
    target.main_content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", FrameLayout.class);
    target.editText_search = Utils.findRequiredViewAsType(source, R.id.edit_text_searchBox, "field 'editText_search'", EditText.class);
    Context context = source.getContext();
    // getDimensionPixelSize converts the dimension into whole pixels for the current screen
    // density.
    target.fortyFiveDp = context.getResources().getDimensionPixelSize(
        R.dimen.margin_fotyFive);
  }

  @Override
  public void unbind() {
    NewPatientListFragment target = this.target;
    // A second unbind throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; fortyFiveDp is a plain int and keeps its value.
    target.recyclerVwItems = null;
    target.swipeLytItems = null;
    target.main_content = null;
    target.editText_search = null;
  }
}
