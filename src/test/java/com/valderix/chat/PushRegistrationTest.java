package com.valderix.chat;

import android.provider.Settings;

import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class PushRegistrationTest {
    /** A push token the FCM host gave and no registration done yet: the start registers the device once. */
    @Test
    public void startRegistersTheDeviceForPush() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        // the device's id, which every device has (the host's bare device has none)
        Settings.Secure.putString(AppHost.application().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1a0c3b9d27f640");
        AppPreferences.saveGCMRegId("fcm-token-meera", AppHost.application());
        AppHost.launch();
        ChatDetailTest.idleUntil(() -> AppPreferences.isServerRegDone(AppHost.application()));
        assertEquals("fcm-token-meera", AppHost.backend().doctorChat.devices.get(me.account));
        assertTrue("marked done, so later starts don't register again", AppPreferences.isServerRegDone(AppHost.application()));
    }
}
