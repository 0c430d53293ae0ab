/*
 * Connects ConsultantsListActivity to its layout with Butter Knife: the constructor looks up the
 * list view and the add button under the given root and routes button clicks to onAddClicked, and
 * unbind undoes all of it.
 */
package com.valderix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.valderix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConsultantsListActivity_ViewBinding implements Unbinder {
  private ConsultantsListActivity target;

  /**
   * Holds the add button so unbind can remove its click listener.
   */
  private View view2131296453;

  public ConsultantsListActivity_ViewBinding(final ConsultantsListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.listConsultants = Utils.findRequiredViewAsType(source, R.id.list_consultants, "field 'listConsultants'", ListView.class);
    view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'onAddClicked'");
    target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", Button.class);
    view2131296453 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap starts one
    // editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultantsListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listConsultants = null;
    target.buttonAdd = null;

    // The listener is removed through the stored reference before that reference is nulled.
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
