/*
 * Binds the inner benefits grid cell holder: layoutRoot to layout_root as a LinearLayout and
 * txtVwData to txtVw_data as a CustomFontTextView; unbind nulls both and may run only once.
 */
package com.valderix.network.goodMdMembership.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class MembershipBenefitsHolder$Adapter$Holder_ViewBinding implements Unbinder {
  private MembershipBenefitsHolder.Adapter.Holder target;

  @UiThread
  public MembershipBenefitsHolder$Adapter$Holder_ViewBinding(MembershipBenefitsHolder.Adapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, when the id is missing
    // from the cell layout or has another view type.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.txtVwData = Utils.findRequiredViewAsType(source, R.id.txtVw_data, "field 'txtVwData'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    MembershipBenefitsHolder.Adapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.txtVwData = null;
  }
}
