/*
 * Drives a fresh launch with no stored token from the splash, through the five-page tour, to
 * mobile sign-in, checking which activity each step starts.
 */
package com.valderix;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.valderix.activity.AppTourMain;
import com.valderix.activity.MobileSignInActivity;
import com.valderix.activity.SplashActivity;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class StartTest {
    /** With no auth token stored, the launcher's splash opens the five-page app tour after its timer; its button pages through to sign-in. */
    @Test
    public void launcherReachesTheTour() {
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        assertNull("nothing starts before the splash timer", AppHost.next(splash));
        // Advances the host clock past the splash timer so its delayed start fires.
        AppHost.idle(1100);
        Activity tour = AppHost.next(splash);
        assertTrue(String.valueOf(tour), tour instanceof AppTourMain);
        ViewPager pager = tour.findViewById(R.id.viewPagerTour);
        assertEquals(5, pager.getAdapter().getCount());
        // Each click of the action button moves one page, so the click for page 4 leaves the pager
        // on its fifth and last page, index 4.
        for (int page = 1; page <= 4; page++) {
            tour.findViewById(R.id.txtVw_action).performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals("Get Started", ((TextView) tour.findViewById(R.id.txtVw_action)).getText().toString());
        // On the last page the same button leaves the tour and starts mobile sign-in.
        tour.findViewById(R.id.txtVw_action).performClick();
        Activity signIn = AppHost.next(tour);
        assertTrue(String.valueOf(signIn), signIn instanceof MobileSignInActivity);
    }
}
