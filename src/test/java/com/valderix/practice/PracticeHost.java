package com.valderix.practice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.valderix.Valderix;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.fragment.ProfileFragment;
import com.valderix.host.AppHost;
import com.valderix.network.events.ProfileIconTapped;
import com.valderix.utils.AppPreferences;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the practice tests share: a signed-in doctor, the profile hub opened from home, and waiting for the app. */
public final class PracticeHost {
    private PracticeHost() {
    }

    /** A doctor signed in the way the app stores it after sign-in (token, user id, user row and its account details). */
    public static Backend.Account signIn(String verificationStatus, int clinicCount) {
        Backend backend = AppHost.backend();
        Backend.Account account = backend.createAccount("Asha Rao", System.nanoTime() + "@clinic.example", "9800000001", "secret1");
        Valderix app = (Valderix) AppHost.application();
        AppPreferences.setAuthToken(app, backend.signIn(account));
        AppPreferences.setDoctorUserid(app, String.valueOf(account.userId));
        AppPreferences.setUserVerificationStatus(app, verificationStatus);
        String userId = String.valueOf(account.userId);
        app.getComponent().userDatabaseManager().insertUserDataFromLogin(userId, account.name, account.mobile, "1", false, true, false, false);
        app.getComponent().userDatabaseManager().updateAccountInfo(verificationStatus, clinicCount, false, "1", userId);
        return account;
    }

    /** The home screen, then its profile icon: the hub the app adds over the content. */
    public static ProfileFragment openHub() {
        FragmentActivity home = (FragmentActivity) AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        AppHost.idle(300);
        EventBus.getDefault().post(new ProfileIconTapped());
        AppHost.idle(100);
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof ProfileFragment)
                return (ProfileFragment) f;
        throw new AssertionError("no profile hub");
    }

    /** Scrolls the hub to a row and taps it, as a user does. */
    public static void tapRow(ProfileFragment hub, int rowId) {
        tapRow(hub.getView().findViewById(rowId));
    }

    /** Scrolls the screen to a view and taps it, as a user does. */
    public static void tapRow(View row) {
        AppHost.laidOut(row);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        tap(row);
    }

    /** Taps a row of the hub (scrolled to) and starts the screen it asks for. */
    public static Activity openFromHub(ProfileFragment hub, int rowId) {
        Activity home = hub.getActivity();
        tapRow(hub, rowId);
        AppHost.idle(100);
        return awaitNext(home);
    }

    /** Taps the middle of a view through its window, as a finger does: it must be on the screen, and a view drawn over it would take the tap. */
    public static void tap(View view) {
        View window = AppHost.laidOut(view);
        Rect shown = new Rect();
        assertTrue("not on the screen: " + view, view.isShown() && view.getGlobalVisibleRect(shown));
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        AppHost.idle(50);
    }

    /** Runs the main looper until the activity asks for another screen (a few seconds at most), and starts it. */
    public static Activity awaitNext(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(AppHost.application()).peekNextStartedActivity() != null);
        return AppHost.next(from);
    }

    /** Runs the main looper (network callbacks land there) until the condition holds, for up to 5 s. */
    public static void await(BooleanSupplier condition) {
        assertTrue("condition not reached", AppHost.await(condition));
    }

    /** The phone's contacts, readable by the app: "Patient 1" … "Patient n", each with one mobile number ("98000 0000i") and no e-mail. */
    public static void contacts(int n) {
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Contacts.count = n;
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(Contacts.class).create(info);
    }

    /** The contacts provider the contacts() call installs. */
    public static class Contacts extends com.valderix.chat.ChatInviteTest.AddressBook {
        static int count;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            boolean phones = uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            if (phones || uri.equals(ContactsContract.Contacts.CONTENT_URI))
                for (int i = 1; i <= count; i++) {
                    if (args != null && phones && !args[0].equals(String.valueOf(i)))
                        continue;
                    Object[] row = new Object[projection.length];
                    for (int c = 0; c < projection.length; c++)
                        switch (projection[c]) {
                            case ContactsContract.Contacts.DISPLAY_NAME:
                                row[c] = "Patient " + i;
                                break;
                            case ContactsContract.CommonDataKinds.Phone.NUMBER:
                                row[c] = String.format("98000 %05d", i);
                                break;
                            default:
                                row[c] = i;
                        }
                    cursor.addRow(row);
                }
            return cursor;
        }
    }
}
