/*
 * Binds the upload-document screen's views to fields on an UploadDocumentFragment and routes taps
 * on nine of them to its click handlers, using the Butterknife library. The constructor finds
 * every view by id in the given source hierarchy, casts it to the field's type, stores it on the
 * fragment and, for clickable views, attaches a debouncing listener that calls the matching
 * fragment method. unbind reverses this: it nulls the fragment's fields, detaches each listener
 * and drops this object's own references, and may run only once.
 */
package com.valderix.network.onboarding.document;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.network.R;

/**
 * Created with the fragment and its inflated root view; the fragment keeps this Unbinder and calls
 * unbind when its view goes away, after which none of the bound fields may be read.
 */
public class UploadDocumentFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound or unbound flag: non-null from construction until unbind, which sets it
   * to null so a second unbind call can be detected.
   */
  private UploadDocumentFragment target;

  /**
   * This and the other private View fields hold only the views that got a click listener, so
   * unbind can detach those listeners without looking the views up again.
   */
  private View imageView3View;

  private View txtVwMrnView;

  private View txtVwMrnEditView;

  private View txtVwDegreeView;

  private View txtVwDegreeEditView;

  private View txtVwPhotoIdView;

  private View txtVwPhotoIdEditView;

  private View buttonContinueView;

  private View txtVwLaterView;

  /**
   * Precondition: source must contain every id used below; findRequiredView stops the binding with
   * an exception whose message includes the description string, so a missing id fails here rather
   * than as a later null field.
   */
  public UploadDocumentFragment_ViewBinding(final UploadDocumentFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once as plain Views, then cast for the fragment field, so the same
    // instance can get the listener and be kept for unbind; castView fails if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'onCloseClicked'");
    target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
    imageView3View = view;
    // Butterknife's DebouncingOnClickListener drops a tap that arrives before the previous one has
    // been handled, and this holds across all its listeners, so a fast double tap on close and
    // continue runs only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    // Views without handlers use findRequiredViewAsType, which does the lookup and the type check
    // in one step and keeps no extra reference here.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
    target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_description, "field 'txtVwDescription'", BaselineGridTextView.class);
    target.txtVwHintMRN = Utils.findRequiredViewAsType(source, R.id.txtVw_hintMRN, "field 'txtVwHintMRN'", CustomFontTextView.class);
    target.imageVwMrnDoc = Utils.findRequiredViewAsType(source, R.id.imageVw_mrn_doc, "field 'imageVwMrnDoc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_mrn, "field 'txtVwMrn' and method 'onTxtVwMrnClicked'");
    target.txtVwMrn = Utils.castView(view, R.id.txtVw_mrn, "field 'txtVwMrn'", CustomFontTextView.class);
    txtVwMrnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwMrnClicked();
      }
    });
    target.imageVwMrn = Utils.findRequiredViewAsType(source, R.id.imageVw_mrn, "field 'imageVwMrn'", ImageView.class);
    target.spaceMrn = Utils.findRequiredViewAsType(source, R.id.space_mrn, "field 'spaceMrn'", Space.class);
    view = Utils.findRequiredView(source, R.id.txtVw_mrn_edit, "field 'txtVwMrnEdit' and method 'onTxtVwMrnEditClicked'");
    target.txtVwMrnEdit = Utils.castView(view, R.id.txtVw_mrn_edit, "field 'txtVwMrnEdit'", CustomFontTextView.class);
    txtVwMrnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwMrnEditClicked();
      }
    });
    target.lnrLytMrn = Utils.findRequiredViewAsType(source, R.id.lnrLyt_mrn, "field 'lnrLytMrn'", LinearLayout.class);
    // The divider is bound as a plain View, so it gets no type check and the layout may use any
    // view class for it.
    target.vWDividerMrn = Utils.findRequiredView(source, R.id.vW_divider_mrn, "field 'vWDividerMrn'");
    target.txtVwHintdegree = Utils.findRequiredViewAsType(source, R.id.txtVw_hintdegree, "field 'txtVwHintdegree'", CustomFontTextView.class);
    target.imageVwDegreeDoc = Utils.findRequiredViewAsType(source, R.id.imageVw_degree_doc, "field 'imageVwDegreeDoc'", ImageView.class);
    target.imageVwDegree = Utils.findRequiredViewAsType(source, R.id.imageVw_degree, "field 'imageVwDegree'", ImageView.class);
    target.spaceDegree = Utils.findRequiredViewAsType(source, R.id.space_degree, "field 'spaceDegree'", Space.class);
    // The degree row binds its images and space before its text view, unlike the MRN row; lookup
    // order only changes which missing or mistyped view is reported first, because each lookup
    // either succeeds or throws.
    view = Utils.findRequiredView(source, R.id.txtVw_degree, "field 'txtVwDegree' and method 'onTxtVwDegreeProofClicked'");
    target.txtVwDegree = Utils.castView(view, R.id.txtVw_degree, "field 'txtVwDegree'", CustomFontTextView.class);
    txtVwDegreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwDegreeProofClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_degree_edit, "field 'txtVwDegreeEdit' and method 'onTxtVwDegreeEditClicked'");
    target.txtVwDegreeEdit = Utils.castView(view, R.id.txtVw_degree_edit, "field 'txtVwDegreeEdit'", CustomFontTextView.class);
    txtVwDegreeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwDegreeEditClicked();
      }
    });
    target.lnrLytDegree = Utils.findRequiredViewAsType(source, R.id.lnrLyt_degree, "field 'lnrLytDegree'", LinearLayout.class);
    target.vWDividerDegree = Utils.findRequiredView(source, R.id.vW_divider_degree, "field 'vWDividerDegree'");
    target.txtVwHintPhotoId = Utils.findRequiredViewAsType(source, R.id.txtVw_hint_photo_id, "field 'txtVwHintPhotoId'", CustomFontTextView.class);
    target.imageVwPhotoIdDoc = Utils.findRequiredViewAsType(source, R.id.imageVw_photo_id_doc, "field 'imageVwPhotoIdDoc'", ImageView.class);
    target.imageVwPhotoId = Utils.findRequiredViewAsType(source, R.id.imageVw_photo_id, "field 'imageVwPhotoId'", ImageView.class);
    target.spacePhotoId = Utils.findRequiredViewAsType(source, R.id.space_photo_id, "field 'spacePhotoId'", Space.class);
    view = Utils.findRequiredView(source, R.id.txtVw_photo_id, "field 'txtVwPhotoId' and method 'onTxtVwPhotoIdClicked'");
    target.txtVwPhotoId = Utils.castView(view, R.id.txtVw_photo_id, "field 'txtVwPhotoId'", CustomFontTextView.class);
    txtVwPhotoIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwPhotoIdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_photo_id_edit, "field 'txtVwPhotoIdEdit' and method 'onTxtVwPhotoIdEditClicked'");
    target.txtVwPhotoIdEdit = Utils.castView(view, R.id.txtVw_photo_id_edit, "field 'txtVwPhotoIdEdit'", CustomFontTextView.class);
    txtVwPhotoIdEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwPhotoIdEditClicked();
      }
    });
    target.lnrLytPhotoId = Utils.findRequiredViewAsType(source, R.id.lnrLyt_photo_id, "field 'lnrLytPhotoId'", LinearLayout.class);
    target.vWDividerPhotoId = Utils.findRequiredView(source, R.id.vW_divider_photo_id, "field 'vWDividerPhotoId'");
    // The layout must declare button_continue as a CircularProgressButton, or the cast fails and
    // binding stops before txtVwLater and the later views are set.
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'onButtonContinueClicked'");
    target.buttonContinue = Utils.castView(view, R.id.button_continue, "field 'buttonContinue'", CircularProgressButton.class);
    buttonContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_later, "field 'txtVwLater' and method 'onTxtVwLaterClicked'");
    // Despite its txtVw prefix, this field is typed Button, so the layout view must be a Button or
    // one of its subclasses.
    target.txtVwLater = Utils.castView(view, R.id.txtVw_later, "field 'txtVwLater'", Button.class);
    txtVwLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwLaterClicked();
      }
    });
    // The root layout and the three per-row error labels are bound last and have no listeners, so
    // unbind only nulls them.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
    target.txtVwMrnError = Utils.findRequiredViewAsType(source, R.id.txtVw_mrn_error, "field 'txtVwMrnError'", CustomFontTextView.class);
    target.txtVwDegreeError = Utils.findRequiredViewAsType(source, R.id.txtVw_degree_error, "field 'txtVwDegreeError'", CustomFontTextView.class);
    target.txtVwPhotoIdError = Utils.findRequiredViewAsType(source, R.id.txtVw_photo_id_error, "field 'txtVwPhotoIdError'", CustomFontTextView.class);
  }

  /**
   * Single use: the first call clears everything, and any later call throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    UploadDocumentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so a repeated call hits the guard above even if
    // a step below throws.
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be garbage-collected while the fragment
    // instance itself lives on; code in the fragment that runs after this must check these fields
    // for null.
    target.imageView3 = null;
    target.txtVwTitle = null;
    target.txtVwDescription = null;
    target.txtVwHintMRN = null;
    target.imageVwMrnDoc = null;
    target.txtVwMrn = null;
    target.imageVwMrn = null;
    target.spaceMrn = null;
    target.txtVwMrnEdit = null;
    target.lnrLytMrn = null;
    target.vWDividerMrn = null;
    target.txtVwHintdegree = null;
    target.imageVwDegreeDoc = null;
    target.imageVwDegree = null;
    target.spaceDegree = null;
    target.txtVwDegree = null;
    target.txtVwDegreeEdit = null;
    target.lnrLytDegree = null;
    target.vWDividerDegree = null;
    target.txtVwHintPhotoId = null;
    target.imageVwPhotoIdDoc = null;
    target.imageVwPhotoId = null;
    target.spacePhotoId = null;
    target.txtVwPhotoId = null;
    target.txtVwPhotoIdEdit = null;
    target.lnrLytPhotoId = null;
    target.vWDividerPhotoId = null;
    target.buttonContinue = null;
    target.txtVwLater = null;
    target.rootLayout = null;
    target.txtVwMrnError = null;
    target.txtVwDegreeError = null;
    target.txtVwPhotoIdError = null;

    // Each anonymous listener captures target, so removing it breaks the path from a surviving
    // view back to the fragment; every stored view is non-null here because the constructor either
    // set all nine or threw.
    imageView3View.setOnClickListener(null);
    imageView3View = null;
    txtVwMrnView.setOnClickListener(null);
    txtVwMrnView = null;
    txtVwMrnEditView.setOnClickListener(null);
    txtVwMrnEditView = null;
    txtVwDegreeView.setOnClickListener(null);
    txtVwDegreeView = null;
    txtVwDegreeEditView.setOnClickListener(null);
    txtVwDegreeEditView = null;
    txtVwPhotoIdView.setOnClickListener(null);
    txtVwPhotoIdView = null;
    txtVwPhotoIdEditView.setOnClickListener(null);
    txtVwPhotoIdEditView = null;
    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;
    txtVwLaterView.setOnClickListener(null);
    txtVwLaterView = null;
  }
}
