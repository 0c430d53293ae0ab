/*
 * Fills ChooseContactActivity's view fields from a root view and routes taps on the select-all
 * label to the activity's onClick. The constructor does all the lookups. unbind reverses them by
 * nulling every field and detaching the listener, and it may run only once per binding.
 */
package com.valderix.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class ChooseContactActivity_ViewBinding implements Unbinder {
  private ChooseContactActivity target;

  /**
   * Keeps the select-all view so that unbind can remove its click listener after the target's
   * field is nulled.
   */
  private View view2131298626;

  public ChooseContactActivity_ViewBinding(final ChooseContactActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // without these views fails at bind time.
    target.txtVwSelectedCount = Utils.findRequiredViewAsType(source, R.id.txtVw_selectedCount, "field 'txtVwSelectedCount'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_selectAll, "field 'txtVwSelectAll' and method 'onClick'");
    target.txtVwSelectAll = Utils.castView(view, R.id.txtVw_selectAll, "field 'txtVwSelectAll'", CustomFontTextView.class);
    view2131298626 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.checkboxSelectAll = Utils.findRequiredViewAsType(source, R.id.checkbox_selectAll, "field 'checkboxSelectAll'", CheckBox.class);
    target.recyclerVwContacts = Utils.findRequiredViewAsType(source, R.id.recyclerVw_contacts, "field 'recyclerVwContacts'", RecyclerView.class);
    target.activityChooseContact = Utils.findRequiredViewAsType(source, R.id.activity_choose_contact, "field 'activityChooseContact'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseContactActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwSelectedCount = null;
    target.txtVwSelectAll = null;
    target.checkboxSelectAll = null;
    target.recyclerVwContacts = null;
    target.activityChooseContact = null;

    view2131298626.setOnClickListener(null);
    view2131298626 = null;
  }
}
