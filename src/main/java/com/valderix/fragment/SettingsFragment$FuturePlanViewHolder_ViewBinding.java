/*
 * Finds the four text views of one future-plan row inside the given root view, stores each on the
 * holder, and clears them again in unbind. The holder's fields are usable only after the
 * constructor returns. unbind works once: it nulls target, so a second call throws.
 */
package com.valderix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class SettingsFragment$FuturePlanViewHolder_ViewBinding implements Unbinder {
  private SettingsFragment.FuturePlanViewHolder target;

  public SettingsFragment$FuturePlanViewHolder_ViewBinding(SettingsFragment.FuturePlanViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from source
    // or the view is not a CustomFontTextView.
    target.txtVwFuturePlanName = Utils.findRequiredViewAsType(source, R.id.txtvw_future_plan_name, "field 'txtVwFuturePlanName'", CustomFontTextView.class);
    target.txtVwFutureStarts = Utils.findRequiredViewAsType(source, R.id.txtvw_future_starts, "field 'txtVwFutureStarts'", CustomFontTextView.class);
    target.txtVwFutureExpires = Utils.findRequiredViewAsType(source, R.id.txtvw_future_expires, "field 'txtVwFutureExpires'", CustomFontTextView.class);
    target.txtVwFuture = Utils.findRequiredViewAsType(source, R.id.txtvw_future, "field 'txtVwFuture'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment.FuturePlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwFuturePlanName = null;
    target.txtVwFutureStarts = null;
    target.txtVwFutureExpires = null;
    target.txtVwFuture = null;
  }
}
