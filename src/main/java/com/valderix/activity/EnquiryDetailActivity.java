/*
 * Shows one enquiry's details and lets the user call, chat, report an issue or go back. onCreate
 * sets the toolbar as the action bar and then hands the launch intent's extras to the injected
 * presenter, which fills the screen through the set and hide methods of the view contract. Tapping
 * the call or message row, or the report-issue action, is forwarded to the presenter. When a rated
 * EventFeedbackCallback arrives, the activity returns RESULT_OK with the list position it was
 * launched with and finishes.
 */
package com.valderix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.EnquiryDetails;
import com.valderix.contract.EnquiryDetailContract;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.di.component.DaggerEnquiryDetailComponent;
import com.valderix.di.module.EnquiryDetailModule;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.dialogs.NegativeFeedbackDialog;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.presenter.EnquiryDetailPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

public class EnquiryDetailActivity extends BaseViewPresenterActivity<EnquiryDetailPresenter> implements EnquiryDetailContract.View {

    /**
     * Filled through injectComponent; onCreate calls start on it, so injection must have happened
     * before that point.
     */
    @Inject
    EnquiryDetailPresenter enquiryDetailPresenter;

    @BindView(R.id.appbar_main)
    AppBarLayout appbarMain;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtVw_title)
    CustomFontTextView txtVwTitle;
    @BindView(R.id.txtVw_name)
    CustomFontTextView txtVwName;
    @BindView(R.id.txtVw_time)
    CustomFontTextView txtVwTime;
    @BindView(R.id.txtVw_basicInfo)
    CustomFontTextView txtVwBasicInfo;
    @BindView(R.id.txtVw_patient_height_weight)
    CustomFontTextView txtVwPatientHeightWeight;
    @BindView(R.id.txtVw_call_status)
    CustomFontTextView txtVwCallStatus;
    @BindView(R.id.txtVw_guidelines_header)
    CustomFontTextView txtVwGuidelinesHeader;
    @BindView(R.id.txtVw_guidelines)
    CustomFontTextView txtVwGuidelines;
    @BindView(R.id.txtVw_status)
    CustomFontTextView txtVwStatus;
    @BindView(R.id.button_reply)
    Button buttonReply;
    @BindView(R.id.lnrLyt_expired)
    LinearLayout lnrLytExpired;
    @BindView(R.id.txtVw_share)
    CustomFontTextView txtVwShare;
    @BindView(R.id.lnrLyt_message)
    LinearLayout lnrLytMessage;
    @BindView(R.id.txtVw_reply)
    CustomFontTextView txtVwReply;
    @BindView(R.id.lnrLyt_call)
    LinearLayout lnrLytCall;
    @BindView(R.id.cardVw_footer)
    CardView cardVwFooter;


    /**
     * Builds the launch intent read back in onCreate and onEvent; the position is only carried
     * through and handed back in the result when feedback is rated.
     */
    public static Intent getStartIntent(Context context, EnquiryDetails enquiryDetails, int position) {
        Intent intent = new Intent(context, EnquiryDetailActivity.class);
        intent.putExtra("enquiryDetails", enquiryDetails);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpActionBar();
        // setUpActionBar runs first so setPatientName, which writes the title to the support
        // action bar, has one to use.
        enquiryDetailPresenter.start(getIntent().getExtras());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated report-issue menu visible.
        getMenuInflater().inflate(R.menu.menu_report_issue, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            // This case breaks instead of returning, so after the presenter is told the item still
            // goes to the superclass handler.
            case R.id.action_report_issue:
                enquiryDetailPresenter.reportIssueTapped();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen from another is tracked again, not
        // only the first show.
        AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Enquiry Detail");
    }

    private void setUpActionBar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_enquiry_detail;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        DaggerEnquiryDetailComponent.builder()
                .applicationComponent(applicationComponent)
                .enquiryDetailModule(new EnquiryDetailModule())
                .build()
                .inject(this);
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(enquiryDetailPresenter, this);
    }

    @Override
    public void setPatientName(String formattedName) {
        getSupportActionBar().setTitle(formattedName);
    }

    @Override
    public void setEnquiryDetail(String contextString) {
        txtVwTitle.setText(contextString);
    }

    @Override
    public void setPatientBasicInfo(String basicInfo) {
        txtVwBasicInfo.setVisibility(View.VISIBLE);
        txtVwBasicInfo.setText(basicInfo);
    }

    @Override
    public void setEnquiryTime(String time) {
        txtVwTime.setVisibility(View.VISIBLE);
        txtVwTime.setText(time);
    }

    @Override
    public void setEnquiryStatus(String status) {
        // Setting a status also reveals the expired container, and neither view is hidden again by
        // this class.
        lnrLytExpired.setVisibility(View.VISIBLE);
        txtVwStatus.setVisibility(View.VISIBLE);
        txtVwStatus.setText(status);
    }

    @Override
    public void setCallButtonStatus(boolean callAllowed) {
        // A disabled row does not deliver clicks, so onViewClicked never runs callTapped while
        // calls are not allowed.
        lnrLytCall.setEnabled(callAllowed);
    }

    @Override
    public void setRelativeName(String relativeName) {
        txtVwName.setVisibility(View.VISIBLE);
        txtVwName.setText(relativeName);
    }

    @Override
    public void setChatStatus(boolean chatAllowed) {
        // Same rule for the message row: when disabled, chatTapped is never reached.
        lnrLytMessage.setEnabled(chatAllowed);
    }

    @Override
    public void showReportIssueDialog(String enquiryId) {
        // The dialog is tied to the enquiry id under a fixed category string.
        new NegativeFeedbackDialog(this, "dr_general_enquiry", enquiryId, false, "").show();
    }

    @Override
    public void hideFooter() {
        cardVwFooter.setVisibility(View.GONE);
    }

    @Override
    public void hideGuidelines() {
        txtVwGuidelines.setVisibility(View.GONE);
        txtVwGuidelinesHeader.setVisibility(View.GONE);
    }

    @Override
    public void setLatestCallHistory(String callHistory) {
        txtVwCallStatus.setVisibility(View.VISIBLE);
        txtVwCallStatus.setText(callHistory);
    }

    /**
     * Only a non-null, rated feedback event closes the screen; null or unrated events are ignored.
     * The position falls back to -1 when the launch intent carried none, e.g. one not built by
     * getStartIntent.
     */
    public void onEvent(EventFeedbackCallback call) {
        if (call != null && call.isRated) {
            Intent intent = new Intent();
            intent.putExtra("position", getIntent().getIntExtra("position", -1));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick({R.id.lnrLyt_message, R.id.lnrLyt_call})
    public void onViewClicked(View view) {
        // For the call row the info dialog is shown before callTapped runs.
        switch (view.getId()) {
            case R.id.lnrLyt_call:
                // show returns at once, so callTapped runs immediately and does not wait for the
                // user to press Okay.
                showCallInfoDialog();
                enquiryDetailPresenter.callTapped();
                break;
            case R.id.lnrLyt_message:
                enquiryDetailPresenter.chatTapped();
                break;
        }
    }

    private void showCallInfoDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(
                this, R.style.AppCompatAlertDialogStyle);

        dialog.setMessage("We will shortly connect you with the patient on your registered mobile number " +
                "(Calls will be bridged only between 9 AM to 9 PM)");

        // Okay only dismisses, since the call request was already sent to the presenter.
        dialog.setPositiveButton("Okay", (dialogInterface, i) -> dialogInterface.dismiss());

        dialog.show();
    }


    /**
     * The reply button just goes back, the same as the up arrow.
     */
    @OnClick(R.id.button_reply)
    public void onViewClicked() {
        onBackPressed();
    }
}
