/*
 * Binds ProfileActivity's views by id from a source view, casting each one to its field's type.
 * Clicks on the avatar, the add button and the edit icon are routed to onProfileImageClicked,
 * onViewClicked and onEditClicked. The three clickable views are kept so that unbind can detach
 * their listeners. unbind also nulls every bound field on the activity, and it can run only once.
 */
package com.valderix.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View imageVwProfileView;

  private View buttonAddView;

  private View imageVwEditView;

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so every bound view must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.imageVwProfile, "field 'imageVwProfile' and method 'onProfileImageClicked'");
    target.imageVwProfile = Utils.castView(view, R.id.imageVwProfile, "field 'imageVwProfile'", AvatarView.class);
    imageVwProfileView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the image
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageClicked();
      }
    });
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVwDocName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDocSpeciality = Utils.findRequiredViewAsType(source, R.id.txtVwDocSpeciality, "field 'txtVwDocSpeciality'", CustomFontTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'onViewClicked'");
    target.buttonAdd = Utils.castView(view, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
    buttonAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cardVwAddClinic = Utils.findRequiredViewAsType(source, R.id.cardVwAddClinic, "field 'cardVwAddClinic'", CardView.class);
    view = Utils.findRequiredView(source, R.id.imageVwEdit, "field 'imageVwEdit' and method 'onEditClicked'");
    target.imageVwEdit = Utils.castView(view, R.id.imageVwEdit, "field 'imageVwEdit'", ImageView.class);
    imageVwEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here.
    target.imageVwProfile = null;
    target.txtVwDocName = null;
    target.txtVwDocSpeciality = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.buttonAdd = null;
    target.cardVwAddClinic = null;
    target.imageVwEdit = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    imageVwProfileView.setOnClickListener(null);
    imageVwProfileView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
    imageVwEditView.setOnClickListener(null);
    imageVwEditView = null;
  }
}
