/*
 * Wires an education row holder to its layout. The constructor looks up the edit and delete
 * buttons and the three text views by id, stores them on the holder, and attaches click listeners
 * that call the holder's onEditTapped and onDeleteTapped. unbind reverses this by clearing the
 * holder's fields and detaching both listeners, and it may run only once per binding.
 */
package com.valderix.network.onboarding.education;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class EducationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EducationAdapter.ViewHolder target;

  /**
   * The edit button, kept so that unbind can remove its click listener.
   */
  private View view2131427429;

  /**
   * The delete button, kept for the same reason.
   */
  private View view2131427427;

  @UiThread
  public EducationAdapter$ViewHolder_ViewBinding(final EducationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the row layout, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.button_edit, "field 'buttonEdit' and method 'onEditTapped'");
    target.buttonEdit = Utils.castView(view, R.id.button_edit, "field 'buttonEdit'", Button.class);
    view2131427429 = view;
    // DebouncingOnClickListener lets a rapid double tap through only once, so a single edit or
    // delete is reported.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditTapped(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_delete, "field 'buttonDelete' and method 'onDeleteTapped'");
    target.buttonDelete = Utils.castView(view, R.id.button_delete, "field 'buttonDelete'", Button.class);
    view2131427427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteTapped(p0);
      }
    });
    target.txtVwDegree = Utils.findRequiredViewAsType(source, R.id.txtVw_degree, "field 'txtVwDegree'", CustomFontTextView.class);
    target.txtVwInstitute = Utils.findRequiredViewAsType(source, R.id.txtVw_institute, "field 'txtVwInstitute'", CustomFontTextView.class);
    target.txtVwYear = Utils.findRequiredViewAsType(source, R.id.txtVw_year, "field 'txtVwYear'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonEdit = null;
    target.buttonDelete = null;
    target.txtVwDegree = null;
    target.txtVwInstitute = null;
    target.txtVwYear = null;

    // Detaching the listeners drops the buttons' references back to the holder.
    view2131427429.setOnClickListener(null);
    view2131427429 = null;
    view2131427427.setOnClickListener(null);
    view2131427427 = null;
  }
}
