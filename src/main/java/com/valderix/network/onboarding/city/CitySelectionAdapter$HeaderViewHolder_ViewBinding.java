/*
 * Connects a HeaderViewHolder's header text field to its row's view by id in the constructor, and
 * nulls it again in unbind. A second unbind throws, because the stored target is cleared before
 * the field.
 */
package com.valderix.network.onboarding.city;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class CitySelectionAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

  private CitySelectionAdapter.HeaderViewHolder target;

  public CitySelectionAdapter$HeaderViewHolder_ViewBinding(
      CitySelectionAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // This lookup is required, so a row layout without this id fails here rather than later when
    // text is bound.
    target.txtVwHeader = Utils.findRequiredViewAsType(source, R.id.txtVw_header, "field 'txtVwHeader'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    CitySelectionAdapter.HeaderViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtVwHeader = null;
  }
}
