package com.valderix.patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupMenu;

import com.valderix.Valderix;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.backend.Backend;
import com.valderix.host.AppHost;
import com.valderix.utils.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: a doctor's account on the backend stand-in, signed in the way the app stores a sign-in
 * (auth token, user id, user row) and the account state it keeps from get/account/status.
 */
public final class SignedInDoctor {
    public final Backend.Account account;

    public SignedInDoctor(boolean paid) {
        Backend backend = AppHost.backend();
        account = backend.createAccount("Dr Meera Iyer", "meera" + System.nanoTime() + "@clinic.example", "9811100000", "secret1");
        if (paid)
            backend.setPaid(account, true);
        Valderix app = (Valderix) AppHost.application();
        AppPreferences.setAuthToken(app, backend.signIn(account));
        AppPreferences.setDoctorUserid(app, String.valueOf(account.userId));
        app.getComponent().userDatabaseManager()
                .insertUserDataFromLogin(String.valueOf(account.userId), account.name, account.mobile, "1", false, false, false, false);
        // what the app stores from get/account/status after a sign-in (ApiController.parseAccountStateResponse)
        AppPreferences.setDoctorPersonUid(account.uid, app);
        AppPreferences.setIsPaidUser(app, account.paid);
        AppPreferences.setIsWriteActionAllowed(app, !account.writeDisabled);
    }

    /** Starts a screen whose stored list comes back before the window's first frame, as it can on a phone. */
    public static Activity startBeforeFirstFrame(Intent intent) throws InterruptedException {
        ActivityController<ManageDetailActivity> opening = Robolectric.buildActivity(ManageDetailActivity.class, intent)
                .create().start().postCreate(null).resume();
        Thread.sleep(300);
        AppHost.idle(0);
        return opening.visible().get();
    }

    /** Opens the list's first row's menu with its button and picks the item, as a user does. */
    public static void pickFromFirstRowMenu(RecyclerView rows, int button, int item) {
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        rows.getChildAt(0).findViewById(button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /** Lets the main looper run (network callbacks land there) until the condition holds, for up to 5 s. */
    public static void await(BooleanSupplier condition) {
        if (!AppHost.await(condition))
            throw new AssertionError("condition not reached");
    }
}
