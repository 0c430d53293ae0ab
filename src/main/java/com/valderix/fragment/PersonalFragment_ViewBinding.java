/*
 * Binds the views of the personal profile fragment by their ids into its fields and reads two
 * dimension resources as pixel sizes for row padding. The fragment calls this through
 * ButterKnife.bind in onCreateView and through unbind in onDestroyView, so the fields are valid
 * only between those two calls.
 */
package com.valderix.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has a different view type, and
    // the quoted field name appears in that error.
    target.mTvAddEducation = Utils.findRequiredViewAsType(source, R.id.tvAddEducation, "field 'mTvAddEducation'", TextView.class);
    target.mEducationLayout = Utils.findRequiredViewAsType(source, R.id.llEducation, "field 'mEducationLayout'", LinearLayout.class);
    target.mTvAddMembership = Utils.findRequiredViewAsType(source, R.id.tvAddMembership, "field 'mTvAddMembership'", TextView.class);
    target.mMembershipLayout = Utils.findRequiredViewAsType(source, R.id.llMembership, "field 'mMembershipLayout'", LinearLayout.class);
    target.mTvEditWebsiteAddress = Utils.findRequiredViewAsType(source, R.id.tvEditWebsiteAddress, "field 'mTvEditWebsiteAddress'", CustomFontTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the current screen, so the
    // value depends on display density.
    target.sixteen_dp = res.getDimensionPixelSize(R.dimen.margin_sixteen);
    // This dimension comes from com.valderix.network.R, not the app's R.
    target.twelve_dp = res.getDimensionPixelSize(com.valderix.network.R.dimen.margin_twelve);
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind call fails here; only the view fields are cleared, and the two pixel sizes
    // stay on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddEducation = null;
    target.mEducationLayout = null;
    target.mTvAddMembership = null;
    target.mMembershipLayout = null;
    target.mTvEditWebsiteAddress = null;
    target.scrollView = null;
  }
}
