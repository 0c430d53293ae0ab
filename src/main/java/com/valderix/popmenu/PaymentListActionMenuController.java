/*
 * Shows a popup of actions for one patient in a payment list and carries out the one chosen.
 * showPopupMenu first reads the logged-in user from the stored session JSON into the user field,
 * which the SMS and e-mail actions need for the sender and clinic names. It then inflates the
 * menu, hides entries for contact data the patient lacks, and installs one click listener. The
 * SMS, e-mail and details actions hand off to other apps or screens through intents. The reminder
 * action posts a request of type 2050 to the server and shows the server's status message as a
 * toast.
 */
package com.valderix.popmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.valderix.R;
import com.valderix.activity.PatientDetailActivity;
import com.valderix.bo.PatientSRO;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.PopupMenuCompat;
import com.valderix.object.UserLogin;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.ValderixLogger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentListActionMenuController {

    /**
     * Set on each showPopupMenu call. If the session JSON fails to parse, the value from an
     * earlier call (or null) stays, and the SMS and e-mail actions skip their work while it is
     * null.
     */
    private UserLogin user;

    public void showPopupMenu(final Context context, View anchor, final PatientSRO mPatientSRO) {
        String sessionDetails = AppPreferences.getUserDetails(context);
        try {
            user = new UserLogin(new JSONObject(sessionDetails));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The user is parsed before this check, so it is refreshed even when no patient is given
        // and no menu is shown.
        if (mPatientSRO == null)
            return;

        PopupMenuCompat popup = PopupMenuCompat.newInstance(context, anchor);
        popup.inflate(R.menu.menu_payment_list_actions);

        final String patientNumber = mPatientSRO.getMobile();
        final String patientEmail = mPatientSRO.getEmail();

        // Items are hidden by position, not by id, so indexes 2 and 3 depend on the order of
        // entries in menu_payment_list_actions.
        if (TextUtils.isEmpty(patientNumber))
            popup.getMenu().getItem(2).setVisible(false);
        if (TextUtils.isEmpty(patientEmail))
            popup.getMenu().getItem(3).setVisible(false);
        // There is no default case; an unmatched id still reaches return true, so every click
        // counts as handled.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                // send SMS to the patient
                case R.id.action_message: {
                    if (user != null) {
                        // The format string receives the patient name first and the user name
                        // second.
                        String message = String.format(context.getResources().getString(R.string.message_sms_format), mPatientSRO.getName(), user.getUserName());
                        Uri uri = Uri.parse("smsto:" + mPatientSRO.getMobile());
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        // Messaging apps read the prefilled text from the "sms_body" extra.
                        intent.putExtra("sms_body", "" + message);
                        context.startActivity(intent);
                    }
                }
                break;

                // send e-mail to the patient
                case R.id.action_email: {
                    if (user != null) {

                            String uriText = "mailto:" + patientEmail +
                                    "?subject=" + Uri.encode("Message from " + user.getClinicName()) +
                                    "&body=" + Uri.encode(String.format(context.getResources().getString(R.string.email_body_format), mPatientSRO.getName(), user.getUserName(), user.getClinicName()));
                            // Subject and body are encoded above; remaining spaces become %20 before parsing.
                            uriText = uriText.replace(" ", "%20");
                            Uri uri = Uri.parse(uriText);
                            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                            // Wrapping in a chooser makes the user pick the mail app each time
                            // instead of using a default.
                            context.startActivity(Intent.createChooser(sendIntent, "Send email"));
                    }
                }
                break;

                // open patient details
                case R.id.action_view_patient: {
                    Intent intent = new Intent(context, PatientDetailActivity.class);
                    intent.putExtra("patientId", mPatientSRO.getId());
                    intent.putExtra("patient_name", mPatientSRO.getName());
                    intent.putExtra("patientSRO", mPatientSRO);
                    intent.putExtra("patient_profile_pic", mPatientSRO.getProfilePic());
                    context.startActivity(intent);
                }
                break;

                // send payment reminder SMS through the server
                case R.id.action_payment_reminder:
                    // The request type 2050 is passed here, to getDataFromApi and to the check in
                    // onDataReceived, so all three must match.
                    RequestBuilder requestBuilder = new RequestBuilder(2050);
                    Map<String, String> map = new ArrayMap<>();
                    map.put("patientId", mPatientSRO.getId());
                    map.put("Type", "paymentReminderSMS");
                    // If the patient has no clinic location, the default clinic location stored in
                    // preferences is sent instead.
                    map.put("clinicLocationId", TextUtils.isEmpty(mPatientSRO.getClinicLocationId()) ? AppPreferences.getDefaultClinicLocationId(context) : mPatientSRO.getClinicLocationId());
                    requestBuilder.setExtraParameters(map);
                    ImRegister.RavenRegisterInterface imRegister = ImRegister.getAppInstance();
                    NetworkManager.getDataFromApi(imRegister.getApiFromType(requestBuilder),
                            new ApiDataReceiveCallback() {
                                @Override
                                public void onDataReceived(String data, int mRequestType) {
                                    if (mRequestType == 2050) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(data);
                                            // Both branches show the server's status message, so
                                            // success and failure differ only in the text
                                            // returned. A missing "status" object makes optInt
                                            // throw inside the try, and the error is only logged.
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
                                public void onError(String error) {
                                }
                            }, 2050);
                    break;
            }
            return true;
        });
        popup.show();
    }
}
