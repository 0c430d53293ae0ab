/*
 * Connects NewProfileDetailActivity to its layout through ButterKnife. The constructor looks up
 * each required view in the given root and stores it in the activity's matching field. For eight
 * of these views it also installs a debounced click listener that calls one of the activity's
 * handlers, keeping those views in view0 through view7. unbind() clears the activity's fields and
 * then those listeners, and may run only once per binding.
 */
package com.valderix.network.profile;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.indicator.AVLoadingIndicatorView;
import com.valderix.network.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewProfileDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here is how a second unbind() is detected.
   */
  private NewProfileDetailActivity target;
  /**
   * view0 to view7 hold the clickable views in binding order (more icon, profile picture, follow,
   * recommend, more, message, image card, cancel button) so unbind() can detach each listener
   * without another lookup.
   */
  private View view0;
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;

  /**
   * source must already contain every id used below: findRequiredView and findRequiredViewAsType
   * throw IllegalStateException naming the field when one is absent, and the typed lookup also
   * throws when the widget class differs.
   */
  public NewProfileDetailActivity_ViewBinding(final NewProfileDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so it always refers to the view
    // bound most recently.
    View view;
    target.imgVwPlaceHolder = Utils.findRequiredViewAsType(source, R.id.imgVw_placeHolder, "field 'imgVwPlaceHolder'", ImageView.class);
    // Name and speciality texts are BaselineGridTextView while the follow and recommend labels are
    // CustomFontTextView; the layout's widgets under these ids must be of these classes.
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", BaselineGridTextView.class);
    target.txtVwSpecialityCity = Utils.findRequiredViewAsType(source, R.id.txtVw_specialitycity, "field 'txtVwSpecialityCity'", BaselineGridTextView.class);
    target.imgeVwFollow = Utils.findRequiredViewAsType(source, R.id.imeVw_follow, "field 'imgeVwFollow'", ImageView.class);
    target.txtVwFollow = Utils.findRequiredViewAsType(source, R.id.txtVw_follow, "field 'txtVwFollow'", CustomFontTextView.class);
    target.imgeVwRecommend = Utils.findRequiredViewAsType(source, R.id.imgeVw_recommend, "field 'imgeVwRecommend'", ImageView.class);
    target.txtVwRecommend = Utils.findRequiredViewAsType(source, R.id.txtVw_recommend, "field 'txtVwRecommend'", CustomFontTextView.class);
    // Looked up untyped first and cast afterwards because the same view is both stored in
    // imgeVwMore and kept in view0 for its listener.
    view = Utils.findRequiredView(source, R.id.imeVw_more, "field 'imgeVwMore' and method 'onEditProfileClicked'");
    target.imgeVwMore = Utils.castView(view, R.id.imeVw_more, "field 'imgeVwMore'", ImageView.class);
    view0 = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap calls onEditProfileClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClicked();
      }
    });
    target.txtVwMore = Utils.findRequiredViewAsType(source, R.id.txtVw_more, "field 'txtVwMore'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.imageVw_profilePic, "field 'imageVwProfilePic' and method 'onProfilePicTapped'");
    target.imageVwProfilePic = Utils.castView(view, R.id.imageVw_profilePic, "field 'imageVwProfilePic'", RoundedImage.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePicTapped();
      }
    });
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recyclerVw_items, "field 'recyclerVwItems'", RecyclerView.class);
    target.constraint_detail = Utils.findRequiredViewAsType(source, R.id.constraint_detail, "field 'constraint_detail'", ConstraintLayout.class);
    target.frmLytStatic = Utils.findRequiredViewAsType(source, R.id.frmLyt_Static, "field 'frmLytStatic'", FrameLayout.class);
    // lnrLyt_detail is stored as a FrameLayout, so the widget under that id must be a FrameLayout
    // or a subclass of it.
    target.lnrLyt_detail = Utils.findRequiredViewAsType(source, R.id.lnrLyt_detail, "field 'lnrLyt_detail'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_Follow, "field 'lnrLytFollow' and method 'onLnrLytFollowClicked'");
    target.lnrLytFollow = Utils.castView(view, R.id.lnrLyt_Follow, "field 'lnrLytFollow'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLnrLytFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrLyt_Recommend, "field 'lnrLytRecommend' and method 'onLnrLytRecommendClicked'");
    target.lnrLytRecommend = Utils.castView(view, R.id.lnrLyt_Recommend, "field 'lnrLytRecommend'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLnrLytRecommendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrLyt_More, "field 'lnrLytMore' and method 'onLnrLytMoreClicked'");
    target.lnrLytMore = Utils.castView(view, R.id.lnrLyt_More, "field 'lnrLytMore'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other seven handlers, this one is passed the tapped view p0.
        target.onLnrLytMoreClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrLyt_Message, "field 'lnrLytMessage' and method 'onLnrLytMessageClicked'");
    target.lnrLytMessage = Utils.castView(view, R.id.lnrLyt_Message, "field 'lnrLytMessage'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLnrLytMessageClicked();
      }
    });
    target.txtVwStaticTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_static_title, "field 'txtVwStaticTitle'", BaselineGridTextView.class);
    target.txtVwStaticDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_static_description, "field 'txtVwStaticDescription'", BaselineGridTextView.class);
    target.buttonUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'buttonUpload'", Button.class);
    target.imgDoctorMembership = Utils.findRequiredViewAsType(source, R.id.imgVw_doctor_membership, "field 'imgDoctorMembership'", ImageView.class);
    target.txtVwSpecialAward = Utils.findRequiredViewAsType(source, R.id.txtVw_special_award, "field 'txtVwSpecialAward'", BaselineGridTextView.class);
    // Unlike btnCancel, btn_cta and buttonUpload get no click listener from this binding.
    target.btn_cta = Utils.findRequiredViewAsType(source, R.id.btn_cta, "field 'btn_cta'", Button.class);
    view = Utils.findRequiredView(source, R.id.card_vw_image, "field 'cardVwImage' and method 'onViewClicked'");
    target.cardVwImage = Utils.castView(view, R.id.card_vw_image, "field 'cardVwImage'", CardView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // btnCancel calls onBlockerCancelPress; it is the last of the eight listened views and is kept
    // in view7.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onBlockerCancelPress'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockerCancelPress();
      }
    });
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    // Stored as AVLoadingIndicatorView, so the layout must declare that widget under this id.
    target.progBar_horizontal = Utils.findRequiredViewAsType(source, R.id.progBar_horizontal, "field 'progBar_horizontal'", AVLoadingIndicatorView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Can run only once: it nulls this.target first, so a second call throws IllegalStateException
   * and does not touch the activity again.
   */
  @Override
  public void unbind() {
    NewProfileDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; calls on these fields
    // after unbind() throw NullPointerException.
    target.imgVwPlaceHolder = null;
    target.txtVwName = null;
    target.txtVwSpecialityCity = null;
    target.imgeVwFollow = null;
    target.txtVwFollow = null;
    target.imgeVwRecommend = null;
    target.txtVwRecommend = null;
    target.imgeVwMore = null;
    target.txtVwMore = null;
    target.imageVwProfilePic = null;
    target.appbarMain = null;
    target.recyclerVwItems = null;
    target.constraint_detail = null;
    target.frmLytStatic = null;
    target.lnrLyt_detail = null;
    target.lnrLytFollow = null;
    target.lnrLytRecommend = null;
    target.lnrLytMore = null;
    target.lnrLytMessage = null;
    target.txtVwStaticTitle = null;
    target.txtVwStaticDescription = null;
    target.buttonUpload = null;
    target.imgDoctorMembership = null;
    target.txtVwSpecialAward = null;
    target.btn_cta = null;
    target.cardVwImage = null;
    target.btnCancel = null;
    target.txtVwTitle = null;
    target.progBar_horizontal = null;
    target.toolbar = null;
    // Each listener captures the activity through target, so without this step the views would
    // keep the activity reachable after unbinding.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
