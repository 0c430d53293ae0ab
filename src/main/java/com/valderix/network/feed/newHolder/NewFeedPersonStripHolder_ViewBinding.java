/*
 * Looks up each view of the person-strip row by id, assigns it to the matching package-private
 * field of NewFeedPersonStripHolder, and attaches debounced click listeners that forward to the
 * holder's on…Clicked methods. It keeps its own references to the five clickable views so that
 * unbind can detach their listeners after it has cleared the holder's fields.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class NewFeedPersonStripHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call then throws.
   */
  private NewFeedPersonStripHolder target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View viewAvatarView;

  private View viewTxtVwName;

  private View viewTxtVwSubtext;

  private View viewTxtVwSubtext2;

  private View viewButtonFollow;

  public NewFeedPersonStripHolder_ViewBinding(final NewFeedPersonStripHolder target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is missing from the row layout, so the
    // layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.avatarView, "field 'avatarView' and method 'onAvatarViewClicked'");
    target.avatarView = Utils.castView(view, R.id.avatarView, "field 'avatarView'", AvatarView.class);
    viewAvatarView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // one has finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_name, "field 'txtVwName' and method 'onTxtVwNameClicked'");
    target.txtVwName = Utils.castView(view, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    viewTxtVwName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwNameClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_subtext, "field 'txtVwSubtext' and method 'onTxtVwSubtextClicked'");
    target.txtVwSubtext = Utils.castView(view, R.id.txtVw_subtext, "field 'txtVwSubtext'", CustomFontTextView.class);
    viewTxtVwSubtext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSubtextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_subtext_2, "field 'txtVwSubtext2' and method 'onTxtVwSubtext2Clicked'");
    target.txtVwSubtext2 = Utils.castView(view, R.id.txtVw_subtext_2, "field 'txtVwSubtext2'", CustomFontTextView.class);
    viewTxtVwSubtext2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSubtext2Clicked(p0);
      }
    });
    // These views are bound without click handlers.
    target.lnrLytText = Utils.findRequiredViewAsType(source, R.id.lnrLyt_text, "field 'lnrLytText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_follow, "field 'buttonFollow' and method 'onButtonFollowClicked'");
    target.buttonFollow = Utils.castView(view, R.id.button_follow, "field 'buttonFollow'", Button.class);
    viewButtonFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonFollowClicked(p0);
      }
    });
    target.lnrLytRoot = Utils.findRequiredViewAsType(source, R.id.lnrLytRoot, "field 'lnrLytRoot'", LinearLayout.class);
    target.vwDividerTop = Utils.findRequiredView(source, R.id.vw_divider_top, "field 'vwDividerTop'");
    target.vWLeftDividerPerson = Utils.findRequiredView(source, R.id.vW_left_divider_person, "field 'vWLeftDividerPerson'");
    target.vwRightDividerPerson = Utils.findRequiredView(source, R.id.vw_right_divider_person, "field 'vwRightDividerPerson'");
    target.imgVwMembershipLevel = Utils.findRequiredViewAsType(source, R.id.imgVw_membership_level, "field 'imgVwMembershipLevel'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewFeedPersonStripHolder target = this.target;
    // Clearing target first means a repeated unbind fails with IllegalStateException instead of
    // acting on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.txtVwName = null;
    target.txtVwSubtext = null;
    target.txtVwSubtext2 = null;
    target.lnrLytText = null;
    target.buttonFollow = null;
    target.lnrLytRoot = null;
    target.vwDividerTop = null;
    target.vWLeftDividerPerson = null;
    target.vwRightDividerPerson = null;
    target.imgVwMembershipLevel = null;

    // Listeners are removed so that the views no longer refer back to the holder through the
    // forwarding callbacks.
    viewAvatarView.setOnClickListener(null);
    viewAvatarView = null;
    viewTxtVwName.setOnClickListener(null);
    viewTxtVwName = null;
    viewTxtVwSubtext.setOnClickListener(null);
    viewTxtVwSubtext = null;
    viewTxtVwSubtext2.setOnClickListener(null);
    viewTxtVwSubtext2 = null;
    viewButtonFollow.setOnClickListener(null);
    viewButtonFollow = null;
  }
}
