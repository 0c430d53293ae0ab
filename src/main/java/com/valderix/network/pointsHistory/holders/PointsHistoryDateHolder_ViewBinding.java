/*
 * Connects a PointsHistoryDateHolder to its row view by finding the date view by id, and fails if
 * it is missing or of another type. unbind clears the field and throws if it is called twice.
 */
package com.valderix.network.pointsHistory.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class PointsHistoryDateHolder_ViewBinding implements Unbinder {
  private PointsHistoryDateHolder target;

  public PointsHistoryDateHolder_ViewBinding(PointsHistoryDateHolder target, View source) {
    this.target = target;

    target.txtVwDate = Utils.findRequiredViewAsType(source, R.id.txtVw_date, "field 'txtVwDate'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    PointsHistoryDateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call hit the check above.
    this.target = null;

    target.txtVwDate = null;
  }
}
