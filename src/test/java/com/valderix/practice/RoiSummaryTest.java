package com.valderix.practice;

import android.app.Activity;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.RoiSummaryActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.ConsultRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class RoiSummaryTest {
    /** Hub → Summary: the practice's figures from the backend, e.g. this month's private answers. */
    @Test
    public void summaryShowsThePracticesAnswers() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        ConsultRoutes.Conversation c = AppHost.backend().consult.ask(account, "Ravi Kumar", "Is this rash serious?");
        c.messages.add(new java.util.HashMap<>(java.util.Map.of("fromType", "doctor", "body", "Send me a photo please", "created", System.currentTimeMillis())));
        Activity roi = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_viewmore);
        assertTrue(String.valueOf(roi), roi instanceof RoiSummaryActivity);
        TextView privateAnswers = roi.findViewById(R.id.txtVw_LastMonthPrivateCount);
        PracticeHost.await(() -> "1".equals(privateAnswers.getText().toString()));
        assertEquals("0", ((TextView) roi.findViewById(R.id.txtVw_LastMonthPublicCount)).getText().toString());
    }
}
