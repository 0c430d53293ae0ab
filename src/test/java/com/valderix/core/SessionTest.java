/*
 * Drives the app's start-up screen against the backend from AppHost and checks where a stored
 * session leads: to the home screen with the account state saved, to the first pending onboarding
 * step, to a sign-out and the tour when the server rejects the token, and to screen and user
 * reports for analytics. Each test seeds the backend account and preferences through CoreHost
 * before AppHost.launch, because the splash reads that state as it starts. Results that arrive
 * over the network are checked through CoreHost's waiting helpers rather than read at once. One
 * test steps the clock by hand to keep the splash timer apart from the network result.
 */
package com.valderix.core;

import android.app.Activity;
import android.content.Intent;

import com.valderix.activity.AppTourMain;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.utils.AppPreferences;

import com.crashlytics.android.Crashlytics;
import com.webengage.sdk.android.WebEngage;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class SessionTest {
    /** A stored session: the splash stores the account state the backend holds (unpaid, write-disabled) and opens home. */
    @Test
    public void splashRestoresTheSessionAndOpensHome() {
        Backend.Account account = CoreHost.signedIn("Dr Asha Rao");
        Activity splash = AppHost.launch();
        Intent next = CoreHost.awaitNextIntent(splash);
        assertEquals(NewHomeScreenActivity.class.getName(), next.getComponent().getClassName());
        // The person uid is polled for because it may be stored after the home intent has already
        // been seen.
        assertTrue(CoreHost.await(() -> account.uid.equals(AppPreferences.getDoctorPersonUid(AppHost.application()))));
        // The signed-in account comes back unpaid and without write access, so both flags must
        // read false.
        assertFalse(AppPreferences.getIsPaidUser(AppHost.application()));
        assertFalse(AppPreferences.isWriteActionAllowed(AppHost.application()));
        assertTrue("the city sync was started", CoreHost.startedServices().contains(com.valderix.service.CitySyncService.class.getName()));
    }

    /** The splash waits for both its one-second timer and the pending steps; the first pending step picks the screen. */
    @Test
    public void splashWaitsForItsTimerThenOpensTheFirstPendingStep() {
        Backend.Account account = CoreHost.signedIn("Dr Ravi Menon");
        account.pendingSteps.addAll(List.of("WORK-PEND", "GROW"));
        Activity splash = AppHost.launch();
        // Waiting without advancing the clock lets the pending steps arrive while the one-second
        // timer has not fired yet, so the next check shows that the steps alone open nothing.
        assertTrue("pending steps arrived", CoreHost.awaitWithoutTime(() -> !AppPreferences.getUserPendingNuxSteps(AppHost.application()).isEmpty()));
        assertNull("nothing opens before the timer", shadowOf(splash).peekNextStartedActivity());
        // Stepping the clock one second fires the timer, and with the steps already stored the
        // splash now starts the onboarding screen.
        AppHost.idle(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10003, next.getIntExtra("currentState", 0));
        // The step that chose the screen is dropped from the list handed on, so only the second
        // step remains.
        assertEquals(List.of("GROW"), next.getStringArrayListExtra("PENDING_STEPS"));
    }

    /** A session the server no longer knows: account status answers 401, the app clears its data and shows the tour. */
    @Test
    public void unknownSessionSignsOut() {
        CoreHost.signedIn("Dr Nisha Gupta");
        // Replacing the token with one the backend never issued makes the account-status call
        // answer 401, while the rest of the stored sign-in stays in place.
        AppPreferences.setAuthToken(AppHost.application(), "ended-session");
        Activity splash = AppHost.launch();
        // An emptied token shows the data was cleared, and the user id is checked next to confirm
        // that more than the token went.
        assertTrue(CoreHost.await(() -> AppPreferences.getAuthToken(AppHost.application()).isEmpty()));
        assertEquals("", AppPreferences.getDoctorUserid(AppHost.application()));
        // The tour is read from the application's started activities, not from the splash's.
        Intent tour = shadowOf(AppHost.application()).getNextStartedActivity();
        assertEquals(AppTourMain.class.getName(), tour.getComponent().getClassName());
    }

    /** Analytics: the splash's screen reaches WebEngage and Crashlytics' breadcrumbs, and home logs the doctor in to WebEngage. */
    @Test
    public void analyticsReceiveScreensAndTheDoctor() {
        Backend.Account account = CoreHost.signedIn("Dr Irfan Qureshi");
        // Marks the home screen's one-time Messages hint as seen, so home opens without it.
        AppPreferences.setShouldShowMessagesNux(AppHost.application());
        Activity splash = AppHost.launch();
        assertTrue(WebEngage.get().analytics().screens.contains("Splash Screen"));
        assertTrue(Crashlytics.logs.contains("Splash Screen"));
        CoreHost.await(() -> account.uid.equals(AppPreferences.getDoctorPersonUid(AppHost.application())));
        // The WebEngage user is checked only after the next screen has started, because the doctor
        // is logged in there and not on the splash.
        CoreHost.awaitNext(splash);
        assertEquals(account.uid, WebEngage.get().user().userId);
    }
}
