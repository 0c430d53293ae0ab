/*
 * Dialog that asks the user to rate a doctor's reply as helpful, okay or not helpful, then posts
 * the rating and an analytics event. The constructor stores the answer code, the request key to
 * send it under (codeParam), the texts and names, and sets the layout. onCreate binds the views
 * and listeners. Each rating tap goes through hitDoctorReplyAPI, which dismisses the dialog and
 * enqueues request type 2011 with the code and the rating. The tap then tells the caller's
 * interface with true and fires a "Submit FeedBack" event. Not helpful on a private consult also
 * opens ReportIssueDialog. The close icon only updates a preference and dismisses.
 */
package com.valderix.im4a.patientqna;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.View.ReportIssueDialog;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateDoctorReplyDialog extends Dialog implements View.OnClickListener{

    Context mContext;
    RateDocReply mEnum;
    String mAnswerCode,patientName,docName,docSlugName;

    /**
     * rating holds the last value passed to hitDoctorReplyAPI.
     */
    public String title, subTitle, codeParam,rating;
    public enum RateDocReply{
        PRIVATE_CONSULT, PUBLIC_ANSWER
    }

    public interface RateReplyDialogInterface{
        void onRateReplyDialogDismissed(boolean isDismissed);
    }

    /**
     * Index order differs from screen order: helpful sends [0] "Good", okay sends [2] "Average"
     * and not helpful sends [1] "Bad".
     */
    String[] ratingArray = {"Good","Bad","Average"};

    TextView txtVw_title,txtVw_subTitle;
    LinearLayout lnrLyt_helpful,lnrLyt_okay,lnrLyt_notHelpful;
    ImageView imgVw_close;

    RateReplyDialogInterface rateReplyDialogInterface;

    /**
     * codeParam becomes the request key for answerCode, so the caller decides which server field
     * names the answer; mEnum decides the report dialog and the consultation type in the event.
     */
    public RateDoctorReplyDialog(Context context, String answerCode, String title, String subTitle, String codeParam, RateDocReply mEnum, String docName, String patientName, String docSlugName, RateReplyDialogInterface rateReplyDialogInterface) {
        super(context);
        this.mContext = context;
        this.mAnswerCode = answerCode;
        this.title = title;
        this.subTitle=subTitle;
        this.codeParam=codeParam;
        this.mEnum = mEnum;

        this.docName = docName;
        this.patientName = patientName;
        this.docSlugName = docSlugName;

        this.rateReplyDialogInterface = rateReplyDialogInterface;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_doc_reply);
        // Set after setContentView so the window spans the full width and its height wraps the
        // content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUIElements();

    }

    void setUIElements() {
        txtVw_subTitle = (TextView) findViewById(R.id.txtVw_subTitle);
        txtVw_title = (TextView) findViewById(R.id.txtVw_title);
        lnrLyt_notHelpful = (LinearLayout) findViewById(R.id.lnrLyt_notHelpful);
        lnrLyt_okay = (LinearLayout) findViewById(R.id.lnrLyt_okay);
        lnrLyt_helpful = (LinearLayout) findViewById(R.id.lnrLyt_helpful);
        imgVw_close = (ImageView) findViewById(R.id.imgVw_close);


        lnrLyt_notHelpful.setOnClickListener(this);
        lnrLyt_okay.setOnClickListener(this);
        lnrLyt_helpful.setOnClickListener(this);

        txtVw_title.setText(title);

        // A null or empty subtitle hides the view, so it takes no space.
        if (TextUtils.isEmpty(subTitle)) {
            txtVw_subTitle.setVisibility(View.GONE);
        } else {
            txtVw_subTitle.setVisibility(View.VISIBLE);
            txtVw_subTitle.setText(subTitle);
        }

        imgVw_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path calls setShowRateAnswerDialog but sends no rating and does not call
                // the caller's interface.
                RavenPreferences.setShowRateAnswerDialog(mContext);
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Carries the chosen label into the analytics event below; only the three rating layouts
        // use this listener.
        String stat = "";

        if (v.getId() == R.id.lnrLyt_helpful) {
            RavenUtils.showToast(mContext,"We are glad that you found the experience helpful. Thanks for your feedback!");
            hitDoctorReplyAPI(ratingArray[0]);
            stat = ratingArray[0];

            if(rateReplyDialogInterface != null)
                rateReplyDialogInterface.onRateReplyDialogDismissed(true);


        } else if (v.getId() == R.id.lnrLyt_okay) {
            RavenUtils.showToast(mContext,"Thanks for your feedback. We are constantly trying to improve and hope to serve you again.");
            hitDoctorReplyAPI(ratingArray[2]);
            stat = ratingArray[2];

            if(rateReplyDialogInterface != null)
                rateReplyDialogInterface.onRateReplyDialogDismissed(true);

        } else if (v.getId() == R.id.lnrLyt_notHelpful) {

            // mEnum must not be null here, since equals is called on it.
            if(mEnum.equals(RateDocReply.PRIVATE_CONSULT)){
                // Built as patientName, then the resource text, a space, docName and a full stop.
                String message = patientName + mContext.getResources().getString(R.string.not_helpful_conversation) + " " + docName + ".";
                // Opened with mContext rather than this dialog, so it stays up when
                // hitDoctorReplyAPI dismisses this dialog just after.
                new ReportIssueDialog(mContext, mAnswerCode, title, message, codeParam, ReportIssueDialog.IssueType.CONSULT_CLOSED, docName, patientName, docSlugName).show();
            }
            stat = ratingArray[1];
            hitDoctorReplyAPI(ratingArray[1]);

            if(rateReplyDialogInterface != null)
                rateReplyDialogInterface.onRateReplyDialogDismissed(true);

        }
        // Runs for every rating tap, after the request is enqueued; "Consultation Type" is
        // "Private" for PRIVATE_CONSULT and "Public" for PUBLIC_ANSWER.
        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
        if(ravenRegisterInterface != null){
            Map<String,String> localyticsSubmitClick = new ArrayMap<String, String>();
            localyticsSubmitClick.put("FeedBack Stats",stat);
            if (mEnum.equals(RateDocReply.PRIVATE_CONSULT)){
                localyticsSubmitClick.put("Consultation Type","Private");
            }else{
                localyticsSubmitClick.put("Consultation Type","Public");
            }
            ravenRegisterInterface.fireLocalyticsEventFromRaven("Submit FeedBack",localyticsSubmitClick);
        }
    }


    /**
     * Dismisses before building the request, so the dialog closes even when no host interface is
     * registered or building the request throws.
     */
    private void hitDoctorReplyAPI(String rate){
        try {
            this.rating=rate;
            dismiss();
            RequestBuilder askQuestionBuilder = new RequestBuilder(2011);
            askQuestionBuilder.setCachingAllowed();
            ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
            if (ravenRegisterInterface != null) {
                Map<String, String> extraParameters = new ArrayMap<>();
                // Example: with codeParam "answerCode" and code "A1", tapping okay sends
                // {answerCode: A1, rating: Average}.
                extraParameters.put(codeParam, mAnswerCode);
                extraParameters.put("rating",rate);

                askQuestionBuilder.setExtraParameters(extraParameters);
                Call<String> clientApi = ravenRegisterInterface.getApiFromType(askQuestionBuilder);
                sendAPI(clientApi);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends asynchronously; a successful body is only logged, and nothing reaches the user or the
     * caller on failure.
     */
    private void sendAPI(Call<String> call){
        if(call != null) {
            call.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if(response.isSuccessful()) {
                        Log.d("sendAPI", response.body());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                };
            });
        }
    }

}
