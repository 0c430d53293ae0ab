/*
 * Exercises the video-consult and follow-up paths a doctor reaches from a chat, from the
 * appointments lists and from push notifications. Real activities run under Robolectric against
 * the in-memory backend from AppHost.backend(). videoDoctor and videoAppointment seed a paid
 * doctor, video timings, a patient and appointments. openChat and menu are navigation steps that
 * ChatActionsTest also reuses, and pickSlot chooses a scheduler slot and returns its label. Tests
 * then drive dialogs, popups, services and web views, and end by reading the backend's maps and
 * fields (videoAppointments, issues, ratings, appointment status and times). Reflection reaches
 * two private fields, ChatUtil's popup and VideoCallActivity's session, which no view exposes.
 */
package com.valderix.consult;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Environment;
import android.text.format.DateUtils;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.ListPopupWindow;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.opentok.android.Connection;
import com.opentok.android.Session;
import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.AppointmentViewActivity;
import com.valderix.backend.PatientRoutes;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.fragment.UnconfirmedAppointmentCategoryFragment;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.AppointmentRoutes;
import com.valderix.backend.Backend;
import com.valderix.backend.ConsultRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.activity.ActivityPatientDetail;
import com.valderix.im4a.activity.IncomingCallActivity;
import com.valderix.im4a.activity.VideoCallActivity;
import com.valderix.im4a.View.ReportIssueDialog;
import com.valderix.im4a.patientqna.RateDoctorReplyDialog;
import com.valderix.im4a.patientqna.VideoConsultFeedBackActivity;
import com.valderix.im4a.dialogs.DialogReportIssue;
import com.valderix.im4a.utils.DownloadService;
import com.valderix.notifications.MyGcmListenerService;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.im4a.utils.ChatUtil;
import com.valderix.practice.PracticeHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ConsultFollowUpTest {
    /** A paid doctor with video consults of 15 minutes, 09:00–10:00 every day, and a patient's consultation. */
    static ConsultRoutes.Conversation videoDoctor() {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        // Paid lets the account book and change appointments;
        // requestedVideoAppointmentIsRescheduled switches it off to see a refusal.
        AppHost.backend().setPaid(doctor, true);
        AppHost.backend().practice.practice(doctor).consultations.put("V", new HashMap<>(Map.of("onlinePrice", 500, "duration", 15, "enable", true)));
        // dayOfWeeks lists all seven days, 0 to 6, so the 09:00 AM to 10:00 AM window applies
        // whichever day the test runs.
        AppHost.backend().appointments.videoTimings.put(doctor.userId, List.of(Map.of("startTime", "09:00 AM", "endTime", "10:00 AM", "dayOfWeeks", "0,1,2,3,4,5,6")));
        // The patient details map (gender, age, city) is what the patient card later shows as
        // Male, 34 Years • Pune.
        return AppHost.backend().consult.ask(doctor, "Ravi Kumar", Map.of("gender", "male", "ageYears", 34, "city", "Pune"), "Can we talk on video?");
    }

    /** The scheduler's slot list, once loaded; picks the row and returns its text. */
    static String pickSlot(Activity scheduler, int row) {
        // The slot list is the root view of the fragment in fragment_container, so the cast to
        // ListView depends on that fragment's view being a list.
        ListView slots = (ListView) ((FragmentActivity) scheduler).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // Slots load after the screen opens, so this waits for more than row entries; row 1 needs
        // at least two.
        PracticeHost.await(() -> slots.getAdapter().getCount() > row);
        // The label is read before the click because callers compare its end, start - end in hh:mm
        // a, with the stored appointment.
        String text = String.valueOf(slots.getAdapter().getItem(row));
        // performItemClick passes row as both position and id, with no row view.
        slots.performItemClick(null, row, row);
        AppHost.idle(100);
        return text;
    }

    /** Chat → video icon → "Schedule a call": a free slot is picked and confirmed; the backend books the video appointment, the scheduler returns its result and the consults list shows the call. */
    @Test
    public void videoConsultIsScheduledFromTheChat() throws Exception {
        ConsultRoutes.Conversation c = videoDoctor();
        Activity chat = openChat();
        chat.findViewById(R.id.iv_initiate_video_chat).performClick();
        // The popup sits in ChatUtil's private static field doctorConsultPopupWindow, so
        // reflection is how the test reaches it. get(null) works because the field is static.
        java.lang.reflect.Field popup = ChatUtil.class.getDeclaredField("doctorConsultPopupWindow");
        popup.setAccessible(true);
        ((ListPopupWindow) popup.get(null)).performItemClick(1);
        // Checks that the scheduler was started for a result with request code 1100 before the
        // activity is created.
        assertEquals(1100, shadowOf(chat).peekNextStartedActivityForResult().requestCode);
        Activity scheduler = PracticeHost.awaitNext(chat);
        assertTrue(String.valueOf(scheduler), scheduler instanceof VideoSchedulerActivity);
        assertEquals("Schedule Video Call", String.valueOf(((VideoSchedulerActivity) scheduler).getSupportActionBar().getTitle()));

        String slot = pickSlot(scheduler, 0);
        scheduler.findViewById(R.id.btn_continue).performClick();
        // The wait needs both the backend's video appointment under the conversation code and the
        // scheduler finishing. A close without a booking fails, and so does a booking that leaves
        // the screen open.
        PracticeHost.await(() -> AppHost.backend().consultExtra.videoAppointments.containsKey(c.code) && scheduler.isFinishing());
        assertEquals("Appointment has been successfully booked", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(scheduler).getResultCode());
        AppointmentRoutes.Appointment a = AppHost.backend().consultExtra.videoAppointments.get(c.code);
        SimpleDateFormat hour = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        // Example: a label ending in 09:00 AM - 09:15 AM matches an appointment from 09:00 to
        // 09:15, with both times formatted as hh:mm a in English.
        assertTrue(slot, slot.endsWith(hour.format(a.start) + " - " + hour.format(a.end)));
        assertEquals("VID", a.mode);
        // The appointment is booked for the conversation's patientUid.
        assertEquals(c.patientUid, a.patientId);

        // the consults list shows the booked call above the consultations
        Activity home = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        RecyclerView chats = home.findViewById(R.id.reclrVw_chats);
        // Position 3 must exist and have view type 449 before the row is read, so more than three
        // items are needed.
        PracticeHost.await(() -> chats.getAdapter() != null && chats.getAdapter().getItemCount() > 3 && chats.getAdapter().getItemViewType(3) == 449);
        android.view.View call = ConsultationsTest.laidOut(chats).getChildAt(3); // under the doctor's code and the heading
        assertEquals("Ravi Kumar", ((TextView) call.findViewById(R.id.txt_patient_name)).getText().toString());
        assertEquals("Video Call", ((TextView) call.findViewById(R.id.txt_chat_type)).getText().toString());
    }

    /** A patient's video appointment with the doctor, booked from the patient's app with the given status. */
    static AppointmentRoutes.Appointment videoAppointment(Backend.Account doctor, String status) {
        PatientRoutes.Patient p = AppHost.backend().patients.addPatient(doctor, Map.of("firstName", "Ravi", "mobile", "9800000071", "gender", "Male"));
        // start is 30 hours from now (30 × 3,600,000 ms). end is 900,000 ms, or 15 minutes, later.
        // Both go to the backend as strings of epoch milliseconds.
        long start = System.currentTimeMillis() + 30 * 3600000L;
        AppointmentRoutes.Appointment a = AppHost.backend().appointments.add(doctor, Map.of("patientId", p.id,
                "startTime", String.valueOf(start), "endTime", String.valueOf(start + 900000)), status);
        // mode is set on the returned appointment after add, marking it as a video (VID)
        // appointment.
        a.mode = "VID";
        return a;
    }

    /**
     * Requested appointments → Reschedule on a video one: another free slot is picked and confirmed;
     * a read-only account is refused with the server's message, a paid one gets the appointment moved.
     */
    @Test
    public void requestedVideoAppointmentIsRescheduled() {
        // The conversation is kept only for its doctor; the video timings videoDoctor sets up feed
        // the reschedule slots.
        Backend.Account doctor = videoDoctor().doctor;
        AppointmentRoutes.Appointment a = videoAppointment(doctor, "INP");
        long booked = a.start;
        // With paid switched off, the first reschedule attempt must fail with the server's
        // message.
        AppHost.backend().setPaid(doctor, false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The requested-appointments fragment is hosted in a bare AppCompatActivity. commitNow
        // attaches it at once, so its list can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, UnconfirmedAppointmentCategoryFragment.getInstance("INP")).commitNow();
        RecyclerView requests = host.findViewById(R.id.recycler_view_items);
        PracticeHost.await(() -> requests.getAdapter() != null && requests.getAdapter().getItemCount() == 1);
        ConsultationsTest.laidOut(requests).getChildAt(0).findViewById(R.id.lnrLyt_reschedule).performClick();
        Activity scheduler = PracticeHost.awaitNext(host);
        String slot = pickSlot(scheduler, 1);
        scheduler.findViewById(R.id.btn_continue).performClick();
        PracticeHost.await(() -> "Your account can't make changes".equals(ShadowToast.getTextOfLatestToast()));
        // a.start still holds the booked time, proving the refused request moved nothing.
        assertEquals(booked, a.start);
        AppHost.backend().setPaid(doctor, true);
        // The scheduler stays open after the refusal, so the same pick is confirmed again once the
        // account is paid.
        scheduler.findViewById(R.id.btn_continue).performClick();
        PracticeHost.await(scheduler::isFinishing);
        assertEquals("Appointment has been successfully rescheduled", ShadowToast.getTextOfLatestToast());
        SimpleDateFormat hour = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        // After the move, the appointment's start and end match the picked slot's label.
        assertTrue(slot, slot.endsWith(hour.format(a.start) + " - " + hour.format(a.end)));
    }

    /** Chat with a booked video consult → video icon → "Reschedule appointment": the booked consult is shown, its reschedule link leads to the slots, and the backend moves it. */
    @Test
    public void videoConsultIsRescheduledFromTheChat() throws Exception {
        ConsultRoutes.Conversation c = videoDoctor();
        AppointmentRoutes.Appointment a = videoAppointment(c.doctor, "CNF");
        // Registering the appointment under the conversation code is what gives the chat's popup
        // its Reschedule appointment entry at position 1.
        AppHost.backend().consultExtra.videoAppointments.put(c.code, a);
        Activity chat = openChat();
        chat.findViewById(R.id.iv_initiate_video_chat).performClick();
        java.lang.reflect.Field popup = ChatUtil.class.getDeclaredField("doctorConsultPopupWindow");
        popup.setAccessible(true);
        assertEquals("Reschedule appointment", ((ListPopupWindow) popup.get(null)).getListView().getAdapter().getItem(1));
        ((ListPopupWindow) popup.get(null)).performItemClick(1);
        Activity scheduler = PracticeHost.awaitNext(chat);
        AppHost.idle(100);
        // The scheduler first shows the booked consult; tv_call_reschedule switches it to the slot
        // list that pickSlot reads.
        scheduler.findViewById(R.id.tv_call_reschedule).performClick();
        AppHost.idle(100);
        String slot = pickSlot(scheduler, 0);
        scheduler.findViewById(R.id.btn_continue).performClick();
        PracticeHost.await(scheduler::isFinishing);
        SimpleDateFormat hour = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        assertTrue(slot, slot.endsWith(hour.format(a.start) + " - " + hour.format(a.end)));
    }

    /** Appointment detail → edit on a video appointment: the booked consult is shown and cancelled after the confirmation; the backend marks it denied. */
    @Test
    public void bookedVideoConsultIsCancelled() {
        Backend.Account doctor = videoDoctor().doctor;
        AppointmentRoutes.Appointment a = videoAppointment(doctor, "CNF");
        // The appointment is also written to the local database as an AppointmentSRO, with id and
        // code both set to the backend id as text, since the view activity is opened by
        // appointmentId.
        AppointmentSRO sro = new AppointmentSRO();
        sro.id = sro.code = String.valueOf(a.id);
        sro.patientId = a.patientId;
        sro.start = a.start;
        sro.end = a.end;
        sro.appointmentMode = "VID";
        ((Valderix) AppHost.application()).getComponent().dbAdapter().addAppointmentSRO(sro, new PatientSRO());
        Activity view = AppHost.start(new Intent(AppHost.application(), AppointmentViewActivity.class).putExtra("appointmentId", sro.id).putExtra("is_video_appointment", true));
        // The expected time uses the same DateUtils call with the activity as context, so the
        // locale and time zone match what the screen prints.
        String time = DateUtils.formatDateRange(view, a.start, a.end, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
        PracticeHost.await(() -> time.equals(((TextView) view.findViewById(R.id.txtVw_time)).getText().toString()));
        shadowOf(view).clickMenuItem(R.id.menu_edit);
        Activity scheduler = PracticeHost.awaitNext(view);
        AppHost.idle(100);
        android.widget.Button cancel = scheduler.findViewById(R.id.btn_continue);
        // On a booked video appointment, the scheduler's continue button carries the cancel label,
        // checked against the string resource.
        assertEquals(scheduler.getString(R.string.str_cancel_video_appointment), cancel.getText().toString());
        cancel.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // DNY is the status the backend gives the cancelled appointment; the wait also needs the
        // scheduler to finish.
        PracticeHost.await(() -> "DNY".equals(a.status) && scheduler.isFinishing());
        assertEquals("Appointment has been cancelled successfully", ShadowToast.getTextOfLatestToast());
    }

    /** Home → consults → the conversation's chat thread, loaded. */
    static Activity openChat() {
        Activity home = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        // Taps the consult row that ConsultationsTest.consultRow finds on the home screen.
        ConsultationsTest.consultRow(home).performClick();
        Activity chat = PracticeHost.awaitNext(home);
        RecyclerView thread = chat.findViewById(R.id.listView_chat_messages);
        // Returns only once the thread holds a message, then idles 100 ms more so the rows settle
        // before callers tap.
        PracticeHost.await(() -> thread.getAdapter() != null && thread.getAdapter().getItemCount() > 0);
        AppHost.idle(100);
        return chat;
    }

    /** Picks an item of the chat's overflow menu. */
    static void menu(Activity chat, int item) {
        // The idle before the tap lets the overflow button be ready, and the idle after it lets
        // whatever the item started run.
        AppHost.idle(100);
        chat.findViewById(R.id.iv_overflow_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the item looked up by id; a menu
        // without that id would pass it null.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        AppHost.idle(100);
    }

    /** Chat → menu → Patient History lists the patient's consultations with the last reply; the header opens the read-only patient card with what the patient gave when asking. */
    @Test
    public void patientHistoryAndDetailsFromTheChat() throws Exception {
        ConsultRoutes.Conversation c = videoDoctor();
        Activity chat = openChat();
        ((EditText) chat.findViewById(R.id.tv_chat_message)).setText("Please come in tomorrow");
        chat.findViewById(R.id.floatingActionButton).performClick();
        PracticeHost.await(() -> c.messages.size() == 2);
        menu(chat, R.id.action_view_patient_history);
        Activity history = PracticeHost.awaitNext(chat);
        ListView list = history.findViewById(R.id.lv_doctor_patient_history);
        PracticeHost.await(() -> list.getAdapter().getCount() == 1);
        // getView builds the row outside layout, which is enough to read its question and last
        // reply.
        android.view.View card = list.getAdapter().getView(0, null, list);
        assertEquals("Can we talk on video?", ((TextView) card.findViewById(R.id.tv_question_content)).getText().toString());
        assertEquals("Please come in tomorrow", ((TextView) card.findViewById(R.id.tv_history_last_message)).getText().toString());

        // Idles so the history screen's start has settled before the chat header is tapped.
        AppHost.idle(100);
        chat.findViewById(R.id.basetab_textview_header).performClick();
        Activity detail = PracticeHost.awaitNext(chat);
        assertTrue(String.valueOf(detail), detail instanceof ActivityPatientDetail);
        assertEquals("Ravi Kumar", ((TextView) detail.findViewById(R.id.tv_patient_name)).getText().toString());
        // Built from the patient map in videoDoctor: gender male shows as Male, ageYears 34 as 34
        // Years, and the city Pune follows a bullet (U+2022).
        assertEquals("Male, 34 Years \u2022 Pune", ((TextView) detail.findViewById(R.id.tv_patient_personal_details)).getText().toString());
    }

    /** Chat → menu → Need Help?: "Others" needs an explanation; with one, the issue is reported for the conversation and the app thanks the doctor. */
    @Test
    public void issueIsReportedFromTheChat() {
        ConsultRoutes.Conversation c = videoDoctor();
        Activity chat = openChat();
        menu(chat, R.id.action_report_issue);
        DialogReportIssue dialog = (DialogReportIssue) ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) dialog.findViewById(8)).setChecked(true);
        dialog.findViewById(R.id.btn_continue).performClick();
        assertEquals("Please enter your issue.", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edtTxt_feedback)).setText(" The video link did not open ");
        dialog.findViewById(R.id.btn_continue).performClick();
        PracticeHost.await(() -> "Thank you, your issue has been reported".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the last issue in the backend list, the one this report added.
        Map<String, String> issue = AppHost.backend().consultExtra.issues.get(AppHost.backend().consultExtra.issues.size() - 1);
        assertEquals("Others; Explanation- The video link did not open", issue.get("issue"));
        assertEquals(c.code, issue.get("code"));
    }

    /** Chat → a shared report's Download button: the download service hands the system download manager the file for the public Downloads folder. */
    @Test
    public void chatAttachmentIsDownloaded() throws Exception {
        ConsultRoutes.Conversation c = videoDoctor();
        // shareDocument adds a document message whose name has spaces, which the download URL and
        // the saved file treat differently.
        AppHost.backend().consultExtra.shareDocument(c, "Blood test report.pdf", "Haemoglobin 13.5 g/dL");
        Activity chat = openChat();
        RecyclerView thread = ConsultationsTest.laidOut(chat.findViewById(R.id.listView_chat_messages));
        // Waits for at least two items, the question and the document, and for a laid-out row that
        // has the btn_cta button.
        PracticeHost.await(() -> thread.getAdapter().getItemCount() >= 2 && ConsultationsTest.laidOut(thread).findViewById(R.id.btn_cta) != null);
        thread.findViewById(R.id.btn_cta).performClick();
        assertEquals("Download started", ShadowToast.getTextOfLatestToast());
        Intent download = shadowOf(AppHost.application()).getNextStartedService();
        // Robolectric records started services without running them, so the loop skips any other
        // recorded services until it reaches DownloadService.
        while (!DownloadService.class.getName().equals(download.getComponent().getClassName()))
            download = shadowOf(AppHost.application()).getNextStartedService();
        // The service is then created and given one start command by hand, with startId 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) AppHost.application().getSystemService(Context.DOWNLOAD_SERVICE));
        PracticeHost.await(() -> downloads.getRequestCount() == 1);
        // The request is read from index 1 when present and from index 0 otherwise, so the check
        // does not depend on where the shadow stored it.
        DownloadManager.Request request = downloads.getRequest(1) != null ? downloads.getRequest(1) : downloads.getRequest(0);
        // Example: the URL continues with documents/<code>/Blood_test_report.pdf, with the spaces
        // turned into underscores, while the destination file keeps the name Blood test
        // report.pdf. startsWith allows anything after that path.
        assertTrue(String.valueOf(shadowOf(request).getUri()), String.valueOf(shadowOf(request).getUri()).startsWith(AppHost.backend().baseUrl() + "documents/" + c.code + "/Blood_test_report.pdf"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Blood test report.pdf").getAbsolutePath(),
                shadowOf(request).getDestination().getPath());
    }

    /** Chat → a patient's form: tapping a choice strip opens its dialog titled with the strip's name, its description below. */
    @Test
    public void formStripDialogShowsItsDescription() throws Exception {
        ConsultRoutes.Conversation c = videoDoctor();
        Map<String, Object> form = AppHost.backend().consultExtra.shareDocument(c, "Intake form", "");
        // The shared document's body becomes a form: a header strip and one USRIP strip of input
        // type CHKBX named Symptoms, with a description and two values.
        form.put("body", new JSONObject().put("headerStrip", new JSONObject().put("title", "Intake form")).put("amStrips", new JSONArray().put(new JSONObject()
                .put("type", "USRIP").put("inputType", "CHKBX").put("name", "Symptoms").put("desc", "Tick all that apply").put("values", new JSONArray().put("Fever").put("Cough")))).toString());
        Activity chat = openChat();
        RecyclerView thread = ConsultationsTest.laidOut(chat.findViewById(R.id.listView_chat_messages));
        // Waits until a laid-out row contains frmLyt_am_checkbox, the view the checkbox strip
        // draws.
        PracticeHost.await(() -> ConsultationsTest.laidOut(thread).findViewById(R.id.frmLyt_am_checkbox) != null);
        thread.findViewById(R.id.frmLyt_am_checkbox).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Symptoms", ((TextView) dialog.findViewById(R.id.txtVw_header)).getText().toString());
        assertEquals("Tick all that apply", ((TextView) dialog.findViewById(R.id.txtVw_headerDescription)).getText().toString());
    }

    /**
     * A video-call push the app takes as a call to the patient: the call is picked up, the other
     * side joins and leaves, the feedback screen asks for a rating; a rating is required, then it is
     * stored for the call's feedback code and the app thanks the user.
     */
    @Test
    public void videoConsultIsRated() throws Exception {
        ConsultRoutes.Conversation c = videoDoctor();
        // Camera and microphone are granted so the answered call can go on to the video screen.
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // ShadowMediaPlayer needs media info for a data source before playing it, so the default
        // ringtone URI is registered with a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppHost.application(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // expiryTime is one minute ahead, so the push is a live call. feedbackMessageCode F-<code>
        // is the key under which the rating is stored later.
        JSONObject call = new JSONObject().put("conversationCode", c.code).put("messageCode", c.code).put("personPrefix", "Dr.").put("personName", "Asha Rao")
                .put("sessionId", "S-" + c.code).put("token", "t").put("apikey", "local").put("feedbackMessageCode", "F-" + c.code).put("expiryTime", System.currentTimeMillis() + 60_000);
        // The push is handed straight to the listener service's onMessageReceived, the entry point
        // FCM uses for data messages.
        Robolectric.buildService(MyGcmListenerService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app@fcm.example")
                .addData("notificationType", "videoCallReceived").addData("payload", call.toString()).build());
        AppHost.idle(100);
        // The screen the push started is taken from the recorded intents and started through
        // AppHost.
        Activity ringing = AppHost.start(shadowOf(AppHost.application()).getNextStartedActivity());
        ((IncomingCallActivity) ringing).onTrigger(ringing.findViewById(R.id.glow_pad_view), 0);
        Activity video = PracticeHost.awaitNext(ringing);
        AppHost.idle(500);
        // onConnectionCreated is called with the activity's own private session, read by
        // reflection, and a new Connection, so the activity handles the other side joining.
        java.lang.reflect.Field session = VideoCallActivity.class.getDeclaredField("mCurrentSession");
        session.setAccessible(true);
        ((VideoCallActivity) video).onConnectionCreated((Session) session.get(video), new Connection());
        // Back during the call opens a dialog; its disconnect text ends the call and leads to the
        // feedback screen.
        video.onBackPressed();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_button_disconnect)).performClick();
        Activity feedback = PracticeHost.awaitNext(video);
        assertTrue(String.valueOf(feedback), feedback instanceof VideoConsultFeedBackActivity);

        // Continue with no rating only shows the toast and stores nothing.
        feedback.findViewById(R.id.btn_continue).performClick();
        assertEquals("Please select your Rating", ShadowToast.getTextOfLatestToast());
        feedback.findViewById(R.id.lnrLyt_helpful).performClick();
        feedback.findViewById(R.id.btn_continue).performClick();
        // lnrLyt_helpful records Good under the feedback code F-<code>.
        PracticeHost.await(() -> "Good".equals(AppHost.backend().consultExtra.ratings.get("F-" + c.code)));
        PracticeHost.await(() -> ShadowDialog.getLatestDialog().isShowing() && String.valueOf(shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage())
                .startsWith("Thank you for sharing your feedback"));
    }

    /**
     * A missed video call's notification opens its consultation as the patient sees it; on a closed
     * one, the feedback notice asks for a rating: "not helpful" stores the rating and opens the
     * report-issue dialog, whose issue is reported for the consultation.
     */
    @Test
    public void closedConsultationIsRatedAndReported() throws Exception {
        ConsultRoutes.Conversation c = videoDoctor();
        // The conversation is closed before the push arrives, which is the case where the chat
        // offers the feedback notice.
        c.status = "CLOSE";
        // expiryTime 1 is one millisecond after the epoch, long past, so the push ends in a
        // notification and not in a ringing screen.
        JSONObject call = new JSONObject().put("conversationCode", c.code).put("messageCode", c.code).put("personName", "Asha Rao").put("expiryTime", 1);
        Robolectric.buildService(MyGcmListenerService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app@fcm.example")
                .addData("notificationType", "videoCallReceived").addData("payload", call.toString()).build());
        AppHost.idle(100);
        NotificationManager notifications = (NotificationManager) AppHost.application().getSystemService(Context.NOTIFICATION_SERVICE);
        // The chat is opened from the notification with id 380 by starting the intent saved in its
        // content PendingIntent.
        Activity chat = AppHost.start(shadowOf(shadowOf(notifications).getNotification(380).contentIntent).getSavedIntent());
        // Waits until the notice text view has a click listener, which is set only after the chat
        // has loaded.
        PracticeHost.await(() -> chat.findViewById(R.id.valderixNotificationTextView).hasOnClickListeners());
        chat.findViewById(R.id.valderixNotificationTextView).performClick();
        PracticeHost.await(() -> ShadowDialog.getLatestDialog() instanceof RateDoctorReplyDialog);
        RateDoctorReplyDialog rate = (RateDoctorReplyDialog) ShadowDialog.getLatestDialog();
        // Not helpful stores a Bad rating and opens the report dialog; the waits below check both.
        rate.findViewById(R.id.lnrLyt_notHelpful).performClick();
        PracticeHost.await(() -> ShadowDialog.getLatestDialog() instanceof ReportIssueDialog);
        ReportIssueDialog report = (ReportIssueDialog) ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) report.findViewById(0)).setChecked(true);
        report.findViewById(R.id.btn_continue).performClick();
        PracticeHost.await(() -> "Thank you, your issue has been reported".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> issue = AppHost.backend().consultExtra.issues.get(AppHost.backend().consultExtra.issues.size() - 1);
        // The rating and the issue are both keyed by the code of the conversation's first message,
        // not by the conversation code.
        Object question = c.messages.get(0).get("code");
        PracticeHost.await(() -> "Bad".equals(AppHost.backend().consultExtra.ratings.get(question)));
        assertEquals("I did not get any response; Explanation- ", issue.get("issue"));
        assertEquals(question, issue.get("code"));
    }

    /**
     * The payment page (a screen no present code opens; started as ChatUtil.startPayment starts it):
     * it loads the payment URL, a phone link opens the dialer; cancelling returns an unpaid result,
     * and the gateway's redirect to /ic/connect after a payment takes the app to its home screen.
     */
    @Test
    public void paymentPageLoadsAndEnds() {
        PracticeHost.signIn("VFD", 1);
        Activity home = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        // The page never really loads this URL; the shadow WebView only records it.
        String url = "https://www.medapp.example/payment/P1";
        ChatUtil.startPayment(home, url, "Private Chat Dialog", "500", "Private");
        Activity payment = PracticeHost.awaitNext(home);
        WebView page = payment.findViewById(R.id.webView_payment);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // a phone link on the page opens the dialer and is not loaded in the page
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:+912012345678"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(payment).getNextStartedActivity().getAction());
        // Back asks for confirmation, and confirming finishes the page with a result.
        payment.onBackPressed();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        assertTrue(payment.isFinishing());
        // getBooleanExtra falls back to true here, so reading false proves the extra was set to
        // false and not left out.
        assertEquals(false, shadowOf(payment).getResultIntent().getBooleanExtra("isPaymentSuccess", true));

        // A second payment page is started for the paid path.
        ChatUtil.startPayment(home, url, "Private Chat Dialog", "500", "Private");
        Activity paid = PracticeHost.awaitNext(home);
        WebView paidPage = paid.findViewById(R.id.webView_payment);
        // The redirect's query carries packageCode, conversationCode and expiryDurSec; only the
        // finish and the next activity are checked.
        shadowOf(paidPage).getWebViewClient().shouldOverrideUrlLoading(paidPage, "https://www.medapp.example/ic/connect?packageCode=P1&conversationCode=C1&expiryDurSec=120");
        assertTrue(paid.isFinishing());
        // The home screen is started by the payment page itself, and is read from that page's own
        // recorded intents.
        assertEquals(NewHomeScreenActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }
}
