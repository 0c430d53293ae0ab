/*
 * Question detail screen driven by an injected presenter that is started in onCreate, with
 * getExtras exposing the intent extras to it. The presenter fills a single RecyclerView list
 * through the load methods: the main question sits at position 0, the header is expected at
 * position 1, and answers or an empty-state item are appended after them. Taps on answers,
 * replies, the footer and the menu go back to the presenter, and so do back presses. Closing
 * therefore comes from the presenter calling setResult, from the answer prompt dialog, or from a
 * feedback event. EventBus delivery is limited to the span between onResume and onPause.
 */
package com.valderix.im4a.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.adapters.QuestionDetailAdapter;
import com.valderix.im4a.contract.QuestionDetailContract;
import com.valderix.im4a.di.component.DaggerQuestionDetailComponent;
import com.valderix.im4a.di.component.MainComponent;
import com.valderix.im4a.di.module.QuestionDetailModule;
import com.valderix.im4a.dialogs.DoctorFeedBackDialog;
import com.valderix.im4a.dialogs.NegativeFeedbackDialog;
import com.valderix.im4a.object.questionDetail.QuestionDetailAnswerModel;
import com.valderix.im4a.object.questionDetail.QuestionDetailEmptyModel;
import com.valderix.im4a.object.questionDetail.QuestionDetailHeader;
import com.valderix.im4a.object.questionDetail.QuestionDetailMainModel;
import com.valderix.im4a.presenter.QuestionDetailPresenter;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.view_holders.QuestionDetailAnswerViewHolder;
import com.valderix.im4a.view_holders.QuestionDetailEmptyViewHolder;
import com.valderix.im4a.widget.indicator.AVLoadingIndicatorView;

import de.greenrobot.event.EventBus;

public class NewQuestionDetailActivity extends BaseViewPresenterActivity<QuestionDetailPresenter>
        implements
        QuestionDetailContract.View,
        QuestionDetailAnswerViewHolder.QuestionDetailAnswerListener,
        QuestionDetailEmptyViewHolder.QuestionDetailEmptyListener {

    RecyclerView recyclerVwFeed;
    CardView cardVw_bottom;
    Button buttonAnswer;
    Toolbar toolbar;
    AppBarLayout appbarMain;
    ProgressBar progressBarLoadData;
    AVLoadingIndicatorView progBarHorizontal;

    QuestionDetailPresenter questionDetailPresenter;
    QuestionDetailAdapter questionDetailAdapter;

    /**
     * Set only by onBackPressed; a feedback event finishes the screen only after this is true.
     */
    private boolean isBackPressed;

    public NewQuestionDetailActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter and its listeners are in place before start() runs, so anything start()
        // loads goes into an attached list.
        setUpFeedView();
        setUpActionBar();

        questionDetailPresenter.start();
    }

    private void setUpActionBar() {
        // The layout's toolbar is installed as the action bar first, so the up arrow is enabled on
        // it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus rejects a second register call, hence the check; onPause undoes the
        // registration, so events posted while the screen is paused are not delivered here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_question_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves exactly like the back key, handing the decision to the presenter.
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            questionDetailPresenter.shareTapped();
            return true;
        } else if (item.getItemId() == R.id.action_report_issue) {
            questionDetailPresenter.reportIssueTapped();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpFeedView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerVwFeed.setLayoutManager(linearLayoutManager);
        recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
        questionDetailAdapter.setQuestionDetailAnswerListener(this);
        questionDetailAdapter.setQuestionDetailEmptyListener(this);
        recyclerVwFeed.setAdapter(questionDetailAdapter);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_question_detail_new;
    }

    @Override
    public void injectComponent(MainComponent applicationComponent) {
        DaggerQuestionDetailComponent.builder()
                .mainComponent(applicationComponent)
                .questionDetailModule(new QuestionDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(questionDetailPresenter, this);
    }

    @Override
    public Bundle getExtras() {
        return getIntent().getExtras();
    }

    @Override
    public void showProgressBar() {
        progressBarLoadData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHorizontalProgressBar() {
        progBarHorizontal.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadQuestionData(QuestionDetailMainModel questionDetailMainModel) {
        // Position 0 is taken to be the main model. When the list already has items, only
        // questionText is copied into the existing object and row 0 rebinds, so the new model's
        // other fields are dropped. An empty list gets the new model added at 0.
        if (questionDetailAdapter.getItemCount() > 0) {
            QuestionDetailMainModel existingMainModel = (QuestionDetailMainModel) questionDetailAdapter.getItemAtPosition(0);
            existingMainModel.questionText = questionDetailMainModel.questionText;
            questionDetailAdapter.notifyItemChanged(0);
        } else {
            questionDetailAdapter.addItem(questionDetailMainModel, 0);
        }
    }

    @Override
    public void loadQuestionHeader(QuestionDetailHeader questionDetailHeader, boolean isAnswerCount) {
        // The in-place update needs both isAnswerCount and at least two items, with the header at
        // position 1, and it copies only name. Otherwise the header is appended, so with just the
        // main item present (count 1) it lands at position 1 even when isAnswerCount is true.
        if (isAnswerCount && questionDetailAdapter.getItemCount() > 1) {
            QuestionDetailHeader existingHeader = (QuestionDetailHeader) questionDetailAdapter.getItemAtPosition(1);
            existingHeader.name = questionDetailHeader.name;
            questionDetailAdapter.notifyItemChanged(1);
        } else {
            questionDetailAdapter.addItem(questionDetailHeader);
        }
    }

    @Override
    public void loadQuestionAnswer(QuestionDetailAnswerModel questionDetailAnswerModel) {
        questionDetailAdapter.addItem(questionDetailAnswerModel);
    }

    @Override
    public void showErrorMessage(String message) {
        RavenUtils.showToast(this, message);
    }

    @Override
    public void hideProgressBar() {
        progressBarLoadData.setVisibility(View.GONE);
    }

    @Override
    public void hideHorizontalProgressBar() {
        progBarHorizontal.setVisibility(View.GONE);
    }

    @Override
    public void showReportIssueDialog(String type) {
        // The caller's issue type is passed along with fixed arguments.
        NegativeFeedbackDialog negativeFeedbackDialog = new NegativeFeedbackDialog(this, "dr_opn", type, false, "");
        negativeFeedbackDialog.show();
    }

    @Override
    public void showRateAnswerDialog(String answerId) {
        DoctorFeedBackDialog doctorFeedbackDialog = new DoctorFeedBackDialog(this, "", answerId);
        doctorFeedbackDialog.show();
    }

    @Override
    public void setResult() {
        // The presenter's way to close the screen; no result code is set, so the caller gets the
        // default RESULT_CANCELED.
        finish();
    }

    @Override
    public void createChooserForSharing(Intent intent) {
        // The presenter supplies the share intent, and the system chooser lets the user pick the
        // target app.
        startActivity(Intent.createChooser(intent, "Share Health Query"));
    }

    @Override
    public void hideAnswerFooter() {
        cardVw_bottom.setVisibility(View.GONE);
    }

    @Override
    public void showAnswerFooter() {
        cardVw_bottom.setVisibility(View.VISIBLE);
        // The card is made visible first and then animated to alpha 1, so a card that starts
        // transparent fades in.
        cardVw_bottom.animate().alpha(1);
    }

    @Override
    public void loadEmptyView(QuestionDetailEmptyModel questionDetailEmptyModel) {
        questionDetailAdapter.addItem(questionDetailEmptyModel);
    }

    private final DialogInterface.OnClickListener dialogClickListener =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Answer asks the presenter to start answering with false, the same call a
                    // reply tap makes; Not Now finishes the screen.
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            questionDetailPresenter.answerTapped(false);
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            finish();
                            break;
                    }
                }
            };

    @Override
    public void showAnswerDialog() {
        AlertDialog.Builder exitConfirmDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

        String leaveString = "Would you like to answer this question before you leave?";
        String positiveAnswerString = "Answer";
        String negativeLeaveString = "Not Now";

        exitConfirmDialogBuilder.setMessage(leaveString)
                .setPositiveButton(positiveAnswerString, dialogClickListener)
                .setNegativeButton(negativeLeaveString, dialogClickListener);

        // Cancelling the prompt, for example with the back key, also finishes the screen.
        exitConfirmDialogBuilder.setOnCancelListener(dialog -> NewQuestionDetailActivity.this.finish());

        AlertDialog exitConfirmDialog = exitConfirmDialogBuilder.create();

        Window alertWindow = exitConfirmDialog.getWindow();
        //noinspection ConstantConditions
        alertWindow.getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;

        exitConfirmDialog.show();
    }

    @Override
    public void changeFooterText(String text) {
        buttonAnswer.setText(text);
    }

    @Override
    public void onBackPressed() {
        // The flag is set before the presenter decides what back does; the activity is not
        // finished here and super is not called.
        isBackPressed = true;
        questionDetailPresenter.backPressed();
    }

    @Override
    public void onRateAnswerTapped(int position, boolean isAgree) {
        // The presenter is told first, then the local row is updated without waiting. The row is
        // marked rated, and an agree raises tuCount by one (3 becomes 4), while a disagree leaves
        // it at 3. The item at position must be a QuestionDetailAnswerModel or the cast fails.
        questionDetailPresenter.agreeTapped(position, isAgree);
        QuestionDetailAnswerModel questionDetailAnswerModel = (QuestionDetailAnswerModel) questionDetailAdapter.getItemAtPosition(position);
        questionDetailAnswerModel.alreadyRated = true;
        if (isAgree) {
            questionDetailAnswerModel.tuCount++;
        }
        questionDetailAdapter.notifyItemChanged(position);
    }

    public void onAnswerFooterClicked() {
        // The footer passes true to answerTapped, while replies and the answer prompt pass false.
        questionDetailPresenter.answerTapped(true);
    }

    @Override
    public void onReplyTapped() {
        questionDetailPresenter.answerTapped(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when another screen covers this one, not only when it
        // closes.
        questionDetailPresenter.fireLocalyticsEvent();
    }

    @SuppressWarnings("unused")
    public void onEvent(EventFeedbackCallback event) {
        // Finishes only for a non-null event that arrives after a back press; events before that
        // are ignored.
        if (event != null && isBackPressed)
            finish();
    }
}
