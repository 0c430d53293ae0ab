/*
 * Fills a share row's view holder fields for icon, name and type by looking up each id under the
 * row's root view. It throws if any view is missing or of the wrong type. No click handlers are
 * attached here, because the holder sets its own row listener. unbind nulls the three fields and
 * may be called once; a later call throws IllegalStateException.
 */
package com.valderix.network.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class SharePostDialog$SharePostAdapter$SharePostViewHolder_ViewBinding implements Unbinder {
  private SharePostDialog.SharePostAdapter.SharePostViewHolder target;

  @UiThread
  public SharePostDialog$SharePostAdapter$SharePostViewHolder_ViewBinding(SharePostDialog.SharePostAdapter.SharePostViewHolder target,
      View source) {
    this.target = target;

    target.imageVw_item = Utils.findRequiredViewAsType(source, R.id.imageVw_item, "field 'imageVw_item'", ImageView.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.txtVw_type = Utils.findRequiredViewAsType(source, R.id.txtVw_type, "field 'txtVw_type'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePostDialog.SharePostAdapter.SharePostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVw_item = null;
    target.txtVwName = null;
    target.txtVw_type = null;
  }
}
