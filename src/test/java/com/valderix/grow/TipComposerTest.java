/*
 * Robolectric tests of the Grow tab's tip composer, its tip bank, the posting service and the
 * boot-time reminder, run against the backend reached through AppHost. openComposer drives the
 * home screen to the HEALTH TIPS page and opens the composer from that list's first row, so a test
 * must first seed another doctor's tip with otherDoctorsTip and sign in, or the wait for the tip's
 * text fails. Posting finishes the composer and only queues a ComposerPostService start;
 * postingService takes that intent from the started-services queue, and the tests run the service
 * themselves with Robolectric.buildService. reminderAfterBoot stores a last-scheduled-tip time,
 * broadcasts boot completion, runs the AppNotificationService it finds started the same way, and
 * returns the notification posted under id 100, or null.
 */
package com.valderix.grow;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.Valderix;
import com.valderix.activity.ActivityCustomComposer;
import com.valderix.activity.ActivityTipBankSelection;
import com.valderix.backend.Backend;
import com.valderix.backend.GrowRoutes;
import com.valderix.bo.PatientSRO;
import com.valderix.feed.FeedHost;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.lib.composer4a.R;
import com.valderix.lib.is4a.MediaSelectionSRO;
import com.valderix.notifications.AppNotificationService;
import com.valderix.service.ComposerPostService;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
@Config(qualifiers = FeedHost.TALL_SCREEN)
public class TipComposerTest {
    /** Grow's HEALTH TIPS page with another doctor's tip, then its composer card: the tip composer. */
    static Activity openComposer() {
        // Reuses QuestionsTest's route to the Grow tab, then moves the ViewPager to page 3, the
        // HEALTH TIPS page.
        Activity home = QuestionsTest.questionsPage();
        ((ViewPager) home.findViewById(com.valderix.R.id.viewPager)).setCurrentItem(3);
        // Waiting for the seeded tip's text ensures the RecyclerView has laid out children, so
        // getChildAt(0), the composer card, is not null.
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Drink at least eight glasses of water")));
        ((RecyclerView) home.findViewById(com.valderix.R.id.recycler_vw_items)).getChildAt(0).performClick();
        // If something other than the composer started, String.valueOf puts that activity into the
        // failure message.
        Activity composer = AppHost.next(home);
        assertTrue(String.valueOf(composer), composer instanceof ActivityCustomComposer);
        return composer;
    }

    /**
     * Creates a second account and writes its tip, so HEALTH TIPS has a tip from someone other
     * than the doctor who signs in; both openComposer callers rely on it.
     */
    static void otherDoctorsTip() {
        AppHost.backend().grow.writeTip(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"),
                "Stay hydrated", "Drink at least eight glasses of water a day in summer.");
    }

    /**
     * The HEALTH TIPS composer card opens the tip composer; a picture and two of the doctor's patients are chosen; posting hands
     * the tip to the posting service, which uploads the picture, stores the tip under the doctor's name and sends it to those patients.
     */
    @Test
    public void writeAHealthTip() throws Exception {
        otherDoctorsTip();
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        // Each row holds a name and then a mobile number; the number also forms the patient id as
        // "P-" plus the number, and it is what tip.scheduledTo is compared with later.
        String[][] patients = {{"Ravi Kumar", "9800000071"}, {"Meena Shah", "9800000072"}, {"Arun Das", "9800000073"}};
        for (String[] patient : patients) {
            // The patients are stored in the app's local database through the component's
            // dbAdapter, not on the backend.
            PatientSRO p = new PatientSRO();
            p.setId("P-" + patient[1]);
            p.setName(patient[0]);
            p.setMobile(patient[1]);
            ((Valderix) AppHost.application()).getComponent().dbAdapter().addPatientSRO(p);
        }
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity composer = openComposer();

        // the patients it goes to: Arun Das and Meena Shah, the first two by name
        composer.findViewById(R.id.btn_patients).performClick();
        // The intent is peeked before AppHost.next takes the started activity, because
        // receiveResult needs that same intent to deliver the selection back.
        Intent pick = shadowOf(composer).peekNextStartedActivityForResult().intent;
        Activity select = AppHost.next(composer);
        ListView list = select.findViewById(R.id.lv_patient_selection);
        // Clicks positions 0 and 1; the scheduledTo check later expects the third seeded patient
        // and then the second, so the list shows the patients in name order.
        for (int i = 0; i < 2; i++)
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        // Done sets the selection screen's result, which is then handed to the composer by hand,
        // since these tests do not rely on Robolectric delivering results between activities.
        shadowOf(select).clickMenuItem(R.id.action_done);
        shadowOf(composer).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // a picture, as the image picker hands it back
        File picture = new File(composer.getCacheDir(), "sunscreen.png");
        // A real 40x30 PNG is written to the cache directory so the upload has a file to read;
        // try-with-resources closes the stream before the path is used.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The click only queues the image picker's start; the next started intent is then answered
        // with a MediaSelectionSRO under "selection_state", as the picker returns it.
        composer.findViewById(R.id.btn_addImages).performClick();
        MediaSelectionSRO images = new MediaSelectionSRO();
        images.setSelectedImagePath(new ArrayList<>(List.of(picture.getAbsolutePath())));
        shadowOf(composer).receiveResult(shadowOf(composer).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("selection_state", images));
        // The summary reads one image, zero tips, zero contacts and two patients, which confirms
        // that both results reached the composer before posting.
        assertEquals("1 images \u2022 0 tips \u2022 0 contacts \u2022 2 patients", ((TextView) composer.findViewById(R.id.txtVw_selection)).getText().toString());

        ((EditText) composer.findViewById(R.id.edtTxt_title)).setText("Sun safety");
        ((EditText) composer.findViewById(R.id.edtTxt_statusUpdate)).setText("Use a sunscreen of SPF 30 or more when outdoors.");
        // Posting only hands the tip to ComposerPostService; the composer is finishing right
        // after, and nothing reaches the backend until the service is run below.
        composer.findViewById(R.id.btn_post).performClick();
        AppHost.idle(100);
        assertTrue(composer.isFinishing());
        Intent post = postingService();
        // The count is taken before either run, so the later check shows the failed run stored
        // nothing and the second stored exactly one tip.
        int before = AppHost.backend().grow.tips.size();
        // a run whose picture upload fails (the session has ended) says so
        String token = AppPreferences.getAuthToken(AppHost.application());
        // Replacing the saved token makes the picture upload fail, and the first run must end with
        // an "Unauthorized" toast.
        AppPreferences.setAuthToken(AppHost.application(), "ended");
        Robolectric.buildService(ComposerPostService.class, post).create().startCommand(0, 1);
        assertTrue(FeedHost.await(() -> "Unauthorized".equals(ShadowToast.getTextOfLatestToast())));
        // The saved token is put back and the same intent is run again, this time expected to
        // succeed.
        AppPreferences.setAuthToken(AppHost.application(), token);
        Robolectric.buildService(ComposerPostService.class, post).create().startCommand(0, 1);
        // Waits for the new tip and for its scheduledTo to be filled; index 0 holds the newest
        // tip.
        assertTrue(FeedHost.await(() -> AppHost.backend().grow.tips.size() == before + 1 && !AppHost.backend().grow.tips.get(0).scheduledTo.isEmpty()));
        GrowRoutes.Tip tip = AppHost.backend().grow.tips.get(0);
        assertEquals(me, tip.doctor);
        assertEquals("Sun safety", tip.title);
        assertEquals("Use a sunscreen of SPF 30 or more when outdoors.", tip.content);
        assertEquals(1, tip.images.size());
        // The stored image path must match a media/tips folder named by digits and a file IMG_
        // plus digits with a .jpg extension, even though a PNG was picked.
        assertTrue(tip.images.get(0), tip.images.get(0).matches(".*/media/tips/\\d+/IMG_\\d+\\.jpg"));
        assertEquals(List.of("9800000073", "9800000072"), tip.scheduledTo);
        // A finished post also stores the last scheduled tip date, the value that
        // reminderAfterBoot sets by hand.
        assertTrue(FeedHost.await(() -> AppPreferences.getLastSchduledTipDate(AppHost.application()) != null));
    }

    /** The posting service the composer started, as the device runs it. */
    static Intent postingService() {
        // Each getNextStartedService call removes one intent from the queue, so intents for other
        // services are skipped; null means the queue ran out without a ComposerPostService start.
        Intent post;
        do
            post = shadowOf(AppHost.application()).getNextStartedService();
        while (post != null && !ComposerPostService.class.getName().equals(post.getComponent().getClassName()));
        assertTrue(post != null);
        return post;
    }

    /** The composer's tip bank lists the tips doctors wrote; the one picked comes back to the composer (a post the server refuses says so). */
    @Test
    public void pickATipFromTheTipBank() {
        // Seeds the tip that row 0 of the tip bank is expected to show.
        otherDoctorsTip();
        FeedHost.signedIn("Dr Asha Rao");
        Activity composer = openComposer();
        composer.findViewById(R.id.btn_tipBank).performClick();
        AppHost.idle(100);
        // Peeked for the same reason as in writeAHealthTip: receiveResult needs the request
        // intent.
        Intent pick = shadowOf(composer).peekNextStartedActivityForResult().intent;
        Activity bank = AppHost.next(composer);
        assertTrue(String.valueOf(bank), bank instanceof ActivityTipBankSelection);
        ListView tips = bank.findViewById(com.valderix.R.id.lvTips);
        // The adapter is filled asynchronously; the wait lasts until it exists and holds more than
        // one row.
        assertTrue(FeedHost.await(() -> tips.getAdapter() != null && tips.getAdapter().getCount() > 1));
        // A null convertView makes getView build a fresh row, so its views can be read and clicked
        // without the list being laid out.
        View row = tips.getAdapter().getView(0, null, tips);
        assertEquals("Drink at least eight glasses of water a day in summer.", ((TextView) row.findViewById(com.valderix.R.id.tvTipContent)).getText().toString());
        assertEquals("Stay hydrated", ((TextView) row.findViewById(com.valderix.R.id.tvTipCategory)).getText().toString());

        // Ticking the row's checkbox selects that tip; Done then returns the selection as the
        // bank's result.
        row.findViewById(com.valderix.R.id.cbTipSelector).performClick();
        shadowOf(bank).clickMenuItem(com.valderix.R.id.action_done);
        shadowOf(composer).receiveResult(pick, Activity.RESULT_OK, shadowOf(bank).getResultIntent());
        AppHost.idle(100);
        // The summary now counts one tip and nothing else.
        assertEquals("0 images \u2022 1 tips \u2022 0 contacts \u2022 0 patients", ((TextView) composer.findViewById(R.id.txtVw_selection)).getText().toString());
        ((EditText) composer.findViewById(R.id.edtTxt_statusUpdate)).setText("Wear a hat at noon.");
        composer.findViewById(R.id.btn_post).performClick();
        AppHost.idle(100);
        // Only the refused post is checked here: the token is set to a value the backend rejects
        // before the service runs.
        AppPreferences.setAuthToken(AppHost.application(), "ended");
        Robolectric.buildService(ComposerPostService.class, postingService()).create().startCommand(0, 1);
        assertTrue(FeedHost.await(() -> "Unauthorized".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The reminder service the device starts after booting: whether it posts the write-a-tip notification, and where that opens. */
    static Notification reminderAfterBoot(long lastTipScheduled) {
        Context app = AppHost.application();
        // The time is stored as a string of epoch milliseconds.
        AppPreferences.setLastSchduledTipDate(app, String.valueOf(lastTipScheduled));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot broadcast is expected to start AppNotificationService; the loop below looks for
        // that start among the queued service intents.
        AppHost.idle(100);
        Intent service;
        do
            service = shadowOf(AppHost.application()).getNextStartedService();
        while (service != null && !AppNotificationService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(AppNotificationService.class, service).create().startCommand(0, 1);
        AppHost.idle(100);
        // Returns the notification posted under id 100; null means no reminder was shown.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
    }

    /** Three days after the last scheduled tip the reminder shows and opens the tip composer; a day after one it does not. */
    @Test
    public void reminderToWriteATip() {
        FeedHost.signedIn("Dr Asha Rao");
        // One day is 86,400,000 ms, so the calls below set the last tip one day and three days
        // back.
        long day = 24 * 3600_000L;
        // The one-day case runs first, so no reminder has been posted under id 100 yet when null
        // is expected.
        assertNull(reminderAfterBoot(System.currentTimeMillis() - day));
        Notification reminder = reminderAfterBoot(System.currentTimeMillis() - 3 * day);
        assertEquals("Write a tip", shadowOf(reminder).getContentTitle());
        // Starting the saved intent of the reminder's PendingIntent shows which screen a tap on
        // the reminder would open.
        Activity composer = AppHost.start(shadowOf(reminder.contentIntent).getSavedIntent());
        assertTrue(String.valueOf(composer), composer instanceof ActivityCustomComposer);
    }

    /** The reminder is posted on a channel of its own, without which Android 8 and later drop it. */
    @Test
    public void reminderIsPostedOnAChannel() {
        FeedHost.signedIn("Dr Asha Rao");
        Notification reminder = reminderAfterBoot(System.currentTimeMillis() - 3 * 24 * 3600_000L);
        // The notification's channel id must name a channel that exists on the notification
        // manager.
        assertNotNull(((NotificationManager) AppHost.application().getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(reminder.getChannelId()));
    }
}
