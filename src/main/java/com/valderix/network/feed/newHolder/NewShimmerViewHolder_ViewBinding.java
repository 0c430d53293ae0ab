/*
 * Looks up the shimmer_feed view by id into NewShimmerViewHolder.shimmerFeed, failing if the
 * layout lacks it, and clears it on unbind.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.ShimmerLayout;
import com.valderix.network.R;

public class NewShimmerViewHolder_ViewBinding implements Unbinder {
  private NewShimmerViewHolder target;

  public NewShimmerViewHolder_ViewBinding(NewShimmerViewHolder target, View source) {
    this.target = target;

    target.shimmerFeed = Utils.findRequiredViewAsType(source, R.id.shimmer_feed, "field 'shimmerFeed'", ShimmerLayout.class);
  }

  /**
   * A second call throws because target is already null; the first only drops the field, as no
   * listeners were attached.
   */
  @Override
  public void unbind() {
    NewShimmerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmerFeed = null;
  }
}
