/*
 * Drives, through Robolectric, the tools a signed-in doctor uses inside a patient's chat. It
 * checks both the screen and the in-memory backend that AppHost.backend() returns. Each test signs
 * in with PracticeHost.signIn, seeds a conversation with consult.ask, opens the chat through
 * ConsultFollowUpTest.openChat or patientChat, and then works the dialogs as a user would. The
 * static helpers dialog, chatAction and awaitCard are the shared steps: open the action strip,
 * fetch a tagged dialog fragment's AlertDialog, and wait for a system card in the message list.
 * Assertions read the Conversation's fields back (messages, paymentStatus, appointments,
 * prescriptions, call) to prove that each action reached the backend.
 */
package com.valderix.consult;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.NewAddPrescriptionActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.ConsultRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.activity.VideoCallActivity;
import com.valderix.practice.PracticeHost;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The actions a doctor takes in a patient's chat: payment, package, lab tests, clinic, prescription, audio call. */
@RunWith(HostRunner.class)
public class ChatActionsTest {
    /** The dialog of the chat's dialog fragment shown under that tag. */
    static AlertDialog dialog(Activity chat, String tag) {
        // Idles first so the transaction that shows the dialog fragment has committed. If no
        // fragment carries the tag, getDialog is called on null and the test fails here with a
        // NullPointerException.
        AppHost.idle(100);
        return (AlertDialog) ((DialogFragment) ((FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Taps one of the chat's actions as a user does: the + button opens their strip first. */
    static void chatAction(Activity chat, int action) {
        // The + button is tapped only while the strip is hidden, so the helper works both on a
        // fresh chat and when an earlier action left the strip open.
        if (!chat.findViewById(R.id.chat_extra_options).isShown())
            PracticeHost.tap(chat.findViewById(R.id.button_chat_upload));
        PracticeHost.tap(chat.findViewById(action));
    }

    /** Waits for the chat to show a system message (a card) with that text. */
    static void awaitCard(Activity chat, String text) {
        RecyclerView thread = chat.findViewById(R.id.listView_chat_messages);
        // Each pass lays the list out again so newly added messages get views, then scans the
        // visible children. Rows that are not system cards have no tv_chat_system_message, so
        // findViewById returns null and they are skipped. Only an exact text match ends the wait.
        PracticeHost.await(() -> {
            ConsultationsTest.laidOut(thread);
            for (int i = 0; i < thread.getChildCount(); i++) {
                TextView card = thread.getChildAt(i).findViewById(R.id.tv_chat_system_message);
                if (card != null && text.equals(card.getText().toString()))
                    return true;
            }
            return false;
        });
    }

    /** Chat → Ask for payment: the patient is asked for the amount, the chat shows the request and Payment History lists it. */
    @Test
    public void paymentIsRequestedAndListedInTheHistory() {
        // Signs in a verified (VFD) doctor, then the patient asks a question, so the consults list
        // has a row for openChat to tap.
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "Can you review my reports?");
        Activity chat = ConsultFollowUpTest.openChat();
        chatAction(chat, R.id.txtVw_askForPayment);
        AlertDialog ask = dialog(chat, "DialogPaidConversation");
        // Confirming with the amount field empty must send nothing; the toast is the only outcome.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Amount cannot be blank.", ShadowToast.getTextOfLatestToast());
        // an amount past int's range is refused, and the dialog stays open for a new one
        ((EditText) ask.findViewById(R.id.et_patient_payment_amount)).setText("3000000000");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Amount is not valid.", ShadowToast.getTextOfLatestToast());
        // isShowing proves the positive button did not dismiss the dialog, which is what lets the
        // next setText reuse the same field.
        assertTrue(ask.isShowing());
        ((EditText) ask.findViewById(R.id.et_patient_payment_amount)).setText("500");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The request is sent off the click, so the test waits for the success toast before
        // reading the backend. PND is the status the conversation holds once payment is asked and
        // before patientPays.
        PracticeHost.await(() -> "Payment requested successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("PND", c.paymentStatus);
        awaitCard(chat, "Payment of INR 500 requested for Consultation Fee");

        // a second request waits for the first to be paid
        chatAction(chat, R.id.txtVw_askForPayment);
        PracticeHost.await(() -> "You have already asked the patient for payment.".equals(ShadowToast.getTextOfLatestToast()));

        // patientPays changes only the backend; the short idle lets pending UI work run before the
        // history is opened.
        AppHost.backend().consult.patientPays(c);
        AppHost.idle(100);
        ConsultFollowUpTest.menu(chat, R.id.action_view_patient_payment_history);
        // Payment history is a dialog fragment tagged "Patient payment History"; its list is read
        // straight from the fragment's view.
        ListView history = ((DialogFragment) ((FragmentActivity) chat).getSupportFragmentManager()
                .findFragmentByTag("Patient payment History")).getView().findViewById(R.id.lv_generic);
        // Exactly one row is expected, the paid request. The row is built with getView outside
        // layout so its label can be read. The amount 500 and the reason from the request reappear
        // there as Paid 500 for Consultation Fee.
        PracticeHost.await(() -> history.getAdapter().getCount() == 1);
        assertEquals("Paid 500 for Consultation Fee", ((TextView) history.getAdapter().getView(0, null, history)
                .findViewById(R.id.tv_generic_item_label)).getText().toString());
    }

    /** The chat a missed-call notice opens (the patient's view), as NotificationActionCenter builds its intent. */
    static Activity patientChat(ConsultRoutes.Conversation c) {
        // The extras copy the intent the missed-call notice builds, with the conversation's code
        // under extra_code. The last two extras carry key names, not values, and are passed as
        // they stand.
        Activity chat = AppHost.start(new android.content.Intent(AppHost.application(), com.valderix.im4a.activity.MessageActivity.class)
                .putExtra("extra_code", c.code).putExtra("incoming_video_call_is_expired", true).putExtra("is_from_patient", true)
                .putExtra("extra_code_paran", "conversationCode").putExtra("extra_contact_id_param", "toPersonUId"));
        RecyclerView thread = chat.findViewById(R.id.listView_chat_messages);
        // Returns only once the thread has at least one message, so callers can open menus at
        // once.
        PracticeHost.await(() -> thread.getAdapter() != null && thread.getAdapter().getItemCount() > 0);
        return chat;
    }

    /** The patient's view of the chat → menu → Delete Conversation, confirmed: the consultation leaves the doctor's lists on the backend and the chat closes. */
    @Test
    public void conversationIsDeletedFromTheChat() {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "Can you review my reports?");
        Activity chat = patientChat(c);
        ConsultFollowUpTest.menu(chat, 100001);
        // Confirms the delete prompt through the latest AlertDialog, the one the menu item just
        // opened.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both conditions must hold together, so a chat that closes without removing the
        // conversation from the backend still fails.
        PracticeHost.await(() -> !AppHost.backend().consult.conversations.contains(c) && chat.isFinishing());
        assertEquals("Conversation deleted", ShadowToast.getTextOfLatestToast());
    }

    /** Chat → Package: the doctor's active package is listed and sent to the patient as a recommendation. */
    @Test
    public void healthPackageIsRecommended() throws Exception {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        // the package the doctor made in Grow (the app's create call)
        com.valderix.im4a.utils.RequestBuilder create = new com.valderix.im4a.utils.RequestBuilder(100040);
        // Map.of is immutable, so the parameters are copied into a HashMap before they are handed
        // to the request builder.
        create.setExtraParameters(new HashMap<>(Map.of("name", "Diabetes Care", "validityInDays", "90", "mrp", "3000")));
        ((com.valderix.Valderix) AppHost.application()).getApiFromType(create).execute();
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "My sugar is high");
        Activity chat = ConsultFollowUpTest.openChat();
        chatAction(chat, R.id.txtVw_package);
        AlertDialog recommend = dialog(chat, "Recommend Package");
        Spinner packages = recommend.findViewById(R.id.spinner_package);
        // The spinner's adapter is filled from the backend after the dialog opens; a count of one
        // is the package just created.
        PracticeHost.await(() -> packages.getAdapter().getCount() == 1);
        // Calls the selection listener directly with position 0. This runs the dialog's own
        // handling of a pick, which fills txtVw_selectPackage.
        packages.getOnItemSelectedListener().onItemSelected(packages, null, 0, 0);
        assertEquals("Diabetes Care", ((TextView) recommend.findViewById(R.id.txtVw_selectPackage)).getText().toString());
        recommend.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PracticeHost.await(() -> "Package recommended".equals(ShadowToast.getTextOfLatestToast()));
        awaitCard(chat, "Recommended package: Diabetes Care (INR 3000)");
        // Index 1 is the recommendation card, after the patient's question at index 0; SM is its
        // message type.
        assertEquals("SM", c.messages.get(1).get("type"));
    }

    /** Chat → Lab tests: a search finds the test, and the picked tests reach the patient. */
    @Test
    public void labTestsAreSuggested() {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "I feel tired all day");
        Activity chat = ConsultFollowUpTest.openChat();
        chatAction(chat, R.id.txtVw_labTest);
        AlertDialog suggest = dialog(chat, "Suggest Lab test");
        // with nothing picked, nothing is sent
        suggest.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Please select at least one lab test to suggest.", ShadowToast.getTextOfLatestToast());
        android.widget.AutoCompleteTextView search = suggest.findViewById(R.id.autocomplete_labtests);
        // Each keyword is typed, and the test waits until the filtered suggestions shrink to a
        // single test. That first row is then picked, so two passes add two selected tests.
        for (String keyword : new String[]{"thyroid", "vitamin b"}) {
            search.setText(keyword);
            PracticeHost.await(() -> search.getAdapter().getCount() == 1);
            search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        }
        // Each pick adds one child view to lnrLyt_selectedTests, so two picks give a count of 2.
        assertEquals(2, ((android.widget.LinearLayout) suggest.findViewById(R.id.lnrLyt_selectedTests)).getChildCount());
        suggest.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The card joins the test names in pick order with a comma. The conversation then holds
        // just two messages, the question and one suggestion, so both picks went out as a single
        // message.
        awaitCard(chat, "Lab tests suggested: Thyroid Profile (T3, T4, TSH), Vitamin B12");
        assertEquals(2, c.messages.size());
    }
    /** Chat → Directions, then Book appointment: the clinic's directions and an in-person appointment reach the patient. */
    @Test
    public void clinicDirectionsAndInPersonAppointmentAreSent() {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        // The clinic must exist in two places, both with id 1. The backend practice holds the
        // line1 and city that the directions card prints. The app's stored multiclinic list feeds
        // the dialog's spinner.
        AppHost.backend().practice.practice(doctor).clinics.add(new HashMap<>(Map.of("id", "1", "name", "Rao Clinic", "line1", "12 MG Road", "city", "Pune")));
        // the clinics the app keeps from the account's state
        AppPreferences.setMulticlinicList(AppHost.application(), "[{\"clinicLocationSRO\":{\"id\":\"1\",\"name\":\"Rao Clinic\"},\"allowedToManage\":true}]");
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "Where is your clinic?");
        Activity chat = ConsultFollowUpTest.openChat();
        chatAction(chat, R.id.txtVw_directions);
        // Directions and booking both open a dialog under the tag Appointment Dialog, so each is
        // fetched fresh after its own action.
        AlertDialog directions = dialog(chat, "Appointment Dialog");
        Spinner clinics = directions.findViewById(R.id.spinner_clinic);
        clinics.getOnItemSelectedListener().onItemSelected(clinics, null, 0, 0);
        directions.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PracticeHost.await(() -> "Clinic directions sent".equals(ShadowToast.getTextOfLatestToast()));
        // The card text joins the clinic name with line1 and city from the backend clinic map: Rao
        // Clinic, 12 MG Road, Pune.
        awaitCard(chat, "Directions to Rao Clinic: 12 MG Road, Pune");

        chatAction(chat, R.id.txtVw_bookAppointment);
        AlertDialog book = dialog(chat, "Appointment Dialog");
        clinics = book.findViewById(R.id.spinner_clinic);
        clinics.getOnItemSelectedListener().onItemSelected(clinics, null, 0, 0);
        // Tapping the date field opens a DatePickerDialog. updateDate takes a zero-based month, so
        // 2030, 0, 15 is 15 January 2030.
        book.findViewById(R.id.txtVw_selectDate).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        // The from-time field opens its picker on a touch-down rather than a click, so a raw
        // ACTION_DOWN MotionEvent is dispatched.
        book.findViewById(R.id.editText_from).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        book.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PracticeHost.await(() -> "Appointment booked".equals(ShadowToast.getTextOfLatestToast()));
        Calendar start = Calendar.getInstance();
        // startTime and endTime are stored as epoch milliseconds. The expected string uses
        // Calendar.MONTH unshifted, so January appears as 0: 2030-0-15 10:30.
        start.setTimeInMillis((Long) c.inPersonAppointments.get(0).get("startTime"));
        assertEquals("2030-0-15 10:30", start.get(Calendar.YEAR) + "-" + start.get(Calendar.MONTH) + "-" + start.get(Calendar.DAY_OF_MONTH)
                + " " + start.get(Calendar.HOUR_OF_DAY) + ":" + start.get(Calendar.MINUTE));
        // 15 × 60,000 ms is 900,000 ms: the appointment ends 15 minutes after the picked 10:30, at
        // 10:45.
        assertEquals(15 * 60_000L, (Long) c.inPersonAppointments.get(0).get("endTime") - start.getTimeInMillis());

        // with no date or time picked, the appointment starts now and ends 15 minutes later
        chatAction(chat, R.id.txtVw_bookAppointment);
        AlertDialog now = dialog(chat, "Appointment Dialog");
        clinics = now.findViewById(R.id.spinner_clinic);
        clinics.getOnItemSelectedListener().onItemSelected(clinics, null, 0, 0);
        now.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Directions add nothing to inPersonAppointments. This booking is therefore entry 1, and
        // the one with a picked date is entry 0.
        PracticeHost.await(() -> c.inPersonAppointments.size() == 2);
        assertEquals(15 * 60_000L, (Long) c.inPersonAppointments.get(1).get("endTime") - (Long) c.inPersonAppointments.get(1).get("startTime"));
    }

    /** Patient record → menu → Send Clinic Address: the picked clinic's address goes to that patient. */
    @Test
    public void clinicAddressIsSentFromThePatientRecord() {
        // This SignedInDoctor is the one in the patient package, not
        // com.valderix.chat.SignedInDoctor; kavya then creates the patient whose record is opened.
        com.valderix.patient.SignedInDoctor doctor = new com.valderix.patient.SignedInDoctor(true);
        String patientId = com.valderix.patient.PatientRecordTest.kavya(doctor).id;
        // The stored clinic has id 7, which ties the spinner's only entry to the backend record
        // checked below.
        AppPreferences.setMulticlinicList(AppHost.application(), "[{\"clinicLocationSRO\":{\"id\":\"7\",\"name\":\"Rao Clinic\"},\"allowedToManage\":true}]");
        Activity record = com.valderix.patient.PatientRecordTest.openRecord();
        shadowOf(record).clickMenuItem(R.id.menu_sendClinic);
        AlertDialog send = dialog(record, "Appointment Dialog");
        Spinner clinics = send.findViewById(R.id.spinner_clinic);
        clinics.getOnItemSelectedListener().onItemSelected(clinics, null, 0, 0);
        send.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PracticeHost.await(() -> "Clinic address sent to the patient".equals(ShadowToast.getTextOfLatestToast()));
        // addressesSent holds entries of the form patientId:clinicId, so this one entry proves
        // that both the patient and clinic 7 reached the backend.
        assertTrue(AppHost.backend().appointments.addressesSent.contains(patientId + ":7"));
    }

    /** Chat → Prescription: the prescription written for the chat's patient is saved and sent in the chat as an image. */
    @Test
    public void prescriptionIsWrittenAndSentInTheChat() {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "I have had a fever for two days");
        Activity chat = ConsultFollowUpTest.openChat();
        chatAction(chat, R.id.txtVw_prescription);
        // The Prescription action starts another activity; awaitNext returns it so its class and
        // prefilled fields can be checked.
        Activity write = PracticeHost.awaitNext(chat);
        assertTrue(String.valueOf(write), write instanceof NewAddPrescriptionActivity);
        assertEquals("Ravi Kumar", ((EditText) write.findViewById(R.id.edtTxt_patient)).getText().toString());
        ((EditText) write.findViewById(R.id.edtTxt_notes)).setText("Paracetamol 500 mg twice a day for 3 days");
        // Done saves the prescription and finishes the writer; the backend keeps the notes among
        // the conversation's prescriptions.
        shadowOf(write).clickMenuItem(R.id.action_done);
        PracticeHost.await(write::isFinishing);
        assertEquals("Paracetamol 500 mg twice a day for 3 days", c.prescriptions.get(0).get("notes"));
        // Robolectric does not deliver an activity result by itself, so the writer's result code
        // and intent are fed back into the chat by hand.
        shadowOf(chat).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        AppHost.idle(600);
        // After the result, the chat shows a dialog with the prescription image. Its action button
        // sends the image, which becomes the second message.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_image_action).performClick();
        PracticeHost.await(() -> c.messages.size() == 2);
        // The sent message's first media entry must point at the saved prescription's path, so the
        // chat sent the stored image and not some other file.
        assertEquals(c.prescriptions.get(0).get("path"), ((Map<?, ?>) ((java.util.List<?>) c.messages.get(1).get("mediaSROs")).get(0)).get("mediaPath"));
    }

    /** Chat → call icon: an audio consultation calls the patient at once on the call screen, bridged by the backend. */
    @Test
    public void audioCallConnectsThePatient() {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        // Only an enabled audio (A) consultation is set up, at price 300 and duration 10.
        AppHost.backend().practice.practice(doctor).consultations.put("A", new HashMap<>(Map.of("onlinePrice", 300, "duration", 10, "enable", true)));
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "Can you call me?");
        // Camera and microphone are granted up front, so the call screen can start without a
        // permission request.
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity chat = ConsultFollowUpTest.openChat();
        // The call icon appears only once the chat has loaded, so the test waits for it to become
        // visible before tapping.
        PracticeHost.await(() -> chat.findViewById(R.id.iv_chat_options).getVisibility() == android.view.View.VISIBLE);
        chat.findViewById(R.id.iv_chat_options).performClick();
        Activity call = PracticeHost.awaitNext(chat);
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        // The call screen gets its settings in the bundle_extra_information bundle;
        // consultationType A shows that the audio type was passed through.
        assertEquals("A", call.getIntent().getBundleExtra("bundle_extra_information").getString("consultationType"));
        // ACTIVE in the conversation's call field shows that the backend started the bridged call.
        PracticeHost.await(() -> "ACTIVE".equals(c.call));
    }

    /** The chat a missed-call notice opens (the patient's view): its audio option asks the backend what comes next, here a call now. */
    @Test
    public void audioOptionTakesTheBackendsNextStep() {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        // Both A and V are enabled, and the patient-side icon then opens a popup menu, from which
        // the item is picked by its raw id.
        for (String type : new String[]{"A", "V"})
            AppHost.backend().practice.practice(doctor).consultations.put(type, new HashMap<>(Map.of("onlinePrice", 300, "duration", 10, "enable", true)));
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "Can you call me?");
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity chat = patientChat(c);
        PracticeHost.await(() -> chat.findViewById(R.id.iv_initiate_video_chat).getVisibility() == android.view.View.VISIBLE);
        chat.findViewById(R.id.iv_initiate_video_chat).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(5001));
        Activity call = PracticeHost.awaitNext(chat);
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        // The step is checked only through the call screen's extras: actionType must be ACN.
        assertEquals("ACN", call.getIntent().getBundleExtra("bundle_extra_information").getString("actionType"));
    }
}
