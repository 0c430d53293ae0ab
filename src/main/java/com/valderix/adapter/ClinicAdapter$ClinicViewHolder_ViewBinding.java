/*
 * Binds the views of ClinicAdapter.ClinicViewHolder. The constructor finds each view by id in the
 * inflated row and assigns it to the holder's package-visible field. It also wires four of those
 * views so that a click runs the holder's onPhotoClicked. It keeps references to those four views
 * so that unbind can later detach their listeners. unbind nulls every field and may run only once;
 * a second call throws IllegalStateException.
 */
package com.valderix.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class ClinicAdapter$ClinicViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to mark the bindings as
   * cleared.
   */
  private ClinicAdapter.ClinicViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View iv1View;

  private View iv2View;

  private View iv3View;

  private View frmLytClinicThumbView;

  public ClinicAdapter$ClinicViewHolder_ViewBinding(final ClinicAdapter.ClinicViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.txtVwClinicName = Utils.findRequiredViewAsType(source, R.id.txtVw_clinicName, "field 'txtVwClinicName'", CustomFontTextView.class);
    target.txtVwClinicAddress = Utils.findRequiredViewAsType(source, R.id.txtVw_clinicAddress, "field 'txtVwClinicAddress'", CustomFontTextView.class);
    target.txtVw_clinicInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_clinicInfo, "field 'txtVw_clinicInfo'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onPhotoClicked'");
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    iv1View = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another, so a quick double
    // tap runs onPhotoClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onPhotoClicked'");
    target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onPhotoClicked'");
    target.iv3 = Utils.castView(view, R.id.iv_3, "field 'iv3'", ImageView.class);
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked();
      }
    });
    target.imgVw_clinicThumb = Utils.findRequiredViewAsType(source, R.id.imgVw_clinicThumb, "field 'imgVw_clinicThumb'", ImageView.class);
    // The whole frame around the fourth thumbnail is clickable, while imgVw_clinicThumb inside it
    // is bound without a listener.
    view = Utils.findRequiredView(source, R.id.frmLyt_clinicThumb, "field 'frmLyt_clinicThumb' and method 'onPhotoClicked'");
    target.frmLyt_clinicThumb = Utils.castView(view, R.id.frmLyt_clinicThumb, "field 'frmLyt_clinicThumb'", FrameLayout.class);
    frmLytClinicThumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked();
      }
    });
    target.txtVw_extraImgCount = Utils.findRequiredViewAsType(source, R.id.txtVw_extraImgCount, "field 'txtVw_extraImgCount'", CustomFontTextView.class);
    target.lnrLytPhotos = Utils.findRequiredViewAsType(source, R.id.lnrLyt_photos, "field 'lnrLytPhotos'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClinicAdapter.ClinicViewHolder target = this.target;
    // The target field doubles as the bound flag, so this check is what makes a second unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwClinicName = null;
    target.txtVwClinicAddress = null;
    target.txtVw_clinicInfo = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.imgVw_clinicThumb = null;
    target.frmLyt_clinicThumb = null;
    target.txtVw_extraImgCount = null;
    target.lnrLytPhotos = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the old target.
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    frmLytClinicThumbView.setOnClickListener(null);
    frmLytClinicThumbView = null;
  }
}
