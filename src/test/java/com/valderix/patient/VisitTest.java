/*
 * Exercises recording, editing, mailing and deleting patient visits through the app's screens,
 * reading the results back from the test backend's patient records. Each test signs in a paid
 * doctor, seeds a patient and, where a clinic must be chosen, a one-clinic list in preferences,
 * then opens the patient record or a patients list. Child screens are driven by hand: each started
 * intent is kept with peekNextStartedActivity, the child is taken with AppHost.next and filled in,
 * and its result is delivered back with receiveResult, because Robolectric does not pass results
 * between activities on its own. Saves are asynchronous, so steps wait with SignedInDoctor.await.
 */
package com.valderix.patient;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.NewRecordVisitActivity;
import com.valderix.backend.PatientRoutes;
import com.valderix.data.response.SearchMedicineResponse;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.rx.PrescriptionTest;
import com.valderix.service.MasterDataSyncService;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class VisitTest {
    /**
     * Taps the positive button of the most recently shown dialog; the e-mail and delete actions
     * below each open one.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The record's record-visit action: a visit with the complaint, a treatment at its price, a prescription, a deposit and the
     * clinic chosen is saved and billed on the server; edited from the record's visits, it opens with its prescription's medicines.
     */
    @Test
    public void recordsAVisit() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        // the clinics the app keeps from get/account/status
        AppPreferences.setMulticlinicList(AppHost.application(),
                "[{\"allowedToManage\":true,\"clinicLocationSRO\":{\"id\":\"c1\",\"friendlyName\":\"City Clinic\"}}]");
        PatientRoutes.Patient patient = PatientRecordTest.kavya(doctor);
        Activity record = PatientRecordTest.openRecord();
        // The edit icon turning visible is taken as the sign that the record has loaded, before
        // its menu is used.
        SignedInDoctor.await(() -> record.findViewById(R.id.imageVw_edit).getVisibility() == android.view.View.VISIBLE);
        shadowOf(record).clickMenuItem(R.id.menu_recordVisit);
        Activity visitForm = AppHost.next(record);
        assertTrue(String.valueOf(visitForm), visitForm instanceof NewRecordVisitActivity);
        ((EditText) visitForm.findViewById(R.id.editText_complaint)).setText("Toothache");
        ((EditText) visitForm.findViewById(R.id.editText_consultation)).setText("Filling advised");
        // a treatment from the catalogue the home screen's sync service stores, at the price entered on its screen
        Robolectric.buildIntentService(MasterDataSyncService.class).create().handleIntent();
        // The catalogue was filled just above by calling the sync service's handleIntent directly,
        // without starting the service, so the picker opened here has rows to show.
        visitForm.findViewById(R.id.txtVw_treatment).performClick();
        Intent treatmentsIntent = shadowOf(visitForm).peekNextStartedActivity();
        Activity treatments = AppHost.next(visitForm);
        ListView rows = treatments.findViewById(R.id.lv_treament_category);
        // Position 3 depends on the order in which the synced catalogue is stored; the name is
        // checked before the tap, so a reordered catalogue fails here rather than adding the wrong
        // treatment.
        assertEquals("Scaling", ((TextView) rows.getAdapter().getView(3, null, rows).findViewById(R.id.row_treatment_category_tv_name)).getText().toString());
        // Each getView call with a null convertView builds a fresh row, so the view tapped here is
        // not the one checked above, though both come from the same position.
        rows.getAdapter().getView(3, null, rows).findViewById(R.id.row_treatment_category_rl_container).performClick();
        Intent detailsIntent = shadowOf(treatments).peekNextStartedActivity();
        Activity details = AppHost.next(treatments);
        ((EditText) details.findViewById(R.id.treatment_price_view).findViewById(R.id.edit_text)).setText("1500");
        details.findViewById(R.id.basetab_button_done).performClick();
        // Results are relayed in order: the price screen back to the treatment list here, then,
        // after Add, the list back to the visit form.
        shadowOf(treatments).receiveResult(detailsIntent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        treatments.findViewById(R.id.basetab_button_add).performClick();
        shadowOf(visitForm).receiveResult(treatmentsIntent, Activity.RESULT_OK, shadowOf(treatments).getResultIntent());
        String bill = ((TextView) visitForm.findViewById(R.id.txtVw_treatment)).getText().toString();
        // The comma is optional so the amount matches with or without a thousands separator, as in
        // "Rs 1,500 | Scaling" or "Rs 1500 | Scaling".
        assertTrue(bill, bill.matches("Rs 1,?500 \\| Scaling"));

        visitForm.findViewById(R.id.txtVw_prescription).performClick(); // a prescription written inside the visit
        Intent prescriptionIntent = shadowOf(visitForm).peekNextStartedActivity();
        Activity prescription = AppHost.next(visitForm);
        // A heading row is tapped before the add row that follows it.
        PrescriptionTest.tapRow(prescription, 1, R.id.txtHeading);
        PrescriptionTest.tapRow(prescription, 2, R.id.txtAddNewDiagnosis);
        Intent keywordIntent = shadowOf(prescription).peekNextStartedActivity();
        Activity keyword = AppHost.next(prescription);
        ((EditText) keyword.findViewById(R.id.edtxt_symptom_name)).setText("Pulpitis");
        keyword.findViewById(R.id.txt_done).performClick();
        // Waits for the keyword screen to finish, so its result is read only after it has been
        // set.
        SignedInDoctor.await(keyword::isFinishing);
        shadowOf(prescription).receiveResult(keywordIntent, Activity.RESULT_OK, shadowOf(keyword).getResultIntent());
        PrescriptionTest.tapRow(prescription, 3, R.id.txtHeading);
        PrescriptionTest.tapRow(prescription, 3, R.id.txtAddNewMedicine);
        Intent medicineIntent = shadowOf(prescription).peekNextStartedActivity();
        Activity medicine = AppHost.next(prescription);
        ((EditText) medicine.findViewById(R.id.edtxt_medicine_name)).setText("Ibuprofen 400");
        // One choice from each group the ids name: dose, frequency, food timing and duration.
        PrescriptionTest.tap(medicine, R.id.txt_dose_one);
        PrescriptionTest.tap(medicine, R.id.txt_time_once);
        PrescriptionTest.tap(medicine, R.id.rbtn_after_food);
        PrescriptionTest.tap(medicine, R.id.txt_dur_5);
        PrescriptionTest.tap(medicine, R.id.txt_done);
        SignedInDoctor.await(medicine::isFinishing);
        shadowOf(prescription).receiveResult(medicineIntent, Activity.RESULT_OK, shadowOf(medicine).getResultIntent());
        // Saving the prescription sets its result, which the visit form receives on the next line.
        PrescriptionTest.tap(prescription, R.id.txtSavePrescription);
        shadowOf(visitForm).receiveResult(prescriptionIntent, Activity.RESULT_OK, shadowOf(prescription).getResultIntent());

        visitForm.findViewById(R.id.txtVw_payment).performClick(); // a deposit taken with the visit
        Intent paymentIntent = shadowOf(visitForm).peekNextStartedActivity();
        Activity payment = AppHost.next(visitForm);
        ((EditText) payment.findViewById(R.id.et_amount)).setText("1000");
        // The same done action as a stand-alone payment; its result is relayed to the visit form.
        shadowOf(payment).clickMenuItem(R.id.action_done);
        shadowOf(visitForm).receiveResult(paymentIntent, Activity.RESULT_OK, shadowOf(payment).getResultIntent());

        visitForm.findViewById(R.id.txtVw_clinic).performClick();
        // Lets pending main-thread work run so the clinic dialog exists before it is read.
        AppHost.idle(20);
        AlertDialog clinics = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is the only clinic in the stored list, with id c1, which the saved visit must
        // carry.
        clinics.getListView().performItemClick(null, 0, 0);
        visitForm.findViewById(R.id.txtDone).performClick();
        // The form finishes once the save completes; the assertions below read the backend's first
        // stored visit.
        SignedInDoctor.await(visitForm::isFinishing);
        assertEquals("Toothache", patient.visits.get(0).get("patientProblem"));
        assertEquals("c1", patient.visits.get(0).get("clinicLocationId"));
        // The stored services list is read through an unchecked cast, and its first entry should
        // be the treatment picked above.
        Map<String, Object> service = ((List<Map<String, Object>>) patient.visits.get(0).get("serviceSROs")).get(0);
        assertEquals("Scaling", service.get("serviceName"));
        // The price typed on the details screen, 1500, stored as an integer.
        assertEquals(1500, service.get("servicedPrice"));
        // Each sum reads as the patient's starting balance plus this visit: credit rises by the
        // 1500 treatment and debit by the 1000 deposit.
        assertTrue(patient.credit == 1500 + 1500 && patient.debit == 400 + 1000);

        // Reopened so the edit starts from the saved visit.
        Activity again = PatientRecordTest.openRecord();
        again.findViewById(R.id.relLyt_visits).performClick();
        // The visits panel builds its rows after a load, so the edit row is looked up until it
        // exists.
        SignedInDoctor.await(() -> again.findViewById(R.id.lnrLyt_edit) != null);
        again.findViewById(R.id.lnrLyt_edit).performClick();
        Activity edit = AppHost.next(again);
        TextView prescribed = edit.findViewById(R.id.txtVw_prescription);
        // This text appears once the edited visit has loaded its prescription.
        SignedInDoctor.await(() -> "Prescription has been added".equals(prescribed.getText().toString()));
        prescribed.performClick();
        // The intent for the prescription screen carries the visit's medicines under "medicines",
        // and the first should be the one written above.
        List<SearchMedicineResponse.Medicine> medicines = shadowOf(edit).getNextStartedActivity().getParcelableArrayListExtra("medicines");
        assertEquals("Ibuprofen 400", medicines.get(0).name);
    }

    /** A visit edited from the record's visits list, and saved with no other date chosen, keeps its date. */
    @Test
    public void editingAVisitKeepsItsDate() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        PatientRoutes.Patient patient = PatientRecordTest.kavya(doctor);
        AppPreferences.setMulticlinicList(AppHost.application(),
                "[{\"allowedToManage\":true,\"clinicLocationSRO\":{\"id\":\"c1\",\"friendlyName\":\"City Clinic\"}}]");
        // Seven days back: 7 × 86,400,000 ms = 604,800,000 ms before now.
        long lastWeek = System.currentTimeMillis() - 7 * 86_400_000L;
        // Wrapped in a HashMap because Map.of returns an immutable map; id 78 and this date are
        // what the edit must keep.
        patient.visits.add(new HashMap<>(Map.of("id", 78, "visitDate", lastWeek, "totalCharges", 0, "clinicLocationId", "c1",
                "patientProblem", "Toothache", "serviceSROs", new ArrayList<>())));
        Activity record = PatientRecordTest.openRecord();
        record.findViewById(R.id.relLyt_visits).performClick();
        SignedInDoctor.await(() -> record.findViewById(R.id.lnrLyt_edit) != null);
        record.findViewById(R.id.lnrLyt_edit).performClick();
        Activity edit = AppHost.next(record);
        // Waits for the complaint to load, so the save below sends the loaded visit rather than an
        // empty form.
        SignedInDoctor.await(() -> "Toothache".equals(((EditText) edit.findViewById(R.id.editText_complaint)).getText().toString()));
        // A clinic is chosen again, while the date picker is never touched.
        edit.findViewById(R.id.txtVw_clinic).performClick();
        AppHost.idle(20);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        edit.findViewById(R.id.txtDone).performClick();
        SignedInDoctor.await(edit::isFinishing);
        // The same long value that was placed in the map, so the date came back unchanged.
        assertEquals(lastWeek, patient.visits.get(0).get("visitDate"));
    }

    /** Patients list, its stored patients shown without a pull → a row's menu → Record visit: the form holds that patient, and the saved visit is theirs. */
    @Test
    public void recordsAVisitFromAPatientsRow() throws InterruptedException {
        SignedInDoctor doctor = new SignedInDoctor(true);
        AppPreferences.setMulticlinicList(AppHost.application(),
                "[{\"allowedToManage\":true,\"clinicLocationSRO\":{\"id\":\"c1\",\"friendlyName\":\"City Clinic\"}}]");
        PatientRoutes.Patient ravi = PatientListTest.addPatient(doctor.account, "Ravi", "Kumar", "9800000011");
        // Called with 1 for the one patient just added on the backend.
        PatientListTest.syncedPatients(1);
        // Opened with startBeforeFirstFrame, the same timing the Payment Due test uses.
        Activity patients = SignedInDoctor.startBeforeFirstFrame(ManageDetailActivity.getStartIntent(AppHost.application(), 6));
        RecyclerView rows = patients.findViewById(R.id.rvItems);
        SignedInDoctor.await(() -> rows.getAdapter().getItemCount() == 1);
        SignedInDoctor.pickFromFirstRowMenu(rows, R.id.ivAdditionalPatientOptions, R.id.action_record_visit);
        Activity visitForm = AppHost.next(patients);
        // The form is filled from the tapped row, so the patient's full name shows without a
        // search.
        assertEquals("Ravi Kumar", ((TextView) visitForm.findViewById(R.id.txtVw_patientName)).getText().toString());
        ((EditText) visitForm.findViewById(R.id.editText_complaint)).setText("Fever");
        visitForm.findViewById(R.id.txtVw_clinic).performClick();
        AppHost.idle(20);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        visitForm.findViewById(R.id.txtDone).performClick();
        SignedInDoctor.await(visitForm::isFinishing);
        // The visit is stored on the record of the same patient whose row was used.
        assertEquals("Fever", ravi.visits.get(0).get("patientProblem"));
    }

    /** The record's visits list: e-mailing a visit's invoice and deleting the visit go through the server; the record then shows no visits. */
    @Test
    public void mailsTheInvoiceThenDeletesTheVisit() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        PatientRoutes.Patient patient = AppHost.backend().patients.addPatient(doctor.account,
                Map.of("firstName", "Kavya", "lastName", "Menon", "mobile", "9800000071", "gender", "Female", "email", "kavya@mail.example"));
        // A mutable visit map with id 77 and one 800 Scaling service; credit is set to match so
        // the balance can be checked after deletion.
        Map<String, Object> visit = new HashMap<>(Map.of("id", 77, "visitDate", System.currentTimeMillis(), "totalCharges", 800,
                "serviceSROs", new ArrayList<>(List.of(Map.of("id", 1, "serviceName", "Scaling", "servicedPrice", 800, "serviceItemDetailSROs", List.of())))));
        patient.visits.add(visit);
        patient.credit = 800;
        Activity record = PatientRecordTest.openRecord();
        // The count reflects the seeded visit, with nothing saved from the app.
        assertEquals("1", ((TextView) record.findViewById(R.id.txtvw_numvisits)).getText().toString());
        record.findViewById(R.id.relLyt_visits).performClick();
        // The e-mail, delete and edit rows exist only after the visits panel opens and loads.
        SignedInDoctor.await(() -> record.findViewById(R.id.lnrLyt_email) != null);

        record.findViewById(R.id.lnrLyt_email).performClick();
        confirm();
        // The backend adds the visit id 77 to invoicesMailed once it has mailed that invoice.
        SignedInDoctor.await(() -> patient.invoicesMailed.contains(77));

        record.findViewById(R.id.lnrLyt_delete).performClick();
        confirm();
        // An empty visits list on the backend shows the delete reached the server.
        SignedInDoctor.await(patient.visits::isEmpty);
        // Checks for null first, since the view may be missing while the record reloads; with no
        // visits the count reads "No" rather than "0".
        SignedInDoctor.await(() -> record.findViewById(R.id.txtvw_numvisits) != null
                && "No".equals(((TextView) record.findViewById(R.id.txtvw_numvisits)).getText().toString()));
        // The 800 charge leaves with the visit: 800 - 800 = 0.
        assertTrue(patient.credit == 0);
    }
}
