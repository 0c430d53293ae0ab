package com.valderix.grow;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.valderix.activity.NewTipDetailActivity;
import com.valderix.feed.FeedHost;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
@Config(qualifiers = FeedHost.TALL_SCREEN)
public class TipsTest {
    /** Grow's HEALTH TIPS page lists the tips other doctors wrote; a tip opens on its own page. */
    @Test
    public void growListsOtherDoctorsTips() {
        AppHost.backend().grow.writeTip(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"),
                "Stay hydrated", "Drink at least eight glasses of water a day in summer.");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = QuestionsTest.questionsPage();
        ((ViewPager) home.findViewById(com.valderix.R.id.viewPager)).setCurrentItem(3);
        boolean shown = FeedHost.await(() -> FeedHost.texts(home).contains("Drink at least eight glasses of water"));
        assertTrue(FeedHost.texts(home) + AppHost.backend().calls, shown);
        // a tip opens on its own page
        FeedHost.rowWith(home.getWindow().getDecorView(), "Drink at least eight glasses of water").performClick();
        Activity tip = AppHost.next(home);
        assertTrue(String.valueOf(tip), tip instanceof NewTipDetailActivity);
        assertTrue(FeedHost.await(() -> FeedHost.texts(tip).contains("Stay hydrated")));
    }
}
