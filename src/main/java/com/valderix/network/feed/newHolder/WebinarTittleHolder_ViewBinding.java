/*
 * Attaches WebinarTittleHolder to its row by finding the required txtVw_title CustomFontTextView
 * and storing it in txtVwTitle; unbind nulls the field and throws if called again after target was
 * cleared.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class WebinarTittleHolder_ViewBinding implements Unbinder {
  private WebinarTittleHolder target;

  public WebinarTittleHolder_ViewBinding(WebinarTittleHolder target, View source) {
    this.target = target;

    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    WebinarTittleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
  }
}
