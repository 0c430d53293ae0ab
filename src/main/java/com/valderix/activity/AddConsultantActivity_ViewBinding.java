/*
 * Connects each of the activity's annotated view fields to its view in the layout and clears them
 * all again on unbind. The constructor looks up every view by id in the given root view, checks
 * its type and assigns it directly to the activity's field. unbind nulls the same fields and drops
 * the activity reference, so it works only once.
 */
package com.valderix.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;

import com.valderix.im4a.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddConsultantActivity_ViewBinding implements Unbinder {
  private AddConsultantActivity target;

  /**
   * Each lookup is required, so a layout missing any of these ids or holding the wrong view type
   * fails at construction, and the name string identifies the field.
   */
  public AddConsultantActivity_ViewBinding(AddConsultantActivity target, View source) {
    this.target = target;

    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.inputLayoutName, "field 'inputLayoutName'", TextInputLayout.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editTextMobile, "field 'editTextMobile'", EditText.class);
    target.inputLayoutMobile = Utils.findRequiredViewAsType(source, R.id.inputLayoutMobile, "field 'inputLayoutMobile'", TextInputLayout.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    target.inputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.inputLayoutAddress, "field 'inputLayoutAddress'", TextInputLayout.class);
    target.editTextShare = Utils.findRequiredViewAsType(source, R.id.editTextShare, "field 'editTextShare'", EditText.class);
    target.inputLayoutShare = Utils.findRequiredViewAsType(source, R.id.inputLayoutShare, "field 'inputLayoutShare'", TextInputLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    AddConsultantActivity target = this.target;
    // A second call throws, because the first one has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.inputLayoutName = null;
    target.editTextMobile = null;
    target.inputLayoutMobile = null;
    target.editTextAddress = null;
    target.inputLayoutAddress = null;
    target.editTextShare = null;
    target.inputLayoutShare = null;
    target.mainContent = null;
  }
}
