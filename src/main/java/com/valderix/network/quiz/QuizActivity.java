/*
 * Hosts the quiz screen as the View half of the Quiz contract. It copies any deep link into intent
 * extras, sets up a list backed by the injected QuizAdapter, then starts the injected presenter
 * with those extras. Button and option taps go to the presenter, which calls back into the view to
 * change the adapter, toggle buttons and the dialog, or swap the quiz container for one of three
 * result layouts: sponsored with a redirect countdown, scored with a percentage ring, or
 * assessment.
 */
package com.valderix.network.quiz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.response.GetQuizResponse;
import com.valderix.network.data.response.QuizCompleteResponse;
import com.valderix.network.data.response.quiz.BaseQuizModel;
import com.valderix.network.data.response.quiz.QuizOptionsModel;
import com.valderix.network.data.response.quiz.QuizTipModel;
import com.valderix.network.di.component.DaggerQuizComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.quiz.holders.QuizOptionHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.HttpUrl;

/**
 * Also receives option taps from the adapter's holders, registered as the listener in
 * setUpFeedView.
 */
public class QuizActivity extends BaseActivity implements Quiz.View, QuizOptionHolder.OnOptionSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_main)
    AppBarLayout appbarMain;
    @BindView(R.id.frml_lyt_main)
    FrameLayout frmLytMain;
    @BindView(R.id.lnr_lyt_swan_quiz_result)
    LinearLayout lnrLytSwanQuizResult;
    @BindView(R.id.scroll_view_quiz_result)
    ScrollView scrlVwQuizResult;
    @BindView(R.id.recycler_vw_quiz)
    RecyclerView recyclerVw;
    @BindView(R.id.progress_bar_quiz)
    ProgressBar progBarQuiz;
    @BindView(R.id.txt_vw_submit_answer)
    CustomFontTextView txtVwSubmitAnswer;
    @BindView(R.id.txt_vw_next)
    CustomFontTextView txtVwNext;
    @BindView(R.id.img_vw_doctor)
    com.valderix.im4a.widget.AvatarView imgVwDoctor;
    @BindView(R.id.txt_vw_doc_name)
    CustomFontTextView txtVwDocName;
    @BindView(R.id.txt_vw_doc_speciality)
    CustomFontTextView txtVwDocSpeciality;
    @BindView(R.id.txt_vw_Doctor_details)
    CustomFontTextView txtVwDoctorDetails;
    @BindView(R.id.donut_progress)
    DonutProgress donutProgress;
    @BindView(R.id.txt_vw_questions_answered)
    CustomFontTextView txtVwQuestionsAnswered;
    @BindView(R.id.frme_lyt_doc_details)
    CardView cardDocDetails;
    @BindView(R.id.img_vw_quiz_end)
    ImageView imgVwQuizEnd;
    @BindView(R.id.txt_another_quiz)
    CardView txtAnotherQuiz;
    @BindView(R.id.img_vw_swan_logo)
    com.valderix.im4a.widget.AvatarView imgVwSwanLogo;
    @BindView(R.id.txt_quiz_tittle)
    CustomFontTextView txtQuizTittle;
    @BindView(R.id.txt_vw_swan_name)
    CustomFontTextView txtVwSwanName;
    @BindView(R.id.img_vw_swan)
    ImageView imgVwSwan;
    @BindView(R.id.txt_vw_swan_timer)
    CustomFontTextView txtVwSwanTimer;
    @BindView(R.id.lnr_lnr_lyt_assessment)
    LinearLayout lnrLytAssessment;
    @BindView(R.id.txt_quiz_tittle_assessment)
    CustomFontTextView txtQuizTittleAssessment;
    @BindView(R.id.img_vw_Assessment_logo)
    com.valderix.im4a.widget.AvatarView imgVwAssessmentLogo;
    @BindView(R.id.txt_vw_assessment_doc_name)
    CustomFontTextView txtVwAssessmentDocName;
    @BindView(R.id.txt_vw_assessment_doc_degree)
    CustomFontTextView txtVwAssessmentDocDegree;
    @BindView(R.id.img_vw_Assessment)
    ImageView imgVwAssessment;
    @BindView(R.id.txt_vw_Assessment_text)
    CustomFontTextView txtVwAssessmentText;
    @BindView(R.id.btn_go_to_test)
    LinearLayout lnrLytAssessmentDoctor;

    /**
     * Set by injectComponent through the Dagger component; both injected fields stay null until
     * then.
     */
    @Inject
    Quiz.Presenter quizPresenter;

    @Inject
    QuizAdapter adapter;
    /**
     * Kept as a field so the sponsored-image click can cancel the running countdown before it
     * redirects.
     */
    private CountDownTimer timer;
    /**
     * Created in onCreate; the null checks in the show and hide methods guard against use before
     * it exists.
     */
    private ProgressDialog progressDialog;


    @Override
    protected int getMainLayout() {
        return R.layout.activity_quiz;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        // Builds the quiz component from the shared MainComponent and fills the two @Inject fields
        // of this activity.
        DaggerQuizComponent.builder()
                .mainComponent(mainComponent)
                .build().inject(this);
    }

    @Override
    public void initializePresenter() {
        // Binds this activity to the presenter; onDestroy releases it again with dropView.
        quizPresenter.takeView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpActionBar();
        // Registers the option listener and attaches the adapter before the presenter can push any
        // questions.
        setUpFeedView();
        // Must run before start, because getExtras is read after this, so quizCode and the query
        // values reach the presenter.
        getDataFromDeepLink();
        // Created before start so it exists if the presenter asks for the dialog while starting.
        progressDialog = new ProgressDialog(this);
        quizPresenter.start(getIntent().getExtras());
    }

    /**
     * Copies an ACTION_VIEW deep link into the launch intent's extras. The third path segment
     * becomes quizCode, the full link becomes deepLink, and each query parameter becomes an extra
     * of the same name. Parse or index failures are caught and printed.
     */
    private void getDataFromDeepLink() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && !TextUtils.isEmpty(data)) {
            try {
                // HttpUrl.parse accepts only http and https, so the custom scheme is swapped;
                // replace changes every occurrence of the prefix, not just the first.
                if (data.startsWith("valderix:")) {
                    data = data.replace("valderix:", "https:");
                }
                // For a path of /a/b/Q1 the segments are a, b and Q1, so quizCode becomes Q1.
                // Fewer than three segments throws into the catch, as does a null result from
                // parse.
                HttpUrl httpUrl = HttpUrl.parse(data);
                List<String> pathSegments = httpUrl.pathSegments();
                getIntent().putExtra("quizCode", pathSegments.get(2));
                getIntent().putExtra("deepLink", data);
                Set<String> querySet = httpUrl.queryParameterNames();
                // Each name is stored once, with the first value that queryParameter returns for
                // it.
                if (!querySet.isEmpty()) {
                    for (String query: querySet) {
                        getIntent().putExtra(query, httpUrl.queryParameter(query));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setUpActionBar() {
        setSupportActionBar(toolbar);
        // Shows the home arrow that onOptionsItemSelected turns into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Quiz");
    }

    private void setUpFeedView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerVw.setLayoutManager(linearLayoutManager);
        recyclerVw.setItemAnimator(new DefaultItemAnimator());
        // The adapter's option holders report taps here, and onOptionSelected passes them on with
        // their adapter position.
        adapter.setOnOptionSelectedListener(this);
        recyclerVw.setAdapter(adapter);
    }

    @OnClick(R.id.txt_vw_next)
    public void onNextClicked() {
        quizPresenter.onNextButtonClick();
    }


    @OnClick(R.id.txt_vw_submit_answer)
    public void onSubmitClicked() {
        quizPresenter.onSubmitButtonClick();
    }


    @OnClick(R.id.frme_lyt_doc_details)
    public void onDoctorCardClicked() {
        quizPresenter.onDoctorCardClick();
    }


    /**
     * The assessment button and the result-screen doctor card both lead to the same presenter
     * handler.
     */
    @OnClick(R.id.btn_go_to_test)
    public void onAssessmentDoctorCardClicked() {
        quizPresenter.onDoctorCardClick();
    }

    @Override
    public void onOptionSelected(QuizOptionsModel quizOptionsModel, int position) {
        quizPresenter.onOptionSelected(quizOptionsModel, position);
    }

    @Override
    public void hideLoaderAndShowQuiz() {
        progBarQuiz.setVisibility(View.GONE);
        frmLytMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void addQuestionDataToList(ArrayList<BaseQuizModel> quizModels) {
        adapter.addNewQuestion(quizModels);
    }

    @Override
    public void notifyOptionSelection(int position, boolean isMultipleSelection) {
        adapter.selectOptions(position, isMultipleSelection);
    }

    @Override
    public void deSelectOptionAtPosition(int pos) {
        adapter.deselectOptionAtPosition(pos);
    }

    @Override
    public void setNextButtonVisibility(boolean visibility, String nextButtonText) {
        // The label is only updated when the button is shown; hiding it keeps the previous text.
        if (visibility) {
            txtVwNext.setVisibility(View.VISIBLE);
            txtVwNext.setText(nextButtonText);
        } else {
            txtVwNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSubmitButtonVisibility(boolean visibility) {
        if (visibility) {
            txtVwSubmitAnswer.setVisibility(View.VISIBLE);
        } else {
            txtVwSubmitAnswer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAnswerToUser() {
        adapter.showAnswerStatus();
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.setMessage("Please Wait");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showQuizResultScreen(GetQuizResponse feedBaseResponse, int totalNumberOfQuestions, int totalCorrectAnswers) {
        // Hidden first, since this path never shows the assessment layout.
        lnrLytAssessment.setVisibility(View.GONE);
        // With a null response nothing else changes, so the quiz container stays as it was.
        if (feedBaseResponse != null) {
            // Sponsored results take precedence: the quiz list and score view are hidden and only
            // the sponsored layout is shown.
            if (feedBaseResponse.swanResponse != null && feedBaseResponse.swanResponse.sponsored) {
                frmLytMain.setVisibility(View.GONE);
                scrlVwQuizResult.setVisibility(View.GONE);
                lnrLytSwanQuizResult.setVisibility(View.VISIBLE);
                txtQuizTittle.setText(feedBaseResponse.quizDTO.title);
                if (feedBaseResponse.user != null) {
                    txtVwSwanName.setText(feedBaseResponse.user.displayName);
                    RavenUtils.loadImageThroughPicasso(this, feedBaseResponse.user.profilePicUrl, imgVwSwanLogo, R.drawable.ic_user_avatar);
                }
                RavenUtils.loadImageThroughPicasso(this, feedBaseResponse.swanResponse.spb, imgVwSwan, R.drawable.ic_user_avatar);

                // Counts down ten seconds in one-second ticks, then redirects. With 9,990 ms left
                // the label shows 9, since the integer division truncates.
                timer = new CountDownTimer(10000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        final int seconds = (int) (millisUntilFinished / 1000);
                        txtVwSwanTimer.setText("You are being redirected in " + seconds + " seconds.");
                    }

                    public void onFinish() {
                        quizPresenter.onSwanRedirect();
                    }
                };

                timer.start();

                // Tapping the image cancels the countdown first, so onFinish does not trigger a
                // second redirect.
                imgVwSwan.setOnClickListener(v -> {
                    timer.cancel();
                    quizPresenter.onSwanRedirect();
                });
                // Sent each time the sponsored result is shown.
                quizPresenter.hitPixelImpressionAPI();
            } else {
                frmLytMain.setVisibility(View.GONE);
                scrlVwQuizResult.setVisibility(View.VISIBLE);
                lnrLytSwanQuizResult.setVisibility(View.GONE);
                // Float division keeps the fraction: 3 correct of 4 gives 0.75, so the ring shows
                // 75. The int cast truncates, so 2 of 3 shows 66.
                float progress = (((float) totalCorrectAnswers / totalNumberOfQuestions) * 100);
                donutProgress.setProgress((int) progress);
                donutProgress.setSuffixText("%");
                String prefix = "You correctly answered ";
                String text = (totalCorrectAnswers + " out of " + totalNumberOfQuestions);
                String suffix = " questions";
                SpannableString resultString = new SpannableString(prefix + text + suffix);
                // Colors only the count green. The prefix is 23 characters and "3 out of 4" is 10,
                // so the span covers characters 23 to 33, end exclusive.
                resultString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)),
                        prefix.length(), (prefix.length() + text.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtVwQuestionsAnswered.setText(resultString);
                if (feedBaseResponse.user != null) {
                    RavenUtils.loadImageThroughPicasso(this, feedBaseResponse.user.profilePicUrl, imgVwDoctor, R.drawable.ic_user_avatar);
                    txtVwDocName.setText(feedBaseResponse.user.displayName);
                    txtVwDocSpeciality.setText(feedBaseResponse.user.title);
                }
                List<GetQuizResponse.QuizDTOBean.QuizQuestionsBean> questionList = feedBaseResponse.quizDTO.quizQuestions;
                // Uses the first media of the last question as the closing image, so the question
                // list and that question's media list must not be empty.
                String quizEndImageUrl = questionList.get(questionList.size() - 1).questionMedias.get(0).mediaUrl;
                RavenUtils.loadImageThroughPicasso(this, quizEndImageUrl, imgVwQuizEnd, R.drawable.ic_loading_healthfeed);
                // Render type SUG, matched case-insensitively, hides the doctor card; nothing in
                // this method shows it again for other types.
                if (feedBaseResponse.quizDTO.renderType.equalsIgnoreCase("SUG")) {
                    cardDocDetails.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void addTipToList(QuizTipModel quizTipModel) {
        adapter.addDataAtEnd(quizTipModel);
    }

    @Override
    public void showAssessmentTypeQuizResultScreen(String quizTittle,
                                                   QuizCompleteResponse.AssessmentDTOBean assessmentDTOBean, GetQuizResponse.UserBean doctorDetails) {
        // Hides the quiz, score and sponsored layouts so only the assessment layout is visible.
        // doctorDetails and assessmentDTOBean must be non-null, as their fields are read without
        // checks.
        frmLytMain.setVisibility(View.GONE);
        scrlVwQuizResult.setVisibility(View.GONE);
        lnrLytSwanQuizResult.setVisibility(View.GONE);
        lnrLytAssessment.setVisibility(View.VISIBLE);
        txtQuizTittleAssessment.setText(quizTittle);

        RavenUtils.loadImageThroughPicasso(this, doctorDetails.profilePicUrl, imgVwAssessmentLogo, R.drawable.ic_user_avatar);
        txtVwAssessmentDocName.setText(doctorDetails.displayName);
        txtVwAssessmentDocDegree.setText(doctorDetails.title);
        RavenUtils.loadImageThroughPicasso(this, assessmentDTOBean.image, imgVwAssessment, R.drawable.ic_loading_healthfeed);
        txtVwAssessmentText.setText(assessmentDTOBean.text);
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean isFinish) {
        // With isFinish true the quiz activity closes after launching, so Back does not return to
        // it.
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away, then detaches the presenter after
        // super.onDestroy.
        hideProgressDialog();
        super.onDestroy();
        quizPresenter.dropView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow acts as the back button; returning true marks the event as handled.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
