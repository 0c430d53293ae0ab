package com.valderix;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.valderix.activity.AppTourMain;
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
    /** With no auth token stored, the launcher's splash opens the five-page app tour after its timer. */
    @Test
    public void launcherReachesTheTour() {
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        assertNull("nothing starts before the splash timer", AppHost.next(splash));
        AppHost.idle(1100);
        Activity tour = AppHost.next(splash);
        assertTrue(String.valueOf(tour), tour instanceof AppTourMain);
        ViewPager pager = tour.findViewById(R.id.viewPagerTour);
        assertEquals(5, pager.getAdapter().getCount());
    }
}
