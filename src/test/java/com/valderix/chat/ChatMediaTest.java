package com.valderix.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.valderix.R;
import com.valderix.backend.Backend;
import com.valderix.backend.DoctorChatRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.network.chatDetail.MediaPreviewActivity;
import com.valderix.network.data.response.GoodMDChatUser;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ChatMediaTest {
    /** A photo picked from the gallery is previewed, uploaded and sent as an image message with its caption. */
    @Test
    public void sendsAPhotoWithACaption() throws Exception {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account arjun = AppHost.backend().createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        File photo = new File(AppHost.application().getCacheDir(), "xray.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        GoodMDChatUser user = new GoodMDChatUser();
        user.personUid = arjun.uid;
        user.displayName = "Dr. Arjun Rao";
        Intent open = new Intent(AppHost.application(), GoodMDChatDetailActivity.class);
        open.putExtra("user", user);
        Activity chat = AppHost.start(open);
        AppHost.idle(300);
        chat.findViewById(R.id.txt_open_gallery).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        // the picker hands back the photo the doctor chose
        MediaSRO picked = new MediaSRO();
        picked.setMediaType("image");
        picked.setMediaPath(photo.getAbsolutePath());
        ArrayList<MediaSRO> media = new ArrayList<>();
        media.add(picked);
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_list_extra", media));

        Intent previewIntent = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaPreviewActivity.class.getName(), previewIntent.getComponent().getClassName());
        Activity preview = AppHost.start(previewIntent);
        ((android.widget.EditText) preview.findViewById(R.id.edit_media)).setText("Chest X-ray");
        preview.findViewById(R.id.floatingActionButton).performClick();
        assertTrue(preview.isFinishing());
        shadowOf(chat).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        ChatDetailTest.idleUntil(() -> AppHost.backend().doctorChat.conversationBetween(me.account, arjun) != null);
        DoctorChatRoutes.Message sent = AppHost.backend().doctorChat.conversationBetween(me.account, arjun).messages.get(0);
        assertEquals("Chest X-ray", sent.body);
        assertEquals("image", sent.media.get("mediaType"));
        assertTrue(String.valueOf(sent.media.get("mediaPath")).endsWith(".jpg"));
    }
}
