/*
 * Drives the home screen of a doctor signed in through CoreHost: its bottom tabs, the fragments
 * they show, deep links and the rating prompt after closing a chat. Fields such as
 * verificationStatus, networkAllowed and pendingSteps are changed on the backend account after
 * sign-in but before launch. Three helpers read the screen: content returns the tab fragment in
 * frmLyt_content, top returns one placed over the whole screen, and shown checks a view's
 * visibility. Most steps idle the main looper 200 ms after a tab change or tap so pending fragment
 * work runs.
 */
package com.valderix.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.webkit.WebView;

import com.valderix.R;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.fragment.GrowFragment;
import com.valderix.fragment.ProfileFragment;
import com.valderix.host.AppHost;
import com.valderix.im4a.activity.NewWebViewActivity;
import com.valderix.im4a.dialogs.DialogRateValderix;
import com.valderix.utils.AppPreferences;
import com.valderix.host.HostRunner;
import com.valderix.network.GoodMDFragment;
import com.valderix.network.newFeedDetail.NewPostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class HomeTest {
    /** Home from the start: five tabs, the feed first with its button, Manage without one (no clinic yet), Grow on tap, and the profile icon opening the profile. */
    @Test
    public void homeTabsAndProfile() {
        Backend.Account account = CoreHost.signedIn("Dr Farah Khan");
        // Set before launch; the assert message below ties the feed's button to a verified doctor.
        account.verificationStatus = "VFD";
        Activity home = CoreHost.awaitNext(AppHost.launch());
        assertTrue(String.valueOf(home), home instanceof NewHomeScreenActivity);
        AppHost.idle(200);
        TabLayout tabs = home.findViewById(R.id.bottom_navigation);
        // With the network allowed there are five tabs; index 3 holds Grow and index 4 Manage, as
        // the selects here and in the https link test use.
        assertEquals(5, tabs.getTabCount());
        assertTrue(content(home) instanceof GoodMDFragment);
        assertTrue("a verified doctor gets the feed's button", shown(home, R.id.fab_options));
        tabs.getTabAt(4).select();
        AppHost.idle(200);
        // Manage shows no feed button for this account, which has no clinic.
        assertTrue(!shown(home, R.id.fab_options));

        tabs.getTabAt(3).select();
        AppHost.idle(200);
        assertTrue(String.valueOf(content(home)), content(home) instanceof GrowFragment);
        // frame_user is Grow's profile icon; the profile opens as a fragment over the whole
        // screen, so it is found with top rather than content.
        content(home).getView().findViewById(R.id.frame_user).performClick();
        AppHost.idle(200);
        assertTrue(top(home) instanceof ProfileFragment);
    }

    /** Without the doctors' network only Grow and Manage are tabs; a pending MANAGE step opens Manage, the second. */
    @Test
    public void withoutNetworkTwoTabsAndThePendingStepsTab() {
        Backend.Account account = CoreHost.signedIn("Dr Kiran Joshi");
        account.networkAllowed = false;
        account.pendingSteps.add("MANAGE");
        Activity home = CoreHost.awaitNext(AppHost.launch());
        AppHost.idle(200);
        TabLayout tabs = home.findViewById(R.id.bottom_navigation);
        // With networkAllowed false only two tabs remain, and the MANAGE pending step leaves index
        // 1 selected.
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(String.valueOf(content(home)), content(home) instanceof com.valderix.fragment.ManageFragment);
    }

    /** The profile's ledger opens in the app's web view, signed in on the web through the auto-login address. */
    @Test
    public void ledgerOpensSignedInInTheWebView() {
        Backend.Account account = CoreHost.signedIn("Dr Zoya Ali");
        AppPreferences.setShouldShowMessagesNux(AppHost.application());
        Activity home = CoreHost.awaitNext(AppHost.launch());
        // The ledger address below must carry the account's uid as upec, so this waits until the
        // app has stored it as the upec token.
        CoreHost.await(() -> account.uid.equals(AppPreferences.getUpecToken(AppHost.application())));
        ((TabLayout) home.findViewById(R.id.bottom_navigation)).getTabAt(3).select();
        AppHost.idle(200);
        content(home).getView().findViewById(R.id.frame_user).performClick();
        AppHost.idle(200);
        top(home).getView().findViewById(R.id.txtVw_ledger).performClick();
        Activity web = AppHost.next(home);
        assertTrue(String.valueOf(web), web instanceof NewWebViewActivity);
        // The last loaded address is parsed to read its query values: at must match the stored
        // auth token, upec the uid, and targetUrl must contain /ledger.
        Uri loaded = Uri.parse(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(AppPreferences.getAuthToken(AppHost.application()), loaded.getQueryParameter("at"));
        assertEquals(account.uid, loaded.getQueryParameter("upec"));
        assertTrue(loaded.getQueryParameter("targetUrl").contains("/ledger"));
    }

    /** A link to a post, as the system hands it on: the manifest routes it to home, which opens the post. */
    @Test
    public void deepLinkOpensThePost() {
        CoreHost.signedIn("Dr Omar Siddiqui");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("valderix://www.valderix.example/feed/post/P-2041"));
        // Resolving through the package manager exercises the manifest's intent filters; the first
        // match must be home.
        List<ResolveInfo> found = AppHost.application().getPackageManager().queryIntentActivities(link, 0);
        assertEquals(NewHomeScreenActivity.class.getName(), found.get(0).activityInfo.name);
        // The intent is then made explicit so AppHost.start can build that activity.
        link.setClassName(AppHost.application(), found.get(0).activityInfo.name);
        Activity home = AppHost.start(link);
        // Read with no idle in between, so home must ask for the post screen while it starts,
        // passing the path's last segment, P-2041, as postCode.
        Intent post = shadowOf(home).getNextStartedActivity();
        assertEquals(NewPostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("P-2041", post.getStringExtra("postCode"));
    }

    /** An https link naming a part of the app opens its tab: calendar links open Manage. */
    @Test
    public void httpsLinkSelectsItsTab() {
        CoreHost.signedIn("Dr Tara Bose");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.valderix.example/doctor/calendar"));
        link.setClass(AppHost.application(), NewHomeScreenActivity.class);
        Activity home = AppHost.start(link);
        AppHost.idle(200);
        // The calendar path must leave position 4, Manage, selected.
        assertEquals(4, ((TabLayout) home.findViewById(R.id.bottom_navigation)).getSelectedTabPosition());
        assertTrue(String.valueOf(content(home)), content(home) instanceof com.valderix.fragment.ManageFragment);
    }

    /** Closing a consultation from home's consults list: two seconds later the app asks for a rating, which opens the store. */
    @Test
    public void closingAConsultationAsksForARating() {
        Backend.Account account = CoreHost.signedIn("Dr Hema Reddy");
        account.networkAllowed = false;
        account.verificationStatus = "VFD";
        // The clinic map is copied into a HashMap so it stays mutable.
        AppHost.backend().practice.practice(account).clinics.add(new java.util.HashMap<>(Map.of("id", "1", "name", "City Clinic", "friendlyName", "City Clinic")));
        AppHost.backend().consult.ask(account, "Ravi Kumar", "I have had a fever for two days");
        Activity home = CoreHost.awaitNext(AppHost.launch());
        // Waits until the consults list exists and holds at least four items before laying it out.
        assertTrue(CoreHost.await(() -> home.findViewById(R.id.reclrVw_chats) != null
                && ((RecyclerView) home.findViewById(R.id.reclrVw_chats)).getAdapter().getItemCount() >= 4));
        RecyclerView chats = home.findViewById(R.id.reclrVw_chats);
        // Measuring and laying it out at 480 by 1600 makes the RecyclerView create its child
        // views; without that there is no row to long-press.
        chats.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        chats.layout(0, 0, 480, 1600);
        // Long-presses each attached row whose view type is 416; the options dialog fragment found
        // next by its tag results from this.
        for (int i = 0; i < chats.getChildCount(); i++)
            if (chats.getChildViewHolder(chats.getChildAt(i)).getItemViewType() == 416)
                chats.getChildAt(i).performLongClick();
        AppHost.idle(100);
        ListView options = ((DialogFragment) ((AppCompatActivity) home).getSupportFragmentManager().findFragmentByTag("DIALOG_CONVERSATION_ADDITIONAL"))
                .getView().findViewById(R.id.lv_conversation_additional_options);
        // Picks the option by its text, so its position in the list does not matter.
        for (int i = 0; i < options.getAdapter().getCount(); i++)
            if ("Mark as closed".equals(String.valueOf(options.getAdapter().getItem(i))))
                options.performItemClick(null, i, i);
        assertTrue(CoreHost.await(() -> "Conversation closed".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof DialogRateValderix));
        // Moves the looper two seconds on, past the delay the test expects before the rating
        // dialog.
        AppHost.idle(2000);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(rate), rate instanceof DialogRateValderix && rate.isShowing());
        rate.findViewById(R.id.txtVw_rateFiveStars).performClick();
        // Five stars sends the doctor to the store listing for the app's package.
        assertEquals("market://details?id=com.valderix", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * The fragment in the tab content frame, which changes with the selected tab.
     */
    static Fragment content(Activity home) {
        return ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.frmLyt_content);
    }

    /**
     * A fragment placed in the activity's root content view, over the tabs, as the profile is.
     */
    static Fragment top(Activity home) {
        return ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * findViewById returns null for an id not in the current layout, so this throws instead of
     * returning false.
     */
    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
