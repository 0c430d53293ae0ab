/*
 * Follows an instant-connect request from the backend to an open chat. The backend produces the
 * notice text, the application is handed it as an XMPP action, and the screen the app then asks
 * for is started by hand. Accepting there must both update the backend conversation's
 * instantConnect field and open the message screen with that conversation's code.
 */
package com.valderix.consult;

import android.app.Activity;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.IncomingInstantConnectActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.ConsultRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.activity.MessageActivity;
import com.valderix.practice.PracticeHost;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class InstantConnectTest {
    /** A patient's instant-connect notice rings the incoming screen; accepting tells the backend and opens the chat. */
    @Test
    public void acceptingAnInstantConnectOpensTheChat() throws Exception {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        // the device's ringtone, which a phone has from the start
        android.net.Uri ringtone = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_RINGTONE);
        // Robolectric's media player needs media info for any data source it is given, so the
        // ringtone is registered with a 1000 ms length and no preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(AppHost.application(), ringtone),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        String notice = AppHost.backend().consult.requestInstantConnect(doctor, "Ravi Kumar", "Chest pain since morning", "T");
        // Takes the backend's first conversation as the one this request made; the last two
        // asserts read its fields after the accept.
        ConsultRoutes.Conversation c = AppHost.backend().consult.conversations.get(0);
        // what MessageService hands on when the notice arrives over XMPP
        ((Valderix) AppHost.application()).takeXMPPAction(notice);
        // The request is recorded on the application's shadow rather than an activity's, so the
        // intent is taken from there and started explicitly.
        Activity incoming = AppHost.start(shadowOf(AppHost.application()).getNextStartedActivity());
        assertTrue(String.valueOf(incoming), incoming instanceof IncomingInstantConnectActivity);
        assertEquals("Ravi Kumar", ((TextView) incoming.findViewById(R.id.tv_incoming_consult_title)).getText().toString());
        incoming.findViewById(R.id.btnAcceptIncomingInstantConnnect).performClick();
        Activity chat = PracticeHost.awaitNext(incoming);
        assertTrue(String.valueOf(chat), chat instanceof MessageActivity);
        // Checked on the conversation object itself, which the backend changes when the accept
        // call reaches it.
        assertEquals("ACCEPTED", c.instantConnect);
        assertEquals(c.code, chat.getIntent().getStringExtra("extra_code"));
    }
}
