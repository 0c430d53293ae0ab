/*
 * Connects the PAN card form's views to a PanCardDetailFragment. The constructor finds each
 * required view in a source view, casts it into the fragment's matching field, and attaches
 * debounced click listeners that call onTxtChoosePanCardClicked, onBtnSubmitClicked and
 * onRemoveImageClicked. The three clickable views are also kept here so unbind can remove their
 * listeners. unbind may run once; it nulls every bound field and listener so the fragment drops
 * its view references.
 */
package com.valderix.network.onboarding.panCard;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class PanCardDetailFragment_ViewBinding implements Unbinder {
  private PanCardDetailFragment target;

  /**
   * The choose-image prompt, kept so unbind can remove its listener.
   */
  private View view2131428605;

  /**
   * The submit button, kept so unbind can remove its listener.
   */
  private View view2131427416;

  /**
   * The remove-image icon, kept so unbind can remove its listener.
   */
  private View view2131427675;

  public PanCardDetailFragment_ViewBinding(final PanCardDetailFragment target, View source) {
    this.target = target;

    View view;
    target.editPanCard = Utils.findRequiredViewAsType(source, R.id.edit_pan_card, "field 'editPanCard'", EditText.class);
    // findRequiredView fails if the id is missing, and castView then checks the view against
    // CustomFontTextView, so a layout with a different view type also fails here.
    view = Utils.findRequiredView(source, R.id.txt_choose_pan_card, "field 'txtChoosePanCard' and method 'onTxtChoosePanCardClicked'");
    target.txtChoosePanCard = Utils.castView(view, R.id.txt_choose_pan_card, "field 'txtChoosePanCard'", CustomFontTextView.class);
    view2131428605 = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtChoosePanCardClicked();
      }
    });
    target.checkboxPanAlreadySubmitted = Utils.findRequiredViewAsType(source, R.id.checkbox_pan_already_submitted, "field 'checkboxPanAlreadySubmitted'", CheckBox.class);
    target.checkboxNotUploadingPanCard = Utils.findRequiredViewAsType(source, R.id.checkbox_not_uploading_pan_card, "field 'checkboxNotUploadingPanCard'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131427416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
    target.frameImageSelected = Utils.findRequiredViewAsType(source, R.id.frame_image_selected, "field 'frameImageSelected'", FrameLayout.class);
    target.imageUpload = Utils.findRequiredViewAsType(source, R.id.image_upload, "field 'imageUpload'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_cancel, "field 'imageCancel' and method 'onRemoveImageClicked'");
    target.imageCancel = Utils.castView(view, R.id.image_cancel, "field 'imageCancel'", ImageView.class);
    view2131427675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PanCardDetailFragment target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPanCard = null;
    target.txtChoosePanCard = null;
    target.checkboxPanAlreadySubmitted = null;
    target.checkboxNotUploadingPanCard = null;
    target.btnSubmit = null;
    target.frameImageSelected = null;
    target.imageUpload = null;
    target.imageCancel = null;

    // Listeners are removed through the stored views, because the fragment's fields were nulled
    // just above.
    view2131428605.setOnClickListener(null);
    view2131428605 = null;
    view2131427416.setOnClickListener(null);
    view2131427416 = null;
    view2131427675.setOnClickListener(null);
    view2131427675 = null;
  }
}
