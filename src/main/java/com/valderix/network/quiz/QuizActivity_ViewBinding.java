/*
 * Binds the views of a quiz screen layout onto fields of a QuizActivity, wires four click
 * handlers, and undoes all of it on request. The constructor looks up every id under the given
 * root view and assigns each typed view to the activity. For the four clickable views it also
 * keeps the raw view here and attaches a debouncing listener that calls back into the activity.
 * unbind may run at most once after construction: it clears the activity's fields, drops the
 * activity reference, and removes the listeners from the stored views so they no longer reach the
 * activity.
 */
package com.valderix.network.quiz;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class QuizActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it becomes null in unbind, which is how a second
   * unbind call is detected.
   */
  private QuizActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View txtVwNextView;

  private View txtVwSubmitAnswerView;

  private View cardDocDetailsView;

  private View lnrLytAssessmentDoctorView;

  /**
   * source is the root view that is searched. Every lookup is required, so a layout without one of
   * these ids, or with a view of another type under it, stops construction with an exception whose
   * message uses the field description passed as the string argument.
   */
  public QuizActivity_ViewBinding(QuizActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.progBarQuiz = Utils.findRequiredViewAsType(source, R.id.progBar_quiz, "field 'progBarQuiz'", ProgressBar.class);
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    // For clickable views the lookup and the cast are split. The same View instance is cast into
    // the activity's field, remembered for unbind, and given the click listener.
    View view = Utils.findRequiredView(source, R.id.txtVw_next, "field 'txtVwNext' and method 'onNextClicked'");
    target.txtVwNext = Utils.castView(view, R.id.txtVw_next, "field 'txtVwNext'", CustomFontTextView.class);
    txtVwNextView = view;
    // The anonymous listener captures the constructor's target parameter, not the field. It would
    // keep calling this activity even after unbind clears the field, which is why unbind detaches
    // it explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVwSubmitAnswer, "field 'txtVwSubmitAnswer' and method 'onSubmitClicked'");
    target.txtVwSubmitAnswer = Utils.castView(view, R.id.txtVwSubmitAnswer, "field 'txtVwSubmitAnswer'", CustomFontTextView.class);
    txtVwSubmitAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    target.frmLytMain = Utils.findRequiredViewAsType(source, R.id.frmLyt_main, "field 'frmLytMain'", FrameLayout.class);
    target.imgVwQuizEnd = Utils.findRequiredViewAsType(source, R.id.imgVw_quiz_end, "field 'imgVwQuizEnd'", ImageView.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.txtVwQuestionsAnswered = Utils.findRequiredViewAsType(source, R.id.txtVw_questions_answered, "field 'txtVwQuestionsAnswered'", CustomFontTextView.class);
    target.txtAnotherQuiz = Utils.findRequiredViewAsType(source, R.id.txt_another_quiz, "field 'txtAnotherQuiz'", CardView.class);
    target.imgVwDoctor = Utils.findRequiredViewAsType(source, R.id.imgVw_doctor, "field 'imgVwDoctor'", AvatarView.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDoctorDetails = Utils.findRequiredViewAsType(source, R.id.txtVw_doctorDetails, "field 'txtVwDoctorDetails'", CustomFontTextView.class);
    target.txtVwDocSpeciality = Utils.findRequiredViewAsType(source, R.id.txtVw_docSpeciality, "field 'txtVwDocSpeciality'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.card_doc_details, "field 'cardDocDetails' and method 'onDoctorCardClicked'");
    target.cardDocDetails = Utils.castView(view, R.id.card_doc_details, "field 'cardDocDetails'", CardView.class);
    cardDocDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoctorCardClicked();
      }
    });
    target.scrlVwQuizResult = Utils.findRequiredViewAsType(source, R.id.scrlVw_quiz_result, "field 'scrlVwQuizResult'", ScrollView.class);
    target.txtQuizTittle = Utils.findRequiredViewAsType(source, R.id.txt_quiz_tittle, "field 'txtQuizTittle'", CustomFontTextView.class);
    target.imgVwSwanLogo = Utils.findRequiredViewAsType(source, R.id.imgVw_swan_logo, "field 'imgVwSwanLogo'", AvatarView.class);
    target.txtVwSwanName = Utils.findRequiredViewAsType(source, R.id.txtVw_swan_name, "field 'txtVwSwanName'", CustomFontTextView.class);
    target.imgVwSwan = Utils.findRequiredViewAsType(source, R.id.imgVw_swan, "field 'imgVwSwan'", ImageView.class);
    target.txtVwSwanTimer = Utils.findRequiredViewAsType(source, R.id.txtVw_swan_timer, "field 'txtVwSwanTimer'", CustomFontTextView.class);
    target.lnrLytSwanQuizResult = Utils.findRequiredViewAsType(source, R.id.lnrLyt_swan_quiz_result, "field 'lnrLytSwanQuizResult'", LinearLayout.class);
    target.txtQuizTittleAssessment = Utils.findRequiredViewAsType(source, R.id.txt_quiz_tittle_assessment, "field 'txtQuizTittleAssessment'", CustomFontTextView.class);
    target.imgVwAssessmentLogo = Utils.findRequiredViewAsType(source, R.id.imgVw_assessment_logo, "field 'imgVwAssessmentLogo'", AvatarView.class);
    target.txtVwAssessmentDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_assessment_doc_name, "field 'txtVwAssessmentDocName'", CustomFontTextView.class);
    target.txtVwAssessmentDocDegree = Utils.findRequiredViewAsType(source, R.id.txtVw_assessment_doc_degree, "field 'txtVwAssessmentDocDegree'", CustomFontTextView.class);
    // The same pattern as the other clickable views: the layout view is both stored for unbind and
    // routed to onAssessmentDoctorCardClicked through a debouncing listener.
    view = Utils.findRequiredView(source, R.id.lnrLyt_assessment_doctor, "field 'lnrLytAssessmentDoctor' and method 'onAssessmentDoctorCardClicked'");
    target.lnrLytAssessmentDoctor = Utils.castView(view, R.id.lnrLyt_assessment_doctor, "field 'lnrLytAssessmentDoctor'", LinearLayout.class);
    lnrLytAssessmentDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssessmentDoctorCardClicked();
      }
    });
    target.imgVwAssessment = Utils.findRequiredViewAsType(source, R.id.imgVw_assessment, "field 'imgVwAssessment'", ImageView.class);
    target.txtVwAssessmentText = Utils.findRequiredViewAsType(source, R.id.txtVw_assessment_text, "field 'txtVwAssessmentText'", CustomFontTextView.class);
    target.lnrLytAssessment = Utils.findRequiredViewAsType(source, R.id.lnrLyt_assessment, "field 'lnrLytAssessment'", LinearLayout.class);
  }

  /**
   * The order of steps matters. The target is read into a local and the field nulled first, so a
   * repeated call throws IllegalStateException instead of running on an already cleared binding.
   * The view fields are cleared next, and the listeners are removed last.
   */
  @Override
  public void unbind() {
    QuizActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity drop its references to the view hierarchy. This
    // list has to stay in step with the assignments made in the constructor, or a view would be
    // left behind.
    target.toolbar = null;
    target.appbarMain = null;
    target.progBarQuiz = null;
    target.recyclerVw = null;
    target.txtVwNext = null;
    target.txtVwSubmitAnswer = null;
    target.frmLytMain = null;
    target.imgVwQuizEnd = null;
    target.donutProgress = null;
    target.txtVwQuestionsAnswered = null;
    target.txtAnotherQuiz = null;
    target.imgVwDoctor = null;
    target.txtVwDocName = null;
    target.txtVwDoctorDetails = null;
    target.txtVwDocSpeciality = null;
    target.cardDocDetails = null;
    target.scrlVwQuizResult = null;
    target.txtQuizTittle = null;
    target.imgVwSwanLogo = null;
    target.txtVwSwanName = null;
    target.imgVwSwan = null;
    target.txtVwSwanTimer = null;
    target.lnrLytSwanQuizResult = null;
    target.txtQuizTittleAssessment = null;
    target.imgVwAssessmentLogo = null;
    target.txtVwAssessmentDocName = null;
    target.txtVwAssessmentDocDegree = null;
    target.lnrLytAssessmentDoctor = null;
    target.imgVwAssessment = null;
    target.txtVwAssessmentText = null;
    target.lnrLytAssessment = null;

    // Each stored view still holds a listener that references the activity. Setting the listener
    // to null breaks that link, and the stored reference is cleared as well.
    txtVwNextView.setOnClickListener(null);
    txtVwNextView = null;
    txtVwSubmitAnswerView.setOnClickListener(null);
    txtVwSubmitAnswerView = null;
    cardDocDetailsView.setOnClickListener(null);
    cardDocDetailsView = null;
    lnrLytAssessmentDoctorView.setOnClickListener(null);
    lnrLytAssessmentDoctorView = null;
  }
}
