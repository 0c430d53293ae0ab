/*
 * Connects the fields and handlers of ProfileFragment to a layout. The constructor looks up each
 * id under the given source view and checks its class. It writes the view into the matching
 * fragment field and attaches click, checked-change or item-selected listeners that call back into
 * the fragment. Most clickable rows go to the fragment's onViewClicked(View) with the tapped view.
 * The two switches, the spinner, the upload button, the done text and the cancel button reach
 * other methods. Views that got a listener are also kept in this object's own fields, so that
 * unbind, called once after the constructor completes, can detach them and clear the fragment's
 * fields.
 */
package com.valderix.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;

/**
 * Holds the fragment being bound plus one reference for each view that received a listener;
 * nothing else in the object changes after construction except the nulling done by unbind.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the end of construction until unbind runs. unbind uses the null value to
     * detect that bindings were already cleared.
     */
    private ProfileFragment target;

    /**
     * Each of these fields keeps a view that got a listener in the constructor and is read only by
     * unbind to remove that listener. Use the names as they stand, and keep each one paired with
     * the view it was assigned from.
     */
    private View view7f0b0128;
    private View view7f0b0280;
    private View view7f0b053e;
    private View view7f0b0568;
    private View view7f0b0591;
    private View view7f0b0300;
    private View view7f0b033f;
    private View view7f0b04c4;
    private View view7f0b04ea;
    private View view7f0b051f;
    private View view7f0b0576;
    private View view7f0b0575;
    private View view7f0b058d;
    private View view7f0b058c;
    private View view7f0b04a6;
    private View view7f0b04a7;
    private View view7f0b0640;
    private View view7f0b0638;
    private View view7f0b05dd;
    private View view7f0b05db;
    private View view7f0b05dc;
    private View view7f0b04ce;
    private View view7f0b0560;
    private View view7f0b007f;
    private View view7f0b0215;
    private View view7f0b0260;
    private View view7f0b058b;
    private View view7f0b04c7;
    private View view7f0b06d2;
    private View view7f0b06e6;
    private View view7f0b06ce;
    private View view7f0b0093;
    private View view7f090833;
    private View view7f09086e;

    /**
     * Every lookup is required. If an id is missing from source, or the view is not the requested
     * class, the Utils call throws IllegalStateException and the fragment stays partly bound. The
     * quoted "field ... and method ..." text is used only in that exception message. Ids taken
     * from com.valderix.network.R or the composer4a R class must still resolve inside this same
     * source hierarchy.
     */
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        // Stored before any lookup. If a later lookup throws, no Unbinder reaches the caller
        // anyway, so this assignment only matters on success.
        this.target = target;

        // findRequiredViewAsType does the lookup and the class check in one call; it is used for
        // every view that needs a field but no listener.
        target.imgVwAvatar = Utils.findRequiredViewAsType(source, R.id.imgVw_avatar, "field 'imgVwAvatar'", AvatarView.class);
        target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
        // Views that need both a field and a listener are fetched untyped first so the same View
        // object can be cast for the field, stored in a view field for unbind and given the
        // listener. The class check in castView happens before the listener is attached.
        View view = Utils.findRequiredView(source, R.id.relLyt_userInfo, "field 'relLytUserInfo' and method 'onViewClicked'");
        target.relLytUserInfo = Utils.castView(view, R.id.relLyt_userInfo, "field 'relLytUserInfo'", RelativeLayout.class);
        view7f0b0128 = view;
        // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier
        // debounced click is still pending re-enable. The enabled flag is shared by all such
        // listeners, so two quick taps on different rows in this screen run only the first
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is forwarded so a single fragment method can serve many rows;
                // it is the same object that was stored in relLytUserInfo.
                target.onViewClicked(clickedView);
            }
        });
        // Plain display fields from here to txtVwEnquiriesAmount have no listener, so they appear
        // only in the fragment-field part of unbind.
        target.txtVwConsultNumber = Utils.findRequiredViewAsType(source, R.id.txtVw_consultNumber, "field 'txtVwConsultNumber'", CustomFontTextView.class);
        target.txtVwAppointmentNumber = Utils.findRequiredViewAsType(source, R.id.txtVw_appointmentNumber, "field 'txtVwAppointmentNumber'", CustomFontTextView.class);
        target.txtVwEnquiriesNumber = Utils.findRequiredViewAsType(source, R.id.txtVw_enquiriesNumber, "field 'txtVwEnquiriesNumber'", CustomFontTextView.class);
        target.txtVwEnquiryConversion = Utils.findRequiredViewAsType(source, R.id.txtVw_enquiryConversion, "field 'txtVwEnquiryConversion'", CustomFontTextView.class);
        target.txtVwConsultAmount = Utils.findRequiredViewAsType(source, R.id.txtVw_consultAmount, "field 'txtVwConsultAmount'", CustomFontTextView.class);
        target.txtVwAppointmentAmount = Utils.findRequiredViewAsType(source, R.id.txtVw_appointmentAmount, "field 'txtVwAppointmentAmount'", CustomFontTextView.class);
        target.txtVwEnquiriesAmount = Utils.findRequiredViewAsType(source, R.id.txtVw_enquiriesAmount, "field 'txtVwEnquiriesAmount'", CustomFontTextView.class);
        // Resolved through com.valderix.network.R and bound as a bare View, so only presence is
        // checked, not class.
        target.view4 = Utils.findRequiredView(source, com.valderix.network.R.id.view4, "field 'view4'");
        // From here through txtVwManageSettings every text row follows the same pattern and routes
        // to onViewClicked(View). Adding a row means adding a field here, a listener field above
        // and matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.txtVw_viewmore, "field 'txtVwViewmore' and method 'onViewClicked'");
        target.txtVwViewmore = Utils.castView(view, R.id.txtVw_viewmore, "field 'txtVwViewmore'", CustomFontTextView.class);
        view7f0b0280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_answers, "field 'txtVwAnswers' and method 'onViewClicked'");
        target.txtVwAnswers = Utils.castView(view, R.id.txtVw_answers, "field 'txtVwAnswers'", CustomFontTextView.class);
        view7f0b053e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_archived, "field 'txtVwArchived' and method 'onViewClicked'");
        target.txtVwArchived = Utils.castView(view, R.id.txtVw_archived, "field 'txtVwArchived'", CustomFontTextView.class);
        view7f0b0568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_consultFee, "field 'txtVwConsultFee' and method 'onViewClicked'");
        target.txtVwConsultFee = Utils.castView(view, R.id.txtVw_consultFee, "field 'txtVwConsultFee'", CustomFontTextView.class);
        view7f0b0591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_bank, "field 'txtVwBank' and method 'onViewClicked'");
        target.txtVwBank = Utils.castView(view, R.id.txtVw_bank, "field 'txtVwBank'", CustomFontTextView.class);
        view7f0b0300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_feedback, "field 'txtVwFeedback' and method 'onViewClicked'");
        target.txtVwFeedback = Utils.castView(view, R.id.txtVw_feedback, "field 'txtVwFeedback'", CustomFontTextView.class);
        view7f0b033f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_reports, "field 'txtVwReports' and method 'onViewClicked'");
        target.txtVwReports = Utils.castView(view, R.id.txtVw_reports, "field 'txtVwReports'", CustomFontTextView.class);
        view7f0b04c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_payment, "field 'txtVwPayment' and method 'onViewClicked'");
        target.txtVwPayment = Utils.castView(view, R.id.txtVw_payment, "field 'txtVwPayment'", CustomFontTextView.class);
        view7f0b04ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_manageSettings, "field 'txtVwManageSettings' and method 'onViewClicked'");
        target.txtVwManageSettings = Utils.castView(view, R.id.txtVw_manageSettings, "field 'txtVwManageSettings'", CustomFontTextView.class);
        view7f0b051f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The caller-id label is display-only; the tappable parts are the switch below and the
        // relLytCallerId row, which have separate handlers.
        target.txtVwCallerId = Utils.findRequiredViewAsType(source, R.id.txtVw_callerId, "field 'txtVwCallerId'", CustomFontTextView.class);
        // The switch reports through a checked-change listener rather than a click. Calling
        // setChecked from the fragment also fires onCallerIdChecked, because CompoundButton
        // reports state changes whatever their source.
        view = Utils.findRequiredView(source, R.id.switch_callerID, "field 'switchCallerID' and method 'onCallerIdChecked'");
        target.switchCallerID = Utils.castView(view, R.id.switch_callerID, "field 'switchCallerID'", SwitchCompat.class);
        view7f0b0576 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only the new state is forwarded; the button reference is dropped, so the
                        // handler cannot tell which switch fired and relies on this being the only
                        // route to it.
                        target.onCallerIdChecked(isChecked);
                    }
                });
        view = Utils.findRequiredView(source, R.id.relLyt_callerId, "field 'relLytCallerId' and method 'onViewClicked'");
        // Cast to LinearLayout although the field name suggests a RelativeLayout; castView checks
        // against LinearLayout, so the layout must declare that class or binding throws.
        target.relLytCallerId = Utils.castView(view, R.id.relLyt_callerId, "field 'relLytCallerId'", LinearLayout.class);
        view7f0b0575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imgVwNotificationSound = Utils.findRequiredViewAsType(source, R.id.imgVw_notification_sound, "field 'imgVwNotificationSound'", ImageView.class);
        // Same pattern as the caller-id switch, but routed to onPushChecked. A programmatic
        // setChecked on this switch therefore also runs onPushChecked.
        view = Utils.findRequiredView(source, R.id.switch_notification_sound, "field 'switchNotificationSound' and method 'onPushChecked'");
        target.switchNotificationSound = Utils.castView(view, R.id.switch_notification_sound, "field 'switchNotificationSound'", SwitchCompat.class);
        view7f0b058d = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        target.onPushChecked(isChecked);
                    }
                });
        // The row around the notification-sound switch has its own click handler. A tap on the row
        // and a toggle of the switch reach different fragment methods.
        view = Utils.findRequiredView(source, R.id.relLyt_notification_sound, "field 'relLytNotificationSound' and method 'onViewClicked'");
        target.relLytNotificationSound = Utils.castView(view, R.id.relLyt_notification_sound, "field 'relLytNotificationSound'", RelativeLayout.class);
        view7f0b058c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_homescreen, "field 'txtVwHomescreen' and method 'onViewClicked'");
        target.txtVwHomescreen = Utils.castView(view, R.id.txtVw_homescreen, "field 'txtVwHomescreen'", CustomFontTextView.class);
        view7f0b04a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The spinner id comes from com.valderix.network.R, and its selection listener is attached
        // through AdapterView because selection, not clicking, is the event of interest.
        view = Utils.findRequiredView(source, com.valderix.network.R.id.spinner_clinic, "field 'spinnerClinic' and method 'onDefaultPageSelected'");
        target.spinnerClinic = Utils.castView(view, com.valderix.network.R.id.spinner_clinic, "field 'spinnerClinic'", Spinner.class);
        view7f0b04a7 = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView,
                                       int position, long id) {
                // Only the zero-based position reaches the fragment, so the fragment must map
                // positions to its adapter's entries. AdapterView also reports the initial
                // selection after the adapter is set, so this can run without user input.
                target.onDefaultPageSelected(position);
            }

            // Left empty: when the selection becomes empty the fragment is not told and keeps
            // whatever it last received from onDefaultPageSelected.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Display-only lookups split across lines; they behave exactly like the single-line
        // findRequiredViewAsType calls.
        target.imgVwDownArrowSpeciality =
                Utils.findRequiredViewAsType(source, R.id.imgVw_down_arrow_speciality,
                        "field 'imgVwDownArrowSpeciality'", ImageView.class);
        target.relytHomeScreen = Utils.findRequiredViewAsType(source, R.id.relyt_home_screen,
                "field 'relytHomeScreen'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.txtVw_refer, "field 'txtVwRefer' and method 'onViewClicked'");
        target.txtVwRefer = Utils.castView(view, R.id.txtVw_refer, "field 'txtVwRefer'", CustomFontTextView.class);
        view7f0b0640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_rateApp, "field 'txtVwRateApp' and method 'onViewClicked'");
        target.txtVwRateApp = Utils.castView(view, R.id.txtVw_rateApp, "field 'txtVwRateApp'", CustomFontTextView.class);
        view7f0b0638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_recommendation, "field 'textViewRecommendation' and method 'onViewClicked'");
        target.textViewRecommendation = Utils.castView(view, R.id.textView_recommendation, "field 'textViewRecommendation'", CustomFontTextView.class);
        view7f0b05dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_call, "field 'textViewCall' and method 'onViewClicked'");
        target.textViewCall = Utils.castView(view, R.id.textView_call, "field 'textViewCall'", CustomFontTextView.class);
        view7f0b05db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_email, "field 'textViewEmail' and method 'onViewClicked'");
        target.textViewEmail = Utils.castView(view, R.id.textView_email, "field 'textViewEmail'", CustomFontTextView.class);
        view7f0b05dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_logout, "field 'txtVwLogout' and method 'onViewClicked'");
        target.txtVwLogout = Utils.castView(view, R.id.txtVw_logout, "field 'txtVwLogout'", CustomFontTextView.class);
        view7f0b04ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Logo, footer text and plan details below are display-only fields with no listener.
        target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imgVwLogo, "field 'imageViewLogo'", ImageView.class);
        target.txtVwMadeInNewDelhi = Utils.findRequiredViewAsType(source, R.id.txtVw_madeInNewDelhi, "field 'txtVwMadeInNewDelhi'", CustomFontTextView.class);
        target.txtVwAppVersion = Utils.findRequiredViewAsType(source, R.id.txtVw_app_version, "field 'txtVwAppVersion'", CustomFontTextView.class);
        target.txtVwCurrentPlan = Utils.findRequiredViewAsType(source, R.id.txtVw_currentPlan, "field 'txtVwCurrentPlan'", CustomFontTextView.class);
        target.txtVwCurrentExpires = Utils.findRequiredViewAsType(source, R.id.txtVw_currentExpires, "field 'txtVwCurrentExpires'", CustomFontTextView.class);
        target.txtVwCurrentSmsCount = Utils.findRequiredViewAsType(source, R.id.txtVw_currentSmsCount, "field 'txtVwCurrentSmsCount'", CustomFontTextView.class);
        // Bound as a bare View with no class check, like view4.
        target.vW_divider_content = Utils.findRequiredView(source, R.id.vW_divider_content, "field 'vW_divider_content'");
        view = Utils.findRequiredView(source, R.id.txtVw_content, "field 'txtVw_content' and method 'onViewClicked'");
        target.txtVw_content = Utils.castView(view, R.id.txtVw_content, "field 'txtVw_content'", CustomFontTextView.class);
        view7f0b0560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.prgrs_loading_data = Utils.findRequiredViewAsType(source, R.id.prgrs_loading_data, "field 'prgrs_loading_data'", ProgressBar.class);
        target.txtVwStaticTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_StaticTitle, "field 'txtVwStaticTitle'", BaselineGridTextView.class);
        target.txtVwStaticDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_StaticDescription, "field 'txtVwStaticDescription'", BaselineGridTextView.class);
        // The upload button calls the no-argument onViewClicked overload, unlike the other
        // clickable rows. Changing either fragment method's signature must keep both overloads in
        // step with these call sites.
        view = Utils.findRequiredView(source, R.id.button_upload, "field 'buttonUpload' and method 'onViewClicked'");
        target.buttonUpload = Utils.castView(view, R.id.button_upload, "field 'buttonUpload'", Button.class);
        view7f0b007f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // btn_cancel is bound here as a typed field with no listener. It is looked up again near
        // the end of the constructor to attach onBlockerCancelPress. Both lookups return the same
        // View.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.frmLytUnverified = Utils.findRequiredViewAsType(source, R.id.frmLyt_unverified, "field 'frmLytUnverified'", FrameLayout.class);
        // The icon and title ids come from com.valderix.network.R and
        // com.valderix.lib.composer4a.R, but both must still resolve under source.
        target.imgVwIcon = Utils.findRequiredViewAsType(source, com.valderix.network.R.id.imgVw_icon, "field 'imgVwIcon'", RoundedImage.class);
        target.txtVwTitle = Utils.findRequiredViewAsType(source, com.valderix.lib.composer4a.R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
        target.txtVwContentDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_contentDescription, "field 'txtVwContentDescription'", CustomFontTextView.class);
        target.cardVwStrip = Utils.findRequiredViewAsType(source, R.id.cardVw_strip, "field 'cardVwStrip'", CardView.class);
        target.lnrLytStickySwanAdd = Utils.findRequiredViewAsType(source, R.id.lnrLyt_sticky_swan_add, "field 'lnrLytStickySwanAdd'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txtVw_expenses, "field 'txtVwExpenses' and method 'onViewClicked'");
        target.txtVwExpenses = Utils.castView(view, R.id.txtVw_expenses, "field 'txtVwExpenses'", CustomFontTextView.class);
        view7f0b0215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_calendar, "field 'txtVwCalendar' and method 'onViewClicked'");
        target.txtVwCalendar = Utils.castView(view, R.id.txtVw_calendar, "field 'txtVwCalendar'", CustomFontTextView.class);
        view7f0b0260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The video-autoplay row is clickable while its switch, bound just below, gets no listener
        // here, so toggling that switch directly does not notify the fragment through this
        // binding.
        view = Utils.findRequiredView(source, R.id.relLyt_video_autoplay, "field 'relLytVideoAutoplay' and method 'onViewClicked'");
        target.relLytVideoAutoplay = Utils.castView(view, R.id.relLyt_video_autoplay, "field 'relLytVideoAutoplay'", LinearLayout.class);
        view7f0b058b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.switchVideoAutoplay = Utils.findRequiredViewAsType(source, R.id.switch_video_autoplay, "field 'switchVideoAutoplay'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.txtVw_ledger, "field 'txtVwLedger' and method 'onViewClicked'");
        target.txtVwLedger = Utils.castView(view, R.id.txtVw_ledger, "field 'txtVwLedger'", CustomFontTextView.class);
        view7f0b04c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The done text routes to onBackPressedClicked without the clicked view.
        view = Utils.findRequiredView(source, R.id.txt_done, "field 'txt_done' and method 'onBackPressedClicked'");
        target.txt_done = Utils.castView(view, R.id.txt_done, "field 'txt_done'", CustomFontTextView.class);
        view7f0b06d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackPressedClicked();
            }
        });
        // Membership card fields are display-only and cleared in unbind like the other plain
        // fields.
        target.txtMembershipLevel = Utils.findRequiredViewAsType(source, R.id.txtMembershipLevel, "field 'txtMembershipLevel'", CustomFontTextView.class);
        target.txtMembershipPoint = Utils.findRequiredViewAsType(source, R.id.txtMembershipPoint, "field 'txtMembershipPoint'", CustomFontTextView.class);
        target.progressMembership = Utils.findRequiredViewAsType(source, R.id.progressMembership, "field 'progressMembership'", ProgressBar.class);
        target.txtUpgradeText = Utils.findRequiredViewAsType(source, R.id.txtUpgradeText, "field 'txtUpgradeText'", CustomFontTextView.class);
        target.imageMembership = Utils.findRequiredViewAsType(source, R.id.imageMembership, "field 'imageMembership'", ImageView.class);
        target.layout_card_info = Utils.findRequiredViewAsType(source, R.id.layout_card_info, "field 'layout_card_info'", ConstraintLayout.class);
        target.cardMembership = Utils.findRequiredViewAsType(source, R.id.cardMembership, "field 'cardMembership'", CardView.class);
        // These lookups name only a method in their error text because the fragment has no field
        // for these views. The stored view field is the only reference this class keeps, and it is
        // used solely to detach the listener.
        view = Utils.findRequiredView(source, R.id.txtVw_dashboard, "method 'onViewClicked'");
        view7f0b06e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_consult_status, "method 'onViewClicked'");
        view7f0b06ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_create_package, "method 'onViewClicked'");
        view7f090833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_feed, "method 'onViewClicked'");
        view7f09086e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Second lookup of btn_cancel, this time for its click handler. Its reference is kept in
        // view7f0b0093 rather than read back from target.btnCancel, which unbind nulls first.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBlockerCancelPress'");
        view7f0b0093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The blocker cancel handler takes no arguments, so the debounced click is the
                // only information passed.
                target.onBlockerCancelPress();
            }
        });
    }

    /**
     * Drops the fragment's view references and removes the listeners attached in the constructor.
     * It assumes construction finished, since every stored view field is dereferenced without a
     * null check.
     */
    @Override
    public void unbind() {
        // The local copy lets the field be cleared at once while the rest of the method keeps
        // writing to the fragment.
        ProfileFragment target = this.target;
        // A second call, or a call after a previous clear, fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fragment fields, so the "already cleared" state is set even if a
        // later line throws.
        this.target = null;

        // Nulling the fragment's view fields leaves its handlers unable to reach these views. Code
        // in the fragment that runs after unbind must expect null here.
        target.imgVwAvatar = null;
        target.txtVwName = null;
        target.relLytUserInfo = null;
        target.txtVwConsultNumber = null;
        target.txtVwAppointmentNumber = null;
        target.txtVwEnquiriesNumber = null;
        target.txtVwEnquiryConversion = null;
        target.txtVwConsultAmount = null;
        target.txtVwAppointmentAmount = null;
        target.txtVwEnquiriesAmount = null;
        target.view4 = null;
        target.txtVwViewmore = null;
        target.txtVwAnswers = null;
        target.txtVwArchived = null;
        target.txtVwConsultFee = null;
        target.txtVwBank = null;
        target.txtVwFeedback = null;
        target.txtVwReports = null;
        target.txtVwPayment = null;
        target.txtVwManageSettings = null;
        target.txtVwCallerId = null;
        target.switchCallerID = null;
        target.relLytCallerId = null;
        target.imgVwNotificationSound = null;
        target.switchNotificationSound = null;
        target.relLytNotificationSound = null;
        target.txtVwHomescreen = null;
        target.spinnerClinic = null;
        target.imgVwDownArrowSpeciality = null;
        target.relytHomeScreen = null;
        target.txtVwRefer = null;
        target.txtVwRateApp = null;
        target.textViewRecommendation = null;
        target.textViewCall = null;
        target.textViewEmail = null;
        target.txtVwLogout = null;
        target.imageViewLogo = null;
        target.txtVwMadeInNewDelhi = null;
        target.txtVwAppVersion = null;
        target.txtVwCurrentPlan = null;
        target.txtVwCurrentExpires = null;
        target.txtVwCurrentSmsCount = null;
        target.vW_divider_content = null;
        target.txtVw_content = null;
        target.prgrs_loading_data = null;
        target.txtVwStaticTitle = null;
        target.txtVwStaticDescription = null;
        target.buttonUpload = null;
        target.btnCancel = null;
        target.frmLytUnverified = null;
        target.imgVwIcon = null;
        target.txtVwTitle = null;
        target.txtVwContentDescription = null;
        target.cardVwStrip = null;
        target.lnrLytStickySwanAdd = null;
        target.txtVwExpenses = null;
        target.txtVwCalendar = null;
        target.relLytVideoAutoplay = null;
        target.switchVideoAutoplay = null;
        target.txtVwLedger = null;
        target.txt_done = null;
        target.txtMembershipLevel = null;
        target.txtMembershipPoint = null;
        target.progressMembership = null;
        target.txtUpgradeText = null;
        target.imageMembership = null;
        target.layout_card_info = null;
        target.cardMembership = null;

        // Removing each listener detaches the anonymous classes, which hold the fragment through
        // the captured target. Afterwards a late click on a still-attached view no longer calls
        // back into the fragment.
        view7f0b0128.setOnClickListener(null);
        view7f0b0128 = null;
        view7f0b0280.setOnClickListener(null);
        view7f0b0280 = null;
        view7f0b053e.setOnClickListener(null);
        view7f0b053e = null;
        view7f0b0568.setOnClickListener(null);
        view7f0b0568 = null;
        view7f0b0591.setOnClickListener(null);
        view7f0b0591 = null;
        view7f0b0300.setOnClickListener(null);
        view7f0b0300 = null;
        view7f0b033f.setOnClickListener(null);
        view7f0b033f = null;
        view7f0b04c4.setOnClickListener(null);
        view7f0b04c4 = null;
        view7f0b04ea.setOnClickListener(null);
        view7f0b04ea = null;
        view7f0b051f.setOnClickListener(null);
        view7f0b051f = null;
        ((CompoundButton) view7f0b0576).setOnCheckedChangeListener(null);
        view7f0b0576 = null;
        view7f0b0575.setOnClickListener(null);
        view7f0b0575 = null;
        ((CompoundButton) view7f0b058d).setOnCheckedChangeListener(null);
        view7f0b058d = null;
        view7f0b058c.setOnClickListener(null);
        view7f0b058c = null;
        view7f0b04a6.setOnClickListener(null);
        view7f0b04a6 = null;
        ((AdapterView<?>) view7f0b04a7).setOnItemSelectedListener(null);
        view7f0b04a7 = null;
        view7f0b0640.setOnClickListener(null);
        view7f0b0640 = null;
        view7f0b0638.setOnClickListener(null);
        view7f0b0638 = null;
        view7f0b05dd.setOnClickListener(null);
        view7f0b05dd = null;
        view7f0b05db.setOnClickListener(null);
        view7f0b05db = null;
        view7f0b05dc.setOnClickListener(null);
        view7f0b05dc = null;
        view7f0b04ce.setOnClickListener(null);
        view7f0b04ce = null;
        view7f0b0560.setOnClickListener(null);
        view7f0b0560 = null;
        view7f0b007f.setOnClickListener(null);
        view7f0b007f = null;
        view7f0b0215.setOnClickListener(null);
        view7f0b0215 = null;
        view7f0b0260.setOnClickListener(null);
        view7f0b0260 = null;
        view7f0b058b.setOnClickListener(null);
        view7f0b058b = null;
        view7f0b04c7.setOnClickListener(null);
        view7f0b04c7 = null;
        view7f0b06d2.setOnClickListener(null);
        view7f0b06d2 = null;
        view7f0b06e6.setOnClickListener(null);
        view7f0b06e6 = null;
        view7f0b06ce.setOnClickListener(null);
        view7f0b06ce = null;
        // Removes the onBlockerCancelPress listener through the separately stored reference;
        // target.btnCancel was already nulled above and could not be used for this.
        view7f0b0093.setOnClickListener(null);
        view7f0b0093 = null;
        // The last two listener views were stored under a different name prefix but are detached
        // the same way as the rest.
        view7f090833.setOnClickListener(null);
        view7f090833 = null;
        view7f09086e.setOnClickListener(null);
        view7f09086e = null;
    }
}
