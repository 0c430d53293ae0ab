/*
 * Connects a PointsStatusHolder to its row view. The constructor finds the points text, the
 * membership progress bar, the current and next level texts and the points-needed text by id, and
 * each lookup fails if its view is missing or of another type. unbind clears all five fields, and
 * a second call throws because target is already null.
 */
package com.valderix.network.pointsHistory.holders;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class PointsStatusHolder_ViewBinding implements Unbinder {
  private PointsStatusHolder target;

  public PointsStatusHolder_ViewBinding(PointsStatusHolder target, View source) {
    this.target = target;

    target.txtCurrentPoints = Utils.findRequiredViewAsType(source, R.id.txt_current_points, "field 'txtCurrentPoints'", CustomFontTextView.class);
    target.progressMembership = Utils.findRequiredViewAsType(source, R.id.progress_membership, "field 'progressMembership'", ProgressBar.class);
    target.txtCurrentMembership = Utils.findRequiredViewAsType(source, R.id.txt_current_membership, "field 'txtCurrentMembership'", CustomFontTextView.class);
    target.txtNextMembership = Utils.findRequiredViewAsType(source, R.id.txt_next_membership, "field 'txtNextMembership'", CustomFontTextView.class);
    target.txtPointsNeeded = Utils.findRequiredViewAsType(source, R.id.txt_points_needed, "field 'txtPointsNeeded'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    PointsStatusHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call fails at the check instead of clearing
    // the fields twice.
    this.target = null;

    target.txtCurrentPoints = null;
    target.progressMembership = null;
    target.txtCurrentMembership = null;
    target.txtNextMembership = null;
    target.txtPointsNeeded = null;
  }
}
