package com.valderix.practice;

import android.app.Activity;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.valderix.R;
import com.valderix.activity.ActivityConsultationSettings;
import com.valderix.backend.Backend;
import com.valderix.backend.PracticeRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class ConsultationFeesTest {
    /** Hub → Consultation fees: text, audio and video fees and durations are saved, then the video slots, and the screen closes. */
    @Test
    public void feesAndDurationsAreSaved() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        Activity fees = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_consultFee);
        assertTrue(String.valueOf(fees), fees instanceof ActivityConsultationSettings);
        PracticeHost.await(() -> AppHost.backend().calls.contains("POST get/sc-ic/healthpackage"));
        ((EditText) fees.findViewById(R.id.et_text_consultation_fees)).setText("300");
        ((SwitchCompat) fees.findViewById(R.id.toggle_text_chat)).setChecked(true);
        ((EditText) fees.findViewById(R.id.et_audio_call_consultation_fees)).setText("400");
        ((EditText) fees.findViewById(R.id.et_audio_call_consultation_duration)).setText("10");
        ((EditText) fees.findViewById(R.id.et_video_call_consultation_fees)).setText("500");
        ((EditText) fees.findViewById(R.id.et_video_call_consultation_duration)).setText("15");
        ((SwitchCompat) fees.findViewById(R.id.toggle_video)).setChecked(true);
        fees.findViewById(R.id.txt_done).performClick();
        PracticeHost.await(fees::isFinishing);
        PracticeRoutes.Practice practice = AppHost.backend().practice.practice(account);
        assertEquals(300, practice.consultations.get("T").get("onlinePrice"));
        assertEquals(true, practice.consultations.get("T").get("enable"));
        assertEquals(10, practice.consultations.get("A").get("duration"));
        assertEquals(false, practice.consultations.get("A").get("enable"));
        assertEquals(500, practice.consultations.get("V").get("onlinePrice"));
        assertNotNull(practice.videoSlots);
    }
}
