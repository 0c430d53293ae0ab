/*
 * Drives the consultation settings screen reached from the profile hub and checks what it writes
 * to the in-memory backend. The first test fills in text, audio and video fees and adds a
 * Wednesday video slot with a picked duration. It then saves and reopens the screen to see the
 * slot and duration read back. The second test seeds a slot for two days, unticks one, adds a row
 * and checks that the unticked day is not restored. Both tests rely on PracticeHost to sign in,
 * tap rows and wait on the main looper.
 */
package com.valderix.practice;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.ActivityConsultationSettings;
import com.valderix.backend.Backend;
import com.valderix.backend.PracticeRoutes;
import com.valderix.consult.ConsultationsTest;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class ConsultationFeesTest {
    /** Hub → Consultation fees: text, audio and video fees and durations are saved, then the video slots, and the screen closes; reopened, it shows the slot saved. */
    @Test
    public void feesAndDurationsAreSaved() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        Activity fees = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_consultFee);
        assertTrue(String.valueOf(fees), fees instanceof ActivityConsultationSettings);
        // Typing starts only after the screen has asked the backend for its saved settings, so the
        // values set below go into a loaded screen.
        PracticeHost.await(() -> AppHost.backend().calls.contains("POST get/sc-ic/healthpackage"));
        ((EditText) fees.findViewById(R.id.et_text_consultation_fees)).setText("300");
        ((SwitchCompat) fees.findViewById(R.id.toggle_text_chat)).setChecked(true);
        ((EditText) fees.findViewById(R.id.et_audio_call_consultation_fees)).setText("400");
        ((EditText) fees.findViewById(R.id.et_audio_call_consultation_duration)).setText("10");
        ((EditText) fees.findViewById(R.id.et_video_call_consultation_fees)).setText("500");
        ((EditText) fees.findViewById(R.id.et_video_call_consultation_duration)).setText("15");
        ((SwitchCompat) fees.findViewById(R.id.toggle_video)).setChecked(true);
        // a video slot on Wednesdays, of 30 minutes
        PracticeHost.tapRow(fees.findViewById(R.id.txt_consultation_add_new_time_slot));
        // The list is laid out so the newly added row exists as child 0 and its day boxes can be
        // ticked.
        RecyclerView slots = ConsultationsTest.laidOut(fees.findViewById(R.id.recyclerView_consultation_time_slots));
        ((CheckBox) slots.getChildAt(0).findViewById(R.id.checkboxWednesday)).setChecked(true);
        PracticeHost.tapRow(fees.findViewById(R.id.txt_slot_duration));
        Dialog duration = ShadowDialog.getLatestDialog();
        ((NumberPicker) duration.findViewById(R.id.string_picker)).setValue(1);
        // Done moves the picked value onto the slot duration row; index 1 is expected back as "30
        // Mins" when the screen reopens.
        duration.findViewById(R.id.button_done).performClick();
        PracticeHost.tapRow(fees.findViewById(R.id.txt_done));
        // Saving closes the screen, and the backend is read only after that, since the save
        // completes through callbacks that the await runs on the main looper.
        PracticeHost.await(fees::isFinishing);
        PracticeRoutes.Practice practice = AppHost.backend().practice.practice(account);
        assertEquals(300, practice.consultations.get("T").get("onlinePrice"));
        assertEquals(true, practice.consultations.get("T").get("enable"));
        assertEquals(10, practice.consultations.get("A").get("duration"));
        // The audio fee and duration were typed but the audio switch was never turned on, so the
        // duration is stored while enable stays false.
        assertEquals(false, practice.consultations.get("A").get("enable"));
        assertEquals(500, practice.consultations.get("V").get("onlinePrice"));
        assertNotNull(practice.videoSlots);

        Activity again = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_consultFee);
        RecyclerView saved = again.findViewById(R.id.recyclerView_consultation_time_slots);
        // The saved slots load asynchronously, so the test waits until the list holds exactly one
        // slot before reading its row.
        PracticeHost.await(() -> saved.getAdapter().getItemCount() == 1);
        assertTrue(((CheckBox) ConsultationsTest.laidOut(saved).getChildAt(0).findViewById(R.id.checkboxWednesday)).isChecked());
        assertEquals("30 Mins", ((TextView) again.findViewById(R.id.txt_slot_duration)).getText().toString());
    }

    /** A saved video slot's day unticked, then another slot added: the unticked day stays off when saved. */
    @Test
    public void untickedDayStaysOffWhenASlotIsAdded() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        PracticeRoutes.Practice practice = AppHost.backend().practice.practice(account);
        // The slot is seeded on the backend before the screen opens, so the screen loads one slot
        // on days "1,3".
        practice.videoSlots = new ArrayList<>(List.of(Map.of("dayOfWeeks", "1,3", "startTime", "09:00AM", "endTime", "10:00AM")));
        Activity fees = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_consultFee);
        RecyclerView slots = fees.findViewById(R.id.recyclerView_consultation_time_slots);
        PracticeHost.await(() -> slots.getAdapter().getItemCount() == 1);
        ((CheckBox) ConsultationsTest.laidOut(slots).getChildAt(0).findViewById(R.id.checkboxMonday)).setChecked(false);
        PracticeHost.tapRow(fees.findViewById(R.id.txt_consultation_add_new_time_slot));
        // The list is laid out again so the added row is bound before saving, and the first slot
        // must not get Monday back from that.
        ConsultationsTest.laidOut(slots);
        PracticeHost.tapRow(fees.findViewById(R.id.txt_done));
        PracticeHost.await(fees::isFinishing);
        assertEquals("3", practice.videoSlots.get(0).get("dayOfWeeks"));
    }
}
