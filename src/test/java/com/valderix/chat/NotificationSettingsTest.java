/*
 * Checks the notification settings screen. syncedSettings runs UserDataSyncService once and waits
 * until exactly seven settings rows are stored locally. The tests then open the new-follower
 * category, turn its e-mail switch off, save, and wait for the backend's per-account settings map
 * to change. One test reaches the screen from the home screen's bell and the notification centre's
 * settings icon; the other builds the screen directly and recreates it, to check that the open
 * category and its save button survive.
 */
package com.valderix.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.database.NotificationSettingsDataManager;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.notifications.NotificationSettingsActivity;
import com.valderix.service.UserDataSyncService;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class NotificationSettingsTest {
    /** The settings the app's sync service stores, as the account-state call starts it. */
    static NotificationSettingsDataManager syncedSettings() {
        // The cast reaches the app's component, whose dbAdapter backs both the local settings
        // store and the sync.
        Valderix app = (Valderix) AppHost.application();
        // The data manager is made before the service runs and is read afterwards, so it sees the
        // rows the sync writes.
        NotificationSettingsDataManager settings = new NotificationSettingsDataManager(app.getComponent().dbAdapter().open());
        // create then startCommand(0, 1) runs the service like a start call with no flags and
        // start id 1; the sync finishes later, hence the wait that follows.
        Robolectric.buildService(UserDataSyncService.class, new Intent(app, UserDataSyncService.class)).create().startCommand(0, 1);
        // The wait ends only at exactly seven rows; a sync that writes more or fewer would never
        // meet it.
        ChatDetailTest.idleUntil(() -> settings.getAllSettings().size() == 7);
        return settings;
    }

    /** Settings synced from the server open from the notification centre, per category; a switch turned off is saved on the server and in the app. */
    @Test
    public void savesACategorysSwitches() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Valderix app = (Valderix) AppHost.application();
        // Runs the sync and checks the row count in one step; the returned manager is not needed
        // further.
        assertEquals(7, syncedSettings().getAllSettings().size());

        // Messages tab -> the bell -> the notification centre's settings icon
        AppPreferences.setShouldShowMessagesNux(app);
        Activity home = AppHost.start(new Intent(app, NewHomeScreenActivity.class));
        ((TabLayout) home.findViewById(R.id.bottom_navigation)).getTabAt(2).select();
        // Zero runs the tasks already queued without moving the clock forward.
        AppHost.idle(0);
        home.findViewById(R.id.imgVw_notification).performClick();
        AppHost.idle(100);
        home.findViewById(R.id.imageVw_settings).performClick();
        Activity screen = AppHost.next(home);
        assertTrue(String.valueOf(screen), screen instanceof NotificationSettingsActivity);
        // Opens the new-follower category; the idle lets its switches load before they are read.
        screen.findViewById(R.id.txtVw_other_follow).performClick();
        AppHost.idle(500);
        CompoundButton email = screen.findViewById(R.id.switch_email);
        assertTrue("new-follower e-mails start on", email.isChecked());
        // The click goes to the e-mail label, which toggles the switch; the assertion after it
        // checks the change took effect at once.
        screen.findViewById(R.id.txtVw_email).performClick();
        assertFalse(email.isChecked());
        AppHost.idle(100); // ButterKnife takes one click per frame
        screen.findViewById(R.id.button_save).performClick();
        // The backend keeps a boolean array per category key; the wait polls until the first entry
        // turns false after the save.
        ChatDetailTest.idleUntil(() -> !AppHost.backend().doctorChat.settings.get(me.account).get("SF")[0]);
        // Only the first of the three flags changes; the other two must read false and true as
        // shown.
        assertArrayEquals(new boolean[]{false, false, true}, AppHost.backend().doctorChat.settings.get(me.account).get("SF"));
        AppHost.idle(500);
        // After the save settles, the screen's title must read this text.
        assertEquals("Send me a push notification when", ((TextView) screen.findViewById(R.id.txtVw_title)).getText().toString());
    }

    /** Rotated while a category is open: the screen comes back on that category, and save still saves it. */
    @Test
    public void rotationKeepsTheOpenCategory() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        // Called for its side effect: the screen needs the synced rows to show its categories.
        syncedSettings();
        // setup drives the activity through create, start and resume without going through the
        // home screen.
        ActivityController<NotificationSettingsActivity> screen = Robolectric.buildActivity(NotificationSettingsActivity.class).setup();
        screen.get().findViewById(R.id.txtVw_other_follow).performClick();
        AppHost.idle(500);
        // recreate replaces the activity instance, so every later step fetches it again through
        // screen.get().
        screen.recreate();
        AppHost.idle(500);
        // A visible save button after recreation shows the category view was restored, not the
        // category list.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.button_save).getVisibility());
        screen.get().findViewById(R.id.txtVw_email).performClick();
        AppHost.idle(100);
        screen.get().findViewById(R.id.button_save).performClick();
        ChatDetailTest.idleUntil(() -> !AppHost.backend().doctorChat.settings.get(me.account).get("SF")[0]);
        assertFalse(AppHost.backend().doctorChat.settings.get(me.account).get("SF")[0]);
    }
}
