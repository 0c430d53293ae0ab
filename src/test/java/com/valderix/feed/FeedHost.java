package com.valderix.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderix.Valderix;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.host.AppHost;
import com.valderix.utils.AppPreferences;

import java.util.function.BooleanSupplier;

/** What the feed, post and Grow tests share: a doctor signed in the way the app stores it, waiting, and reading a screen. */
public final class FeedHost {
    /** A phone tall enough that a post and its strips fit on one screen. */
    public static final String TALL_SCREEN = "w360dp-h1600dp";

    private FeedHost() {
    }

    /** An account on the backend, signed in on the device as the sign-in screens store it, verified for the network. */
    public static Backend.Account signedIn(String name) {
        Backend backend = AppHost.backend();
        Backend.Account account = backend.createAccount(name, name.replace(' ', '.') + "@clinic.example", "98765" + (10000 + backend.calls.size()), "secret1");
        Context app = AppHost.application();
        AppPreferences.setAuthToken(app, backend.signIn(account));
        AppPreferences.setDoctorUserid(app, String.valueOf(account.userId));
        AppPreferences.setDoctorPersonUid(account.uid, app);
        AppPreferences.setNetworkVerificationStatus(app, "VFD");
        // the home screen's one-time Messages hint was seen on an earlier start
        AppPreferences.setShouldShowMessagesNux(app);
        ((Valderix) app).getComponent().userDatabaseManager().insertUserDataFromLogin(
                String.valueOf(account.userId), name, account.mobile, "1", true, false, false, false);
        // what the account-state call stores: verified, with one clinic
        ((Valderix) app).getComponent().userDatabaseManager().updateAccountInfo("VFD", 1, false, "1", String.valueOf(account.userId));
        return account;
    }

    /** The home screen the splash opens for a signed-in doctor (its first tab is the feed). */
    public static Activity home() {
        return AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
    }

    /** Follows a link the way the device does: the manifest routes it to the screen, which starts with it. */
    public static Activity follow(Intent link, Class<? extends Activity> screen) {
        if (AppHost.application().getPackageManager().queryIntentActivities(link, 0).stream().noneMatch(r -> r.activityInfo.name.equals(screen.getName())))
            throw new AssertionError(link.getDataString() + " does not reach " + screen.getSimpleName());
        return AppHost.start(new Intent(link).setClass(AppHost.application(), screen));
    }

    /** Runs the main looper, with real time for the network and background work, until the condition holds (5 s at most). */
    public static boolean await(BooleanSupplier condition) {
        return AppHost.await(condition);
    }

    /** Every text the views under root show, one per line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root.getVisibility() != View.VISIBLE)
            return "";
        if (root instanceof TextView)
            out.append(((TextView) root).getText()).append('\n');
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                out.append(texts(((ViewGroup) root).getChildAt(i)));
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Whether a user sees the view: it is shown, laid out with a size, and in the window. */
    public static boolean onScreen(View view) {
        return view != null && view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** The text view under root that shows the text where a user sees it; null if none. */
    public static TextView onScreen(View root, String text) {
        if (root.getVisibility() != View.VISIBLE)
            return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && onScreen(root))
            return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = onScreen(((ViewGroup) root).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The innermost list row (a RecyclerView's child) that shows the text. */
    public static View rowWith(View root, String text) {
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = rowWith(((ViewGroup) root).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return root.getParent() instanceof android.support.v7.widget.RecyclerView && texts(root).contains(text) ? root : null;
    }
}
