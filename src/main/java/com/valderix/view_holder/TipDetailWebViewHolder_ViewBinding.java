/*
 * Binds the single WebView of a TipDetailWebViewHolder by resource id and clears it on unbind. The
 * constructor throws if the layout has no WebView with that id, and a second unbind throws
 * IllegalStateException.
 */
package com.valderix.view_holder;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valderix.R;

public class TipDetailWebViewHolder_ViewBinding implements Unbinder {
  private TipDetailWebViewHolder target;

  public TipDetailWebViewHolder_ViewBinding(TipDetailWebViewHolder target, View source) {
    this.target = target;

    target.webVw_tipDetail = Utils.findRequiredViewAsType(source, R.id.webVw_tipDetail, "field 'webVw_tipDetail'", WebView.class);
  }

  @Override
  public void unbind() {
    TipDetailWebViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webVw_tipDetail = null;
  }
}
