package com.valderix.grow;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.valderix.activity.ActivityCustomComposer;
import com.valderix.backend.Backend;
import com.valderix.backend.GrowRoutes;
import com.valderix.feed.FeedHost;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.lib.composer4a.R;
import com.valderix.notifications.AppNotificationService;
import com.valderix.service.ComposerPostService;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
@Config(qualifiers = FeedHost.TALL_SCREEN)
public class TipComposerTest {
    /** The HEALTH TIPS composer card opens the tip composer; posting hands the tip to the posting service, which stores it under the doctor's name. */
    @Test
    public void writeAHealthTip() {
        AppHost.backend().grow.writeTip(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"),
                "Stay hydrated", "Drink at least eight glasses of water a day in summer.");
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        Activity home = QuestionsTest.questionsPage();
        ((ViewPager) home.findViewById(com.valderix.R.id.viewPager)).setCurrentItem(3);
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Drink at least eight glasses of water")));
        ((RecyclerView) home.findViewById(com.valderix.R.id.recycler_vw_items)).getChildAt(0).performClick();
        Activity composer = AppHost.next(home);
        assertTrue(String.valueOf(composer), composer instanceof ActivityCustomComposer);

        ((EditText) composer.findViewById(R.id.edtTxt_title)).setText("Sun safety");
        ((EditText) composer.findViewById(R.id.edtTxt_statusUpdate)).setText("Use a sunscreen of SPF 30 or more when outdoors.");
        composer.findViewById(R.id.btn_post).performClick();
        AppHost.idle(100);
        assertTrue(composer.isFinishing());
        // the device runs the posting service the composer started
        Intent post;
        do
            post = shadowOf(AppHost.application()).getNextStartedService();
        while (post != null && !ComposerPostService.class.getName().equals(post.getComponent().getClassName()));
        assertTrue(post != null);
        int before = AppHost.backend().grow.tips.size();
        Robolectric.buildService(ComposerPostService.class, post).create().startCommand(0, 1);
        assertTrue(FeedHost.await(() -> AppHost.backend().grow.tips.size() == before + 1));
        GrowRoutes.Tip tip = AppHost.backend().grow.tips.get(0);
        assertEquals(me, tip.doctor);
        assertEquals("Sun safety", tip.title);
        assertEquals("Use a sunscreen of SPF 30 or more when outdoors.", tip.content);
    }

    /** The reminder service the device starts after booting: whether it posts the write-a-tip notification, and where that opens. */
    static Notification reminderAfterBoot(long lastTipScheduled) {
        Context app = AppHost.application();
        AppPreferences.setLastSchduledTipDate(app, String.valueOf(lastTipScheduled));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppHost.idle(100);
        Intent service;
        do
            service = shadowOf(AppHost.application()).getNextStartedService();
        while (service != null && !AppNotificationService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(AppNotificationService.class, service).create().startCommand(0, 1);
        AppHost.idle(100);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
    }

    /** Three days after the last scheduled tip the reminder shows and opens the tip composer; a day after one it does not. */
    @Test
    public void reminderToWriteATip() {
        FeedHost.signedIn("Dr Asha Rao");
        long day = 24 * 3600_000L;
        assertNull(reminderAfterBoot(System.currentTimeMillis() - day));
        Notification reminder = reminderAfterBoot(System.currentTimeMillis() - 3 * day);
        assertEquals("Write a tip", shadowOf(reminder).getContentTitle());
        Activity composer = AppHost.start(shadowOf(reminder.contentIntent).getSavedIntent());
        assertTrue(String.valueOf(composer), composer instanceof ActivityCustomComposer);
    }
}
