package com.valderix.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.FeedRoutes;
import com.valderix.host.AppHost;
import com.valderix.im4a.dialogs.AlertBottomDialog;
import com.valderix.host.HostRunner;
import com.valderix.network.R;
import com.valderix.network.newFeedDetail.NewCommentDetailActivity;
import com.valderix.network.nux.NetworkNuxActivity;
import com.valderix.network.data.response.newFeed.PostMediaBean;
import com.valderix.network.data.response.newFeed.StoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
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

    /** A link to the feed whose query holds a flag with no value opens home, and the feed still loads. */
    @Test
    public void aLinkWithAFlagLoadsTheFeed() {
        colleague = AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1");
        AppHost.backend().feed.publish(colleague, "Grand rounds on sepsis this Friday");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = AppHost.start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("valderix://www.valderix.example/d2d/feed?fresh"))
                .setClass(AppHost.application(), NewHomeScreenActivity.class));
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Grand rounds on sepsis this Friday")));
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

    /** A like the backend refuses (the post was deleted meanwhile) is taken back on the row, and the reason shows. */
    @Test
    public void aRefusedLikeIsTakenBack() {
        Activity home = feedWithColleaguePost();
        post.deleted = true;
        StoryBean shown = (StoryBean) home.findViewById(R.id.lnrLyt_one).getTag();
        home.findViewById(R.id.lnrLyt_one).performClick();
        assertTrue(FeedHost.await(() -> "This post is no longer available".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(FeedHost.await(() -> !shown.alreadyLiked && "LIKE".equals(shown.actionIconURL)));
    }

    /** With the network walkthrough pending, the feed shows its overlay; its button opens the walkthrough and takes the overlay away. */
    @Test
    public void startTheNetworkWalkthroughFromTheFeed() {
        colleague = AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1");
        AppHost.backend().feed.publish(colleague, "Grand rounds on sepsis this Friday");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class)
                .putStringArrayListExtra("PENDING_STEPS", new ArrayList<>(List.of("NW-W-PEND"))));
        assertTrue(FeedHost.await(() -> home.findViewById(R.id.frmLytWalkthrough) != null && home.findViewById(R.id.frmLytWalkthrough).getVisibility() == View.VISIBLE));
        home.findViewById(R.id.button_inside).performClick();
        assertEquals(NetworkNuxActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, home.findViewById(R.id.frmLytWalkthrough).getVisibility());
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

    public static android.widget.ListView find(View v) {
        if (v instanceof android.widget.ListView)
            return (android.widget.ListView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.ListView found = find(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    /** Share opens the share sheet; picking another app hands it the post's text and its picture through the app's FileProvider. */
    @Test
    public void shareAPostToAnotherApp() {
        android.content.pm.ResolveInfo mail = new android.content.pm.ResolveInfo();
        mail.activityInfo = new android.content.pm.ActivityInfo();
        mail.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        mail.activityInfo.packageName = mail.activityInfo.applicationInfo.packageName = "org.example.mail";
        mail.activityInfo.name = "org.example.mail.Compose";
        mail.activityInfo.nonLocalizedLabel = "Clinic Mail";
        shadowOf(AppHost.application().getPackageManager()).addResolveInfoForIntent(new android.content.Intent(android.content.Intent.ACTION_SEND).setType("image/*"), mail);
        colleague = AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1");
        post = AppHost.backend().feed.publish(colleague, "ECG of the week");
        post.media.add("android.resource://com.valderix/drawable/ic_share_post");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("ECG of the week")));
        home.findViewById(R.id.lnrLyt_three).performClick();
        java.io.File picture = new java.io.File(AppHost.application().getCacheDir(), "images/image.png");
        assertTrue(FeedHost.await(() -> ShadowDialog.getLatestDialog() instanceof com.valderix.network.dialogs.SharePostDialog
                && FeedHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Clinic Mail") && picture.exists()));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(FeedHost.texts(sheet).contains("Share with your network"));
        FeedHost.rowWith(sheet, "Clinic Mail").performClick();
        android.content.Intent sent = shadowOf(AppHost.application()).getNextStartedActivity();
        assertEquals("org.example.mail.Compose", sent.getComponent().getClassName());
        assertEquals("ECG of the week\nhttps://doctor.app.example/d2d/feed/" + post.code, sent.getStringExtra(android.content.Intent.EXTRA_TEXT));
        assertEquals("content://com.valderix.fileprovider/cache/images/image.png", String.valueOf(sent.getParcelableExtra(android.content.Intent.EXTRA_STREAM)));
    }

    /** The first view under v whose tag is a post's media item with the source that the test accepts. */
    static View media(View v, java.util.function.Predicate<String> source) {
        if (v.getTag() instanceof PostMediaBean && source.test(((PostMediaBean) v.getTag()).absoluteMediaSrc))
            return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = media(((android.view.ViewGroup) v).getChildAt(i), source);
            if (found != null)
                return found;
        }
        return null;
    }

    /** A picture in a comment under a feed post opens full screen in the media viewer. */
    @Test
    public void viewACommentPictureFullScreen() {
        colleague = AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1");
        post = AppHost.backend().feed.publish(colleague, "Unusual chest X-ray");
        AppHost.backend().feed.comment(post, colleague, "Here is the film", "android.resource://com.valderix/drawable/ic_share_post");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Here is the film")));
        // the comment's row is as tall as what it holds: its picture shows, and the post's comment box below it
        assertTrue(FeedHost.await(() -> FeedHost.onScreen(media(home.getWindow().getDecorView(), src -> src.contains("ic_share_post")))
                && FeedHost.onScreen(home.findViewById(R.id.txtVw_reply))));
        media(home.getWindow().getDecorView(), src -> src.contains("ic_share_post")).performClick();
        Activity viewer = AppHost.next(home);
        assertTrue(String.valueOf(viewer), viewer instanceof com.valderix.network.feed.NewImageViewActivity);
        android.support.v4.view.ViewPager pager = viewer.findViewById(R.id.vW_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(FeedHost.await(() -> ((android.widget.ImageView) pager.getChildAt(0).findViewById(R.id.imgVw_topic)).getDrawable() != null));
    }

    /** The feed's contact-sync card: Allow, the dialog's Allow access and the permission upload the phone's contacts; the card goes and isn't offered again. */
    @Test
    public void syncContactsFromTheFeedCard() {
        org.robolectric.Robolectric.buildContentProvider(com.valderix.chat.ChatInviteTest.AddressBook.class).create(android.provider.ContactsContract.AUTHORITY);
        Activity home = feedWithColleaguePost();
        assertTrue(FeedHost.await(() -> home.findViewById(R.id.btn_allow) != null));
        home.findViewById(R.id.btn_allow).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.valderix.network.dialogs.ContactSyncDialog);
        AppHost.idle(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_inside).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(java.util.List.of("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"), java.util.List.of(asked.requestedPermissions));
        shadowOf(AppHost.application()).grantPermissions(asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        for (android.content.Intent started; (started = shadowOf(AppHost.application()).getNextStartedService()) != null; )
            if (started.getComponent().getClassName().equals(com.valderix.service.DataForceService.class.getName()))
                org.robolectric.Robolectric.buildService(com.valderix.service.DataForceService.class, started).create().startCommand(0, 1);
        assertTrue(FeedHost.await(() -> AppHost.backend().doctorChat.contacts.containsKey(me)));
        assertEquals(2, AppHost.backend().doctorChat.contacts.get(me).size());
        assertTrue(FeedHost.await(() -> home.findViewById(R.id.btn_allow) == null));
        // synced within 30 days: the next feed offers no card
        Activity again = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(again).contains("Grand rounds on sepsis this Friday")));
        assertEquals(null, again.findViewById(R.id.btn_allow));
    }

    /** A post's YouTube link opens the YouTube player on that video; a video file opens the full-screen player on it. */
    @Test
    public void playVideosFromPosts() {
        colleague = AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1");
        String file = AppHost.backend().baseUrl() + "media/ward-round.mp4";
        AppHost.backend().feed.publish(colleague, "Ward round walkthrough").media.add(file);
        AppHost.backend().feed.publish(colleague, "Suturing technique demo").media.add("https://www.youtube.com/watch?v=suture42");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Suturing technique demo") && FeedHost.texts(home).contains("Ward round walkthrough")));
        assertTrue("each video shows in its post", FeedHost.await(() -> FeedHost.onScreen(media(home.getWindow().getDecorView(), src -> src.contains("youtube.com")))
                && FeedHost.onScreen(media(home.getWindow().getDecorView(), file::equals))));
        media(home.getWindow().getDecorView(), src -> src.contains("youtube.com")).performClick();
        Activity youtube = AppHost.next(home);
        assertTrue(String.valueOf(youtube), youtube instanceof com.valderix.network.utils.YoutubePlayerActivity);
        assertEquals("suture42", ((com.google.android.youtube.player.YouTubePlayerView) youtube.findViewById(R.id.youtube_view)).player.videoId);
        AppHost.idle(0);
        media(home.getWindow().getDecorView(), file::equals).performClick();
        Activity player = AppHost.next(home);
        assertTrue(String.valueOf(player), player instanceof com.valderix.network.video.VideoPlayerActivity);
        com.google.android.exoplayer2.SimpleExoPlayer playing = ((com.google.android.exoplayer2.ui.PlayerView) player.findViewById(R.id.playerView)).getPlayer();
        assertEquals(file, String.valueOf(((com.google.android.exoplayer2.source.ExtractorMediaSource) playing.getMediaSource()).uri));
        assertTrue(playing.getPlayWhenReady());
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

    /** My own post offers no FOLLOW, and its menu offers Edit: the composer opens with the post's text, tags and picture (a picture added beside it opens in the editor), and what is posted there replaces the post's text. */
    @Test
    public void editMyPost() throws Exception {
        me = FeedHost.signedIn("Dr Asha Rao");
        FeedRoutes.Post mine = AppHost.backend().feed.publish(me, "Clinic closed on Monday");
        mine.keywords.add("Cardiology");
        mine.media.add(AppHost.backend().baseUrl() + "media/1/notice.jpg");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Clinic closed on Monday")));
        View row = moreButtonOf(home.getWindow().getDecorView(), mine.code);
        while (row.findViewById(R.id.button_follow) == null)
            row = (View) row.getParent();
        assertEquals(View.GONE, row.findViewById(R.id.button_follow).getVisibility()); // no follow of oneself
        moreButtonOf(home.getWindow().getDecorView(), mine.code).performClick();
        android.widget.ListView menu = find(shadowOf(AppHost.application()).getLatestPopupWindow().getContentView());
        assertEquals("Edit post", menu.getAdapter().getItem(1));
        menu.performItemClick(null, 1, 1);
        Activity composer = AppHost.next(home);
        android.widget.EditText text = composer.findViewById(R.id.editText_post);
        assertTrue(FeedHost.await(() -> "Clinic closed on Monday".equals(text.getText().toString())));
        assertTrue(FeedHost.texts(composer), FeedHost.texts(composer).contains("Cardiology"));
        com.valderix.post.ComposerTest.pickAPicture(composer);
        android.view.ViewGroup media = composer.findViewById(R.id.recyclerVw_media);
        assertTrue(FeedHost.await(() -> media.getChildCount() > 2));
        media.getChildAt(1).performClick();
        assertTrue(AppHost.next(composer) instanceof com.valderix.network.composer.ImageEditorActivity);
        text.setText("Clinic closed on Monday and Tuesday");
        composer.findViewById(R.id.button_post).performClick();
        assertTrue(FeedHost.await(() -> "Clinic closed on Monday and Tuesday".equals(mine.text)));
        assertEquals(java.util.List.of("Cardiology"), mine.keywords);
    }

    /** My own post that mentions a doctor twice reopens for editing with the doctor's name at both places. */
    @Test
    public void editMyPostThatMentionsADoctorTwice() {
        colleague = AppHost.backend().createAccount("Dr Kavya Menon", "kavya@clinic.example", "9876500003", "secret1");
        me = FeedHost.signedIn("Dr Asha Rao");
        FeedRoutes.Post mine = AppHost.backend().feed.publish(me, "Thanks @" + colleague.uid + ", and well done @" + colleague.uid);
        mine.taggedUsers.add(colleague.uid);
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> moreButtonOf(home.getWindow().getDecorView(), mine.code) != null));
        moreButtonOf(home.getWindow().getDecorView(), mine.code).performClick();
        find(shadowOf(AppHost.application()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        android.widget.EditText text = AppHost.next(home).findViewById(R.id.editText_post);
        assertTrue(text.getText().toString(), FeedHost.await(() -> "Thanks Dr Kavya Menon, and well done Dr Kavya Menon".equals(text.getText().toString())));
    }

    /** My own post's menu offers Delete; confirming it deletes the post on the backend and the reloaded feed no longer shows it. */
    @Test
    public void deleteMyPost() {
        me = FeedHost.signedIn("Dr Asha Rao");
        FeedRoutes.Post mine = AppHost.backend().feed.publish(me, "Clinic closed on Monday");
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Clinic closed on Monday")));
        moreButtonOf(home.getWindow().getDecorView(), mine.code).performClick();
        chooseAndConfirm("Delete post");
        boolean deleted = FeedHost.await(() -> mine.deleted);
        assertTrue(AppHost.backend().calls.subList(AppHost.backend().calls.size() - 4, AppHost.backend().calls.size()).toString(), deleted);
        boolean gone = FeedHost.await(() -> !FeedHost.texts(home).contains("Clinic closed on Monday"));
        assertTrue(AppHost.backend().calls.subList(AppHost.backend().calls.size() - 4, AppHost.backend().calls.size()) + FeedHost.texts(home), gone);
    }

    /** My own comment's menu offers Delete; confirming it deletes the comment on the backend and takes its row, and only its row, off the feed. */
    @Test
    public void deleteMyComment() {
        colleague = AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1");
        post = AppHost.backend().feed.publish(colleague, "Grand rounds on sepsis this Friday");
        me = FeedHost.signedIn("Dr Asha Rao");
        AppHost.backend().feed.comment(post, me, "I'll present the ICU cases", null);
        Activity home = FeedHost.home();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("I'll present the ICU cases")));
        FeedHost.rowWith(home.getWindow().getDecorView(), "I'll present the ICU cases").findViewById(R.id.imageVw_more).performClick();
        chooseAndConfirm("Delete comment");
        assertTrue(FeedHost.await(() -> post.comments.isEmpty()));
        assertTrue(FeedHost.texts(home), FeedHost.await(() -> !FeedHost.texts(home).contains("I'll present the ICU cases")));
        assertTrue(FeedHost.texts(home).contains("What's on your mind?") && FeedHost.texts(home).contains("Grand rounds on sepsis this Friday"));
    }

    /** Picks the open menu's first item, which reads as given, and confirms the dialog that it opens. */
    private static void chooseAndConfirm(String item) {
        android.widget.ListView menu = find(shadowOf(AppHost.application()).getLatestPopupWindow().getContentView());
        assertEquals(item, menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);
        assertTrue(FeedHost.await(() -> ShadowDialog.getLatestDialog() instanceof AlertBottomDialog));
        AppHost.idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
    }
}
