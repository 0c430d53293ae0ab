package com.valderix.feed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valderix.backend.Backend;
import com.valderix.backend.FeedRoutes;
import com.valderix.host.AppHost;
import com.valderix.im4a.dialogs.AlertBottomDialog;
import com.valderix.host.HostRunner;
import com.valderix.network.R;
import com.valderix.network.newFeedDetail.NewCommentDetailActivity;
import com.valderix.network.data.response.newFeed.StoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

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

    /** The "more" button of the post's action strip (its tag is the post). */
    static View moreButtonOf(View v, String postCode) {
        if (v.getId() == R.id.imageVw_more && v.getTag() instanceof StoryBean && postCode.equals(((StoryBean) v.getTag()).postCode))
            return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = moreButtonOf(((android.view.ViewGroup) v).getChildAt(i), postCode);
            if (found != null)
                return found;
        }
        return null;
    }

    static android.widget.ListView find(View v) {
        if (v instanceof android.widget.ListView)
            return (android.widget.ListView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.ListView found = find(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    /** Tapping a poll option votes: the vote is stored on the backend under the chosen option. */
    @Test
    public void voteInAPoll() {
        colleague = AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1");
        post = AppHost.backend().feed.publish(colleague, "First-line drug for uncomplicated hypertension?");
        post.pollOptions.addAll(java.util.List.of("Amlodipine", "Telmisartan"));
        me = FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Telmisartan")));
        FeedHost.rowWith(home.getWindow().getDecorView(), "Telmisartan").performClick();
        assertTrue(FeedHost.await(() -> Integer.valueOf(1).equals(post.votes.get(me))));
    }

    /** The like count opens the list of the doctors who liked the post. */
    @Test
    public void seeWhoLikedAPost() {
        Backend.Account fan = AppHost.backend().createAccount("Dr Neha Iyer", "neha@clinic.example", "9876500002", "secret1");
        colleague = AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1");
        post = AppHost.backend().feed.publish(colleague, "Sepsis bundle checklist for the ward");
        post.likes.add(fan);
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Sepsis bundle checklist")));
        home.findViewById(R.id.txtVw_left).performClick();
        Activity likers = AppHost.next(home);
        assertTrue(String.valueOf(likers), likers instanceof NewCommentDetailActivity);
        assertTrue(FeedHost.await(() -> FeedHost.texts(likers).contains("Dr Neha Iyer")));
    }

    /** My own post's menu offers Delete; confirming it deletes the post on the backend and the reloaded feed no longer shows it. */
    @Test
    public void deleteMyPost() {
        me = FeedHost.signedIn("Dr Asha Rao");
        FeedRoutes.Post mine = AppHost.backend().feed.publish(me, "Clinic closed on Monday");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Clinic closed on Monday")));
        moreButtonOf(home.getWindow().getDecorView(), mine.code).performClick();
        android.widget.ListView menu = find(shadowOf(AppHost.application()).getLatestPopupWindow().getContentView());
        assertEquals("Delete post", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);
        assertTrue(FeedHost.await(() -> ShadowDialog.getLatestDialog() instanceof AlertBottomDialog));
        AppHost.idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        boolean deleted = FeedHost.await(() -> mine.deleted);
        assertTrue(AppHost.backend().calls.subList(AppHost.backend().calls.size() - 4, AppHost.backend().calls.size()).toString(), deleted);
        boolean gone = FeedHost.await(() -> !FeedHost.texts(home).contains("Clinic closed on Monday"));
        assertTrue(AppHost.backend().calls.subList(AppHost.backend().calls.size() - 4, AppHost.backend().calls.size()) + FeedHost.texts(home), gone);
    }
}
