/*
 * Wires MediaPreviewActivity's view fields and click handlers to the inflated layout, in the form
 * ButterKnife uses. The constructor looks up each required id under source, casts it to the
 * field's type and assigns it directly onto the target's package-visible fields. The cross, media
 * and send views also get debounced listeners that forward to the matching click method. unbind
 * reverses all of this once, and a second call throws.
 */
package com.valderix.network.chatDetail;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class MediaPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and then used as the marker that bindings are already cleared.
   */
  private MediaPreviewActivity target;

  /**
   * Kept only so unbind can detach the click listeners after the target's fields are nulled.
   */
  private View imageCrossView;
  private View imageMediaView;
  private View floatingActionButtonView;

  public MediaPreviewActivity_ViewBinding(final MediaPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with the field and method
    // named in the message. The layout ids and this field list must therefore stay in step.
    view = Utils.findRequiredView(source, R.id.image_cross, "field 'imageCross' and method 'onImageCrossClicked'");
    target.imageCross = Utils.castView(view, R.id.image_cross, "field 'imageCross'", ImageView.class);
    imageCrossView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap on the cross calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageCrossClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_media, "field 'imageMedia' and method 'onImageMediaClicked'");
    target.imageMedia = Utils.castView(view, R.id.image_media, "field 'imageMedia'", ImageView.class);
    imageMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageMediaClicked();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.imageVideoIcon = Utils.findRequiredViewAsType(source, R.id.image_video_icon, "field 'imageVideoIcon'", ImageView.class);
    target.editMedia = Utils.findRequiredViewAsType(source, R.id.edit_media, "field 'editMedia'", EditText.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onFloatingActionButtonClicked'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatingActionButtonClicked();
      }
    });
    target.imgVwPdf = Utils.findRequiredViewAsType(source, R.id.imgVw_pdf, "field 'imgVwPdf'", ImageView.class);
    target.txtVw_pdf = Utils.findRequiredViewAsType(source, R.id.txtVw_pdf, "field 'txtVw_pdf'", CustomFontTextView.class);
    target.lnrLytPdf = Utils.findRequiredViewAsType(source, R.id.lnrLyt_pdf, "field 'lnrLytPdf'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MediaPreviewActivity target = this.target;
    // target is nulled before anything else, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCross = null;
    target.imageMedia = null;
    target.imageVideoIcon = null;
    target.editMedia = null;
    target.floatingActionButton = null;
    target.imgVwPdf = null;
    target.txtVw_pdf = null;
    target.lnrLytPdf = null;

    // Listeners are removed after the fields are cleared, so the views kept here stop calling into
    // the activity.
    imageCrossView.setOnClickListener(null);
    imageCrossView = null;
    imageMediaView.setOnClickListener(null);
    imageMediaView = null;
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
  }
}
