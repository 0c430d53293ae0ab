package com.valderix.practice;

import android.widget.TextView;

import com.valderix.R;
import com.valderix.fragment.ProfileFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

@RunWith(HostRunner.class)
public class ProfileHubTest {
    /** Home's profile icon opens the account hub with the signed-in doctor's name. */
    @Test
    public void profileIconOpensTheHubWithTheDoctorsName() {
        PracticeHost.signIn("VFD", 1);
        ProfileFragment hub = PracticeHost.openHub();
        AppHost.screenshot(hub.getActivity(), "practice-hub");
        assertEquals("Asha Rao", ((TextView) hub.getView().findViewById(R.id.txtVw_name)).getText().toString());
    }
}
