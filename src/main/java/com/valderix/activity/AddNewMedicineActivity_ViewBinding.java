/*
 * Binds the add-medicine screen's layout to an AddNewMedicineActivity using ButterKnife's Unbinder
 * contract, and unbinds it later. The constructor looks up each widget in the source view by its
 * resource id and assigns it to a field on the activity. Clickable widgets get a debounced
 * listener that forwards the click to the activity's single onViewClicked method. Three string
 * arrays are loaded from the view's resources into the activity. unbind() reverses the work by
 * nulling the activity's view fields, removing every listener and dropping its own references, and
 * it may run only once.
 */
package com.valderix.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.View.FlowLayout;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

/**
 * Life cycle is one construction followed by at most one unbind(): the constructor leaves every
 * field set or throws, and unbind() clears what the constructor set, so the two methods must list
 * the same widgets.
 */
public class AddNewMedicineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null and uses that null as its
   * signal that the bindings were already cleared.
   */
  private AddNewMedicineActivity target;

  /**
   * Holds the raw View rather than the typed widget so that unbind() can detach the click listener
   * after the activity's own field has been nulled; each of the following *View fields exists for
   * the same reason, one per widget that has a listener.
   */
  private View txtDoseHalfView;

  private View txtDoseOneView;

  private View txtDoseTwoView;

  private View txtDoseThreeView;

  private View txtDoseFourView;

  /**
   * Although the dosage widget is an EditText, it is tracked here like the clickable labels
   * because it also gets a click listener below.
   */
  private View edtxtDosageView;

  private View txtTime4hView;

  private View txtTime6hView;

  private View txtTime8hView;

  private View txtTime12hView;

  private View txtTime24hView;

  private View txtTime48hView;

  private View txtTimeOnceView;

  private View txtTimeTwiceView;

  private View txtTimeThriceView;

  private View txtTime4timesView;

  /**
   * The four food-timing radio buttons are stored for listener removal like the labels; they are
   * wired with plain click listeners, not checked-change listeners.
   */
  private View rbtnBeforeFoodView;

  private View rbtnAfterFoodView;

  private View rbtnEmptyStomachView;

  private View rbtnBedtimeView;

  private View txtDur1View;

  private View txtDur2View;

  private View txtDur3View;

  private View txtDur4View;

  private View txtDur5View;

  private View txtDur6View;

  private View txtDur7View;

  private View txtDur8View;

  private View txtDur9View;

  private View txtDur10View;

  /**
   * The Done label is one of the clickable views, so its taps reach the same onViewClicked method
   * as the dose and timing choices.
   */
  private View txtDoneView;

  private View edtxtDurOtherView;

  private View rbtnSosView;

  private View rbtnTillRequiredView;

  private View rbtnToContinueView;

  private View rbtnStatView;

  /**
   * Precondition: source must contain a view for every id used below, of a compatible type, or
   * construction stops with an IllegalStateException at the first missing or mistyped widget.
   * Fields assigned before that failure stay set on the activity, because nothing is rolled back.
   */
  public AddNewMedicineActivity_ViewBinding(AddNewMedicineActivity target, View source) {
    this.target = target;

    // One local is reused for every widget that needs both a typed field and a listener: it holds
    // the untyped lookup result until the cast and the listener setup are both done.
    View view;
    // The quoted description is only used to build the exception message if the id is absent or
    // the view has the wrong class; it has no effect at runtime otherwise.
    target.edtxtMedicineName = Utils.findRequiredViewAsType(source, R.id.edtxt_medicine_name, "field 'edtxtMedicineName'", EditText.class);
    target.spMdType = Utils.findRequiredViewAsType(source, R.id.sp_md_type, "field 'spMdType'", Spinner.class);
    target.txtDosage = Utils.findRequiredViewAsType(source, R.id.txt_dosage, "field 'txtDosage'", CustomFontTextView.class);
    target.spMdTypeDosage = Utils.findRequiredViewAsType(source, R.id.sp_md_type_dosage, "field 'spMdTypeDosage'", Spinner.class);
    // Lookup and cast are split here, unlike the plain fields, so the untyped View can be kept in
    // txtDoseHalfView for later listener removal while the activity gets the CustomFontTextView.
    view = Utils.findRequiredView(source, R.id.txt_dose_half, "field 'txtDoseHalf' and method 'onViewClicked'");
    // A class mismatch surfaces as an IllegalStateException naming the field, not as a raw
    // ClassCastException.
    target.txtDoseHalf = Utils.castView(view, R.id.txt_dose_half, "field 'txtDoseHalf'", CustomFontTextView.class);
    txtDoseHalfView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click is
    // still being handled on the main thread, and that block is shared by every such listener, so
    // a fast tap on a second option is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable widget calls the same onViewClicked with the tapped view, so the
        // activity has to tell the sources apart itself. This lambda holds the constructor's
        // target parameter, not this.target, so it keeps the activity reachable until unbind()
        // removes the listener.
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, store and listen steps for the next dose choice; the dose labels half, one,
    // two, three and four all differ only in id and field.
    view = Utils.findRequiredView(source, R.id.txt_dose_one, "field 'txtDoseOne' and method 'onViewClicked'");
    target.txtDoseOne = Utils.castView(view, R.id.txt_dose_one, "field 'txtDoseOne'", CustomFontTextView.class);
    txtDoseOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dose_two, "field 'txtDoseTwo' and method 'onViewClicked'");
    target.txtDoseTwo = Utils.castView(view, R.id.txt_dose_two, "field 'txtDoseTwo'", CustomFontTextView.class);
    txtDoseTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dose_three, "field 'txtDoseThree' and method 'onViewClicked'");
    target.txtDoseThree = Utils.castView(view, R.id.txt_dose_three, "field 'txtDoseThree'", CustomFontTextView.class);
    txtDoseThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dose_four, "field 'txtDoseFour' and method 'onViewClicked'");
    target.txtDoseFour = Utils.castView(view, R.id.txt_dose_four, "field 'txtDoseFour'", CustomFontTextView.class);
    txtDoseFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps on the dosage EditText also go to onViewClicked, so that handler sees clicks on the
    // input as well as on the preset dose labels.
    view = Utils.findRequiredView(source, R.id.edtxt_dosage, "field 'edtxtDosage' and method 'onViewClicked'");
    target.edtxtDosage = Utils.castView(view, R.id.edtxt_dosage, "field 'edtxtDosage'", EditText.class);
    edtxtDosageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The timing label is bound as a field only, with no listener, so it never triggers
    // onViewClicked.
    target.txtTiming = Utils.findRequiredViewAsType(source, R.id.txt_timing, "field 'txtTiming'", CustomFontTextView.class);
    // Start of the interval choices (4h through 48h); each follows the find, cast, store and
    // listen pattern and reports through onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_time_4h, "field 'txtTime4h' and method 'onViewClicked'");
    target.txtTime4h = Utils.castView(view, R.id.txt_time_4h, "field 'txtTime4h'", CustomFontTextView.class);
    txtTime4hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time_6h, "field 'txtTime6h' and method 'onViewClicked'");
    target.txtTime6h = Utils.castView(view, R.id.txt_time_6h, "field 'txtTime6h'", CustomFontTextView.class);
    txtTime6hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time_8h, "field 'txtTime8h' and method 'onViewClicked'");
    target.txtTime8h = Utils.castView(view, R.id.txt_time_8h, "field 'txtTime8h'", CustomFontTextView.class);
    txtTime8hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time_12h, "field 'txtTime12h' and method 'onViewClicked'");
    target.txtTime12h = Utils.castView(view, R.id.txt_time_12h, "field 'txtTime12h'", CustomFontTextView.class);
    txtTime12hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time_24h, "field 'txtTime24h' and method 'onViewClicked'");
    target.txtTime24h = Utils.castView(view, R.id.txt_time_24h, "field 'txtTime24h'", CustomFontTextView.class);
    txtTime24hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time_48h, "field 'txtTime48h' and method 'onViewClicked'");
    target.txtTime48h = Utils.castView(view, R.id.txt_time_48h, "field 'txtTime48h'", CustomFontTextView.class);
    txtTime48hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The once, twice, thrice and four-times labels use the same pattern as the interval labels
    // and share the same handler, so the handler must distinguish them by the view it receives.
    view = Utils.findRequiredView(source, R.id.txt_time_once, "field 'txtTimeOnce' and method 'onViewClicked'");
    target.txtTimeOnce = Utils.castView(view, R.id.txt_time_once, "field 'txtTimeOnce'", CustomFontTextView.class);
    txtTimeOnceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time_twice, "field 'txtTimeTwice' and method 'onViewClicked'");
    target.txtTimeTwice = Utils.castView(view, R.id.txt_time_twice, "field 'txtTimeTwice'", CustomFontTextView.class);
    txtTimeTwiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time_thrice, "field 'txtTimeThrice' and method 'onViewClicked'");
    target.txtTimeThrice = Utils.castView(view, R.id.txt_time_thrice, "field 'txtTimeThrice'", CustomFontTextView.class);
    txtTimeThriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time_4times, "field 'txtTime4times' and method 'onViewClicked'");
    target.txtTime4times = Utils.castView(view, R.id.txt_time_4times, "field 'txtTime4times'", CustomFontTextView.class);
    txtTime4timesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The timing spinner is bound without any listener here, so its selection changes are not
    // reported through this binding.
    target.spTiming = Utils.findRequiredViewAsType(source, R.id.sp_timing, "field 'spTiming'", Spinner.class);
    // A click listener on a RadioButton fires on user taps only; a checked state set from code
    // does not call onViewClicked.
    view = Utils.findRequiredView(source, R.id.rbtn_before_food, "field 'rbtnBeforeFood' and method 'onViewClicked'");
    target.rbtnBeforeFood = Utils.castView(view, R.id.rbtn_before_food, "field 'rbtnBeforeFood'", RadioButton.class);
    rbtnBeforeFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_after_food, "field 'rbtnAfterFood' and method 'onViewClicked'");
    target.rbtnAfterFood = Utils.castView(view, R.id.rbtn_after_food, "field 'rbtnAfterFood'", RadioButton.class);
    rbtnAfterFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_empty_stomach, "field 'rbtnEmptyStomach' and method 'onViewClicked'");
    target.rbtnEmptyStomach = Utils.castView(view, R.id.rbtn_empty_stomach, "field 'rbtnEmptyStomach'", RadioButton.class);
    rbtnEmptyStomachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_bedtime, "field 'rbtnBedtime' and method 'onViewClicked'");
    target.rbtnBedtime = Utils.castView(view, R.id.rbtn_bedtime, "field 'rbtnBedtime'", RadioButton.class);
    rbtnBedtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The duration heading is a plain field with no click handling.
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", CustomFontTextView.class);
    // Start of the ten duration labels, each wired exactly like the dose labels.
    view = Utils.findRequiredView(source, R.id.txt_dur_1, "field 'txtDur1' and method 'onViewClicked'");
    target.txtDur1 = Utils.castView(view, R.id.txt_dur_1, "field 'txtDur1'", CustomFontTextView.class);
    txtDur1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dur_2, "field 'txtDur2' and method 'onViewClicked'");
    target.txtDur2 = Utils.castView(view, R.id.txt_dur_2, "field 'txtDur2'", CustomFontTextView.class);
    txtDur2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dur_3, "field 'txtDur3' and method 'onViewClicked'");
    target.txtDur3 = Utils.castView(view, R.id.txt_dur_3, "field 'txtDur3'", CustomFontTextView.class);
    txtDur3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dur_4, "field 'txtDur4' and method 'onViewClicked'");
    target.txtDur4 = Utils.castView(view, R.id.txt_dur_4, "field 'txtDur4'", CustomFontTextView.class);
    txtDur4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dur_5, "field 'txtDur5' and method 'onViewClicked'");
    target.txtDur5 = Utils.castView(view, R.id.txt_dur_5, "field 'txtDur5'", CustomFontTextView.class);
    txtDur5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dur_6, "field 'txtDur6' and method 'onViewClicked'");
    target.txtDur6 = Utils.castView(view, R.id.txt_dur_6, "field 'txtDur6'", CustomFontTextView.class);
    txtDur6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dur_7, "field 'txtDur7' and method 'onViewClicked'");
    target.txtDur7 = Utils.castView(view, R.id.txt_dur_7, "field 'txtDur7'", CustomFontTextView.class);
    txtDur7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dur_8, "field 'txtDur8' and method 'onViewClicked'");
    target.txtDur8 = Utils.castView(view, R.id.txt_dur_8, "field 'txtDur8'", CustomFontTextView.class);
    txtDur8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dur_9, "field 'txtDur9' and method 'onViewClicked'");
    target.txtDur9 = Utils.castView(view, R.id.txt_dur_9, "field 'txtDur9'", CustomFontTextView.class);
    txtDur9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dur_10, "field 'txtDur10' and method 'onViewClicked'");
    target.txtDur10 = Utils.castView(view, R.id.txt_dur_10, "field 'txtDur10'", CustomFontTextView.class);
    txtDur10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Done is bound here, in the middle of the duration controls, and the position of a binding
    // has no effect on behavior because every lookup is by id.
    view = Utils.findRequiredView(source, R.id.txt_done, "field 'txtDone' and method 'onViewClicked'");
    target.txtDone = Utils.castView(view, R.id.txt_done, "field 'txtDone'", CustomFontTextView.class);
    txtDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The free-form duration EditText also forwards taps to onViewClicked, like edtxtDosage.
    view = Utils.findRequiredView(source, R.id.edtxt_dur_other, "field 'edtxtDurOther' and method 'onViewClicked'");
    target.edtxtDurOther = Utils.castView(view, R.id.edtxt_dur_other, "field 'edtxtDurOther'", EditText.class);
    edtxtDurOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like spTiming, the duration spinner is bound as a field only.
    target.spDuration = Utils.findRequiredViewAsType(source, R.id.sp_duration, "field 'spDuration'", Spinner.class);
    // Start of the four final radio buttons (sos, till required, to continue, stat), each routed
    // to the shared click handler.
    view = Utils.findRequiredView(source, R.id.rbtn_sos, "field 'rbtnSos' and method 'onViewClicked'");
    target.rbtnSos = Utils.castView(view, R.id.rbtn_sos, "field 'rbtnSos'", RadioButton.class);
    rbtnSosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_till_required, "field 'rbtnTillRequired' and method 'onViewClicked'");
    target.rbtnTillRequired = Utils.castView(view, R.id.rbtn_till_required, "field 'rbtnTillRequired'", RadioButton.class);
    rbtnTillRequiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_to_continue, "field 'rbtnToContinue' and method 'onViewClicked'");
    target.rbtnToContinue = Utils.castView(view, R.id.rbtn_to_continue, "field 'rbtnToContinue'", RadioButton.class);
    rbtnToContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_stat, "field 'rbtnStat' and method 'onViewClicked'");
    target.rbtnStat = Utils.castView(view, R.id.rbtn_stat, "field 'rbtnStat'", RadioButton.class);
    rbtnStatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining widgets are plain field bindings with no listeners, so unbind() only nulls
    // them on the activity.
    target.edtxtInstructions = Utils.findRequiredViewAsType(source, R.id.edtxt_instructions, "field 'edtxtInstructions'", EditText.class);
    target.progBar = Utils.findRequiredViewAsType(source, R.id.prog_bar, "field 'progBar'", ProgressBar.class);
    target.clAddMedicine = Utils.findRequiredViewAsType(source, R.id.cl_add_medicine, "field 'clAddMedicine'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tilMedicine = Utils.findRequiredViewAsType(source, R.id.til_medicine, "field 'tilMedicine'", TextInputLayout.class);
    target.txtOldDosage = Utils.findRequiredViewAsType(source, R.id.txt_old_dosage, "field 'txtOldDosage'", CustomFontTextView.class);
    target.txtOldTiming = Utils.findRequiredViewAsType(source, R.id.txt_old_timing, "field 'txtOldTiming'", CustomFontTextView.class);
    target.flwlytTimings = Utils.findRequiredViewAsType(source, R.id.flwlyt_timings, "field 'flwlytTimings'", FlowLayout.class);
    target.tilIns = Utils.findRequiredViewAsType(source, R.id.til_ins, "field 'tilIns'", TextInputLayout.class);
    // Resources come from the source view's context, so the arrays are resolved for that view's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The three string arrays are copied onto the activity once, at bind time. unbind() does not
    // clear them, so they stay readable on the activity afterwards.
    target.medicineTypeArray = res.getStringArray(R.array.medicine_type);
    target.timingUnitArray = res.getStringArray(R.array.timing_unit);
    target.durationUnitArray = res.getStringArray(R.array.duration_unit);
  }

  @Override
  public void unbind() {
    AddNewMedicineActivity target = this.target;
    // A second call fails fast instead of silently running again, because this.target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is read into a local and this.target is cleared first, so any later call, even
    // one made after a failure further down, is rejected by the check above.
    this.target = null;

    // Nulls every widget field the constructor set; reading these fields on the activity after
    // unbind() gives null, not a view.
    target.edtxtMedicineName = null;
    target.spMdType = null;
    target.txtDosage = null;
    target.spMdTypeDosage = null;
    target.txtDoseHalf = null;
    target.txtDoseOne = null;
    target.txtDoseTwo = null;
    target.txtDoseThree = null;
    target.txtDoseFour = null;
    target.edtxtDosage = null;
    target.txtTiming = null;
    target.txtTime4h = null;
    target.txtTime6h = null;
    target.txtTime8h = null;
    target.txtTime12h = null;
    target.txtTime24h = null;
    target.txtTime48h = null;
    target.txtTimeOnce = null;
    target.txtTimeTwice = null;
    target.txtTimeThrice = null;
    target.txtTime4times = null;
    target.spTiming = null;
    target.rbtnBeforeFood = null;
    target.rbtnAfterFood = null;
    target.rbtnEmptyStomach = null;
    target.rbtnBedtime = null;
    target.txtDuration = null;
    target.txtDur1 = null;
    target.txtDur2 = null;
    target.txtDur3 = null;
    target.txtDur4 = null;
    target.txtDur5 = null;
    target.txtDur6 = null;
    target.txtDur7 = null;
    target.txtDur8 = null;
    target.txtDur9 = null;
    target.txtDur10 = null;
    target.txtDone = null;
    target.edtxtDurOther = null;
    target.spDuration = null;
    target.rbtnSos = null;
    target.rbtnTillRequired = null;
    target.rbtnToContinue = null;
    target.rbtnStat = null;
    target.edtxtInstructions = null;
    target.progBar = null;
    target.clAddMedicine = null;
    target.toolbar = null;
    target.appBar = null;
    target.tilMedicine = null;
    target.txtOldDosage = null;
    target.txtOldTiming = null;
    target.flwlytTimings = null;
    target.tilIns = null;

    // Listeners are removed through the stored raw views, not the activity fields nulled above.
    // Every *View field is non-null here because a completed constructor set each one and unbind()
    // can only run once.
    txtDoseHalfView.setOnClickListener(null);
    // Dropping the reference after detaching the listener stops this binding from holding the
    // view; the same two steps repeat for each clickable widget.
    txtDoseHalfView = null;
    txtDoseOneView.setOnClickListener(null);
    txtDoseOneView = null;
    txtDoseTwoView.setOnClickListener(null);
    txtDoseTwoView = null;
    txtDoseThreeView.setOnClickListener(null);
    txtDoseThreeView = null;
    txtDoseFourView.setOnClickListener(null);
    txtDoseFourView = null;
    edtxtDosageView.setOnClickListener(null);
    edtxtDosageView = null;
    txtTime4hView.setOnClickListener(null);
    txtTime4hView = null;
    txtTime6hView.setOnClickListener(null);
    txtTime6hView = null;
    txtTime8hView.setOnClickListener(null);
    txtTime8hView = null;
    txtTime12hView.setOnClickListener(null);
    txtTime12hView = null;
    txtTime24hView.setOnClickListener(null);
    txtTime24hView = null;
    txtTime48hView.setOnClickListener(null);
    txtTime48hView = null;
    txtTimeOnceView.setOnClickListener(null);
    txtTimeOnceView = null;
    txtTimeTwiceView.setOnClickListener(null);
    txtTimeTwiceView = null;
    txtTimeThriceView.setOnClickListener(null);
    txtTimeThriceView = null;
    txtTime4timesView.setOnClickListener(null);
    txtTime4timesView = null;
    rbtnBeforeFoodView.setOnClickListener(null);
    rbtnBeforeFoodView = null;
    rbtnAfterFoodView.setOnClickListener(null);
    rbtnAfterFoodView = null;
    rbtnEmptyStomachView.setOnClickListener(null);
    rbtnEmptyStomachView = null;
    rbtnBedtimeView.setOnClickListener(null);
    rbtnBedtimeView = null;
    txtDur1View.setOnClickListener(null);
    txtDur1View = null;
    txtDur2View.setOnClickListener(null);
    txtDur2View = null;
    txtDur3View.setOnClickListener(null);
    txtDur3View = null;
    txtDur4View.setOnClickListener(null);
    txtDur4View = null;
    txtDur5View.setOnClickListener(null);
    txtDur5View = null;
    txtDur6View.setOnClickListener(null);
    txtDur6View = null;
    txtDur7View.setOnClickListener(null);
    txtDur7View = null;
    txtDur8View.setOnClickListener(null);
    txtDur8View = null;
    txtDur9View.setOnClickListener(null);
    txtDur9View = null;
    txtDur10View.setOnClickListener(null);
    txtDur10View = null;
    // Done's listener is removed in the same way, so taps after unbind() no longer reach the
    // activity.
    txtDoneView.setOnClickListener(null);
    txtDoneView = null;
    edtxtDurOtherView.setOnClickListener(null);
    edtxtDurOtherView = null;
    rbtnSosView.setOnClickListener(null);
    rbtnSosView = null;
    rbtnTillRequiredView.setOnClickListener(null);
    rbtnTillRequiredView = null;
    rbtnToContinueView.setOnClickListener(null);
    rbtnToContinueView = null;
    // The last removal; once it runs, no listener created by this binding remains attached, and
    // neither the views nor the listeners hold the activity any longer.
    rbtnStatView.setOnClickListener(null);
    rbtnStatView = null;
  }
}
