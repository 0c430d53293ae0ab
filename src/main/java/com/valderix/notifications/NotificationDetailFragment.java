/*
 * Shows one event's email, SMS and push switches, seeded from an EventNotificationSettings passed
 * in through the fragment arguments. getInstance must create the fragment so onCreate finds those
 * arguments, and onViewCreated then sets the switches from them. Tapping a label flips its switch.
 * The host calls saveTapped, which compares the switches with the stored flags and writes them
 * back into the same settings object. It then reports that object to the activity listener and,
 * only if something changed, posts an update request.
 */
package com.valderix.notifications;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.data.request.EventNotificationSettings;
import com.valderix.network.data.request.UpdateNotificationSettingsRequest;
import com.valderix.network.di.NetworkDaggerWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationDetailFragment extends BaseFragment {

    SwitchCompat switchEmail;

    SwitchCompat switchSms;

    SwitchCompat switchPush;

    LinearLayout lnrLytPush;
    LinearLayout lnrLytEmail;
    LinearLayout lnrLytSms;

    CustomFontTextView txtVwEmail;
    CustomFontTextView txtVwSms;
    CustomFontTextView txtVwPush;

    /**
     * Stays null when the host activity does not implement NotificationDetailListener; both calls
     * on it are guarded, so a save then only sends the request, if any.
     */
    private NotificationDetailListener notificationDetailListener;

    /**
     * Read in onCreate and later changed in place by saveTapped, so after a save it already holds
     * the new switch values.
     */
    private EventNotificationSettings eventNotificationSettings;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof NotificationDetailListener) {
            notificationDetailListener = (NotificationDetailListener) activity;
        }
    }

    public static Fragment getInstance(EventNotificationSettings eventNotificationSettings) {
        Fragment fragment = new NotificationDetailFragment();
        // Sized for its single entry; onCreate reads it back under the same key.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("eventNotificationSettings", eventNotificationSettings);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was made without getInstance, because getArguments then returns
        // null.
        eventNotificationSettings = this.getArguments().getParcelable("eventNotificationSettings");
    }

    @Override
    protected void injectComponent() {

    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the switch fields to be bound before this runs; the starting states match the
        // stored flags, which settingsUpdated later compares against.
        switchEmail.setChecked(eventNotificationSettings.sendEmail);
        switchPush.setChecked(eventNotificationSettings.sendPn);
        switchSms.setChecked(eventNotificationSettings.sendSms);
    }


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_notification_detail;
    }

    private void parseResponse(String response) {

    }

    /**
     * Tapping a label toggles its switch, so a label tap and a switch tap give the same result.
     */
    public void onTxtVwEmailClicked() {
        switchEmail.setChecked(!switchEmail.isChecked());
    }

    public void onTxtVwSmsClicked() {
        switchSms.setChecked(!switchSms.isChecked());
    }

    public void onTxtVwPushClicked() {
        switchPush.setChecked(!switchPush.isChecked());
    }

    /**
     * Returns true at the first switch whose state differs from its stored flag; for example, with
     * sendPn true and the push switch turned off, the first test already returns true.
     */
    private boolean settingsUpdated() {
        if (switchPush.isChecked() != eventNotificationSettings.sendPn)
            return true;
        if (switchSms.isChecked() != eventNotificationSettings.sendSms)
            return true;
        if (switchEmail.isChecked() != eventNotificationSettings.sendEmail)
            return true;
        return false;
    }

    public void saveTapped() {
        // When nothing changed, no request is sent, but the listener still gets the unchanged
        // settings, so the activity stores them and leaves this screen the same way.
        if (settingsUpdated()) {

            UpdateNotificationSettingsRequest updateNotificationSettingsRequest = new UpdateNotificationSettingsRequest();

            // The flags are written before the request is built, so the object added to the list
            // and the one given to the listener both carry the new values.
            eventNotificationSettings.sendEmail = switchEmail.isChecked();
            eventNotificationSettings.sendSms = switchSms.isChecked();
            eventNotificationSettings.sendPn = switchPush.isChecked();

            updateNotificationSettingsRequest.notificationSetting = new UpdateNotificationSettingsRequest.NotificationSetting();
            // The request carries a list holding just this one event's settings.
            updateNotificationSettingsRequest.notificationSetting.eventNotificationSettings = new ArrayList<>();
            updateNotificationSettingsRequest.notificationSetting.eventNotificationSettings.add(eventNotificationSettings);

            // The listener is called before the request is sent, whatever the server later
            // answers. The activity then stores the settings locally and pops this screen, so a
            // failed save is told through the activity kept here.
            final Activity activity = getActivity();
            if(notificationDetailListener != null) {
                notificationDetailListener.settingSavedSuccessfully(eventNotificationSettings);
            }

            // The call is asynchronous, so its callback can arrive after this fragment has already
            // been popped. Only successful responses reach parseResponse; the others and network
            // failures show an error toast.
            NetworkDaggerWrapper.getComponent().networkRegisterInterface().getApiFromType(2149, updateNotificationSettingsRequest)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                parseResponse(response.body());
                            } else {
                                onFailure(call, null);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Uses the activity captured before enqueueing, because getActivity
                            // returns null once the fragment is detached.
                            Toast.makeText(activity, R.string.there_is_some_error_please_try_again_later, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            if(notificationDetailListener != null) {
                notificationDetailListener.settingSavedSuccessfully(eventNotificationSettings);
            }
        }

    }

    /**
     * Implemented by the host activity; it receives the settings object after its flags have been
     * set from the switches.
     */
    interface NotificationDetailListener {
        void settingSavedSuccessfully(EventNotificationSettings eventNotificationSettings);
    }
}
