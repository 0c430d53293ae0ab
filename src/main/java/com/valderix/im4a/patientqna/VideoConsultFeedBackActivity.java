/*
 * Screen shown after a video consultation, where the user picks one of three ratings and submits
 * it. onCreate reads "is_from_patient" to label whom to rate. It also parses the stored
 * "code,millis" string into videoCode and a call-duration text. Rating taps only highlight a
 * layout and set mRating. Continue needs a rating, then rateVideoConsult shows progress, enqueues
 * request type 2011 and fires a "Video FeedBack" event. A response with status code "200" clears
 * the pending-feedback flag and shows a thank-you dialog whose dismissal finishes the activity.
 * Other codes finish at once. Back only shows a toast.
 */
package com.valderix.im4a.patientqna;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RequestBuilder;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint("NewApi")
public class VideoConsultFeedBackActivity extends BaseActionBarActivity implements View.OnClickListener {


    private Bundle mBundle;

    private LinearLayout lnrLyt_helpful, lnrLyt_okay, lnrLyt_notHelpful;
    private Button btn_continue;

    private Context mContext;
    /**
     * An empty string means no rating has been picked yet, and Continue checks its length.
     */
    protected String mRating = "";
    String videoCode;

    ProgressDialog progressDialog;
    /**
     * Stays false when the bundle or the key is missing, which gives the "Rate your Patient"
     * label.
     */
    boolean isFromPatient;

    TextView txtVw_callDuration, txtVw_rateOtherPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_feedback);
        mContext = this;

        // getExtras can be null, so every read below is behind the null check.
        mBundle = getIntent().getExtras();
        //Localytics area
        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
        if(ravenRegisterInterface != null) {
            ravenRegisterInterface.tagLocalyticsScreen("Video FeedBack Screen");
        }


        if (mBundle != null){
            if (mBundle.containsKey("is_from_patient")){
                isFromPatient = mBundle.getBoolean("is_from_patient");
            }
        }

        lnrLyt_helpful = (LinearLayout) findViewById(R.id.lnrLyt_helpful);
        lnrLyt_okay = (LinearLayout) findViewById(R.id.lnrLyt_okay);
        lnrLyt_notHelpful = (LinearLayout) findViewById(R.id.lnrLyt_notHelpful);
        btn_continue = (Button) findViewById(R.id.btn_continue);
        txtVw_callDuration  = (TextView) findViewById(R.id.txtVw_callDuration);
        txtVw_rateOtherPerson = (TextView) findViewById(R.id.txtVw_rateOtherPerson);

        btn_continue.setOnClickListener(this);
        lnrLyt_helpful.setOnClickListener(this);
        lnrLyt_okay.setOnClickListener(this);
        lnrLyt_notHelpful.setOnClickListener(this);

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Submitting your feedback..");

        // for doc screen this will say 'Rate your Patient' rest all screens will have Rate your Doctor
        if (isFromPatient){
            txtVw_rateOtherPerson.setText("Rate your Doctor");
        }else{
            txtVw_rateOtherPerson.setText("Rate your Patient");
        }

        // Expected as "code,millis"; only the first two comma-separated parts are used.
        final String videoConsultDetails = RavenPreferences.getVideoConultationCode(this);

        try{
            // A non-numeric duration, or a trailing comma (split drops the empty last part so
            // args[1] is missing), throws after videoCode is set but before the text is set, and
            // is caught below.
            if(!TextUtils.isEmpty(videoConsultDetails)  && videoConsultDetails.contains(",")){
                String[] args = videoConsultDetails.split(",");
                videoCode = args[0];
                long totalMillies = Long.parseLong(args[1]);
                int seconds = (int) (totalMillies / 1000) % 60 ;
                int minutes = (int) ((totalMillies / (1000*60)) % 60);

                // Example: 125000 ms gives toMinutes 2 and 125 - 120 = 5 seconds, "2 mins, 5
                // secs"; minutes are not wrapped at 60, so 3900000 ms shows "65 mins, 0 secs".
                txtVw_callDuration.setText(String.format("%d mins, %d secs",
                        TimeUnit.MILLISECONDS.toMinutes(totalMillies),
                        TimeUnit.MILLISECONDS.toSeconds(totalMillies) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalMillies))
                ));
            }
        }catch (Exception e){

        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // setBackground exists only from Jelly Bean onward, so older versions use
        // setBackgroundDrawable; the class-level NewApi suppression covers the newer call.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;


        if (v.getId() == R.id.btn_continue) {


            // Checked here rather than by disabling the button, so Continue stays clickable before
            // a rating is chosen.
            if(mRating.length() == 0){
                Toast.makeText(mContext, "Please select your Rating", Toast.LENGTH_SHORT).show();
                return;
            }

            rateVideoConsult();

        } else if (v.getId() == R.id.lnrLyt_helpful) {
            if (currentapiVersion < Build.VERSION_CODES.JELLY_BEAN) {
                lnrLyt_helpful.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white_red_tint));
                lnrLyt_okay.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
                lnrLyt_notHelpful.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
            } else {
                lnrLyt_helpful.setBackground(mContext.getResources().getDrawable(R.color.white_red_tint));
                lnrLyt_okay.setBackground(mContext.getResources().getDrawable(android.R.color.transparent));
                lnrLyt_notHelpful.setBackground(mContext.getResources().getDrawable(android.R.color.transparent));
            }
            // Each tap highlights one layout, clears the other two, and overwrites mRating, so the
            // last tap wins; nothing is sent until Continue.
            mRating = "Good";
        } else if (v.getId() == R.id.lnrLyt_okay) {
            if (currentapiVersion < Build.VERSION_CODES.JELLY_BEAN) {
                lnrLyt_helpful.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
                lnrLyt_okay.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white_red_tint));
                lnrLyt_notHelpful.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
            } else {
                lnrLyt_helpful.setBackground(mContext.getResources().getDrawable(android.R.color.transparent));
                lnrLyt_okay.setBackground(mContext.getResources().getDrawable(R.color.white_red_tint));
                lnrLyt_notHelpful.setBackground(mContext.getResources().getDrawable(android.R.color.transparent));
            }
            mRating = "Average";
        } else if (v.getId() == R.id.lnrLyt_notHelpful) {
            if (currentapiVersion < Build.VERSION_CODES.JELLY_BEAN) {
                lnrLyt_helpful.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
                lnrLyt_okay.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
                lnrLyt_notHelpful.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white_red_tint));
            } else {
                lnrLyt_helpful.setBackground(mContext.getResources().getDrawable(android.R.color.transparent));
                lnrLyt_okay.setBackground(mContext.getResources().getDrawable(android.R.color.transparent));
                lnrLyt_notHelpful.setBackground(mContext.getResources().getDrawable(R.color.white_red_tint));
            }
            mRating = "Bad";
        }

    }

    /*
     * submits the selected rating for the video consultation
     */
    private void rateVideoConsult() {
        try {
            // The progress dialog is cancelled in onResponse or onFailure.
            progressDialog.show();
            // Same request type and rating values as the reply-rating dialog, but the consultation
            // code goes under "messageCode".
            RequestBuilder askQuestionBuilder = new RequestBuilder(2011);
            askQuestionBuilder.setCachingAllowed();
            ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
            if (ravenRegisterInterface != null) {
                Map<String, String> extraParameters = new ArrayMap<>();
                extraParameters.put("messageCode", videoCode);
                extraParameters.put("rating", mRating);

                askQuestionBuilder.setExtraParameters(extraParameters);
                Call<String> clientApi = ravenRegisterInterface.getApiFromType(askQuestionBuilder);
                sendAPI(clientApi);


                Map<String,String> feedbackMap = new ArrayMap<>();
                feedbackMap.put("Rating",mRating);
                // Fired as soon as the request is enqueued, not after the server confirms it.
                ravenRegisterInterface.fireLocalyticsEventFromRaven("Video FeedBack",feedbackMap);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Replaces the base class's Back handling, so Back keeps the user on this screen; finish runs
     * only if showing the toast throws.
     */
    @Override
    public void onBackPressed() {
        try{
            Toast.makeText(mContext, "Please give a feedback of your  video consult.", Toast.LENGTH_SHORT).show();
        }catch(Exception e){
            finish();
        }

    }


    private void sendAPI(Call<String> call) {
        if (call != null) {
            call.enqueue(new retrofit2.Callback<String>() {


                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // Cancelled first so the progress dialog closes whether or not the body
                        // parses.
                        progressDialog.cancel();
                        Log.d("sendAPI", response.body());

                        JSONObject statusObj = new JSONObject(response.body());
                        // Expects a body like {"status":{"code":"200"}}; a missing code gives ""
                        // and finishes, while a missing "status" object throws, is caught, and
                        // leaves the screen open with no dialog.
                        if (statusObj.getJSONObject("status").optString("code").equals("200")) {
                            showThankYouDialog();
                            // Cleared only on a confirmed success, so a failed or rejected
                            // submission leaves the flag set.
                            RavenPreferences.setVideoFeedBackPending(mContext,false);
                        } else {
                            finish();
                        }
                    } catch (JSONException t) {
                        t.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progressDialog.cancel();
                    // The activity and mRating stay as they were, so pressing Continue again
                    // resends the same rating.
                    Toast.makeText(mContext, "Could not submit your feedback. Please try again.", Toast.LENGTH_SHORT).show();
                }

            });
        }
    }


    private void showThankYouDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        Dialog d = builder.setTitle("Thank you")
                .setMessage("Thank you for sharing your feedback. We wish you a healthy living and look forward to see you again")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        // Set after show and fires on any dismissal, whether from Ok or otherwise, so the activity
        // finishes only once the thank-you dialog is gone.
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
               finish();
            }
        });
    }
}
