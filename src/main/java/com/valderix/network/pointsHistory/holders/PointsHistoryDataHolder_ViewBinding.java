/*
 * Connects a PointsHistoryDataHolder to its row view. The constructor looks up the description and
 * points views by id and fails if either is missing or of another type, and unbind clears both
 * fields.
 */
package com.valderix.network.pointsHistory.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class PointsHistoryDataHolder_ViewBinding implements Unbinder {
  private PointsHistoryDataHolder target;

  public PointsHistoryDataHolder_ViewBinding(PointsHistoryDataHolder target, View source) {
    this.target = target;

    target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_description, "field 'txtVwDescription'", CustomFontTextView.class);
    target.txtVwPoints = Utils.findRequiredViewAsType(source, R.id.txtVw_points, "field 'txtVwPoints'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    PointsHistoryDataHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwDescription = null;
    target.txtVwPoints = null;
  }
}
