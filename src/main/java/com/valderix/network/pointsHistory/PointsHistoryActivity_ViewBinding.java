/*
 * Connects PointsHistoryActivity to its layout through ButterKnife. The constructor looks up the
 * progress bar, toolbar, back image and list in the given root view, stores each in the activity's
 * matching field, and routes taps on the back image to onViewClicked. unbind() gives up all of
 * these references again.
 */
package com.valderix.network.pointsHistory;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.valderix.network.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PointsHistoryActivity_ViewBinding implements Unbinder {
  private PointsHistoryActivity target;
  /**
   * Kept only so unbind() can remove the back image's click listener without looking the view up
   * again.
   */
  private View view0;

  public PointsHistoryActivity_ViewBinding(final PointsHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws IllegalStateException with this description if the id is missing
    // from the layout, so a renamed id fails at bind time and not on first use.
    view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
    target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PointsHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.toolbar = null;
    target.imgVwBack = null;
    target.recyclerVw = null;
    view0.setOnClickListener(null);
    view0 = null;
  }
}
