/*
 * Attaches a QuestionDetailAnswerViewHolder to its row views. The constructor finds and casts each
 * required view by id, then gives the two rate buttons debounced click listeners that call the
 * holder's no and yes handlers. unbind nulls all eight view fields on the holder and removes both
 * listeners; it may run only once, after construction.
 */
package com.valderix.im4a.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;

public class QuestionDetailAnswerViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings as cleared.
   */
  private QuestionDetailAnswerViewHolder target;

  /**
   * The rate-no view, kept so unbind can detach its listener.
   */
  private View view2131428046;

  /**
   * The rate-yes view, kept for the same reason.
   */
  private View view2131428049;

  public QuestionDetailAnswerViewHolder_ViewBinding(final QuestionDetailAnswerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, so a
    // layout mismatch shows up when the holder is created.
    target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDocEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_docEducation, "field 'txtVwDocEducation'", CustomFontTextView.class);
    target.txtVwBody = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVwBody'", CustomFontTextView.class);
    target.txtVwThankCount = Utils.findRequiredViewAsType(source, R.id.txtVw_thankCount, "field 'txtVwThankCount'", CustomFontTextView.class);
    target.customFontTextView = Utils.findRequiredViewAsType(source, R.id.customFontTextView, "field 'customFontTextView'", CustomFontTextView.class);
    View view;
    // The same View instance is cast into the field, kept for unbind and given the listener.
    target.txtVwRateNo = Utils.castView(view = Utils.findRequiredView(source, R.id.txtVw_rateNo, "field 'txtVwRateNo' and method 'onTxtVwRateNoClicked'"), R.id.txtVw_rateNo, "field 'txtVwRateNo'", CustomFontTextView.class);
    view2131428046 = view;
    // Debounced, so a double tap sends one rating, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwRateNoClicked();
      }
    });
    target.txtVwRateYes = Utils.castView(view = Utils.findRequiredView(source, R.id.txtVw_rateYes, "field 'txtVwRateYes' and method 'onTxtVwRateYesClicked'"), R.id.txtVw_rateYes, "field 'txtVwRateYes'", CustomFontTextView.class);
    view2131428049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwRateYesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetailAnswerViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwProfile = null;
    target.txtVwDocName = null;
    target.txtVwDocEducation = null;
    target.txtVwBody = null;
    target.txtVwThankCount = null;
    target.customFontTextView = null;
    target.txtVwRateNo = null;
    target.txtVwRateYes = null;

    // Clearing the listeners drops their captured references to target.
    view2131428046.setOnClickListener(null);
    view2131428046 = null;
    view2131428049.setOnClickListener(null);
    view2131428049 = null;
  }
}
