/*
 * Robolectric tests of Grow's HEALTH TIPS page, a tip's own page and its share action, and the
 * assign-plan screen, run against the backend reached through AppHost. Each test seeds backend
 * data and signs in first, then drives the screens and waits on FeedHost.await for what the UI or
 * the backend should show. The tip tests reach the page through QuestionsTest.questionsPage and
 * setCurrentItem(3), and the plan test uses GrowManageTest's helpers for the patient.
 */
package com.valderix.grow;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.AssignPlanActivity;
import com.valderix.activity.NewTipDetailActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.FeedRoutes;
import com.valderix.backend.GrowRoutes;
import com.valderix.feed.FeedHost;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
@Config(qualifiers = FeedHost.TALL_SCREEN)
public class TipsTest {
    /** Grow's HEALTH TIPS page lists the tips other doctors wrote, with a sponsor's card, which counts its impression; a tip opens on its own page. */
    @Test
    public void growListsOtherDoctorsTips() {
        // The tip comes from a second account, since the page lists tips by doctors other than the
        // one signed in.
        AppHost.backend().grow.writeTip(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"),
                "Stay hydrated", "Drink at least eight glasses of water a day in summer.");
        // Creating a sponsor entry makes a sponsor card appear among the tips; its pixels list
        // records the tracking hits the card sends.
        FeedRoutes.Sponsor sponsor = AppHost.backend().feed.sponsor("Helix Labs", "Home sample collection for thyroid tests", "Book a test");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = QuestionsTest.questionsPage();
        ((ViewPager) home.findViewById(com.valderix.R.id.viewPager)).setCurrentItem(3);
        boolean shown = FeedHost.await(() -> FeedHost.texts(home).contains("Drink at least eight glasses of water")
                && FeedHost.texts(home).contains("Home sample collection for thyroid tests"));
        // On failure the message adds the screen's texts and the backend's call log.
        assertTrue(FeedHost.texts(home) + AppHost.backend().calls, shown);
        // "IMPR" in the sponsor's pixels shows the card reported an impression once it was shown.
        assertTrue(FeedHost.await(() -> sponsor.pixels.contains("IMPR")));
        // a tip opens on its own page
        FeedHost.rowWith(home.getWindow().getDecorView(), "Drink at least eight glasses of water").performClick();
        Activity tip = AppHost.next(home);
        assertTrue(String.valueOf(tip), tip instanceof NewTipDetailActivity);
        assertTrue(FeedHost.await(() -> FeedHost.texts(tip).contains("Stay hydrated")));
        // The button must be on screen, not just present in the layout.
        assertTrue(FeedHost.onScreen(tip.findViewById(R.id.button_tip)));
    }

    /** Sharing a tip from its page names the doctor who wrote it. */
    @Test
    public void sharingATipNamesItsAuthor() {
        // The tip comes from a second account, whose name the shared text must contain.
        AppHost.backend().grow.writeTip(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"),
                "Wash your hands", "Wash your hands for twenty seconds before meals.");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = QuestionsTest.questionsPage();
        ((ViewPager) home.findViewById(com.valderix.R.id.viewPager)).setCurrentItem(3);
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Wash your hands for twenty seconds")));
        FeedHost.rowWith(home.getWindow().getDecorView(), "Wash your hands for twenty seconds").performClick();
        Activity tip = AppHost.next(home);
        assertTrue(FeedHost.await(() -> FeedHost.texts(tip).contains("Wash your hands")));
        shadowOf(tip).clickMenuItem(R.id.action_share);
        // The share action starts a chooser, so the shared text is read from the intent wrapped in
        // the chooser's EXTRA_INTENT.
        String text = shadowOf(tip).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Vikram Sen"));
    }

    /** Assign Tip Plan (no screen of the app opens it: started by its class): the plan chosen for a patient picked from the synced list is stored for that patient. */
    @Test
    public void assignATipPlanToAPatient() {
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        // P-7 is the patient id that the stored assignment must name.
        GrowManageTest.syncedPatient("P-7");
        Activity assign = AppHost.start(new Intent(AppHost.application(), AssignPlanActivity.class));
        GrowManageTest.pickPatient(assign, R.id.txtVwPatientName);

        Spinner plans = assign.findViewById(R.id.spinnerPlan);
        assertTrue(FeedHost.await(() -> plans.getAdapter() != null));
        // After the speciality field is clicked, spinner position 1 is chosen; the assertions
        // below expect that plan to be "Healthy pregnancy (40 weeks)".
        assign.findViewById(R.id.txtVwSelectsSpeciality).performClick();
        plans.setSelection(1);
        AppHost.idle(100);
        // With no other date chosen, the start date label reads "Starts today".
        assertEquals("Starts today", ((TextView) assign.findViewById(R.id.txtVwPlanStartDate)).getText().toString());
        assign.findViewById(R.id.btnAssignPlan).performClick();
        // Waits until the backend holds an assignment by this account, matched by reference, and
        // the screen is finishing.
        assertTrue(FeedHost.await(() -> AppHost.backend().grow.planAssignments.stream().anyMatch(p -> p.doctor == me) && assign.isFinishing()));
        GrowRoutes.PlanAssignment plan = AppHost.backend().grow.planAssignments.stream().filter(p -> p.doctor == me).findFirst().get();
        assertEquals("Healthy pregnancy (40 weeks)", plan.plan);
        assertEquals("P-7", plan.patientId);
    }
}
