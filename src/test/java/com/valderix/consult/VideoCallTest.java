/*
 * Runs a doctor's video call from an open chat through to hang-up, checked against the backend
 * conversation's call field. The practice gets a V consultation entry and camera and microphone
 * are granted, so the call screen can start. The popup is held in a private static field of
 * ChatUtil and is clicked through reflection. The call field is awaited as ACTIVE, then as ENDED
 * after the disconnect dialog.
 */
package com.valderix.consult;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.ListPopupWindow;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.backend.Backend;
import com.valderix.backend.ConsultRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.activity.VideoCallActivity;
import com.valderix.im4a.utils.ChatUtil;
import com.valderix.practice.PracticeHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class VideoCallTest {
    /** Chat → video icon → "Video call now": the call connects through the backend's session, and hanging up ends it there. */
    @Test
    public void videoCallConnectsAndEnds() throws Exception {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        // Map.of is immutable, so its entries are copied into a HashMap that later writes can
        // change.
        AppHost.backend().practice.practice(doctor).consultations.put("V", new java.util.HashMap<>(Map.of("onlinePrice", 500, "duration", 15, "enable", true)));
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "Can we talk on video?");
        // Granted up front so the call screen need not stop to request camera and microphone.
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity chat = ConsultFollowUpTest.openChat();
        chat.findViewById(R.id.iv_initiate_video_chat).performClick();
        // A ListPopupWindow shows in its own window, outside the activity's views, so it is read
        // from ChatUtil's static field; get(null) works because the field is static.
        java.lang.reflect.Field popup = ChatUtil.class.getDeclaredField("doctorConsultPopupWindow");
        popup.setAccessible(true);
        ((ListPopupWindow) popup.get(null)).performItemClick(0);
        Activity call = PracticeHost.awaitNext(chat);
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        PracticeHost.await(() -> "ACTIVE".equals(c.call));
        // Gives the call screen half a second more on the looper after the backend reports the
        // call active.
        AppHost.idle(500);

        // Back alone does not end the call: it raises a dialog whose disconnect view is tapped
        // next.
        call.onBackPressed();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_button_disconnect)).performClick();
        PracticeHost.await(call::isFinishing);
        PracticeHost.await(() -> "ENDED".equals(c.call));
    }
}
