/*
 * Fills a FilterTagHolder's tag icon and tag text fields from the row view by id, and clears both
 * on unbind. Calling unbind a second time throws, since the first call drops the stored holder.
 */
package com.valderix.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class FilterTagAdapter$FilterTagHolder_ViewBinding implements Unbinder {
  private FilterTagAdapter.FilterTagHolder target;

  public FilterTagAdapter$FilterTagHolder_ViewBinding(FilterTagAdapter.FilterTagHolder target,
      View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing from the layout or points to a view of
    // another class.
    target.imageVwTag = Utils.findRequiredViewAsType(source, R.id.imageVw_tag, "field 'imageVwTag'", ImageView.class);
    target.txtVwTag = Utils.findRequiredViewAsType(source, R.id.txtVw_tag, "field 'txtVwTag'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    FilterTagAdapter.FilterTagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwTag = null;
    target.txtVwTag = null;
  }
}
