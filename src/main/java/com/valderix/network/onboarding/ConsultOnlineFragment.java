/*
 * Shows the doctor's code and several ways to send an online-consultation invitation. Each share
 * action sends the same prebuilt text in contentToSend through WhatsApp, email, SMS, a web view or
 * a generic share sheet. Each "how" action opens an ImageDialog with an animated guide. The
 * isFromOnBoardingFlow argument, read in onCreate, decides whether the toolbar shows, whether
 * dependencies are injected and whether Done reports completion. Downloading the WhatsApp image
 * goes through ConsultOnlineFragmentPermissionsDispatcher for the storage permission and then
 * starts DownloadService; DownloadReceiver turns its progress reports into notification updates
 * through the shared mBuilder and mNotifyManager.
 */
package com.valderix.network.onboarding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.View.ImageDialog;
import com.valderix.im4a.activity.NewWebViewActivity;
import com.valderix.im4a.utils.DownloadService;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.di.component.UploadDocumentComponent;
import com.valderix.network.domain.NuxWhatsAppDone;
import com.valderix.network.events.OnlineConsultWhatsAppScreenDone;
import com.valderix.network.utils.HtmlUtils;
import com.valderix.network.utils.ReusableFragmentActivity;
import com.valderix.network.utils.Utils;
import com.valderix.network.video.VideoPlayerActivity;

import butterknife.BindView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;
import permissions.dispatcher.NeedsPermission;

import java.io.File;
import java.util.Date;

import javax.inject.Inject;

public class ConsultOnlineFragment extends BaseFragment {

    @BindView(R.id.txt_doctor_code)
    CustomFontTextView txtDoctorCode;
    @BindView(R.id.layout_whatsapp_doctor_code_share)
    LinearLayout layoutWhatsappDoctorCodeShare;
    @BindView(R.id.layout_whatsapp_code)
    LinearLayout layoutWhatsAppCode;
    @BindView(R.id.layout_tell_your_patients)
    LinearLayout layoutTellYourPatients;
    @BindView(R.id.txt_how_share_whatsapp_code)
    CustomFontTextView txt_how_share_whatsapp_code;
    @BindView(R.id.txt_how_share_whatsapp_status)
    CustomFontTextView txt_how_share_whatsapp_status;
    @BindView(R.id.txt_how_share_via_email)
    CustomFontTextView txt_how_share_via_email;
    @BindView(R.id.txt_how_share_via_sms)
    CustomFontTextView txt_how_share_via_sms;
    @BindView(R.id.txt_how_share_via_sms_valderix)
    CustomFontTextView txt_how_share_via_sms_valderix;
    @BindView(R.id.txt_how_share_via_other_mediums)
    CustomFontTextView txt_how_share_via_other_mediums;
    @BindView(R.id.seperator5)
    View seperator5;
    @BindView(R.id.learn_more)
    CustomFontTextView txt_learn_more;
    @BindView(R.id.done)
    CustomFontTextView txtDone;

    @BindView(R.id.headingWhatsapp)
    CustomFontTextView txtHeadingWhatsapp;
    @BindView(R.id.whatsappExplain)
    CustomFontTextView txtWhatsappExplain;
    @BindView(R.id.heading)
    CustomFontTextView txtHeading;
    @BindView(R.id.heading1)
    CustomFontTextView txtHeading2;
    @BindView(R.id.heading3)
    CustomFontTextView txtHeading3;
    @BindView(R.id.heading4)
    CustomFontTextView txtHeading4;
    @BindView(R.id.heading5)
    CustomFontTextView txtHeading5;
    @BindView(R.id.heading6)
    CustomFontTextView txtHeading6;
    @BindView(R.id.heading7)
    CustomFontTextView txtHeading7;
    @BindView(R.id.heading8)
    CustomFontTextView txtHeading8;
    @BindView(R.id.heading9)
    CustomFontTextView txtHeading9;
    @BindView(R.id.heading10)
    CustomFontTextView txtHeading10;
    @BindView(R.id.heading11)
    CustomFontTextView txtHeading11;
    @BindView(R.id.heading12)
    CustomFontTextView txtHeading12;
    @BindView(R.id.shareViaEmail)
    CustomFontTextView txtShareViaEmail;
    @BindView(R.id.shareViaSms)
    CustomFontTextView txtShareViaSms;
    @BindView(R.id.shareViaSmsValderix)
    CustomFontTextView txtShareViaSmsValderix;
    @BindView(R.id.shareViaOtherMediums)
    CustomFontTextView txtShareViaOtherMediums;
    @BindView(R.id.seperator)
    View seperator;
    @BindView(R.id.seperator1)
    View seperator1;
    @BindView(R.id.seperator3)
    View seperator3;
    @BindView(R.id.shareWhatsappStatus)
    CustomFontTextView txtShareWhatsappStatus;
    @BindView(R.id.seperator4)
    View seperator4;
    @BindView(R.id.shareWhatsappCode)
    CustomFontTextView txtShareWhatsappCode;
    @BindView(R.id.downloadWhatsappImage)
    CustomFontTextView txtDownloadWhatsappImage;
    @BindView(R.id.dot1)
    CustomFontTextView txtDot1;
    @BindView(R.id.dot)
    CustomFontTextView txtDot;
    @BindView(R.id.seperator6)
    View seperator6;
    @BindView(R.id.seperator7)
    View seperator7;
    @BindView(R.id.seperator11)
    View seperator11;
    @BindView(R.id.how_it_works_explain)
    CustomFontTextView txtHowItWorksExplain;
    @BindView(R.id.toolbar)
    CardView toolbar;
    @BindView(R.id.view_wv_video)
    ImageView imgVWVideo;
    @BindView(R.id.how_it_works)
    CustomFontTextView txtHowItWorks;

    /**
     * Set only when injectComponent runs with isFromOnBoardingFlow true; otherwise it stays null,
     * which is why onViewClicked uses it only under that same flag.
     */
    @Inject
    NuxWhatsAppDone nuxBankAccountDone;

    /**
     * Built once when the fragment instance is constructed, so the doctor code and user name are
     * read from ImRegister at that moment. Every share handler below sends this same text.
     */
    String contentToSend = "I am now available for online consultation. To consult on app, Download Valderix mobile app and enter " + ImRegister.getAppInstance().getDoctorCode() + " as doctor code. Download from https://www.valderix.com/mobile\n" +
            "Or directly consult on web via: https://www.valderix.com/consult-privately/doctor/" + ImRegister.getAppInstance().getDoctorUserName();

    /**
     * Created in startDownloadingWhatsAppImage and then updated by DownloadReceiver, so receiver
     * callbacks rely on a download having been started from this fragment first.
     */
    private NotificationCompat.Builder mBuilder;
    /**
     * Incremented before each download, so the first id sent to the service is 1; ids from here
     * therefore pass the receiver's check that skips id 0.
     */
    private int notificationID = 0;
    private NotificationManager mNotifyManager;

    /**
     * Defaults to true; onCreate replaces it from the fragment arguments when they are present.
     */
    private boolean isFromOnBoardingFlow = true;

    @Override
    protected void initializePresenter() {
    }

    @Override
    protected void injectComponent() {
        // Outside the onboarding flow no component is injected, leaving nuxBankAccountDone null.
        if(isFromOnBoardingFlow)
            getComponent(UploadDocumentComponent.class).inject(this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_consult_online;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Missing arguments or a missing key both leave the flag true, so the fragment acts as the
        // onboarding screen unless told otherwise.
        if(getArguments() != null){
            isFromOnBoardingFlow = getArguments().getBoolean("isFromOnBoardingFlow", true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(isFromOnBoardingFlow){
            toolbar.setVisibility(View.VISIBLE);
        }else{
            toolbar.setVisibility(View.GONE);
        }
        // Reads the code from ImRegister each time the view is created, unlike contentToSend,
        // which captured it at construction.
        txtDoctorCode.setText(ImRegister.getAppInstance().getDoctorCode());
        // "click here" in the bank details text opens the bank account screen
        final SpannableString ss = new SpannableString(getResources().getString(R.string.go_to_setting_click_here_fill_the_bank_details_where_you_want_to_receive_your_fee_update_the_details));
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                startActivity(ImRegister.getAppInstance().getBankActivity(false));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The parent call applies the link colour, and then the underline is turned off,
                // so the link is shown by colour alone.
                ds.setUnderlineText(false);
            }
        };
        // The end offset is exclusive, so the clickable part is the ten characters at positions 17
        // through 26 of the string resource; if that text changes, these offsets must move with
        // it.
        ss.setSpan(clickableSpan, 17, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtHeading12.setText(ss);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the text
        // renders but onClick never fires.
        txtHeading12.setMovementMethod(LinkMovementMethod.getInstance());
        txtHeading12.setHighlightColor(getActivity().getResources().getColor(R.color.valderix_red));

        // "click here" in the consultation mode text opens the reusable fragment screen
        final SpannableString spannableString = new SpannableString(getResources().getString(R.string.go_to_this_url_click_here_n_click_on_the_mode_of_consultation_n_set_fee_and_enable_it_n_video));
        final ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(getActivity(), ReusableFragmentActivity.class);
                intent.putExtra("fragmentType", 14);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // This span covers positions 18 through 27, one later than the bank-details span, so each
        // offset pair is tied to its own string resource.
        spannableString.setSpan(clickableSpan1, 18, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtHeading10.setText(spannableString);
        txtHeading10.setMovementMethod(LinkMovementMethod.getInstance());
        txtHeading10.setHighlightColor(getActivity().getResources().getColor(R.color.valderix_red));
    }

    @OnClick({R.id.view_wv_video})
    public void onImgVWVideoClicked() {
        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
        intent.putExtra("mediaURL", "https://assets.valderix.com/video/upload/goodmd/feed/20200326/post/video/9735b8.mp4");
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.done)
    public void onViewClicked() {
        // Outside the onboarding flow Done does nothing; inside it, the completion request is made
        // first and the event is posted right after that call returns.
        if(isFromOnBoardingFlow){
            nuxBankAccountDone.nuxWhatsAppDone(new BaseServiceRequest());
            EventBus.getDefault().post(new OnlineConsultWhatsAppScreenDone());
        }
    }

    @OnClick({R.id.layout_whatsapp_doctor_code_share})
    public void onShareDoctorCodeClicked() {
        // Same call as the WhatsApp code and status handlers, so all three share identical text.
        Utils.shareAppViaWhatsApp(getActivity(), "", contentToSend, true);
    }

    @OnClick(R.id.layout_download_whatsapp_image)
    public void onLayoutDownloadWhatsappImageClicked() {
        // Goes through the dispatcher rather than calling startDownloadingWhatsAppImage directly,
        // so the download starts only once WRITE_EXTERNAL_STORAGE is held, either at once or after
        // the user grants it.
        ConsultOnlineFragmentPermissionsDispatcher.startDownloadingWhatsAppImageWithCheck(this);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startDownloadingWhatsAppImage() {
        // A null or empty picture path only logs an error; no notification builder is made and no
        // service is started.
        if (!TextUtils.isEmpty(ImRegister.getAppInstance().getDoctorWhatsAppProfilePic())) {

            mNotifyManager = (NotificationManager) getActivity()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            mBuilder = new NotificationCompat.Builder(getActivity());
            mBuilder.setContentTitle("WhatsApp Image")
                    .setContentText("Download in progress");
            mBuilder.setSmallIcon(com.valderix.im4a.R.drawable.ic_valderix_mneumonic);
            mBuilder.setColor(getResources().getColor(com.valderix.im4a.R.color.valderix_red));
            mBuilder.setAutoCancel(true);
            notificationID = notificationID + 1;

            // DownloadService reports progress back through DownloadReceiver
            Intent intent = new Intent(getActivity(), DownloadService.class);
            intent.putExtra("url", ImRegister.getAppInstance().getDoctorWhatsAppProfilePic());
            intent.putExtra("id", notificationID);
            // The current epoch milliseconds make each file name distinct across downloads.
            intent.putExtra("fileName", "WhatsApp_image" + new Date().getTime());
            // Handler() binds to the calling thread's looper, the main thread for a click or a
            // permission result, so the receiver's notification updates run there.
            intent.putExtra("receiver", new DownloadReceiver(new Handler()));
            getActivity().startService(intent);
            Toast.makeText(getActivity(), "Download started", Toast.LENGTH_LONG).show();
        } else {
            Log.e("WhatsApp pic", "Pic path is null.");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher start the download when the storage request
        // comes back granted.
        ConsultOnlineFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.learn)
    public void onLearnClicked() {
        // Each "how" handler opens ImageDialog with its own animated guide and the same remaining
        // arguments.
        new ImageDialog(getActivity(), "https://assets.valderix.com/rio/HomeStory/1_Profile_picture_set_android.gif", null, false, false, null).show();
    }

    @OnClick(R.id.layout_whatsapp_code)
    public void onLayoutShareWhatsappCodeClicked() {
        Utils.shareAppViaWhatsApp(getActivity(), "", contentToSend, true);
    }

    @OnClick({R.id.how_share_whatsapp_code})
    public void onHowToShareViaWhatsappCodeClicked() {
        new ImageDialog(getActivity(), "https://assets.valderix.com/rio/HomeStory/2_Share_on_Whatsapp_android.gif", null, false, false, null).show();
    }

    @OnClick(R.id.layout_whatsapp_status)
    public void onLayoutShareWhatsappStatusClicked() {
        Utils.shareAppViaWhatsApp(getActivity(), "", contentToSend, true);
    }

    @OnClick({R.id.how_share_whatsapp_status})
    public void onHowToShareViaWhatsappStatusClicked() {
        new ImageDialog(getActivity(), "https://assets.valderix.com/rio/HomeStory/3_WhatsApp_Status_android.gif", null, false, false, null).show();
    }

    @OnClick(R.id.layout_share_via_email)
    public void onLayoutShareViaEmailClicked() {
        // ACTION_SENDTO with a bare mailto: URI narrows the targets to email apps; if no app
        // resolves, the tap does nothing.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Consult online with me via Valderix.");
        emailIntent.putExtra(Intent.EXTRA_TEXT, contentToSend);
        if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        }
    }

    @OnClick(R.id.how_share_via_email)
    public void onHowToShareViaEmailClicked() {
        new ImageDialog(getActivity(), "https://assets.valderix.com/rio/HomeStory/4_Email_android.gif", null, false, false, null).show();
    }

    @OnClick(R.id.layout_share_via_sms)
    public void onLayoutShareViaSmsClicked() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:"));
        // sms_body is the extra that messaging apps read for prefilled text; as with email,
        // nothing happens when no app resolves.
        intent.putExtra("sms_body", contentToSend);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @OnClick(R.id.how_share_sms)
    public void onHowToShareSMSClicked() {
        new ImageDialog(getActivity(), "https://assets.valderix.com/rio/HomeStory/5_SMS_to_patient_android.gif", null, false, false, null).show();
    }

    @OnClick(R.id.layout_share_via_sms_valderix)
    public void onLayoutShareViaSmsValderixClicked() {
        Intent intent = new Intent(getContext(), NewWebViewActivity.class);
        intent.putExtra("url", HtmlUtils.addAutoLoginUrl(getActivity(), "https://doctor.valderix.com/patient/sendSmsToAllPatients"));
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.how_share_sms_via_valderix)
    public void onHowToShareSMSViaValderixClicked() {
        new ImageDialog(getActivity(), "https://assets.valderix.com/rio/HomeStory/6_SMS_on_Valderix_android.gif", null, false, false, null).show();
    }

    @OnClick(R.id.layout_share_via_other_mediums)
    public void onLayoutShareViaOtherMediumsClicked() {
        // Hands the same invitation text to the generic share helper for any remaining app.
        Utils.openShareIntent(getActivity(), contentToSend, null, "", null);
    }

    @OnClick(R.id.how_share_other_mediums)
    public void onHowToShareOtherMediumClicked() {
        new ImageDialog(getActivity(), "https://assets.valderix.com/rio/HomeStory/7_Share_on_other_android.gif", null, false, false, null).show();
    }

    // Updates the download notification with progress and opens the file once complete
    @SuppressLint("ParcelCreator")
    private class DownloadReceiver extends ResultReceiver {

        /**
         * Taken when the receiver is constructed inside startDownloadingWhatsAppImage, while
         * getActivity() is available, so later callbacks build the PendingIntent from the
         * application context.
         */
        private final Context appContext = getActivity().getApplicationContext();

        DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Only result code 8344 is handled; reports with any other code are ignored.
            if (resultCode == 8344) {
                int percentage = resultData.getInt("progress");
                int id = resultData.getInt("id");
                // Reports with id 0 are skipped; ids sent from startDownloadingWhatsAppImage start
                // at 1.
                if (id != 0) {
                    // Progress is on a 0–100 scale; for example, a report of 40 draws the bar 40%
                    // full.
                    mBuilder.setProgress(100, percentage, false);
                    // Only at exactly 100 does the text change and the notification get a tap
                    // action that opens the downloaded file.
                    if (percentage == 100) {
                        mBuilder.setContentText("Document downloaded");
                        File file = new File(resultData.getString("filePath"));
                        // Falls back to image/jpeg when RavenUtils returns no MIME type for the
                        // path.
                        String mimType = RavenUtils.getMimeType(resultData.getString("filePath")) == null ? "image/jpeg" : RavenUtils.getMimeType(resultData.getString("filePath"));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), mimType);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before
                        // creating this one, so the tap uses this file's data and type.
                        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                        mBuilder.setContentIntent(pendingIntent);
                    }
                    // Posting under the download's id makes repeated reports update one
                    // notification instead of adding new ones.
                    mNotifyManager.notify(id, mBuilder.build());
                }
            }
        }
    }
}
