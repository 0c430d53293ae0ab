/*
 * Drives the video-slot screen the way a doctor would, ticking two weekdays and choosing a time
 * range, then saves. It waits for the screen to finish and checks the saved timings in two places:
 * the fake backend's per-doctor record and the app's local database.
 */
package com.valderix.appt;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.TimeSlotActivity;
import com.valderix.bo.PatientSRO;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.patient.SignedInDoctor;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(HostRunner.class)
public class VideoTimeSlotsTest {
    /** Video-consultation timings (a screen no present code starts, so the host starts it): the days and hours are saved on the backend and in the app's database. */
    @Test
    public void savesVideoConsultationTimings() {
        // The signed-in doctor is needed for its user id, which keys the timings the backend
        // stores.
        SignedInDoctor doctor = AppointmentsTest.doctor(new PatientSRO[1]);
        // The extra puts the screen into adding a video slot.
        Activity slots = AppHost.start(new Intent(AppHost.application(), TimeSlotActivity.class).putExtra("is_adding_video_slot", true));
        ((CheckBox) slots.findViewById(R.id.chk_monday)).setChecked(true);
        ((CheckBox) slots.findViewById(R.id.chk_wednesday)).setChecked(true);
        ((Spinner) slots.findViewById(R.id.spFromTime)).setSelection(18);
        ((Spinner) slots.findViewById(R.id.spToTime)).setSelection(20);
        // Saving is asynchronous, so the checks wait until the activity finishes.
        slots.findViewById(R.id.basetab_button_action).performClick();
        SignedInDoctor.await(slots::isFinishing);
        // Monday and Wednesday come back as "1,3", and spinner positions 18 and 20 must give the
        // start and end times shown here, as one entry.
        assertEquals(List.of(Map.of("startTime", "09:00 AM", "endTime", "10:00 AM", "dayOfWeeks", "1,3")),
                AppHost.backend().appointments.videoTimings.get(doctor.account.userId));
        // The local copy holds exactly one slot, matching the single backend entry.
        assertEquals(1, ((Valderix) AppHost.application()).getComponent().dbAdapter().getAddedVideoSlots().size());
    }
}
