package com.valderix.onboard;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;

import com.valderix.R;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.OnboardingRoutes;
import com.valderix.backend.PracticeRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.data.request.AddClinicRequest;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.patient.SignedInDoctor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pending onboarding steps, taken one screen at a time from the app's start until home. */
@RunWith(HostRunner.class)
public class PendingStepsTest {
    /** A signed-in doctor whose account still has these onboarding steps to do. */
    static SignedInDoctor doctor(String... steps) {
        SignedInDoctor doctor = new SignedInDoctor(false);
        doctor.account.pendingSteps.addAll(List.of(steps));
        return doctor;
    }

    /** Runs the main looper until the activity asks for another screen, and starts that screen. */
    static Activity next(Activity from) {
        SignedInDoctor.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppHost.next(from);
    }

    /** Runs the main looper until the activity asks for another screen: the screen asked for, not started. */
    static Intent nextIntent(Activity from) {
        SignedInDoctor.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static boolean isHome(Intent intent) {
        return intent.getComponent().getClassName().equals(NewHomeScreenActivity.class.getName());
    }

    static void awaitStep(Activity onboarding, String tag) {
        SignedInDoctor.await(() -> ((FragmentActivity) onboarding).getSupportFragmentManager().findFragmentByTag(tag) != null);
    }

    /** Profile, then clinic, then documents (left for later), then home; the skipped documents are not asked again within the day. */
    @Test
    public void goesThroughThePendingStepsInOrderToHome() {
        SignedInDoctor doctor = doctor("SET-UP-ACC", "WORK-PEND", "UN-VFD", "MANAGE");
        OnboardingRoutes.Profile profile = AppHost.backend().onboarding.profile(doctor.account);
        profile.gender = "Female";
        profile.speciality = Map.of("id", 2, "name", "Cardiology", "som", "ALPTHY", "mrnRequired", false);

        Activity onboarding = next(AppHost.launch());
        assertTrue(String.valueOf(onboarding), onboarding instanceof OnBoardingActivity);
        awaitStep(onboarding, "EditProfileFragment");
        AppHost.idle(100);
        ((EditText) onboarding.findViewById(R.id.editText_firstName)).setText("Meera Iyer Rao");
        onboarding.findViewById(R.id.button_continue).performClick();

        awaitStep(onboarding, "AddClinicFragment");
        assertEquals("Meera Iyer Rao", doctor.account.name);
        assertTrue(!doctor.account.pendingSteps.contains("SET-UP-ACC"));
        ((EditText) onboarding.findViewById(R.id.editText_clinictName)).setText("City Clinic");
        ((EditText) onboarding.findViewById(R.id.editText_clinic_phone)).setText("2024567890");
        ((EditText) onboarding.findViewById(R.id.editText_clinic_fee)).setText("500");
        onboarding.findViewById(R.id.txtVw_address).performClick();
        ShadowActivity.IntentForResult address = shadowOf(onboarding).getNextStartedActivityForResult();
        AddClinicRequest.ClinicLocationRequest.ClinicLocation location = new AddClinicRequest.ClinicLocationRequest.ClinicLocation();
        location.line1 = "12 MG Road";
        location.city = "Pune";
        shadowOf(onboarding).receiveResult(address.intent, Activity.RESULT_OK, new Intent().putExtra("CLINIC_LOCATION", location));
        AppHost.idle(50);
        onboarding.findViewById(R.id.button_continue).performClick();

        awaitStep(onboarding, "UploadDocumentFragment");
        assertEquals("City Clinic", profile.clinics.get(0).get("name"));
        onboarding.findViewById(R.id.txtVw_later).performClick();
        Intent home = nextIntent(onboarding);
        assertTrue(isHome(home));
        assertEquals(List.of("MANAGE"), home.getStringArrayListExtra("PENDING_STEPS"));

        // Started again the same day: the documents step is passed over straight to home.
        while (shadowOf(AppHost.application()).getNextStartedActivity() != null) ;
        Activity again = next(AppHost.launch());
        assertTrue(String.valueOf(again), again instanceof OnBoardingActivity);
        AppHost.idle(100);
        assertNull(((FragmentActivity) again).getSupportFragmentManager().findFragmentByTag("UploadDocumentFragment"));
        assertTrue(isHome(nextIntent(again)));
    }

    /** Online-consultation prices as an onboarding step: the fees are saved, the step is done, and home follows. */
    @Test
    public void savesConsultationPricesAsAStep() {
        SignedInDoctor doctor = doctor("O-CNSLT-PR", "MANAGE");
        Activity onboarding = next(AppHost.launch());
        awaitStep(onboarding, "FragmentSCConsultationSettings");
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.layout_onboarding_header).getVisibility());
        ((EditText) onboarding.findViewById(R.id.et_text_consultation_fees)).setText("300");
        ((SwitchCompat) onboarding.findViewById(R.id.toggle_text_chat)).setChecked(true);
        ((EditText) onboarding.findViewById(R.id.et_video_call_consultation_fees)).setText("500");
        ((EditText) onboarding.findViewById(R.id.et_video_call_consultation_duration)).setText("15");
        onboarding.findViewById(R.id.txt_done).performClick();
        assertTrue(isHome(nextIntent(onboarding)));
        PracticeRoutes.Practice practice = AppHost.backend().practice.practice(doctor.account);
        assertEquals(300, practice.consultations.get("T").get("onlinePrice"));
        assertEquals(500, practice.consultations.get("V").get("onlinePrice"));
        assertEquals(List.of("MANAGE"), doctor.account.pendingSteps);
    }

    /** "Later" on the prices step: the step is skipped on the backend and the doctor goes home, whatever steps remain. */
    @Test
    public void skippingPricesGoesHome() {
        SignedInDoctor doctor = doctor("O-CNSLT-PR", "O-CNSLT-WAPP", "MANAGE");
        Activity onboarding = next(AppHost.launch());
        awaitStep(onboarding, "FragmentSCConsultationSettings");
        onboarding.findViewById(R.id.txt_later).performClick();
        assertTrue(isHome(nextIntent(onboarding)));
        assertTrue(AppHost.backend().calls.contains("POST v3/nux/online/consult/price/skip"));
        assertEquals(List.of("O-CNSLT-WAPP", "MANAGE"), doctor.account.pendingSteps);
    }

    /** Sharing the doctor code as an onboarding step: the code is shown and shared, Done marks the step and goes home. */
    @Test
    public void sharesTheDoctorCodeAsAStep() {
        SignedInDoctor doctor = doctor("O-CNSLT-WAPP", "MANAGE");
        Activity onboarding = next(AppHost.launch());
        awaitStep(onboarding, "ConsultOnlineFragment");
        assertEquals("DC" + doctor.account.userId, ((android.widget.TextView) onboarding.findViewById(R.id.txt_doctor_code)).getText().toString());

        onboarding.findViewById(R.id.layout_whatsapp_doctor_code_share).performClick();
        Intent chooser = shadowOf(onboarding).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("DC" + doctor.account.userId));
        AppHost.idle(0);

        onboarding.findViewById(R.id.txt_done).performClick();
        assertTrue(isHome(nextIntent(onboarding)));
        SignedInDoctor.await(() -> !doctor.account.pendingSteps.contains("O-CNSLT-WAPP"));
    }

    /** The doctor code as the only step left: Done goes home. */
    @Test
    public void doneOnTheLastStepGoesHome() {
        doctor("O-CNSLT-WAPP");
        Activity onboarding = next(AppHost.launch());
        awaitStep(onboarding, "ConsultOnlineFragment");
        onboarding.findViewById(R.id.txt_done).performClick();
        assertTrue(isHome(nextIntent(onboarding)));
    }
}
