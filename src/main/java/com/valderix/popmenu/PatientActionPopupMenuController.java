/*
 * Shows a popup of actions for one patient and turns each choice into a screen launch, an SMS or
 * email composer, a caller-supplied call handler, or a clinic-address request. Each showPopupMenu
 * call reloads the signed-in user from preferences into a field that the message, email and
 * share-address actions read later; those actions do nothing when it is null. Menu items are
 * hidden by position when the patient has no mobile number or no email.
 */
package com.valderix.popmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.valderix.R;
import com.valderix.activity.AddPaymentActivity;
import com.valderix.activity.AppointmentEditActivity;
import com.valderix.activity.NewRecordVisitActivity;
import com.valderix.activity.UploadDocsAcitivity;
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

public class PatientActionPopupMenuController {

    /**
     * Recomputed from the patient on each showPopupMenu call and read only while the menu is being
     * built.
     */
    private boolean isEmailFieldEmpty;
    private boolean isMobileFieldEmpty;
    /**
     * Parsed again on each call; a parse failure keeps the earlier value, or null on first use.
     */
    private UserLogin user;

    public PatientActionPopupMenuController() {
    }
    /**
     * The caller places the call; showPopupMenu accepts a null listener, and the call item then
     * does nothing.
     */
    public interface OnCallButtonClickListener{
        void onCallButtonClick(String mobileNumber);
    }

    public void showPopupMenu(final Context context, final View view, final PatientSRO mPatientSRO,
                              final OnCallButtonClickListener onCallButtonClickListener) {
        String userdata = AppPreferences.getUserDetails(context);
        // A JSONException is printed and ignored so the menu still opens; the actions that need
        // the user check it for null.
        try {
            user = new UserLogin(new JSONObject(userdata));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null patient means no popup, even though the user was already parsed above.
        if(mPatientSRO == null){
            return;
        }
        PopupMenuCompat popup = PopupMenuCompat.newInstance(context, view);
        popup.inflate(R.menu.menu_patient_actions);
        final String patientMobileNumber = mPatientSRO.getMobile();
        final String patientEmail = mPatientSRO.getEmail();
        isMobileFieldEmpty = TextUtils.isEmpty(patientMobileNumber);
        isEmailFieldEmpty = TextUtils.isEmpty(patientEmail);

        if (isMobileFieldEmpty) {
            // Positions 4 and 5 of menu_patient_actions are hidden for an empty mobile number, and
            // position 6 for an empty email, so these indexes must follow the item order in that
            // resource.
            popup.getMenu().getItem(4).setVisible(false);
            popup.getMenu().getItem(5).setVisible(false);
        }
        if (isEmailFieldEmpty) {
            popup.getMenu().getItem(6).setVisible(false);
        }
        // Every item, known or not, returns true, so each click counts as handled.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_record_visit:
                    Intent newRecordVisitIntent = new Intent(context, NewRecordVisitActivity.class);
                    newRecordVisitIntent.putExtra("patientSRO", mPatientSRO);
                    context.startActivity(newRecordVisitIntent);
                    break;
                case R.id.action_add_payment:
                    Intent addPaymentIntent = new Intent(context, AddPaymentActivity.class);
                    addPaymentIntent.putExtra("patientId", mPatientSRO.getId());
                    context.startActivity(addPaymentIntent);
                    break;
                case R.id.action_create:
                    Intent appointmentEditIntent = new Intent(context, AppointmentEditActivity.class);
                    appointmentEditIntent.putExtra("patientSRO", mPatientSRO);
                    // Passes the fixed label "Patient List" under the source key alongside the
                    // patient.
                    appointmentEditIntent.putExtra("source", "Patient List");
                    context.startActivity(appointmentEditIntent);
                    break;
                case R.id.action_message:
                    if (user != null) {
                        Uri smsuri = Uri.parse("smsto:" + mPatientSRO.getMobile());
                        Intent intent = new Intent(Intent.ACTION_SENDTO, smsuri);
                        intent.putExtra("sms_body", "" + String.format(context.getResources().getString(R.string.message_sms_format), mPatientSRO.getName(), user.getUserName()));
                        context.startActivity(intent);
                    }
                    break;
                case R.id.action_call:
                    // Nothing happens when no listener was supplied.
                    if (onCallButtonClickListener != null) {
                        onCallButtonClickListener.onCallButtonClick(mPatientSRO.getMobile());
                    }
                    break;
                case R.id.action_email:
                    if (user != null) {
                        // For a clinic named X the subject is "Message from X". The body fills
                        // email_body_format with the patient's name, the user's name and the
                        // clinic name. The recipient is patientEmail as read before the menu
                        // opened.
                        String subject = "Message from " + user.getClinicName();
                        String url = "mailto:" + patientEmail
                                + "?subject=" + Uri.encode(subject)
                                + "&body=" + Uri.encode(String.format(context.getResources().getString(R.string.email_body_format), mPatientSRO.getName(), user.getUserName(), user.getClinicName()));
                        // Subject and body are encoded above; remaining spaces become %20.
                        url = url.replace(" ", "%20");
                        // createChooser makes the system show an app picker titled "Send email"
                        // instead of opening a default mail app directly.
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                        context.startActivity(Intent.createChooser(emailIntent, "Send email"));
                    }
                    break;
                case R.id.action_upload_documents:
                    Intent uploadDocsIntent = new Intent(context, UploadDocsAcitivity.class);
                    uploadDocsIntent.putExtra("patientId", mPatientSRO.getId());
                    context.startActivity(uploadDocsIntent);
                    break;
                case R.id.action_share_address:
                    // Sent only when user is set, using the patient's id and clinic location id as
                    // request parameters.
                    if (user != null) {
                        // Request code 100060 must match in the builder, the getDataFromApi call
                        // and the requestType check, or the response is skipped.
                        RequestBuilder clinicAddress = new RequestBuilder(100060);
                        Map<String, String> params = new ArrayMap<String, String>();
                        params.put("patientId", mPatientSRO.getId());
                        params.put("clId", mPatientSRO.getClinicLocationId());
                        clinicAddress.setExtraParameters(params);
                        ImRegister.RavenRegisterInterface imRegister = ImRegister.getAppInstance();
                        NetworkManager.getDataFromApi(imRegister.getApiFromType(clinicAddress), new ApiDataReceiveCallback() {
                            @Override
                            public void onDataReceived(String response, int requestType) {
                                if (requestType == 100060) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // The status message is toasted in both branches. If the
                                        // response has no status object, the exception that
                                        // follows is only logged.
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
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
        popup.show();
    }
}
