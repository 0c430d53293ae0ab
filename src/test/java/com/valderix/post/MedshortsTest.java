package com.valderix.post;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.valderix.backend.FeedRoutes;
import com.valderix.feed.FeedHost;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.R;
import com.valderix.network.newFeedDetail.NewPostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
@Config(qualifiers = FeedHost.TALL_SCREEN)
public class MedshortsTest {
    /** The feed tab's Medshorts page shows the published short news; a like is stored on the news item; its title opens the item's page with other news under it. */
    @Test
    public void readAndLikeMedshorts() {
        AppHost.backend().feed.publishNews("Heat stroke advisory issued", "Clinics are asked to keep oral rehydration salts in stock.", "Health Desk");
        FeedRoutes.Post news = AppHost.backend().feed.publishNews("New dengue vaccine approved", "The regulator approved a two-dose dengue vaccine for adults.", "Health Desk");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        ((ViewPager) home.findViewById(R.id.viewPager_goodmd)).setCurrentItem(1, false); // where a swipe ends: the host draws no frames to scroll on
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("The regulator approved a two-dose dengue vaccine")));
        assertTrue("the like button shows", FeedHost.await(() -> FeedHost.onScreen(home.findViewById(R.id.imgVw_like))));
        home.findViewById(R.id.imgVw_like).performClick();
        assertTrue(FeedHost.await(() -> news.likes.size() == 1));

        FeedHost.rowWith(home.getWindow().getDecorView(), "New dengue vaccine approved").findViewById(R.id.txtVw_title).performClick();
        Activity page = AppHost.next(home);
        assertTrue(String.valueOf(page), page instanceof NewPostDetailActivity);
        assertTrue(FeedHost.await(() -> FeedHost.texts(page).contains("The regulator approved a two-dose dengue vaccine")
                && FeedHost.texts(page).contains("Heat stroke advisory issued")));
    }
}
