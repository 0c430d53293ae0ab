package com.valderix.post;

import android.app.Activity;
import android.widget.EditText;

import com.valderix.backend.Backend;
import com.valderix.backend.FeedRoutes;
import com.valderix.feed.FeedHost;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.R;
import com.valderix.network.newFeedDetail.NewPostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
@Config(qualifiers = FeedHost.TALL_SCREEN)
public class PostDetailTest {
    /** Comment on a feed post opens the post page; a comment typed there is stored on the post and shows on the page. */
    @Test
    public void commentOnAPostFromTheFeed() {
        Backend.Account colleague = AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1");
        FeedRoutes.Post post = AppHost.backend().feed.publish(colleague, "Grand rounds on sepsis this Friday");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> home.findViewById(R.id.lnrLyt_two) != null));
        home.findViewById(R.id.lnrLyt_two).performClick();
        Activity detail = AppHost.next(home);
        assertTrue(String.valueOf(detail), detail instanceof NewPostDetailActivity);
        boolean shown = FeedHost.await(() -> FeedHost.texts(detail).contains("Grand rounds on sepsis this Friday"));
        assertTrue(FeedHost.texts(detail) + AppHost.backend().calls, shown);

        ((EditText) detail.findViewById(R.id.editText_comment)).setText("I'll present the ICU cases");
        detail.findViewById(R.id.imageVw_send).performClick();
        assertTrue(FeedHost.await(() -> post.comments.size() == 1));
        assertEquals("I'll present the ICU cases", post.comments.get(0).get("richComment"));
        assertTrue(FeedHost.await(() -> FeedHost.texts(detail).contains("I'll present the ICU cases")));
    }
}
