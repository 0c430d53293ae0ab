/*
 * Connects a CityViewHolder's image, name and type fields to views in its row, and later releases
 * them. The lookups happen in the constructor. unbind may run only once, because it clears the
 * stored target before nulling the fields.
 */
package com.valderix.network.onboarding.city;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class CitySelectionAdapter$CityViewHolder_ViewBinding implements Unbinder {

  private CitySelectionAdapter.CityViewHolder target;

  public CitySelectionAdapter$CityViewHolder_ViewBinding(
      CitySelectionAdapter.CityViewHolder target, View source) {
    this.target = target;

    target.imageVwItem = Utils.findRequiredViewAsType(source, R.id.imageVw_item, "field 'imageVwItem'", ImageView.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.txtVwType = Utils.findRequiredViewAsType(source, R.id.txtVw_type, "field 'txtVwType'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    CitySelectionAdapter.CityViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first is what makes a second unbind reach the exception above.
    this.target = null;

    target.imageVwItem = null;
    target.txtVwName = null;
    target.txtVwType = null;
  }
}
