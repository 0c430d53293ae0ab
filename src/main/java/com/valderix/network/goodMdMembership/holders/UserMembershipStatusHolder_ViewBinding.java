/*
 * Connects a membership-status holder to its layout. The constructor finds each required view in
 * the source view by resource id, casts it to the holder field's type and stores it on the holder.
 * It also attaches a click handler to the "view more" text that calls the holder's onViewClicked.
 * unbind reverses all of this and may run only once per binding.
 */
package com.valderix.network.goodMdMembership.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class UserMembershipStatusHolder_ViewBinding implements Unbinder {
  private UserMembershipStatusHolder target;

  /**
   * Kept apart from the holder's field so that unbind can still detach the click listener after it
   * has nulled the holder's fields.
   */
  private View txtViewMoreView;

  public UserMembershipStatusHolder_ViewBinding(final UserMembershipStatusHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.imgDoctorProfilePic = Utils.findRequiredViewAsType(source, R.id.img_doctor_profile_pic,
        "field 'imgDoctorProfilePic'", AvatarView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name,
        "field 'txtDoctorName'", CustomFontTextView.class);
    target.txtMembershipLevel = Utils.findRequiredViewAsType(source, R.id.txt_membership_level,
        "field 'txtMembershipLevel'", CustomFontTextView.class);
    target.txtMembershipPoint = Utils.findRequiredViewAsType(source, R.id.txt_membership_point,
        "field 'txtMembershipPoint'", CustomFontTextView.class);
    target.progressMembership = Utils.findRequiredViewAsType(source, R.id.progress_membership,
        "field 'progressMembership'", ProgressBar.class);
    target.txtUpgradeText = Utils.findRequiredViewAsType(source, R.id.txt_upgrade_text,
        "field 'txtUpgradeText'", CustomFontTextView.class);
    target.imageMembership = Utils.findRequiredViewAsType(source, R.id.image_membership,
        "field 'imageMembership'", ImageView.class);
    target.txtPointHistoryText = Utils.findRequiredViewAsType(source, R.id.txt_point_history_text,
        "field 'txtPointHistoryText'", CustomFontTextView.class);
    target.txtPointEarned = Utils.findRequiredViewAsType(source, R.id.txt_point_earned,
        "field 'txtPointEarned'", CustomFontTextView.class);
    View view;
    // Looked up as a plain View first because this view feeds both a field and a click handler,
    // and the description names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_view_more, "field 'txtViewMore' and method 'onViewClicked'");
    target.txtViewMore = Utils.castView(view, R.id.txt_view_more, "field 'txtViewMore'", CustomFontTextView.class);
    txtViewMoreView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserMembershipStatusHolder target = this.target;
    // target is nulled before the fields are, so any second call to unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoctorProfilePic = null;
    target.txtDoctorName = null;
    target.txtMembershipLevel = null;
    target.txtMembershipPoint = null;
    target.progressMembership = null;
    target.txtUpgradeText = null;
    target.imageMembership = null;
    target.txtPointHistoryText = null;
    target.txtPointEarned = null;
    target.txtViewMore = null;
    target.layoutRoot = null;

    // Removing the listener drops the anonymous listener's reference to the holder, so this view
    // no longer keeps the holder reachable.
    txtViewMoreView.setOnClickListener(null);
    txtViewMoreView = null;
  }
}
