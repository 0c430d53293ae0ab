package com.valderix.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.valderix.Valderix;
import com.valderix.backend.Backend;
import com.valderix.host.AppHost;
import com.valderix.utils.AppPreferences;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** What the core tests share: a signed-in state as the app stores it, and waiting for the app's next step. */
final class CoreHost {
    private CoreHost() {
    }

    /** An account on the backend (not signed in on the device). */
    static Backend.Account account(String name) {
        String id = Long.toHexString(System.nanoTime());
        return AppHost.backend().createAccount(name, id + "@clinic.example", "9" + String.format("%09d", System.nanoTime() % 1_000_000_000L), "secret-" + id);
    }

    /** An account on the backend, signed in on the device the way the sign-in screens store it. */
    static Backend.Account signedIn(String name) {
        Backend backend = AppHost.backend();
        Backend.Account account = account(name);
        Application app = AppHost.application();
        AppPreferences.setAuthToken(app, backend.signIn(account));
        AppPreferences.setDoctorUserid(app, String.valueOf(account.userId));
        AppPreferences.setRegisteredMobileNumber(app, account.mobile);
        ((Valderix) app).getComponent().userDatabaseManager().insertUserDataFromLogin(String.valueOf(account.userId), account.name,
                account.mobile, "0", account.networkAllowed, false, false, false);
        return account;
    }

    /** Runs the main looper until the activity asks for another screen (a few seconds at most), and starts it. */
    static Activity awaitNext(Activity from) {
        return awaitNextIntent(from) == null ? null : AppHost.next(from);
    }

    /** Runs the main looper until the activity asks for another screen (a few seconds at most): that screen's intent. */
    static Intent awaitNextIntent(Activity from) {
        for (int i = 0; i < 100; i++) {
            AppHost.idle(50);
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next == null)
                next = shadowOf(AppHost.application()).peekNextStartedActivity();
            if (next != null)
                return next;
            sleep(20);
        }
        return null;
    }

    /** Runs the main looper until the condition holds (a few seconds at most). */
    static boolean await(java.util.function.BooleanSupplier condition) {
        return AppHost.await(condition);
    }

    /** Lets the main looper run what is due, without moving its clock, until the condition holds (a few seconds at most). */
    static boolean awaitWithoutTime(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppHost.idle(0);
            sleep(30);
        }
        return condition.getAsBoolean();
    }

    /** The services the app asked to start since the last call (the asks are consumed), by class name. */
    static java.util.List<String> startedServices() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Intent intent; (intent = shadowOf(AppHost.application()).getNextStartedService()) != null; )
            names.add(intent.getComponent().getClassName());
        return names;
    }

    /** Runs each service of the classes the app had asked to start, the way the device would; the other asks are dropped. */
    @SafeVarargs
    static int runStartedServices(Class<? extends android.app.Service>... services) {
        java.util.List<Intent> asked = new java.util.ArrayList<>();
        for (Intent intent; (intent = shadowOf(AppHost.application()).getNextStartedService()) != null; )
            asked.add(intent);
        int ran = 0;
        for (Intent intent : asked)
            for (Class<? extends android.app.Service> service : services)
                if (intent.getComponent().getClassName().equals(service.getName()))
                    Robolectric.buildService(service, intent).create().startCommand(0, ++ran);
        return ran;
    }

    /** The six-digit code in the newest text message the backend sent to the number. */
    static String otp(String mobile) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d{6}").matcher(String.valueOf(AppHost.backend().core.lastSms(mobile)));
        return m.find() ? m.group() : null;
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
