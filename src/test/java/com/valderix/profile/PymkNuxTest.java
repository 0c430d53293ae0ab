package com.valderix.profile;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valderix.R;
import com.valderix.backend.Backend;
import com.valderix.chat.ChatDetailTest;
import com.valderix.chat.SignedInDoctor;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.nux.NetworkNuxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class PymkNuxTest {
    /** People-you-may-know: doctors picked with Follow are followed together on Done, the step is marked done and the screen closes. */
    @Test
    public void followsPickedDoctorsAndMarksTheStepDone() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account kavya = AppHost.backend().createAccount("Kavya Menon", "kavya.m@example.org", "9822222222", "pw");
        Backend.Account rohan = AppHost.backend().createAccount("Rohan Das", "rohan.d@example.org", "9833333333", "pw");

        // as the feed opens it for a doctor new to the network
        Activity nux = AppHost.start(NetworkNuxActivity.getStartIntent(AppHost.application(), true, false));
        RecyclerView list = nux.findViewById(R.id.recyclerView_Suggestions);
        ChatDetailTest.idleUntil(() -> ProfileDetailsTest.rowWith(list, R.id.txtVw_name, "Dr. Kavya Menon") != null);
        View kavyaRow = ProfileDetailsTest.rowWith(list, R.id.txtVw_name, "Dr. Kavya Menon");
        kavyaRow.findViewById(R.id.txtVw_follow).performClick();
        AppHost.idle(100);
        assertFalse("nothing is followed before Done", AppHost.backend().profile.follows.contains(me.account.uid + ">" + kavya.uid));

        nux.findViewById(R.id.button_done).performClick();
        Set<String> follows = AppHost.backend().profile.follows;
        ChatDetailTest.idleUntil(() -> follows.contains(me.account.uid + ">" + kavya.uid)
                && AppHost.backend().profile.nuxDone.containsKey(me.account));
        assertTrue(follows.contains(me.account.uid + ">" + kavya.uid));
        assertFalse(follows.contains(me.account.uid + ">" + rohan.uid));
        assertEquals(Set.of("PYMK"), AppHost.backend().profile.nuxDone.get(me.account));
        assertTrue("the step closes", nux.isFinishing());
    }
}
