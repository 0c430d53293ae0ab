/*
 * Attaches WebinarBrandImageHolder to its row by finding the required image_brand ImageView and
 * storing it in imageBrand; unbind nulls that field and may run only once, since a second call
 * finds target null and throws.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class WebinarBrandImageHolder_ViewBinding implements Unbinder {
  private WebinarBrandImageHolder target;

  public WebinarBrandImageHolder_ViewBinding(WebinarBrandImageHolder target, View source) {
    this.target = target;

    target.imageBrand = Utils.findRequiredViewAsType(source, R.id.image_brand, "field 'imageBrand'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebinarBrandImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBrand = null;
  }
}
