package com.valderix.chat;

import android.content.Context;

import com.valderix.Valderix;
import com.valderix.backend.Backend;
import com.valderix.host.AppHost;
import com.valderix.utils.AppPreferences;

/**
 * A doctor signed in the way the app stores it after sign-in: an account and session on the backend,
 * the token and user id in AppPreferences, the user row and the network's verified state.
 */
public final class SignedInDoctor {
    public final Backend.Account account;
    public final String token;

    public SignedInDoctor(String name) {
        Backend backend = AppHost.backend();
        account = backend.createAccount(name, name.replace(' ', '.').toLowerCase() + "@example.org",
                "98" + (10000000 + backend.calls.size()), "secret1");
        token = backend.signIn(account);
        Context app = AppHost.application();
        AppPreferences.setAuthToken(app, token);
        AppPreferences.setDoctorUserid(app, String.valueOf(account.userId));
        AppPreferences.setIsNetworkAllowed(app, true);
        AppPreferences.setNetworkVerificationStatus(app, "VFD");
        ((Valderix) app).getComponent().userDatabaseManager().insertUserDataFromLogin(
                String.valueOf(account.userId), name, account.mobile, "1", true, false, false, false);
    }
}
