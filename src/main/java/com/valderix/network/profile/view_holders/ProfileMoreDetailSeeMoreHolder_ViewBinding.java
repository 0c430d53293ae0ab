/*
 * Binds the see-more row's text view by id and clears it on unbind. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.valderix.network.profile.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class ProfileMoreDetailSeeMoreHolder_ViewBinding implements Unbinder {
  private ProfileMoreDetailSeeMoreHolder target;

  public ProfileMoreDetailSeeMoreHolder_ViewBinding(ProfileMoreDetailSeeMoreHolder target,
      View source) {
    this.target = target;

    // The layout must contain a CustomFontTextView with id txtVw_see_more, or this throws.
    target.txtVwSeeMore = Utils.findRequiredViewAsType(source, R.id.txtVw_see_more, "field 'txtVwSeeMore'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ProfileMoreDetailSeeMoreHolder target = this.target;
    // The null check makes unbind usable once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwSeeMore = null;
  }
}
