/*
 * Drives the post page, comment thread, deep links, quiz and webinar screens from start to finish
 * inside the host runner. Each test seeds the in-memory backend through AppHost.backend(), signs a
 * user in with FeedHost.signedIn, and only then opens its first screen. Each test then checks two
 * things: the text visible on screen, and the objects the backend stored. Every check that depends
 * on later work goes through FeedHost.await, and its boolean is asserted, so a condition that
 * never comes true fails the test. AppHost.next is how each test reaches the activity that a click
 * started.
 */
package com.valderix.post;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.backend.Backend;
import com.valderix.backend.FeedRoutes;
import com.valderix.feed.FeedHost;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.utils.AppPreferences;
import com.valderix.network.R;
import com.valderix.feed.FeedTest;
import com.valderix.network.newFeedDetail.NewCommentDetailActivity;
import com.valderix.network.newFeedDetail.NewPostDetailActivity;
import com.valderix.network.quiz.QuizActivity;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test here runs under HostRunner with the tall-screen qualifier from FeedHost as its device
 * configuration.
 */
@RunWith(HostRunner.class)
@Config(qualifiers = FeedHost.TALL_SCREEN)
public class PostDetailTest {
    /** Comment on a feed post opens the post page with related posts under it; a comment typed there is stored on the post and shows on the page with its time. */
    @Test
    public void commentOnAPostFromTheFeed() throws Exception {
        // The same account publishes two posts, so the page has a second post to show below the
        // one opened. The later post is the one whose comments are checked.
        Backend.Account colleague = AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1");
        AppHost.backend().feed.publish(colleague, "Handover checklist for night shifts");
        FeedRoutes.Post post = AppHost.backend().feed.publish(colleague, "Grand rounds on sepsis this Friday");
        // easyComments holds the one-tap replies the page offers. This reply is tapped later,
        // after the session has ended, and must not end up in post.comments.
        post.easyComments.add("Count me in");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        // findViewById gives null until the feed's row is inflated, so the click waits for it to
        // exist.
        assertTrue(FeedHost.await(() -> home.findViewById(R.id.lnrLyt_two) != null));
        home.findViewById(R.id.lnrLyt_two).performClick();
        // The instanceof assertion puts the actual activity in its message, so a wrong screen
        // shows what opened instead.
        Activity detail = AppHost.next(home);
        assertTrue(String.valueOf(detail), detail instanceof NewPostDetailActivity);
        boolean shown = FeedHost.await(() -> FeedHost.texts(detail).contains("Grand rounds on sepsis this Friday")
                && FeedHost.texts(detail).contains("Handover checklist for night shifts"));
        // The failure message joins the page text with the backend's call log, so a post that
        // never showed can be told apart from a request that was never made.
        assertTrue(FeedHost.texts(detail) + AppHost.backend().calls, shown);

        // one comment box a post: the list's own row; the page's second bar, which posts nothing, stays hidden
        assertFalse(FeedHost.onScreen(detail.findViewById(R.id.card_vw_bootom)));
        // The send control is checked before typing, because the click below only means something
        // if the list's own comment row is on screen.
        assertTrue(FeedHost.onScreen(detail.findViewById(R.id.imageVw_send)));
        ((EditText) detail.findViewById(R.id.editText_comment)).setText("I'll present the ICU cases");
        detail.findViewById(R.id.imageVw_send).performClick();
        // Waiting on post.comments rather than on the screen proves the backend stored the
        // comment. The first entry's richComment then has to equal the typed text exactly.
        assertTrue(FeedHost.await(() -> post.comments.size() == 1));
        assertEquals("I'll present the ICU cases", post.comments.get(0).get("richComment"));
        assertTrue(FeedHost.await(() -> FeedHost.texts(detail).contains("I'll present the ICU cases")));
        // rowWith finds the row holding the comment, and texts gives its strings. The trailing
        // newline after the time means "just now" must be a whole line of the row, not the start
        // of a longer one.
        String row = FeedHost.texts(FeedHost.rowWith(detail.getWindow().getDecorView(), "I'll present the ICU cases"));
        assertTrue(row, row.contains("just now\n"));

        // once the session has ended, a one-tap reply takes its progress dialog away, and a picture
        // that can't be uploaded stops the strip's loading with a message; neither is posted
        AppPreferences.setAuthToken(AppHost.application(), "ended");
        FeedHost.onScreen(detail.getWindow().getDecorView(), "Count me in").performClick();
        // This first check does not wait, so the progress dialog must already be showing when the
        // click returns. The next check waits for the failed request to dismiss it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(FeedHost.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // The attachment control starts a picker. ComposerTest.handBackAPicture returns a picture
        // to the page, and idle(0) lets the page take it in before send is pressed.
        detail.findViewById(R.id.imageVw_attachment).performClick();
        ComposerTest.handBackAPicture(detail);
        AppHost.idle(0);
        // The toast count is read before sending, so the wait below needs a new toast, not one
        // shown earlier.
        int toasts = ShadowToast.shownToastCount();
        detail.findViewById(R.id.imageVw_send).performClick();
        // The send control showing again is how the test sees that the strip's loading has
        // stopped.
        assertTrue(FeedHost.await(() -> ShadowToast.shownToastCount() > toasts && FeedHost.onScreen(detail.findViewById(R.id.imageVw_send))));
        // Still one comment, the one stored before the token changed: neither the reply nor the
        // picture was posted.
        assertEquals(1, post.comments.size());
    }

    /** A link to a post that the backend sends without a type still opens the post's page with its text. */
    @Test
    public void aPostWithoutATypeOpensFromItsLink() {
        FeedRoutes.Post post = AppHost.backend().feed.publish(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"), "Ward rota for next week");
        // Setting type to null after publishing gives the post no type when the backend serves it,
        // which is the case under test.
        post.type = null;
        FeedHost.signedIn("Dr Asha Rao");
        // The view intent goes to the home screen, which then has to start the post page itself.
        // The link's last path segment is the post's code.
        Activity home = FeedHost.follow(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("valderix://www.valderix.example/feed/post/" + post.code)), com.valderix.activity.NewHomeScreenActivity.class);
        Activity detail = AppHost.next(home);
        assertTrue(String.valueOf(detail), detail instanceof NewPostDetailActivity);
        assertTrue(FeedHost.await(() -> FeedHost.texts(detail).contains("Ward rota for next week")));
    }

    /** Reply on a comment in the feed opens its thread with the replies so far; @ and a name suggest the network's doctors, and the reply is stored under the comment and shows there. */
    @Test
    public void replyToACommentWithAMention() {
        Backend.Account colleague = AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1");
        Backend.Account neha = AppHost.backend().createAccount("Dr Neha Iyer", "neha@clinic.example", "9876500002", "secret1");
        FeedRoutes.Post post = AppHost.backend().feed.publish(colleague, "Sepsis bundle audit results");
        // The seeded thread has one comment and one reply from the second account. That account's
        // name is the suggestion expected later, and the replies list should grow from one entry
        // to two.
        java.util.Map<String, Object> comment = AppHost.backend().feed.comment(post, colleague, "Blood cultures were late in 4 of 10 cases", null);
        AppHost.backend().feed.reply(post, comment, neha, "We saw the same in the ER");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Blood cultures were late")));
        // txtVw_three in the row that holds the comment is the control that opens its thread.
        FeedHost.rowWith(home.getWindow().getDecorView(), "Blood cultures were late").findViewById(R.id.txtVw_three).performClick();
        Activity thread = AppHost.next(home);
        assertTrue(String.valueOf(thread), thread instanceof NewCommentDetailActivity);
        assertTrue(FeedHost.await(() -> FeedHost.texts(thread).contains("Blood cultures were late")));
        android.support.v7.widget.RecyclerView list = thread.findViewById(R.id.recyclerVw_strips);
        // The seeded reply can sit below the visible rows, so the list scrolls to its last item
        // before its text is awaited.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(FeedHost.await(() -> FeedHost.texts(thread).contains("We saw the same in the ER")));

        EditText box = thread.findViewById(R.id.editText_comment);
        // Appending the at-sign and a partial name should open a popup. FeedTest.find looks for
        // the suggestion ListView in its content, and the wait needs both the popup and the list.
        box.append("@Neh");
        assertTrue(FeedHost.await(() -> shadowOf(AppHost.application()).getLatestPopupWindow() != null
                && FeedTest.find(shadowOf(AppHost.application()).getLatestPopupWindow().getContentView()) != null));
        android.widget.ListView suggestions = FeedTest.find(shadowOf(AppHost.application()).getLatestPopupWindow().getContentView());
        assertEquals("Dr Neha Iyer", String.valueOf(suggestions.getAdapter().getItem(0)));
        // Picking position 0 puts the mention into the box. The stored text later shows it as an
        // at-sign followed by the full name.
        suggestions.performItemClick(null, 0, 0);
        // The message is appended after the chosen name, so the box holds the mention, a space and
        // the message.
        box.append(" please share the ER numbers");
        assertTrue(FeedHost.onScreen(thread.findViewById(R.id.imageVw_send)));
        thread.findViewById(R.id.imageVw_send).performClick();
        // replies is the backend's own list under the comment, so its size changes once the reply
        // is stored. Index 1 is the new reply, after the seeded one.
        java.util.List<?> replies = (java.util.List<?>) comment.get("replies");
        assertTrue(FeedHost.await(() -> replies.size() == 2));
        assertEquals("@Dr Neha Iyer please share the ER numbers", ((java.util.Map<?, ?>) replies.get(1)).get("richComment"));
        assertTrue(FeedHost.await(() -> FeedHost.texts(thread).contains("@Dr Neha Iyer please share the ER numbers")));
    }

    /** A quiz link opens the quiz: the doctor answers each question, sees its tip, then the score (only exactly right answers count) with the quiz's author; the backend keeps the answers and the finished attempt. */
    @Test
    public void takeAQuiz() {
        Backend.Account author = AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1");
        // Each ask gives a question, its tip, the index of the right option, then the options.
        // Here the right answers are index 1, then index 0. The test picks index 0 both times:
        // wrong, then right, which gives the "1 out of 2" checked at the end.
        FeedRoutes.Quiz quiz = AppHost.backend().feed.publishQuiz(author, "Antibiotics basics")
                .ask("First-line drug for strep throat?", "Penicillin remains first-line.", 1, "Ciprofloxacin", "Penicillin V")
                .ask("Drug of choice for MRSA bacteraemia?", "Vancomycin or daptomycin.", 0, "Vancomycin", "Amoxicillin");
        // The returned account is the key the backend uses in quiz.answers and quiz.completed.
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        Activity screen = FeedHost.follow(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("valderix://www.valderix.example/d2d/quiz/" + quiz.code)), QuizActivity.class);
        TextView next = screen.findViewById(R.id.txtVw_next);
        // Each row holds the question, the option to pick, the tip expected after submitting, and
        // the label the next control must show. The label is VIEW RESULT only on the last
        // question.
        String[][] answers = {{"First-line drug for strep throat?", "Ciprofloxacin", "Penicillin remains first-line.", "NEXT"},
                {"Drug of choice for MRSA bacteraemia?", "Vancomycin", "Vancomycin or daptomycin.", "VIEW RESULT"}};
        for (String[] a : answers) {
            assertTrue(FeedHost.await(() -> FeedHost.texts(screen).contains(a[0])));
            FeedHost.rowWith(screen.getWindow().getDecorView(), a[1]).findViewById(R.id.lnrLyt_option).performClick();
            screen.findViewById(R.id.txtVwSubmitAnswer).performClick();
            // getOrDefault keeps the wait from throwing while the account has no answers yet:
            // answers.get would give null, and containsKey on it would fail.
            assertTrue(FeedHost.await(() -> FeedHost.texts(screen).contains(a[2]) && quiz.answers.getOrDefault(me, java.util.Map.of()).containsKey(a[0])));
            // Answers are kept per question text as a list of chosen option texts, so one pick is
            // a one-element list.
            assertEquals(java.util.List.of(a[1]), quiz.answers.get(me).get(a[0]));
            assertEquals(a[3], next.getText().toString());
            next.performClick();
            // idle(0) lets the next question load before the loop waits for its text.
            AppHost.idle(0);
        }
        assertTrue(FeedHost.await(() -> quiz.completed.contains(me) && FeedHost.texts(screen).contains("You correctly answered 1 out of 2 questions")));
        // After the result, the author card must be on screen and carry the name of the account
        // that published the quiz.
        assertTrue(FeedHost.onScreen(screen.findViewById(R.id.card_doc_details)));
        assertEquals("Dr Vikram Sen", ((TextView) screen.findViewById(R.id.txtVw_docName)).getText().toString());
    }

    /** A webinar from the feed opens with its recording in the embedded YouTube player, and the backend counts the doctor's view. */
    @Test
    public void watchAWebinar() {
        FeedRoutes.Post webinar = AppHost.backend().feed.publish(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"), "Recorded session on sepsis management");
        // The post becomes a webinar by setting its fields directly. webinarOn is 3,600,000 ms,
        // one hour, before the test runs.
        webinar.type = "WEBINAR";
        webinar.title = "Sepsis in the ICU";
        webinar.webinarUrl = "https://www.youtube.com/watch?v=sepsis101";
        webinar.webinarOn = System.currentTimeMillis() - 3600_000;
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Sepsis in the ICU")));
        home.findViewById(R.id.lnrLyt_two).performClick();
        android.support.v4.app.FragmentActivity detail = (android.support.v4.app.FragmentActivity) AppHost.next(home);
        // The player fragment is found by its class name used as a tag. Its videoId must be the
        // value of the recording URL's v parameter.
        assertTrue(FeedHost.await(() -> detail.getSupportFragmentManager().findFragmentByTag(YouTubePlayerSupportFragment.class.getName()) != null));
        assertEquals("sepsis101", ((YouTubePlayerSupportFragment) detail.getSupportFragmentManager().findFragmentByTag(YouTubePlayerSupportFragment.class.getName())).videoId);
        // Waiting on webinarViews shows the backend recorded the signed-in account's view.
        assertTrue(FeedHost.await(() -> webinar.webinarViews.contains(me)));
    }
}
