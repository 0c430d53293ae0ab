/*
 * Checks that a patient's chat message reaches the doctor as a system notification once the
 * message service is running. The service is built and started directly; the test then waits for
 * its static instance and the logged chat-key request, and keeps having the patient write until a
 * notification appears.
 */
package com.valderix.consult;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valderix.backend.Backend;
import com.valderix.backend.ConsultRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.utils.MessageService;
import com.valderix.practice.PracticeHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class RealtimeChatTest {
    /** The message service (which home starts) signs in to the XMPP server; a patient's new message then shows as a notification. */
    @Test
    public void patientMessageArrivesAsANotification() throws Exception {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(doctor, "Ravi Kumar", "I have had a fever for two days");
        Robolectric.buildService(MessageService.class, new Intent(AppHost.application(), MessageService.class)).create().startCommand(0, 1);
        // Both conditions matter: localInstance shows the service was created, and the logged POST
        // get/chatkey shows the key request went out before any message is sent.
        PracticeHost.await(() -> MessageService.localInstance != null && AppHost.backend().calls.contains("POST get/chatkey"));
        NotificationManager notifications = (NotificationManager) AppHost.application().getSystemService(Context.NOTIFICATION_SERVICE);
        // Up to 50 rounds with 10 s of sleep in all, writing a fresh message each round, so a
        // message sent before the connection is ready does not sink the test.
        for (int i = 0; i < 50 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(200);
            AppHost.backend().consult.patientWrites(c, "The fever is higher tonight");
            AppHost.idle(100);
        }
        // Only the first notification is read; every round writes the same text, so whichever one
        // produced it carries the asserted content.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("The fever is higher tonight", shadowOf(shown).getContentText().toString());
    }
}
