/*
 * Binds the six view fields of a TipDetailMainViewHolder by resource id and clears them again on
 * unbind. vwDivider's id is looked up in a different R class from the other five, yet it must
 * still name a view inside the same row. Any missing or mistyped view makes the constructor throw
 * with the quoted field description.
 */
package com.valderix.view_holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

public class TipDetailMainViewHolder_ViewBinding implements Unbinder {
  private TipDetailMainViewHolder target;

  public TipDetailMainViewHolder_ViewBinding(TipDetailMainViewHolder target, View source) {
    this.target = target;

    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.vwDivider = Utils.findRequiredView(source, com.valderix.network.R.id.vw_divider, "field 'vwDivider'");
    target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDocEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
    target.txtVwBody = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVwBody'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    TipDetailMainViewHolder target = this.target;
    // A second unbind finds target already null and throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.vwDivider = null;
    target.imageVwProfile = null;
    target.txtVwDocName = null;
    target.txtVwDocEducation = null;
    target.txtVwBody = null;
  }
}
