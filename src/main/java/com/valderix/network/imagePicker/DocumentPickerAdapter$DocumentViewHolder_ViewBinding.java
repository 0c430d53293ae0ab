/*
 * Binds the icon, name and description views of a document row to a DocumentViewHolder by resource
 * id, and clears them again in unbind.
 */
package com.valderix.network.imagePicker;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class DocumentPickerAdapter$DocumentViewHolder_ViewBinding implements Unbinder {
  private DocumentPickerAdapter.DocumentViewHolder target;

  public DocumentPickerAdapter$DocumentViewHolder_ViewBinding(
      DocumentPickerAdapter.DocumentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.imageVwType = Utils.findRequiredViewAsType(source, R.id.imageVw_type, "field 'imageVwType'", ImageView.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_description, "field 'txtVwDescription'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    DocumentPickerAdapter.DocumentViewHolder target = this.target;
    // target is cleared before the fields are, so a repeated unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwType = null;
    target.txtVwName = null;
    target.txtVwDescription = null;
  }
}
