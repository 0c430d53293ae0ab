package com.valderix.im4a.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.activity.PaymentWebViewActivity;
import com.valderix.im4a.activity.VideoCallActivity;
import com.valderix.im4a.dialogs.DialogPaidConversation;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The messaging work of a private consultation: the requests of a conversation, sending text and
 * attachments, the calls a reply starts (close, mark paid), picked files, and the call and payment
 * screens the chat opens.
 */
public class ChatUtil {

    /**
     * Options shown by showDoctorConsultOptions, kept so the screen can close them.
     */
    private static ListPopupWindow doctorConsultPopupWindow;

    // ---------------- requests of a conversation

    /**
     * The request for one kind of conversation call, keyed by extraCodeParam = extraCode (the
     * conversation or message code) beside the app's own parameters.
     */
    public static RequestBuilder getRequestBuilder(boolean isFromPatient, String extraCodeParam, String builderName, String extraCode) {
        int apiType;
        switch (builderName) {
            case "add_conversation_message_builder":
                apiType = 1011;
                break;
            case "mark_conversation_as_paid":
                apiType = 1014;
                break;
            case "mark_conversation_closed":
                apiType = 1004;
                break;
            case "get_patient_payment_history":
                apiType = 1016;
                break;
            case "get_conversation_message_builder":
            default:
                apiType = 1012;
                break;
        }
        RequestBuilder requestBuilder = new RequestBuilder(apiType);
        Map<String, String> parameters = new ArrayMap<>();
        parameters.putAll(ImRegister.getAppInstance().getExtraParametersRequiredForApi());
        if (extraCodeParam != null) {
            parameters.put(extraCodeParam, extraCode);
        }
        parameters.put("userType", isFromPatient ? "patient" : "doctor");
        requestBuilder.setExtraParameters(parameters);
        return requestBuilder;
    }

    /**
     * A new outgoing message, not yet sent (send state 3), identified by sid until the server
     * gives it a code.
     */
    public static PrivateMessage sendMessage(boolean isFromPatient, String sid, String dataType, String body,
                                             String localMediaPath, Bitmap fileIcon, String withContactUid) {
        PrivateMessage privateMessage = new PrivateMessage();
        privateMessage.setMessageSId(sid);
        privateMessage.setCode(sid);
        privateMessage.setDataType(dataType);
        privateMessage.setBody(body);
        privateMessage.setCreated(System.currentTimeMillis());
        privateMessage.setFromType(isFromPatient ? "patient" : "doctor");
        privateMessage.setToPUID(withContactUid);
        privateMessage.setLocalMediaPath(localMediaPath);
        privateMessage.setMessageSendState(3);
        return privateMessage;
    }

    /**
     * Sends a text message; the reply reaches the callback as request type 1011.
     */
    public static void hitApiToSendMessage(PrivateMessage privateMessage, RequestBuilder builder, String conversationCode,
                                           String extraCodeParam, String messageCode, ApiDataReceiveCallback callback,
                                           boolean isConversationClosed) {
        Map<String, String> parameters = copyParameters(builder);
        parameters.put("body", privateMessage.getBody());
        parameters.put("sid", privateMessage.getMessageSId());
        if (conversationCode != null) {
            parameters.put("conversationCode", conversationCode);
        }
        if (messageCode != null) {
            parameters.put("messageCode", messageCode);
        }
        parameters.put("reopen", String.valueOf(isConversationClosed));
        send(builder.getApiType(), parameters, callback);
    }

    /**
     * Sends a message whose attachment is already uploaded (data holds its mediaPath, mediaType
     * and mimeType); returns the message with that media set.
     */
    public static PrivateMessage hitApiToSendMessageWithAttachment(PrivateMessage privateMessage, JSONObject data,
                                                                   RequestBuilder builder, String extraCode, String extraCodeParam,
                                                                   String messageCode, ApiDataReceiveCallback callback) {
        MediaSRO mediaSRO = new MediaSRO();
        mediaSRO.setMediaPath(data.optString("mediaPath"));
        mediaSRO.setMediaType(data.optString("mediaType"));
        mediaSRO.setMimeType(data.optString("mimeType"));
        List<MediaSRO> mediaSROs = new ArrayList<>();
        mediaSROs.add(mediaSRO);
        privateMessage.setMediaSROs(mediaSROs);

        Map<String, String> parameters = copyParameters(builder);
        if (extraCodeParam != null) {
            parameters.put(extraCodeParam, extraCode);
        }
        parameters.put("body", privateMessage.getBody() == null ? "" : privateMessage.getBody());
        parameters.put("sid", privateMessage.getMessageSId());
        parameters.put("mediaPath", mediaSRO.getMediaPath());
        parameters.put("mediaType", mediaSRO.getMediaType());
        parameters.put("mimeType", mediaSRO.getMimeType());
        if (data.has("dpAmCode")) {
            parameters.put("dpAmCode", data.optString("dpAmCode"));
        }
        if (messageCode != null) {
            parameters.put("messageCode", messageCode);
        }
        send(builder.getApiType(), parameters, callback);
        return privateMessage;
    }

    /**
     * Uploads a picked file; the reply reaches the callback as request type 2004 with the
     * message's sid.
     */
    public static void uploadChatData(ApiDataReceiveCallback callback, String filePath, PrivateMessage privateMessage) {
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("imagePath", filePath);
        parameters.put("sid", privateMessage.getMessageSId());
        send(2004, parameters, callback);
    }

    /**
     * Runs a conversation action (close, mark paid with the amount asked). The reply is broadcast
     * locally under its request type, or under "1013" with "server_error_message" when the server
     * refuses it.
     */
    public static void hitApi(DialogPaidConversation.PaymentForItem paymentForItem, final RequestBuilder builder,
                              boolean isFromPatient, String conversationCode, String withContactUid) {
        final Map<String, String> parameters = copyParameters(builder);
        parameters.put("conversationCode", conversationCode);
        parameters.put(isFromPatient ? "doctorUid" : "patientUid", withContactUid);
        if (paymentForItem != null) {
            parameters.put("amount", String.valueOf(paymentForItem.getPaymentAmountAsked()));
            parameters.put("paymentFor", paymentForItem.getPaymentForItemName());
        }
        final Context context = (Context) ImRegister.getAppInstance();
        RequestBuilder requestBuilder = new RequestBuilder(builder.getApiType());
        requestBuilder.setExtraParameters(parameters);
        Call<String> call = ImRegister.getAppInstance().getApiFromType(requestBuilder);
        if (call == null) {
            return;
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String message = null;
                try {
                    JSONObject status = new JSONObject(response.body()).getJSONObject("status");
                    if (status.getInt("code") != 200) {
                        message = status.optString("message");
                    }
                } catch (Exception e) {
                    message = response.message();
                }
                Intent intent = new Intent(message == null ? String.valueOf(builder.getApiType()) : "1013");
                intent.putExtra("response", response.body());
                if (message != null) {
                    intent.putExtra("server_error_message", message);
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("1013"));
            }
        });
    }

    private static Map<String, String> copyParameters(RequestBuilder builder) {
        Map<String, String> parameters = new ArrayMap<>();
        if (builder.getExtraParameters() != null) {
            parameters.putAll(builder.getExtraParameters());
        }
        return parameters;
    }

    private static void send(int apiType, Map<String, String> parameters, ApiDataReceiveCallback callback) {
        RequestBuilder requestBuilder = new RequestBuilder(apiType);
        requestBuilder.setExtraParameters(parameters);
        NetworkManager.getDataFromApi(ImRegister.getAppInstance().getApiFromType(requestBuilder), callback, apiType);
    }

    // ---------------- files

    /**
     * A file path for a picked item: the item itself for a file uri, the media store's path where
     * it has one, otherwise a copy in the app's cache.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0 && cursor.getString(column) != null) {
                    return cursor.getString(column);
                }
            }
        } catch (RuntimeException e) {
            // falls through to copying the content
        }
        String name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
        File copy = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A JPEG copy of the image, at most 1280 pixels (1920 when fullSize) on its longer side, next
     * to the app's temporary files; a file that is not an image is returned as is.
     */
    public static String compressImage(String filePath, boolean fullSize) {
        int maxSide = fullSize ? 1920 : 1280;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return filePath;
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        File file = new File(System.getProperty("java.io.tmpdir"), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return filePath;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return RavenUtils.isConnected(context);
    }

    // ---------------- calls and payments

    /**
     * What the call and scheduling screens need: the chat's own extras, who the call is with and
     * the first message's code.
     */
    public static Bundle getVideoAudioExtraBundle(Bundle chatExtras, PrivateMessage firstMessage, boolean isFromPatient, Contact withConversation) {
        Bundle bundle = new Bundle();
        if (chatExtras != null) {
            bundle.putAll(chatExtras);
        }
        bundle.putBoolean("is_from_patient", isFromPatient);
        if (firstMessage != null) {
            bundle.putString("messageCode", firstMessage.getCode());
        }
        if (withConversation != null) {
            bundle.putString(isFromPatient ? "doctorUid" : "patientUid", withConversation.getUid());
            bundle.putString("subscriber_name", withConversation.getFormattedName());
        }
        if (!isFromPatient) {
            bundle.putString("doctorUid", ImRegister.getAppInstance().getDoctorPersonId());
            bundle.putString("publisher_name", ImRegister.getAppInstance().getFormattedFullName());
        }
        return bundle;
    }

    /**
     * "ACN" (audio call now) and "VCN" (video call now) open the call; "RCD" (request a call
     * later) opens the time slots to book one and "ORS" the booked appointment, to reschedule or
     * cancel it.
     */
    public static void takeaudioVideoNextAction(Context context, String action, Bundle extras) {
        Bundle bundle = new Bundle(extras);
        bundle.putString("actionType", action);
        Intent intent;
        switch (action) {
            case "ACN":
            case "VCN":
                bundle.putString("consultationType", "ACN".equals(action) ? "A" : "V");
                intent = new Intent(context, VideoCallActivity.class);
                intent.putExtra("bundle_extra_information", bundle);
                break;
            case "ORS":
                bundle.putSerializable("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS);
                // The scheduler reads the chat's appointment under its own names.
                bundle.putString("rfAppointmentCode", bundle.getString("appointment_code"));
                bundle.putLong("startTime", bundle.getLong("appointment_start_time"));
                bundle.putLong("endTime", bundle.getLong("appointment_end_time"));
                intent = schedulerIntent(context, bundle);
                break;
            case "RCD":
                bundle.putSerializable("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.TIME_SLOT_FRAGMENT);
                intent = schedulerIntent(context, bundle);
                break;
            default:
                bundle.putSerializable("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.SHOW_TIME_SLOTS);
                intent = new Intent(context, VideoSchedulerActivity.class).putExtras(bundle);
                break;
        }
        // The chat reloads when the scheduler returns (request 1100).
        if (context instanceof Activity && intent.getComponent().getClassName().equals(VideoSchedulerActivity.class.getName()))
            ((Activity) context).startActivityForResult(intent, 1100);
        else
            context.startActivity(intent);
    }

    private static Intent schedulerIntent(Context context, Bundle bundle) {
        bundle.putString("patientUID", bundle.getString("patientUid", bundle.getString("contact_uid")));
        // The call is scheduled as a call now is made: audio for an audio consultation, video
        // otherwise. A conversation whose type the server didn't name leaves the scheduler its own default.
        if (bundle.getString("consultationType") == null)
            bundle.remove("consultationType");
        else if (!"A".equals(bundle.getString("consultationType")))
            bundle.putString("consultationType", "V");
        return new Intent(context, VideoSchedulerActivity.class).putExtras(bundle);
    }

    /**
     * Asks the server what the call option picked leads to (request 2023); the screen, as the
     * callback, takes that next action.
     */
    public static void getAudioVideoStatus(Bundle extras, Context context) {
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("conversationCode", extras.getString("conversationCode"));
        parameters.put("consultationType", extras.getString("consultationType"));
        send(2023, parameters, (ApiDataReceiveCallback) context);
    }

    /**
     * Offers the doctor to call now or to schedule (reschedule, when there is an appointment)
     * under the anchor; the activity gets the pick as an item click.
     */
    public static void showDoctorConsultOptions(Activity activity, View anchor, boolean hasAppointment, boolean isVideo) {
        String call = isVideo ? "Video call now" : "Audio call now";
        String schedule = hasAppointment ? "Reschedule appointment" : "Schedule a call";
        dismissDoctorConsultPopupWindow();
        doctorConsultPopupWindow = new ListPopupWindow(activity);
        doctorConsultPopupWindow.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{call, schedule}));
        doctorConsultPopupWindow.setAnchorView(anchor);
        doctorConsultPopupWindow.setOnItemClickListener((AdapterView.OnItemClickListener) activity);
        doctorConsultPopupWindow.show();
    }

    public static void dismissDoctorConsultPopupWindow() {
        if (doctorConsultPopupWindow != null) {
            doctorConsultPopupWindow.dismiss();
            doctorConsultPopupWindow = null;
        }
    }

    /**
     * Opens the payment page; the result comes back as request 101 with "isPaymentSuccess".
     */
    public static void startPayment(Activity activity, String paymentUrl, String source, String amount, String questionType) {
        Intent intent = new Intent(activity, PaymentWebViewActivity.class);
        intent.putExtra("paymentURL", paymentUrl);
        intent.putExtra("extra_source_for_localytics", source);
        intent.putExtra("extra_payment_amount", amount);
        intent.putExtra("extra_question_type", questionType);
        activity.startActivityForResult(intent, 101);
    }
}
