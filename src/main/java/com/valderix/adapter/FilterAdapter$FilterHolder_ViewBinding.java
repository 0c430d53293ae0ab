/*
 * Binds a FilterHolder's tag icon and tag text views by id when constructed, and nulls both on
 * unbind. A second unbind throws, because the stored target is cleared the first time.
 */
package com.valderix.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class FilterAdapter$FilterHolder_ViewBinding implements Unbinder {
  private FilterAdapter.FilterHolder target;

  public FilterAdapter$FilterHolder_ViewBinding(FilterAdapter.FilterHolder target, View source) {
    this.target = target;

    // Both lookups fail at once if the row layout lacks the id or the view has a different class.
    target.imageVwTag = Utils.findRequiredViewAsType(source, R.id.imageVw_tag, "field 'imageVwTag'", ImageView.class);
    target.txtVwTag = Utils.findRequiredViewAsType(source, R.id.txtVw_tag, "field 'txtVwTag'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    FilterAdapter.FilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwTag = null;
    target.txtVwTag = null;
  }
}
