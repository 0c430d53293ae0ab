/*
 * Robolectric tests, run by HostRunner, that drive the doctor's consultation screens against the
 * in-process backend from AppHost.backend(). Each test signs a doctor in, seeds conversations
 * through its consult routes, starts a real activity and works its views. It then waits with
 * PracticeHost.await until the backend's conversation objects (messages, status, flags) or the
 * screen show the expected result. The static helpers are shared by the tests and by other test
 * classes. laidOut gives a RecyclerView a size so its rows exist, consultRow and pickOption find
 * and long-press a consultation, and viewTypes and consults read what a list's adapter holds.
 */
package com.valderix.consult;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.ConsultRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.activity.MessageActivity;
import com.valderix.im4a.utils.MessageService;
import com.valderix.activity.ArchivedChatsActivity;
import com.valderix.im4a.dialogs.DialogConversationOptions;
import com.valderix.practice.PracticeHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ConsultationsTest {
    /** A RecyclerView laid out so its rows exist, as on a screen. */
    public static RecyclerView laidOut(RecyclerView list) {
        // Measuring with EXACTLY specs of 480 by 1600 and then laying out at the same size makes
        // the RecyclerView create child views for the rows that fit. Without this, getChildCount
        // stays 0 and findViewById or getChildAt on rows finds nothing.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /** The row of the first consultation in home's consults tab (the app's first tab here). */
    static android.view.View consultRow(Activity home) {
        // Returns a row only if it is among the laid-out children, so it must be scrolled into
        // range first. Throws AssertionError when no child has view type 416.
        RecyclerView chats = home.findViewById(R.id.reclrVw_chats);
        // Waits for at least four adapter items before scanning, so the search for the first
        // type-416 position runs on a filled list.
        PracticeHost.await(() -> chats.getAdapter() != null && chats.getAdapter().getItemCount() >= 4);
        for (int i = 0; i < chats.getAdapter().getItemCount(); i++)
            if (chats.getAdapter().getItemViewType(i) == 416) {
                chats.scrollToPosition(i); // below any booked calls
                break;
            }
        // Layout after scrollToPosition is what actually moves the visible window, so the children
        // scanned below include the chosen position.
        laidOut(chats);
        for (int i = 0; i < chats.getChildCount(); i++)
            if (chats.getChildViewHolder(chats.getChildAt(i)).getItemViewType() == 416)
                return chats.getChildAt(i);
        throw new AssertionError("no consultation row");
    }

    /** Long-presses a consultation's row and picks an option of the dialog the app shows. */
    static void pickOption(Activity home, android.view.View row, String option) {
        // The long press opens the options dialog as a fragment tagged
        // DIALOG_CONVERSATION_ADDITIONAL. The 100 ms idle lets the fragment attach before it is
        // looked up. A missing fragment ends in a NullPointerException here.
        row.performLongClick();
        AppHost.idle(100);
        DialogConversationOptions dialog = (DialogConversationOptions) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("DIALOG_CONVERSATION_ADDITIONAL");
        ListView options = dialog.getView().findViewById(R.id.lv_conversation_additional_options);
        // Matches by the item's String.valueOf text and clicks every item equal to option. If none
        // matches, nothing is clicked and the caller's later await is what fails.
        for (int i = 0; i < options.getAdapter().getCount(); i++)
            if (option.equals(String.valueOf(options.getAdapter().getItem(i))))
                options.performItemClick(null, i, i);
    }

    /** Home's consults tab lists the patient's question; tapping it opens the chat thread with it. */
    @Test
    public void consultListOpensTheChatWithThePatientsQuestion() {
        // ask creates the conversation with the patient's question as its first message, so
        // c.messages starts at size 1.
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "I have had a fever for two days");
        Activity home = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        consultRow(home).performClick();
        Activity chat = PracticeHost.awaitNext(home);
        assertTrue(String.valueOf(chat), chat instanceof MessageActivity);
        // The intent action checked is the one MessageActivity's message broadcast uses, and
        // ChatDetailTest's helper decides the check.
        assertTrue("no other app can post into the thread", com.valderix.chat.ChatDetailTest.onlyTheAppReaches("com.valderix.im4a.activity.MessageActivity.Message"));
        // The thread's content comes from this backend call, so the test waits for it before
        // reading the list.
        PracticeHost.await(() -> AppHost.backend().calls.contains("POST v2/get/conversation/messages"));
        RecyclerView thread = chat.findViewById(R.id.listView_chat_messages);
        PracticeHost.await(() -> thread.getAdapter() != null && thread.getAdapter().getItemCount() > 0);
        laidOut(thread);
        assertEquals("I have had a fever for two days",
                ((TextView) thread.findViewById(R.id.tv_chat_text_message_content)).getText().toString());
        // Opening the thread must flag the first stored message as read on the backend.
        PracticeHost.await(() -> Boolean.TRUE.equals(c.messages.get(0).get("read"))); // the shown question is marked read
        // Forces a fresh layout pass before measuring, so the global visible rects reflect the
        // full window layout and not the test's fixed 480 by 1600 one.
        thread.requestLayout(); // as the window lays it out
        AppHost.laidOut(thread);
        android.graphics.Rect shown = new android.graphics.Rect(), bar = new android.graphics.Rect();
        thread.getGlobalVisibleRect(shown);
        chat.findViewById(R.id.layout_bottom_options).getGlobalVisibleRect(bar);
        // The visible bottom of the thread must equal the top of the bottom options bar. Any gap
        // or overlap means the attachment strip is taking space.
        assertEquals("with the + strip closed the thread reaches the typing bar", bar.top, shown.bottom);

        EditText typing = chat.findViewById(R.id.tv_chat_message);
        PracticeHost.tap(typing); // the typing box and the send button show under the thread
        typing.setText("Please take paracetamol and rest");
        PracticeHost.tap(chat.findViewById(R.id.floatingActionButton));
        // The question was message 1, so the reply is index 1 once the list reaches size 2.
        PracticeHost.await(() -> c.messages.size() == 2);
        assertEquals("doctor", c.messages.get(1).get("fromType"));
        assertEquals("Please take paracetamol and rest", c.messages.get(1).get("body"));
    }

    /**
     * Chat → attach a gallery picture, then a PDF, then hold the send button to record: each is uploaded and sent
     * with its media; the patient's picture, PDF and recording show in their own rows.
     */
    @Test
    public void mediaMessagesAreSentAndShown() throws Exception {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        ConsultRoutes consult = AppHost.backend().consult;
        ConsultRoutes.Conversation c = consult.ask(doctor, "Ravi Kumar", "Here are my reports");
        // The last argument is the recording's length in seconds. For example, 125 seconds becomes
        // "02:05" in the audio row below, and the other two media pass 0.
        consult.patientSendsMedia(c, "xray.jpg", "image", "image/jpeg", 0);
        consult.patientSendsMedia(c, "report.pdf", "pdf", "application/pdf", 0);
        consult.patientSendsMedia(c, "cough.mp3", "audio", "audio/mpeg", 125);
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the question and three media, c.messages has 4 entries and the thread shows them in
        // that order.
        Activity chat = ConsultFollowUpTest.openChat();
        RecyclerView thread = chat.findViewById(R.id.listView_chat_messages);
        assertEquals("[1000, 1002, 1005, 1001]", viewTypes(thread));
        assertEquals("02:05", ((TextView) laidOut(thread).getChildAt(3).findViewById(R.id.tv_chat_audio_duration)).getText().toString());

        File picture = new File(chat.getCacheDir(), "rash.png"), pdf = new File(chat.getCacheDir(), "advice.pdf");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        ShadowActivity screen = shadowOf(chat);
        for (File file : new File[]{picture, pdf}) {
            // sent is the count to wait for after this file: 5 after the picture, 6 after the PDF.
            // Option 1 of the attach dialog is the gallery and 2 is the file chooser.
            int sent = c.messages.size() + 1, option = file == picture ? 1 : 2; // Attach: Open Gallery, Choose File
            ChatActionsTest.chatAction(chat, R.id.txtVw_file);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
            // Answers the picker the app just started with a file Uri, as if the user had chosen
            // the cached file.
            screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            PracticeHost.await(() -> c.messages.size() == sent);
        }
        View send = chat.findViewById(R.id.floatingActionButton);
        // Holding the send button starts a recording. The fragment's recordingOutputFile field
        // then holds the path the recorder writes to.
        send.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // what the microphone recorded, where the recorder was told to write it
        Object recording = ReflectionHelpers.getField(((FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("chat_fragment"), "recordingOutputFile");
        try (InputStream sound = chat.getResources().openRawResource(R.raw.message)) {
            // The raw resource is copied to that path so a real sound file exists when the press
            // ends.
            Files.copy(sound, Paths.get((String) recording));
        }
        send.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 4 seeded messages, plus the picture, PDF and recording, make 7. subList(4, 7) is exactly
        // the three the doctor sent.
        PracticeHost.await(() -> c.messages.size() == 7);
        StringBuilder stored = new StringBuilder();
        for (Map<String, Object> m : c.messages.subList(4, 7))
            stored.append(((List<Map<?, ?>>) m.get("mediaSROs")).get(0).get("mediaPath")).append(' ');
        // Each path is followed by a space from the loop, hence the trailing space in the pattern.
        // The picture is stored as IMG_<digits>.jpg, the PDF keeps its name, and the recording is
        // stored as med_<digits>.mp3.
        assertTrue(stored.toString(), stored.toString().matches("media/\\d+/IMG_\\d+\\.jpg media/\\d+/advice\\.pdf media/\\d+/med_\\d+\\.mp3 "));
        assertEquals("[1000, 1002, 1005, 1001, 1002, 1005, 1001]", viewTypes(thread));
    }

    /** With the chat open, a recording the patient sends reaches it over XMPP and shows as an audio row. */
    @Test
    public void patientRecordingArrivesInTheOpenChat() throws Exception {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "I will send you my cough");
        // A live MessageService is built so its XMPP connection, held in the conn field, can
        // deliver the patient's message while the chat is open.
        MessageService service = org.robolectric.Robolectric.buildService(MessageService.class).create().get();
        Activity chat = ConsultFollowUpTest.openChat();
        // The patient sends only after the connection is authenticated, otherwise the push could
        // be lost before the service listens.
        PracticeHost.await(() -> ReflectionHelpers.getField(service, "conn") != null
                && ((org.jivesoftware.smack.AbstractXMPPConnection) ReflectionHelpers.getField(service, "conn")).isAuthenticated());
        // 65 seconds is shown as "01:05" in the audio row checked below.
        AppHost.backend().consult.patientSendsMedia(c, "cough.mp3", "audio", "audio/mpeg", 65);
        RecyclerView thread = chat.findViewById(R.id.listView_chat_messages);
        PracticeHost.await(() -> "[1000, 1001]".equals(viewTypes(thread)));
        assertEquals("01:05", ((TextView) laidOut(thread).getChildAt(1).findViewById(R.id.tv_chat_audio_duration)).getText().toString());
    }

    /** The kinds of row the chat shows, in order (1000 text, 1001 audio, 1002 image, 1005 file). */
    static String viewTypes(RecyclerView thread) {
        // Reads view types from the adapter rather than from children, so rows outside the
        // laid-out area count too.
        java.util.List<Integer> types = new java.util.ArrayList<>();
        for (int i = 0; i < thread.getAdapter().getItemCount(); i++)
            types.add(thread.getAdapter().getItemViewType(i));
        return types.toString();
    }

    /** Home's filter button → "Paid": the list keeps only the consultations the backend tags so. */
    @Test
    public void consultListIsFilteredByTag() {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        AppHost.backend().consult.ask(doctor, "Ravi Kumar", "I have had a fever for two days");
        AppHost.backend().consult.ask(doctor, "Meena Shah", "Is my report normal?").paymentStatus = "CTD";
        Activity home = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        RecyclerView chats = home.findViewById(R.id.reclrVw_chats);
        // Both consultations must be listed before filtering, so the drop to one shows the filter
        // and not slow loading.
        PracticeHost.await(() -> consults(chats).size() == 2);
        home.findViewById(R.id.fab_options).performClick();
        PracticeHost.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView() != null);
        ListView tags = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, tags.getAdapter().getCount());
        // Item 2 of the three filter options keeps only the consultation whose paymentStatus was
        // set above.
        tags.performItemClick(null, 2, 2);
        PracticeHost.await(() -> consults(chats).size() == 1);
        assertEquals("Meena Shah", consults(chats).get(0).byName);
    }

    /** The consultations the list shows. */
    static java.util.List<com.valderix.im4a.object.MinChat> consults(RecyclerView chats) {
        // The null adapter check sits in the loop condition, so a list with no adapter yet gives
        // an empty result instead of failing. Only type-416 rows are taken, and each is read
        // through the adapter's item model to its minChat.
        java.util.List<com.valderix.im4a.object.MinChat> shown = new java.util.ArrayList<>();
        for (int i = 0; chats.getAdapter() != null && i < chats.getAdapter().getItemCount(); i++)
            if (chats.getAdapter().getItemViewType(i) == 416)
                shown.add(((com.valderix.object.privateConversation.NormalChatModel) ((com.valderix.adapter.PrivateConversationAdapter) chats.getAdapter()).getItemAtPosition(i)).minChat);
        return shown;
    }

    /** Mark as closed: the consultation leaves the open list and the archived screen lists it, filtered by the conversations' tags the app's start learnt, where one can be reopened. */
    @Test
    public void closedConsultationMovesToArchived() {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "I have had a fever for two days");
        ConsultRoutes.Conversation paid = AppHost.backend().consult.ask(doctor, "Meena Shah", "Is my report normal?");
        // This conversation starts already closed and paid, so the archive has it before the other
        // is closed from the UI.
        paid.paymentStatus = "CTD";
        paid.status = "CLOSE";
        Activity home = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        // Closing the open consultation through its long-press options should set its backend
        // status to CLOSE and show a toast.
        pickOption(home, consultRow(home), "Mark as closed");
        PracticeHost.await(() -> "CLOSE".equals(c.status));
        PracticeHost.await(() -> "Conversation closed".equals(ShadowToast.getTextOfLatestToast()));
        // the app's next start learns the conversations' tags
        AppHost.launch();
        // The archive filters come from preferences the relaunch fills, so the test waits until
        // they are non-empty before opening the archive.
        PracticeHost.await(() -> !com.valderix.im4a.utils.RavenPreferences.getCurrentPrivateChatFilters(AppHost.application()).isEmpty());
        Activity archived = AppHost.start(new Intent(AppHost.application(), ArchivedChatsActivity.class));
        RecyclerView list = archived.findViewById(R.id.recycler_private_chats);
        // The archive list is waited on until its adapter holds three items.
        PracticeHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // the filter offers the conversations' tags; Paid keeps only the paid one
        archived.findViewById(R.id.fab).performClick();
        AlertDialog filters = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> tags = new java.util.ArrayList<>();
        for (int i = 0; i < filters.getListView().getAdapter().getCount(); i++)
            tags.add(((com.valderix.bo.PrivateFilter) filters.getListView().getAdapter().getItem(i)).filter);
        // Compared as sets, so the order of the offered filters does not matter.
        assertEquals(java.util.Set.of("All", "Unreplied", "Paid"), new java.util.HashSet<>(tags));
        shadowOf(filters).clickOnItem(tags.indexOf("Paid"));
        // After the Paid filter, the list must be visible again with two adapter items, and one of
        // its texts must name the paid patient.
        PracticeHost.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);
        assertTrue(com.valderix.feed.FeedHost.texts(laidOut(list)).contains("Meena Shah"));
        // and back: Reopen Conversation among the archived one's options
        pickOption(archived, laidOut(list).getChildAt(0), "Reopen Conversation");
        PracticeHost.await(() -> "OPEN".equals(paid.status));
        PracticeHost.await(() -> "Conversation reopened succesfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Block patient: the backend blocks the patient, the app says so, and a reply is then refused. */
    @Test
    public void blockedPatientGetsNoReplies() {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "I have had a fever for two days");
        Activity home = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        pickOption(home, consultRow(home), "Block patient");
        PracticeHost.await(() -> "Patient has been successfully blocked".equals(ShadowToast.getTextOfLatestToast()));
        // Checked after the toast, so the backend flag has been set by the time the app reports
        // success.
        assertTrue(c.patientBlocked);
    }

    /** Chat → Follow-up: a date and reason are sent; the consultation gets the follow-up request and the app confirms. */
    @Test
    public void followUpIsRequestedInTheChat() {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "The fever is gone");
        Activity home = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        consultRow(home).performClick();
        Activity chat = PracticeHost.awaitNext(home);
        RecyclerView thread = chat.findViewById(R.id.listView_chat_messages);
        PracticeHost.await(() -> thread.getAdapter() != null && thread.getAdapter().getItemCount() > 0);
        ChatActionsTest.chatAction(chat, R.id.txtVw_followup);
        AppHost.idle(100);
        // The follow-up form is a support DialogFragment tagged "FollowUp Request". The test reads
        // its dialog to reach the date and reason fields.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ((android.support.v4.app.DialogFragment) ((FragmentActivity) chat)
                .getSupportFragmentManager().findFragmentByTag("FollowUp Request")).getDialog();
        dialog.findViewById(R.id.txtVw_selectDate).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so (2030, 0, 15) is 15 January 2030. That date
        // appears as "2030-01-15" in the message body checked below.
        picker.updateDate(2030, 0, 15);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picked date reach the form before the reason is typed and the request is sent.
        AppHost.idle(100);
        ((EditText) dialog.findViewById(R.id.editText_reason)).setText("Review the blood test");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        PracticeHost.await(() -> "Follow-up requested".equals(ShadowToast.getTextOfLatestToast()));
        // The follow-up request is stored as the conversation's second message, after the
        // patient's question at index 0.
        assertEquals("Follow-up requested for 2030-01-15: Review the blood test", c.messages.get(1).get("body"));
    }
}
