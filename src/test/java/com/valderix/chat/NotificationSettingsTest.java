package com.valderix.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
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

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class NotificationSettingsTest {
    /** Settings synced from the server open from the notification centre, per category; a switch turned off is saved on the server and in the app. */
    @Test
    public void savesACategorysSwitches() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Valderix app = (Valderix) AppHost.application();
        NotificationSettingsDataManager settings = new NotificationSettingsDataManager(app.getComponent().dbAdapter().open());
        // the app's sync service, as the account-state call starts it
        Robolectric.buildService(UserDataSyncService.class, new Intent(app, UserDataSyncService.class)).create().startCommand(0, 1);
        ChatDetailTest.idleUntil(() -> settings.getAllSettings().size() == 7);
        assertEquals(7, settings.getAllSettings().size());

        // Messages tab -> the bell -> the notification centre's settings icon
        AppPreferences.setShouldShowMessagesNux(app);
        Activity home = AppHost.start(new Intent(app, NewHomeScreenActivity.class));
        ((TabLayout) home.findViewById(R.id.bottom_navigation)).getTabAt(2).select();
        AppHost.idle(0);
        home.findViewById(R.id.imgVw_notification).performClick();
        AppHost.idle(100);
        home.findViewById(R.id.imageVw_settings).performClick();
        Activity screen = AppHost.next(home);
        assertTrue(String.valueOf(screen), screen instanceof NotificationSettingsActivity);
        screen.findViewById(R.id.txtVw_other_follow).performClick();
        AppHost.idle(500);
        CompoundButton email = screen.findViewById(R.id.switch_email);
        assertTrue("new-follower e-mails start on", email.isChecked());
        screen.findViewById(R.id.txtVw_email).performClick();
        assertFalse(email.isChecked());
        AppHost.idle(100); // ButterKnife takes one click per frame
        screen.findViewById(R.id.button_save).performClick();
        ChatDetailTest.idleUntil(() -> !AppHost.backend().doctorChat.settings.get(me.account).get("SF")[0]);
        assertArrayEquals(new boolean[]{false, false, true}, AppHost.backend().doctorChat.settings.get(me.account).get("SF"));
        AppHost.idle(500);
        assertEquals("Send me a push notification when", ((TextView) screen.findViewById(R.id.txtVw_title)).getText().toString());
    }
}
