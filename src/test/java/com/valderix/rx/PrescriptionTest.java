/*
 * Covers writing, sending and deleting prescriptions from a patient record. The new prescription
 * form is a RecyclerView of sections that open and collapse. Row 0 is the patient, and later
 * positions depend on what is open: with the symptoms section opened, its add link sits at 2 and
 * the medicines heading at 3; with nothing opened, medicines sit at 2. The keyword and medicine
 * child screens return through receiveResult, using intents captured with peek. Results are
 * checked in the patient's and the shelf's backend lists.
 */
package com.valderix.rx;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.activity.AddNewMedicineActivity;
import com.valderix.activity.AddNewSympFindDiagActivity;
import com.valderix.activity.AddPrescriptionActivity;

import com.valderix.R;
import com.valderix.backend.PatientRoutes;
import com.valderix.data.response.SearchKeywordResponse;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.patient.PatientRecordTest;
import com.valderix.patient.SignedInDoctor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class PrescriptionTest {
    /** Taps a view, then lets the frame pass (the screen's click listeners ignore a second tap in the same frame). */
    public static void tap(Activity activity, int viewId) {
        // The pause after the click lets the frame pass, so a following tap is not swallowed.
        activity.findViewById(viewId).performClick();
        AppHost.idle(20);
    }

    /** Taps a view of the prescription form's row at the position, as laid out now. */
    public static void tapRow(Activity form, int position, int viewId) {
        // The first pause lets earlier changes settle, so the holder for the position exists. The
        // second pause lets the click take effect before the next step.
        AppHost.idle(50);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // chained call would then throw.
        laidOut(form).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        AppHost.idle(50);
    }

    /** The form's rows, laid out as they are now. */
    static RecyclerView laidOut(Activity form) {
        RecyclerView rows = form.findViewById(R.id.recyclerVw);
        // A height of exactly 4000 makes the list create every row of the form, not only the rows
        // that fit on a phone-sized screen.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getLeft() + 320, rows.getTop() + 4000); // where the window puts it, under the toolbar
        return rows;
    }

    /**
     * From the record's prescriptions: the new prescription form takes the patient, a new diagnosis
     * keyword (through its own screen) and a new medicine (through its own screen), and saves it on the server.
     */
    @Test
    public void writesAPrescription() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        PatientRoutes.Patient patient = PatientRecordTest.kavya(doctor);
        // The patient already has one prescription, P1, with no medicine lines; it is a mutable
        // HashMap.
        patient.prescriptions.add(new java.util.HashMap<>(Map.of("id", "P1", "updated", System.currentTimeMillis(), "prescriptionSROs", List.of())));
        Activity record = PatientRecordTest.openRecord();
        record.findViewById(R.id.relLyt_prescription).performClick();
        // The add link appears only after the prescriptions section has loaded.
        SignedInDoctor.await(() -> record.findViewById(R.id.tv_add_prescription) != null);
        record.findViewById(R.id.tv_add_prescription).performClick();
        Activity form = AppHost.next(record);
        assertTrue(String.valueOf(form), form instanceof AddPrescriptionActivity);

        tapRow(form, 1, R.id.txtHeading); // symptoms, findings, diagnosis (the record's patient is already taken)
        View patientRow = laidOut(form).findViewHolderForAdapterPosition(0).itemView;
        TextView label = patientRow.findViewById(R.id.txtHeading);
        int[] bar = new int[2], row = new int[2];
        form.findViewById(R.id.toolbar).getLocationInWindow(bar);
        label.getLocationInWindow(row);
        // Window coordinates are compared: with the toolbar at y 24 and a height of 56, the label
        // must start at y 80 or lower on the screen.
        assertTrue("the patient row shows below the toolbar", row[1] >= bar[1] + form.findViewById(R.id.toolbar).getHeight());
        // The heading and the subheading are joined with a space before comparing.
        assertEquals("Patient Kavya Menon, Female", label.getText() + " " + ((TextView) patientRow.findViewById(R.id.txtSubHeading)).getText());
        tapRow(form, 2, R.id.txtAddNewDiagnosis);
        Intent keywordIntent = shadowOf(form).peekNextStartedActivity();
        Activity keyword = AppHost.next(form);
        assertTrue(String.valueOf(keyword), keyword instanceof AddNewSympFindDiagActivity);
        ((EditText) keyword.findViewById(R.id.edtxt_symptom_name)).setText("Sinusitis");
        keyword.findViewById(R.id.txt_done).performClick();
        SignedInDoctor.await(keyword::isFinishing);
        // The keyword screen's result is handed back so the form adds the diagnosis.
        shadowOf(form).receiveResult(keywordIntent, Activity.RESULT_OK, shadowOf(keyword).getResultIntent());

        tapRow(form, 3, R.id.txtHeading); // medicines (the symptoms section closes into its summary)
        tapRow(form, 3, R.id.txtAddNewMedicine);
        Intent medicineIntent = shadowOf(form).peekNextStartedActivity();
        Activity medicine = AppHost.next(form);
        assertTrue(String.valueOf(medicine), medicine instanceof AddNewMedicineActivity);
        ((EditText) medicine.findViewById(R.id.edtxt_medicine_name)).setText("Cetirizine 10");
        tap(medicine, R.id.txt_dose_one);
        tap(medicine, R.id.txt_time_once);
        tap(medicine, R.id.rbtn_after_food);
        tap(medicine, R.id.txt_dur_5);
        // The last tap on Done saves the medicine, and that screen then finishes.
        tap(medicine, R.id.txt_done);
        SignedInDoctor.await(medicine::isFinishing);
        shadowOf(form).receiveResult(medicineIntent, Activity.RESULT_OK, shadowOf(medicine).getResultIntent());

        tap(form, R.id.txtViewPrescription); // the preview opens in a viewer
        // Waits for the viewer to be started.
        SignedInDoctor.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        // The started intent wraps the real one in EXTRA_INTENT; the URL being checked is the
        // inner intent's data.
        Intent viewer = shadowOf(form).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The preview URL must start with the backend's base URL followed by
        // "patientPrescription/page".
        assertTrue(String.valueOf(viewer), viewer.getDataString().startsWith(AppHost.backend().baseUrl() + "patientPrescription/page"));

        tap(form, R.id.txtSavePrescription);
        SignedInDoctor.await(form::isFinishing);
        Map<String, Object> saved = patient.prescriptions.get(0);
        // Keywords are saved as a list of plain names.
        assertEquals(List.of("Sinusitis"), saved.get("keywords"));
        assertEquals("Cetirizine 10", ((List<Map<String, Object>>) saved.get("prescriptionSROs")).get(0).get("medicineName"));
        // A medicine added while writing the prescription is also added to the clinic's own
        // medicine shelf.
        assertEquals("Cetirizine 10", AppHost.backend().prescriptions.shelf(doctor.account).medicines.get(0).get("medicineName"));
    }

    /** A follow-up preset of one week, with no time picked, books the patient's appointment a week ahead as the prescription is saved. */
    @Test
    public void booksTheFollowUpFromAPreset() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        PatientRoutes.Patient patient = PatientRecordTest.kavya(doctor);
        patient.prescriptions.add(new java.util.HashMap<>(Map.of("id", "P1", "updated", System.currentTimeMillis(), "prescriptionSROs", List.of())));
        // A stored keyword of type "Diagnosis" is what the form offers as a chip in the diagnosis
        // section.
        AppHost.backend().prescriptions.shelf(doctor.account).keywords.add(new java.util.HashMap<>(Map.of("id", 4444L, "name", "Sinusitis", "type", "Diagnosis")));
        Activity record = PatientRecordTest.openRecord();
        record.findViewById(R.id.relLyt_prescription).performClick();
        SignedInDoctor.await(() -> record.findViewById(R.id.tv_add_prescription) != null);
        record.findViewById(R.id.tv_add_prescription).performClick();
        Activity form = AppHost.next(record);
        tapRow(form, 1, R.id.txtHeading);
        // The test waits until the section is laid out and holds exactly one chip.
        SignedInDoctor.await(() -> laidOut(form).findViewById(R.id.flwlytDiagnosis) != null
                && ((ViewGroup) form.findViewById(R.id.flwlytDiagnosis)).getChildCount() == 1);
        ((ViewGroup) form.findViewById(R.id.flwlytDiagnosis)).getChildAt(0).performClick();
        tapRow(form, 4, R.id.txtHeading); // instructions and follow-up (the symptoms section closes into its summary)
        // Picks the one-week follow-up preset, without choosing a time.
        tapRow(form, 4, R.id.txtDur1w);
        tap(form, R.id.txtSavePrescription);
        // The appointment is booked as the prescription is saved, so the test waits for the
        // doctor's first appointment.
        SignedInDoctor.await(() -> !AppHost.backend().appointments.of(doctor.account).isEmpty());
        // One week is 7 × 86,400,000 = 604,800,000 ms. weekAhead is computed after the save, so
        // the start may fall slightly earlier than it.
        long weekAhead = System.currentTimeMillis() + 7 * 86_400_000L, start = AppHost.backend().appointments.of(doctor.account).get(0).start;
        // The window runs from one minute before weekAhead to 31 minutes after it, so a start
        // placed on a following slot with no time picked still passes.
        assertTrue(start + " for " + weekAhead, start > weekAhead - 60_000 && start < weekAhead + 31 * 60_000);
    }

    /** The record's prescriptions list: a prescription is sent to the patient by SMS, then deleted. */
    @Test
    public void sendsThenDeletesAPrescription() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        PatientRoutes.Patient patient = PatientRecordTest.kavya(doctor);
        patient.prescriptions.add(new java.util.HashMap<>(Map.of("id", "P1", "updated", System.currentTimeMillis(),
                "prescriptionSROs", List.of(Map.of("id", 1, "medicineName", "Amoxicillin 500", "medicineDuration", "5", "medicineDurationType", "days")))));
        Activity record = PatientRecordTest.openRecord();
        record.findViewById(R.id.relLyt_prescription).performClick();
        SignedInDoctor.await(() -> record.findViewById(R.id.imageVw_msg) != null);
        // The prescription list must show exactly one row.
        assertEquals(1, ((ViewGroup) record.findViewById(R.id.lnrLyt_presc_item)).getChildCount());

        record.findViewById(R.id.imageVw_msg).performClick();
        // The backend records the send as the text "prescription P1".
        SignedInDoctor.await(() -> patient.smsSent.contains("prescription P1"));

        record.findViewById(R.id.imageVw_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInDoctor.await(patient.prescriptions::isEmpty);
        // The test waits for the backend list to empty, then for the row to leave the screen.
        SignedInDoctor.await(() -> record.findViewById(R.id.imageVw_delete) == null);
    }

    /** A new symptom (as the form's add-symptom link hands it) is created on the server, then detailed: duration, severity and a note the server keeps as its tag. */
    @Test
    public void detailsANewSymptom() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        // The screen is started directly with a "Symptom" addition, in the way the form's link
        // would start it.
        Activity keyword = AppHost.start(new Intent(AppHost.application(), AddNewSympFindDiagActivity.class)
                .putExtra("addition", new SearchKeywordResponse.Addition("Symptom")));
        ((EditText) keyword.findViewById(R.id.edtxt_symptom_name)).setText("Headache");
        tap(keyword, R.id.txt_done);
        // After the first Done the add pane is gone and the detail pane is visible, meaning the
        // symptom now exists on the server.
        SignedInDoctor.await(() -> keyword.findViewById(R.id.cl_detail_symptom_finding).getVisibility() == View.VISIBLE
                && keyword.findViewById(R.id.cl_add_addition).getVisibility() == View.GONE);
        tap(keyword, R.id.txt_dur_3);
        tap(keyword, R.id.txt_Tap_moderate);
        ((EditText) keyword.findViewById(R.id.edtxt_other_info)).setText("Since morning");
        tap(keyword, R.id.txt_add_other_info);
        // This is index 0 because the shelf had no keywords before this test.
        Map<String, Object> stored = AppHost.backend().prescriptions.shelf(doctor.account).keywords.get(0);
        SignedInDoctor.await(() -> ((ViewGroup) keyword.findViewById(R.id.flwlyt_other_info)).getChildCount() == 1);
        // The note appears as one chip on screen and is stored as one tag on the server.
        assertEquals(1, ((List<?>) stored.get("tags")).size());
        // The second Done finishes the screen and returns the detailed symptom.
        tap(keyword, R.id.txt_done);
        SignedInDoctor.await(keyword::isFinishing);
        SearchKeywordResponse.Addition symptom = shadowOf(keyword).getResultIntent().getParcelableExtra("addition");
        // The fields are joined with spaces: duration 3 comes from txt_dur_3, the severity from
        // the moderate tap, and the note from the first instruction.
        assertEquals("Headache 3 Moderate Since morning", symptom.name + " " + symptom.selectedDurationNumber + " "
                + symptom.selectedSeverity + " " + symptom.instructionsList.get(0).name);
    }

    /**
     * The medicines section suggests the clinic's medicines; the one tapped is confirmed on its screen. A prescription
     * with medicines but no symptom, finding or diagnosis is not saved.
     */
    @Test
    public void needsAKeywordBesideTheMedicines() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        // This clinic medicine, id 4343, is what the medicines section is expected to suggest as
        // its only chip.
        AppHost.backend().prescriptions.shelf(doctor.account).medicines.add(new java.util.HashMap<>(Map.of("id", 4343L,
                "medicineName", "Amoxicillin 500", "medicineDosage", "1", "medicineDuration", "5", "medicineDurationType", "Days")));
        PatientRoutes.Patient patient = PatientRecordTest.kavya(doctor);
        patient.prescriptions.add(new java.util.HashMap<>(Map.of("id", "P1", "updated", System.currentTimeMillis(), "prescriptionSROs", List.of())));
        Activity record = PatientRecordTest.openRecord();
        record.findViewById(R.id.relLyt_prescription).performClick();
        SignedInDoctor.await(() -> record.findViewById(R.id.tv_add_prescription) != null);
        record.findViewById(R.id.tv_add_prescription).performClick();
        Activity form = AppHost.next(record);
        // With no section opened, the medicines heading is at position 2.
        tapRow(form, 2, R.id.txtHeading); // medicines
        SignedInDoctor.await(() -> laidOut(form).findViewById(R.id.suggestedMedicinesFl) != null
                && ((ViewGroup) form.findViewById(R.id.suggestedMedicinesFl)).getChildCount() == 1);
        ((ViewGroup) form.findViewById(R.id.suggestedMedicinesFl)).getChildAt(0).performClick();
        Intent medicineIntent = shadowOf(form).peekNextStartedActivity();
        Activity medicine = AppHost.next(form);
        // The medicine screen opens with the tapped suggestion's name already filled in.
        assertEquals("Amoxicillin 500", ((EditText) medicine.findViewById(R.id.edtxt_medicine_name)).getText().toString());
        tap(medicine, R.id.txt_time_twice);
        tap(medicine, R.id.rbtn_after_food);
        tap(medicine, R.id.txt_done);
        SignedInDoctor.await(medicine::isFinishing);
        shadowOf(form).receiveResult(medicineIntent, Activity.RESULT_OK, shadowOf(medicine).getResultIntent());
        tap(form, R.id.txtSavePrescription);
        // The save is refused with this toast.
        assertEquals("Please fill any of the symptom, finding or diagnosis", ShadowToast.getTextOfLatestToast());
        // The pause gives a save time to happen; afterwards the list must still hold only P1, and
        // the form must still be open.
        AppHost.idle(500);
        assertEquals("P1", patient.prescriptions.get(0).get("id"));
        assertTrue(!form.isFinishing() && patient.prescriptions.size() == 1);
    }
}
