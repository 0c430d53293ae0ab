/*
 * Sends photos, a video, a PDF and a voice note from the chat screen to another doctor, and checks
 * what the fake backend received and which row holder the chat list uses. Each picker is driven
 * through Robolectric: the chat's request to start a picker is read back, a chosen result is
 * handed in, and the preview the chat then opens is started by the test and its result returned.
 * Each test waits on the backend conversation, because uploads finish on another thread. openChat,
 * media and sendThroughPreview are shared by all tests, and ChatDetailTest reuses openChat.
 */
package com.valderix.chat;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.backend.Backend;
import com.valderix.backend.DoctorChatRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.network.chatDetail.MediaPreviewActivity;
import com.valderix.network.chatDetail.holders.AudioChatDetailHolder;
import com.valderix.network.chatDetail.holders.PDFCHatDetailHolder;
import com.valderix.network.chatDetail.holders.VideoChatDetailHolder;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.imagePicker.DocumentPickerActivity;
import com.valderix.network.imagePicker.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ChatMediaTest {
    /**
     * Opens the thread from the user extra alone, with no conversation code, then lets startup
     * work settle.
     */
    static Activity openChat(Backend.Account with) {
        GoodMDChatUser user = new GoodMDChatUser();
        user.personUid = with.uid;
        user.displayName = "Dr. " + with.name;
        Activity chat = AppHost.start(new Intent(AppHost.application(), GoodMDChatDetailActivity.class).putExtra("user", user));
        AppHost.idle(300);
        return chat;
    }

    /**
     * Writes 64 zero bytes so the file exists and is not empty, replacing any earlier content, and
     * returns a MediaSRO pointing at it with its type, path and name.
     */
    static MediaSRO media(String type, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        MediaSRO media = new MediaSRO();
        media.setMediaType(type);
        media.setMediaPath(file.getAbsolutePath());
        media.setName(file.getName());
        return media;
    }

    /** Taps a picker, hands back what the doctor picked there, and sends it with a caption from the preview. */
    static Activity sendThroughPreview(Activity chat, int button, Class<?> picker, Intent picked, String caption) {
        // Steps run in the app's own order: picker, picker result, preview, preview result.
        // Getting the order wrong fails the null-checked reads below.
        chat.findViewById(button).performClick();
        // Robolectric only records startActivityForResult, so the next recorded request is read
        // here and must be the picker.
        Intent pickerIntent = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), pickerIntent.getComponent().getClassName());
        // The same intent has to be passed back so Robolectric can match it to the request code
        // the chat used.
        shadowOf(chat).receiveResult(pickerIntent, Activity.RESULT_OK, picked);
        Intent previewIntent = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaPreviewActivity.class.getName(), previewIntent.getComponent().getClassName());
        // The preview the chat asked for is started here, since nothing else starts it.
        Activity preview = AppHost.start(previewIntent);
        ((EditText) preview.findViewById(R.id.edit_media)).setText(caption);
        preview.findViewById(R.id.floatingActionButton).performClick();
        // Sending from the preview should finish it, leaving its result code and data ready to
        // hand back.
        assertTrue(preview.isFinishing());
        shadowOf(chat).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // Lets the chat react to the result before callers check the backend.
        AppHost.idle(100);
        // Returning the preview lets callers read what it showed, such as the PDF name.
        return preview;
    }

    /**
     * Creates a fresh holder for each item's view type, without binding, so the result lists
     * holder classes in item order, not the rows on screen.
     */
    static List<Class<?>> rowHolders(Activity chat) {
        RecyclerView.Adapter adapter = ((RecyclerView) chat.findViewById(R.id.recyclerView_chat)).getAdapter();
        List<Class<?>> holders = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++)
            holders.add(adapter.createViewHolder(chat.findViewById(R.id.recyclerView_chat), adapter.getItemViewType(i)).getClass());
        return holders;
    }

    /** A photo picked from the gallery is previewed, uploaded and sent as an image message with its caption. */
    @Test
    public void sendsAPhotoWithACaption() throws Exception {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account arjun = AppHost.backend().createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        File photo = new File(AppHost.application().getCacheDir(), "xray.jpg");
        // A real 40 by 30 gray JPEG, so image code gets a decodable picture rather than the zero
        // bytes media() writes.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaSRO picked = new MediaSRO();
        picked.setMediaType("image");
        picked.setMediaPath(photo.getAbsolutePath());
        ArrayList<MediaSRO> media = new ArrayList<>();
        media.add(picked);
        Activity chat = openChat(arjun);
        // The gallery returns its picks as a list under "media_list_extra", here just the photo.
        sendThroughPreview(chat, R.id.txt_open_gallery, ImagePickerActivity.class, new Intent().putParcelableArrayListExtra("media_list_extra", media), "Chest X-ray");

        // The conversation appears only after the upload and send complete, so its first message
        // is read once it exists.
        ChatDetailTest.idleUntil(() -> AppHost.backend().doctorChat.conversationBetween(me.account, arjun) != null);
        DoctorChatRoutes.Message sent = AppHost.backend().doctorChat.conversationBetween(me.account, arjun).messages.get(0);
        assertEquals("Chest X-ray", sent.body);
        assertEquals("image", sent.media.get("mediaType"));
        // The stored path must keep the file's ".jpg" extension.
        assertTrue(String.valueOf(sent.media.get("mediaPath")).endsWith(".jpg"));
    }

    /** A video from the gallery and a PDF from the document picker each go up and show as their own kind of row. */
    @Test
    public void sendsAVideoAndAPdf() throws Exception {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account arjun = AppHost.backend().createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        File cache = AppHost.application().getCacheDir();
        Activity chat = openChat(arjun);

        // The type goes in as "VIDEO", and the backend is expected to hold "video".
        MediaSRO video = media("VIDEO", new File(cache, "echo.mp4"));
        video.setSource("42");
        ArrayList<MediaSRO> picked = new ArrayList<>();
        picked.add(video);
        sendThroughPreview(chat, R.id.txt_open_gallery, ImagePickerActivity.class, new Intent().putParcelableArrayListExtra("media_list_extra", picked), "Echo clip");
        // Waiting here keeps the video first in the thread and makes sure the conversation exists
        // when it is read below.
        ChatDetailTest.idleUntil(() -> AppHost.backend().doctorChat.conversationBetween(me.account, arjun) != null);

        // The document picker returns a single MediaSRO under "selectedDocument", not a list.
        Activity preview = sendThroughPreview(chat, R.id.txt_pdf, DocumentPickerActivity.class, new Intent().putExtra("selectedDocument", media("pdf", new File(cache, "report.pdf"))), "Lab report");
        // The preview shows a PDF by its file name.
        assertEquals("report.pdf", ((TextView) preview.findViewById(R.id.txtVw_pdf)).getText().toString());

        DoctorChatRoutes.Conversation conversation = AppHost.backend().doctorChat.conversationBetween(me.account, arjun);
        ChatDetailTest.idleUntil(() -> conversation.messages.size() == 2);
        assertEquals("Echo clip", conversation.messages.get(0).body);
        assertEquals("video", conversation.messages.get(0).media.get("mediaType"));
        assertEquals("Lab report", conversation.messages.get(1).body);
        assertEquals("pdf", conversation.messages.get(1).media.get("mediaType"));
        // Two rows, one holder kind per media type, in the order they were sent.
        assertEquals(List.of(VideoChatDetailHolder.class, PDFCHatDetailHolder.class), rowHolders(chat));
    }

    /** Holding the send button with no text records a voice message; releasing and confirming sends it as audio. */
    @Test
    public void recordsAndSendsAVoiceMessage() throws Exception {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account arjun = AppHost.backend().createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        // With both permissions granted, holding send starts recording instead of asking for
        // permission.
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity chat = openChat(arjun);
        android.view.View send = chat.findViewById(R.id.floatingActionButton);
        long now = SystemClock.uptimeMillis();
        // A press at (5, 5), inside the button, with no text in the message box, starts a
        // recording.
        send.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Two seconds of hold switch the timing label to the release prompt.
        AppHost.idle(2000);
        assertTrue(((TextView) chat.findViewById(R.id.tv_chat_audio_timing)).getText().toString().contains("RELEASE TO SEND"));
        // the microphone: Robolectric's recorder writes no sound, so the test puts the recording where the app asked
        java.lang.reflect.Field output = GoodMDChatDetailActivity.class.getDeclaredField("recordingOutputFile");
        output.setAccessible(true);
        media("audio", new File((String) output.get(chat)));
        // The release shares the press's down time and comes 2000 ms later, so it ends the same
        // gesture.
        send.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        AppHost.idle(100);
        AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to send this audio message?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The audio is sent only after the confirmation's positive button.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ChatDetailTest.idleUntil(() -> AppHost.backend().doctorChat.conversationBetween(me.account, arjun) != null);
        DoctorChatRoutes.Message sent = AppHost.backend().doctorChat.conversationBetween(me.account, arjun).messages.get(0);
        assertEquals("audio", sent.media.get("mediaType"));
        // The thread shows exactly one row, drawn by the audio holder.
        assertEquals(List.of(AudioChatDetailHolder.class), rowHolders(chat));
    }
}
