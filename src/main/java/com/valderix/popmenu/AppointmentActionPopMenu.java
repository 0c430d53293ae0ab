/*
 * Shows a popup of actions for one appointment and its patient, hides entries the data cannot
 * support, and routes the chosen item to a screen, an SMS composer, a caller-supplied call handler
 * or a network request. showPopupMenu reloads the signed-in user from stored preferences into the
 * user field before building the menu, and the click handler reads that field later for the SMS
 * text. Cancelling goes through showConfirmationDialog, which sends the cancel request only after
 * the user confirms and, on success, posts an appointment-updated event on the EventBus.
 */
package com.valderix.popmenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.valderix.R;
import com.valderix.activity.AppointmentViewActivity;
import com.valderix.activity.PatientDetailActivity;
import com.valderix.activity.RescheduleAppointmentActivity;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.PopupMenuCompat;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.object.UserLogin;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.ValderixLogger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import android.os.Handler;

import de.greenrobot.event.EventBus;

public class AppointmentActionPopMenu {

    /**
     * Reassigned on every showPopupMenu call; if the stored JSON fails to parse, it keeps the
     * value from an earlier call, or null on first use.
     */
    private UserLogin user;

    /**
     * The menu only hands over the patient's mobile number and leaves placing the call to the
     * caller.
     */
    public interface OnCallButtonClickListener{
        void onCallButtonClick(String mobileNumber);
    }

    public AppointmentActionPopMenu() {
    }
    public void showPopupMenu(final Context context, final View view,
                              final ApptSRO apptSRO, final PatientSRO patientSRO,
                              final OnCallButtonClickListener onCallButtonClickListener) {
        String userdata = AppPreferences.getUserDetails(context);
        // A JSONException is only printed, so the menu still opens; the message action then does
        // nothing if user is still null.
        try {
            user = new UserLogin(new JSONObject(userdata));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The user is parsed before this check, but a null patient means no popup is built or
        // shown.
        if(patientSRO == null){
            return;
        }
        PopupMenuCompat popup = PopupMenuCompat.newInstance(context, view);
        popup.inflate(R.menu.menu_appointment_actions);
        final String patientMobileNumber = patientSRO.getMobile();
        if (TextUtils.isEmpty(patientMobileNumber)) {
            // getItem works by position in menu_appointment_actions, not by id, so reordering that
            // resource changes which entries these indexes hide; positions 2 and 3 go when the
            // mobile number is empty.
            popup.getMenu().getItem(2).setVisible(false);
            popup.getMenu().getItem(3).setVisible(false);
        }
        // The item at position 4 is hidden when the appointment has no clinic location id.
        if(TextUtils.isEmpty(apptSRO.clId)){
            popup.getMenu().getItem(4).setVisible(false);
        }
        // end is compared with System.currentTimeMillis, so it is epoch milliseconds; with end
        // 1000 and now 2000, the item at position 1 is hidden.
        if(apptSRO.end < System.currentTimeMillis()){
            popup.getMenu().getItem(1).setVisible(false);
        }
        // The listener returns true for every item, including unknown ids, so each click counts as
        // handled.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_view_patient:
                    Intent appointmentDetailIntent = new Intent(context, PatientDetailActivity.class);
                    appointmentDetailIntent.putExtra("patientId", patientSRO.getId());
                    appointmentDetailIntent.putExtra("patient_name", patientSRO.getName());
                    appointmentDetailIntent.putExtra("patientSRO", patientSRO);
                    appointmentDetailIntent.putExtra("patient_profile_pic", patientSRO.getProfilePic());
                    context.startActivity(appointmentDetailIntent);
                    break;
                case R.id.action_reschedule:
                    Intent rescheduleAppointmentIntent = new Intent(context, RescheduleAppointmentActivity.class);
                    rescheduleAppointmentIntent.putExtra("apptSRO", apptSRO);
                    // True when the mode is AUD or VID in any letter case; every other mode gives
                    // false.
                    rescheduleAppointmentIntent.putExtra("isOnlineAppointment",apptSRO.getAppointmentMode().equalsIgnoreCase("AUD")||apptSRO.getAppointmentMode().equalsIgnoreCase("VID")?true:false);
                    context.startActivity(rescheduleAppointmentIntent);
                    break;
                case R.id.action_cancel_appointment:
                    showConfirmationDialog(context, apptSRO);
                    break;
                case R.id.action_message:
                    // The SMS body is filled from message_sms_format with the patient's name and
                    // the user's name, so nothing is sent without a parsed user.
                    if (user != null) {
                        Uri smsuri = Uri.parse("smsto:" + patientSRO.getMobile());
                        Intent intent = new Intent(Intent.ACTION_SENDTO, smsuri);
                        intent.putExtra("sms_body", "" + String.format(context.getResources().getString(R.string.message_sms_format), patientSRO.getName(), user.getUserName()));
                        context.startActivity(intent);
                    }
                    break;
                case R.id.action_call:
                    String mobileNumber = patientSRO.getMobile();
                    onCallButtonClickListener.onCallButtonClick(mobileNumber);
                    break;
                case R.id.action_share_address:
                    // The same request code goes to the builder, to getDataFromApi and to the
                    // requestType check in onDataReceived; all three must match or the response is
                    // ignored.
                    RequestBuilder clinicAddress = new RequestBuilder(100060);
                    Map<String, String> params = new ArrayMap<String, String>();
                    params.put("patientId", apptSRO.patientId);
                    params.put("clId", apptSRO.clId);
                    clinicAddress.setExtraParameters(params);
                    // The endpoint is resolved from the request builder through the app-wide
                    // ImRegister instance.
                    ImRegister.RavenRegisterInterface imRegister = ImRegister.getAppInstance();
                    NetworkManager.getDataFromApi(imRegister.getApiFromType(clinicAddress), new ApiDataReceiveCallback() {
                        @Override
                        public void onDataReceived(String response, int requestType) {
                            // The server's status message is shown as a toast whether or not the
                            // code is 200. A missing status object makes optJSONObject return
                            // null, and the exception that follows is only logged.
                            if (requestType == 100060) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.optJSONObject("status").optInt("code") == 200) {
                                        RavenUtils.showToast(context, jsonObject.optJSONObject("status").optString("message"));
                                    } else {
                                        RavenUtils.showToast(context, jsonObject.optJSONObject("status").optString("message"));
                                    }
                                } catch (Exception e) {
                                    ValderixLogger.e("ClinicAddress", e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {

                        }
                    }, 100060);
                    break;
                default:
                    break;
            }
            return true;
        });
        popup.show();
    }

    /**
     * Choosing No cancels the dialog without sending anything; Yes builds and sends the cancel
     * request.
     */
    private void showConfirmationDialog(final Context context, final ApptSRO apptSRO) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Cancel Appointment");
        dialog.setMessage("Are you sure you want to cancel this appointment?");
        dialog.setPositiveButton("Yes", (dialogInterface, i) -> {
            Map<String, String> params = new ArrayMap<String, String>();
            // With a null apptSRO, the request is still sent, but without an appointmentId
            // parameter.
            if (apptSRO != null) {
                params.put("appointmentId", String.valueOf(apptSRO.appId));
            }
            RequestBuilder requestBuilder = new RequestBuilder(2056);
            requestBuilder.setExtraParameters(params);

            ImRegister.RavenRegisterInterface imRegisterInterface = ImRegister.getAppInstance();
            NetworkManager.getDataFromApi(imRegisterInterface.getApiFromType(requestBuilder), new ApiDataReceiveCallback() {
                @Override
                public void onDataReceived(String response, int requestType) {
                    // ParsingExecutor maps the raw response to SubmitApiResponse and passes the
                    // result, which may be null, to the lambda.
                    new ParsingExecutor<>().execute(SubmitApiResponse.class, response, result -> {
                        if (result != null && result.status.getCode() == 200) {
                            RavenUtils.showToast(context, "Appointment cancelled successfully!!");

                            // The event is posted 200 ms later through a Handler; new Handler()
                            // binds to the Looper of the thread running this callback.
                            new Handler().postDelayed(() -> EventBus.getDefault().post(new AppointmentViewActivity.EventAppointmentUpdated()), 200);
                        } else {
                            // A null parse result shows a fixed fallback text; otherwise the
                            // server's status message is shown.
                            RavenUtils.showToast(context, result != null ? result.status.getMessage() : "Something went wrong. Please try again later.");
                        }
                    });
                }

                @Override
                public void onError(String errorMessage) {

                }
            }, 2056);
        });

        dialog.setNegativeButton("No", (dialogInterface, i) -> dialogInterface.cancel());
        dialog.show();
    }
}
