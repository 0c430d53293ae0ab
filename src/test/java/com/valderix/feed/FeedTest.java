package com.valderix.feed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valderix.backend.Backend;
import com.valderix.backend.FeedRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
@Config(qualifiers = FeedHost.TALL_SCREEN)
public class FeedTest {
    private Backend.Account colleague, me;
    private FeedRoutes.Post post;

    /** Signs in, with a colleague's post on the backend, and opens the home screen on its feed tab. */
    private Activity feedWithColleaguePost() {
        colleague = AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1");
        post = AppHost.backend().feed.publish(colleague, "Grand rounds on sepsis this Friday");
        me = FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Grand rounds on sepsis this Friday")));
        return home;
    }

    /** The home screen's first tab loads the doctors' feed: the colleague's post shows with its author, under the composer card. */
    @Test
    public void homeShowsTheDoctorsFeed() {
        String texts = FeedHost.texts(feedWithColleaguePost());
        assertTrue(texts, texts.contains("Dr Vikram Sen"));
        assertTrue(texts, texts.contains("What's on your mind?"));
        assertTrue(AppHost.backend().calls.contains("POST d2d/feed/v1"));
    }

    /** Like on a post stores the like on the backend and the post's like count shows 1; a second tap takes it back. */
    @Test
    public void likeAndUnlikeAPost() {
        Activity home = feedWithColleaguePost();
        home.findViewById(R.id.lnrLyt_one).performClick();
        assertTrue(FeedHost.await(() -> post.likes.size() == 1));
        assertTrue(FeedHost.await(() -> "1".contentEquals(((TextView) home.findViewById(R.id.txtVw_left)).getText())));
        home.findViewById(R.id.lnrLyt_one).performClick();
        assertTrue(FeedHost.await(() -> post.likes.isEmpty()));
    }

    /** Follow on the author's strip follows the colleague on the backend and the button turns to FOLLOWING; a second tap unfollows. */
    @Test
    public void followAndUnfollowTheAuthor() {
        Activity home = feedWithColleaguePost();
        TextView follow = home.findViewById(R.id.button_follow);
        String edge = me.uid + ">" + colleague.uid;
        follow.performClick();
        assertEquals("FOLLOWING", follow.getText().toString());
        assertTrue(FeedHost.await(() -> AppHost.backend().profile.follows.contains(edge)));
        follow.performClick();
        assertEquals("FOLLOW", follow.getText().toString());
        assertTrue(FeedHost.await(() -> !AppHost.backend().profile.follows.contains(edge)));
    }
}
