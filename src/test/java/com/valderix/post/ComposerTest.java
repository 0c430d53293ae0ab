/*
 * Checks the feed's post composers against the test backend: a text post with doctor and keyword
 * tags, a picture post, a retry after a refused post, drawing on a picked picture, a link with a
 * fetched preview, and a re-share. Each test seeds a colleague's post so the feed has content,
 * signs in through FeedHost, opens the home screen and taps the composer card, then drives the
 * screens Robolectric starts. Child screens such as the tag pickers and the media picker are
 * answered by handing their result intent back with receiveResult. Every server effect is checked
 * on the backend's feed posts after FeedHost.await has let callbacks run.
 */
package com.valderix.post;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.EditText;

import com.valderix.backend.FeedRoutes;
import com.valderix.feed.FeedHost;
import com.valderix.feed.FeedTest;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.R;
import com.valderix.network.composer.FeedComposerActivity;
import com.valderix.network.composer.ImageEditorActivity;
import com.valderix.network.composer.PostComposerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
@Config(qualifiers = FeedHost.TALL_SCREEN)
public class ComposerTest {
    /** The feed's "What's on your mind?" card opens the composer; @ and a name suggest the network's doctors, the tag screens list doctors and keywords; the post is stored under the doctor's name with its tags and shows in the feed. */
    @Test
    public void writeAPostFromTheFeed() {
        // A second account whose name the mention popup and the doctor tag screen must find; its
        // uid is what the stored post's tag list must hold.
        com.valderix.backend.Backend.Account colleague = AppHost.backend().createAccount("Dr Kavya Menon", "kavya@clinic.example", "9876500003", "secret1");
        AppHost.backend().feed.publish(colleague, "Grand rounds on sepsis this Friday");
        // The keyword that the speciality tag screen must find from its prefix.
        AppHost.backend().feed.keywords.add("Emergency medicine");
        com.valderix.backend.Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        // Waits for the feed to show the composer card before tapping it.
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("What's on your mind?")));
        ((android.view.View) home.findViewById(R.id.clParent).getParent()).performClick();
        Activity composer = AppHost.next(home);
        assertTrue(String.valueOf(composer), composer instanceof PostComposerActivity);
        EditText text = composer.findViewById(R.id.editText_post);
        // Typing "@" followed by a name fragment is expected to open a suggestion popup whose
        // first entry is the colleague.
        text.append("@Kav");
        // The popup is reached as the application's latest popup window, and the wait also
        // requires its list to exist, since the suggestions arrive after a lookup.
        assertTrue(FeedHost.await(() -> shadowOf(AppHost.application()).getLatestPopupWindow() != null
                && FeedTest.find(shadowOf(AppHost.application()).getLatestPopupWindow().getContentView()) != null));
        assertEquals("Dr Kavya Menon", String.valueOf(FeedTest.find(shadowOf(AppHost.application()).getLatestPopupWindow().getContentView()).getAdapter().getItem(0)));
        // Replacing the text drops the mention, so the post carries the colleague only through the
        // tag screen below.
        text.setText("Case discussion: atypical chest pain in a 30-year-old");
        // the tag screens: a search, a row picked from what it finds, and DONE hands it back
        String[] tags = {"Dr Kavya Menon", "Emergency medicine"}, searches = {"Kavya", "Emerg"};
        // Indexed together with tags and searches: round 0 tags a doctor by a name search, and
        // round 1 tags a keyword by searching "Emerg".
        int[] buttons = {R.id.imgVw_tagDoctor, R.id.imgVw_tagSpeciality};
        for (int i = 0; i < tags.length; i++) {
            String tag = tags[i];
            composer.findViewById(buttons[i]).performClick();
            Activity screen = AppHost.next(composer);
            ((com.valderix.network.widget.chips.ChipsView) screen.findViewById(R.id.chipVw_tags)).getEditText().setText(searches[i]);
            // Rows appear only after the search returns, so the wait looks for a row showing the
            // exact tag text.
            assertTrue(FeedHost.await(() -> FeedHost.rowWith(screen.getWindow().getDecorView(), tag) != null));
            FeedHost.rowWith(screen.getWindow().getDecorView(), tag).performClick();
            shadowOf(screen).clickMenuItem(R.id.action_done);
            // The screen's own start intent is used as the request to answer, with whatever result
            // code the screen set.
            shadowOf(composer).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            assertTrue(FeedHost.texts(composer), FeedHost.texts(composer).contains(tag));
        }
        // Counted before posting so the wait below detects exactly one new post.
        int before = AppHost.backend().feed.posts.size();
        composer.findViewById(R.id.button_post).performClick();
        assertTrue(FeedHost.await(() -> AppHost.backend().feed.posts.size() == before + 1));
        // Index 0 is read as the new post, so the backend's list is expected to keep the newest
        // first.
        FeedRoutes.Post post = AppHost.backend().feed.posts.get(0);
        assertEquals(me, post.author);
        assertEquals("Case discussion: atypical chest pain in a 30-year-old", post.text);
        // The doctor tag is stored as the colleague's uid, and the keyword as its text.
        assertEquals(java.util.List.of(colleague.uid), post.taggedUsers);
        assertEquals(java.util.List.of("Emergency medicine"), post.keywords);
        assertTrue(FeedHost.await(() -> composer.isFinishing()));
        // the device hands the composer's result back to the home screen
        shadowOf(home).receiveResult(composer.getIntent(), shadowOf(composer).getResultCode(), shadowOf(composer).getResultIntent());
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Case discussion: atypical chest pain")));
    }

    /** A picture picked in the composer is uploaded and the post carries it. */
    @Test
    public void postAPicture() throws Exception {
        // A colleague's post gives the feed content, and its text is awaited so the feed has
        // loaded.
        FeedRoutes.Post colleagues = AppHost.backend().feed.publish(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"), "Grand rounds on sepsis this Friday");
        com.valderix.backend.Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains(colleagues.text)));
        ((android.view.View) home.findViewById(R.id.clParent).getParent()).performClick();
        Activity composer = AppHost.next(home);
        // The picker's reply is supplied by handBackAPicture after the Add picture tap.
        pickAPicture(composer);
        assertTrue("the picked picture shows", FeedHost.await(() -> FeedHost.onScreen(composer.findViewById(R.id.imageVw_pic))));
        ((EditText) composer.findViewById(R.id.editText_post)).setText("Drug rash after amoxicillin");
        composer.findViewById(R.id.button_post).performClick();
        assertTrue(FeedHost.await(() -> AppHost.backend().feed.posts.get(0).author == me));
        FeedRoutes.Post post = AppHost.backend().feed.posts.get(0);
        assertEquals("Drug rash after amoxicillin", post.text);
        assertEquals(1, post.media.size());
        // The stored media entry is a URL under the backend's media path, which shows the picture
        // was uploaded rather than sent as a local file path.
        assertTrue(post.media.get(0), post.media.get(0).startsWith(AppHost.backend().baseUrl() + "media/"));
    }

    /** A picture post the backend refuses (no text) is sent again, once text is added, with its one uploaded picture, not a second copy. */
    @Test
    public void postAPictureAgainAfterARefusal() throws Exception {
        AppHost.backend().feed.publish(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"), "Grand rounds on sepsis this Friday");
        com.valderix.backend.Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("What's on your mind?")));
        ((android.view.View) home.findViewById(R.id.clParent).getParent()).performClick();
        Activity composer = AppHost.next(home);
        pickAPicture(composer);
        android.view.View post = composer.findViewById(R.id.button_post);
        // Posted with a picture and no text, which the backend refuses.
        post.performClick();
        // The wait ends when the button is enabled again after the refused send.
        assertTrue("the refused post can be sent again", FeedHost.await(post::isEnabled));
        ((EditText) composer.findViewById(R.id.editText_post)).setText("Drug rash after amoxicillin");
        post.performClick();
        assertTrue(FeedHost.await(() -> AppHost.backend().feed.posts.get(0).author == me));
        // One media entry after two sends means the picture uploaded for the first try was reused,
        // not uploaded again.
        assertEquals(1, AppHost.backend().feed.posts.get(0).media.size());
    }

    /** A picked picture opens in the editor; a stroke drawn with the sixteen marker is sixteen dp wide. */
    @Test
    public void markAPickedPicture() throws Exception {
        AppHost.backend().feed.publish(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"), "Grand rounds on sepsis this Friday");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("What's on your mind?")));
        ((android.view.View) home.findViewById(R.id.clParent).getParent()).performClick();
        Activity composer = AppHost.next(home);
        pickAPicture(composer);
        android.view.ViewGroup media = composer.findViewById(R.id.recyclerVw_media);
        // Waits until the media strip holds more than one child before tapping the first.
        assertTrue(FeedHost.await(() -> media.getChildCount() > 1));
        media.getChildAt(0).performClick();
        Activity editor = AppHost.next(composer);
        assertTrue(String.valueOf(editor), editor instanceof ImageEditorActivity);
        // Selects the sixteen marker size before drawing.
        editor.findViewById(R.id.radio_sixteen).performClick();
        android.view.View drawing = editor.findViewById(R.id.drawing_view);
        // A vertical stroke at x = 50 from y = 10 down to y = 90; the down, move and up events
        // make one continuous line.
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 90, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 90, 0));
        // The view is drawn into a 100 × 100 bitmap so its pixels can be read, and the stroke lies
        // inside it.
        Bitmap marked = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        drawing.draw(new Canvas(marked));
        int wide = 0;
        // Row y = 50 crosses the stroke midway, so counting pixels that are at least half opaque
        // (alpha 128 or more) across it gives the stroke's width in pixels.
        for (int x = 0; x < 100; x++)
            if (Color.alpha(marked.getPixel(x, 50)) >= 128)
                wide++;
        // At density 1.0 this is 16 px and at 2.0 it is 32 px; one pixel of slack allows for edge
        // smoothing.
        int sixteenDp = Math.round(16 * editor.getResources().getDisplayMetrics().density);
        assertTrue(wide + " px wide", Math.abs(wide - sixteenDp) <= 1);
    }

    /** Adds a picture in the composer, as the picker hands it back. */
    public static void pickAPicture(Activity composer) throws Exception {
        // The button is found by its visible text, and the picker's reply follows.
        FeedHost.onScreen(composer.getWindow().getDecorView(), "Add picture").performClick();
        handBackAPicture(composer);
    }

    /** Hands a picture back to the picker that the screen has just started, as the picker does. */
    public static void handBackAPicture(Activity screen) throws Exception {
        // A real 60 × 40 PNG is written to the cache, so the path handed back names a readable
        // file.
        java.io.File picture = new java.io.File(screen.getCacheDir(), "rash.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Reading the started-for-result intent takes it off the queue and gives the exact intent
        // that receiveResult must answer to reach the right request code.
        android.content.Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        com.valderix.im4a.object.MediaSRO picked = new com.valderix.im4a.object.MediaSRO();
        picked.setMediaPath(picture.getPath());
        picked.setMediaType("IMAGE");
        // The reply carries the picture under the media_list_extra key as a one-item list typed
        // IMAGE.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().putParcelableArrayListExtra("media_list_extra", new java.util.ArrayList<>(java.util.List.of(picked))));
    }

    /** A link typed in the composer is previewed with the title and description of the page it names; the post carries the page's picture. */
    @Test
    public void postALinkWithItsPreview() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the link; a
        // backlog of 0 uses the default.
        com.sun.net.httpserver.HttpServer site = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/sepsis", exchange -> {
            // The page supplies the title and description the preview must show, plus a relative
            // og:image path.
            byte[] page = ("<html><head><title>Sepsis guideline 2024</title><meta name=\"description\" content=\"Antibiotics within the first hour\">"
                    + "<meta property=\"og:image\" content=\"/images/bundle.png\"></head><body>Hour-1 bundle</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            // The exact body length is sent as the content length before the body is written.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        site.start();
        String link = "http://127.0.0.1:" + site.getAddress().getPort() + "/sepsis";
        try {
            AppHost.backend().feed.publish(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"), "Grand rounds on sepsis this Friday");
            com.valderix.backend.Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
            Activity home = FeedHost.home();
            assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("What's on your mind?")));
            ((android.view.View) home.findViewById(R.id.clParent).getParent()).performClick();
            Activity composer = AppHost.next(home);
            ((EditText) composer.findViewById(R.id.editText_post)).setText("Updated guideline " + link);
            // The title and description appear together, on two lines, once the page has been
            // fetched.
            assertTrue(FeedHost.await(() -> FeedHost.texts(composer).contains("Sepsis guideline 2024\nAntibiotics within the first hour")));
            composer.findViewById(R.id.button_post).performClick();
            assertTrue(FeedHost.await(() -> AppHost.backend().feed.posts.get(0).author == me));
            assertEquals(java.util.List.of(link.replace("/sepsis", "/images/bundle.png")), AppHost.backend().feed.posts.get(0).media);
        } finally {
            // Stopped in finally, so the port is freed whether or not the assertions pass.
            site.stop(0);
        }
    }

    /** Share → "Share with your network" opens the re-share composer with the post's preview; POST stores a re-share of it under the doctor's name. */
    @Test
    public void reShareAPostWithAComment() {
        FeedRoutes.Post original = AppHost.backend().feed.publish(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"), "Grand rounds on sepsis this Friday");
        com.valderix.backend.Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Grand rounds on sepsis this Friday")));
        // The share action on the colleague's post opens a dialog of share choices.
        home.findViewById(R.id.lnrLyt_three).performClick();
        // Waits until the latest dialog exists and shows the network share choice.
        assertTrue(FeedHost.await(() -> ShadowDialog.getLatestDialog() != null && FeedHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Share with your network")));
        FeedHost.rowWith(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share with your network").performClick();
        Activity composer = AppHost.next(home);
        assertTrue(String.valueOf(composer), composer instanceof FeedComposerActivity);
        assertTrue(FeedHost.await(() -> FeedHost.onScreen(composer.getWindow().getDecorView(), "Grand rounds on sepsis this Friday") != null));
        ((EditText) composer.findViewById(R.id.edit_post)).setText("Worth attending");
        // The re-share composer posts from its toolbar add action rather than from a post button.
        shadowOf(composer).clickMenuItem(R.id.action_add);
        // The original's share count rises to 1 and the composer closes.
        assertTrue(FeedHost.await(() -> original.shares == 1 && composer.isFinishing()));
        FeedRoutes.Post share = AppHost.backend().feed.posts.get(0);
        assertEquals(me, share.author);
        assertEquals("Worth attending", share.text);
        // The new post points back to the original as its parent.
        assertEquals(original, share.parent);
    }
}
