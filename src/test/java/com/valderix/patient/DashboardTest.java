/*
 * Tests of the Manage screens' clinic dashboard, run under HostRunner against an in-memory backend
 * that each test seeds through AppHost.backend() before starting the screen. Each test waits with
 * SignedInDoctor.await for text to appear, because the screens load their data asynchronously. Two
 * static helpers turn views into something a test can assert on: texts flattens a view tree into
 * one string, and chartValues reads a BarChart's bars by reflection. PatientRecordTest also uses
 * texts.
 */
package com.valderix.patient;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.control.BarChart;
import com.valderix.backend.PatientRoutes;
import com.valderix.fragment.DashboardFragment;
import com.valderix.fragment.NewPaymentListFragment;
import com.valderix.practice.PracticeHost;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class DashboardTest {
    /**
     * Walks the tree depth first and appends each TextView's text followed by "|". Views that are
     * neither TextViews nor ViewGroups add nothing. For example, a group holding the TextViews "Rs
     * 400" and "1" gives "Rs 400|1|". The separators let a test match a whole value, such as
     * "|1|", instead of a digit inside a longer number.
     */
    static String texts(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** Profile hub → Payment Due, Reports: each opens its Manage section; only Payment Due has the add button. */
    @Test
    public void opensManageSectionsFromTheHub() {
        // A session is set up first. Each openFromHub call opens a new hub and taps one item, and
        // the activity it returns is cast to ManageDetailActivity.
        PracticeHost.signIn("VFD", 1);
        ManageDetailActivity dues = (ManageDetailActivity) PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_payment);
        // Lets queued main-looper work run so the section's fragment is attached before it is
        // looked up by its tag "1".
        AppHost.idle(100);
        assertTrue(dues.getSupportFragmentManager().findFragmentByTag("1") instanceof NewPaymentListFragment);
        // The add button is the shared fabFeedSubscription view. It is visible for Payment Due
        // here and must be GONE for Reports below.
        assertEquals(View.VISIBLE, dues.findViewById(R.id.fabFeedSubscription).getVisibility());
        ManageDetailActivity reports = (ManageDetailActivity) PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_reports);
        AppHost.idle(500);
        // Tag "7" holds the DashboardFragment, which is why the other tests open section 7 to
        // reach the dashboard.
        assertTrue(reports.getSupportFragmentManager().findFragmentByTag("7") instanceof DashboardFragment);
        assertEquals(View.GONE, reports.findViewById(R.id.fabFeedSubscription).getVisibility());
    }

    /** Dashboard: the summary tiles, the days a patient's due is outstanding and the treatments table come from the clinic's patients and visits. */
    @Test
    public void showsTheClinicSummary() {
        SignedInDoctor doctor = new SignedInDoctor(false);
        PatientRoutes.Patient p = AppHost.backend().patients.addPatient(doctor.account,
                Map.of("firstName", "Kavya", "mobile", "9800000051", "gender", "Female"));
        // The summary is expected to show Rs 400 and Rs 1,100, the second being 1500 − 400.
        p.credit = 1500;
        p.debit = 400;
        // The visit is 12 × 86,400,000 ms in the past, so the outstanding-days chart is expected
        // to draw a bar of 12.
        p.visits.add(Map.of("visitDate", System.currentTimeMillis() - 12 * 86_400_000L, "totalCharges", 1500,
                "serviceSROs", List.of(Map.of("serviceName", "Scaling", "servicedPrice", 1500))));
        Activity dashboard = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 7));
        // Waits for the summary's heading text, because the figures arrive only after the backend
        // call completes.
        SignedInDoctor.await(() -> texts(dashboard.findViewById(R.id.ll_summary)).contains("Total patients treated"));
        String summary = texts(dashboard.findViewById(R.id.ll_summary));
        // The regex accepts "Rs 1100|" and "Rs 1,100|" alike. "|1|" is the single patient treated.
        // The summary string is the failure message, so a mismatch shows what was drawn.
        assertTrue(summary, summary.contains("Rs 400|") && summary.matches(".*Rs 1,?100\\|.*") && summary.contains("|1|"));
        // the visit 12 days ago is what the part still due is owed for
        ViewGroup days = dashboard.findViewById(R.id.ll_osDays);
        // Exactly one chart is expected for the one patient with money still due.
        SignedInDoctor.await(() -> days.getChildCount() == 1);
        // A delta of 0 requires the first bar to be exactly 12.
        assertEquals(12f, chartValues((BarChart) days.getChildAt(0))[0], 0);
        SignedInDoctor.await(() -> texts(dashboard.findViewById(R.id.ll_treatmentVolume)).contains("Scaling"));
    }

    /** The bars a chart draws (its own field: the chart offers no getter). */
    static float[] chartValues(BarChart chart) {
        try {
            // BarChart has no getter, so the private yValues array is read directly. A renamed
            // field ends in an AssertionError instead of a checked exception the tests would have
            // to declare.
            java.lang.reflect.Field y = BarChart.class.getDeclaredField("yValues");
            y.setAccessible(true);
            return (float[]) y.get(chart);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The treatments table covers the last two weeks; a start date chosen further back and Go bring in an older visit. */
    @Test
    public void dateRangeChoosesTheVisitsCounted() {
        SignedInDoctor doctor = new SignedInDoctor(false);
        PatientRoutes.Patient p = AppHost.backend().patients.addPatient(doctor.account,
                Map.of("firstName", "Kavya", "mobile", "9800000052", "gender", "Female"));
        // At 30 days back, the visit falls outside the default two-week range.
        long monthAgo = System.currentTimeMillis() - 30 * 86_400_000L;
        p.visits.add(Map.of("visitDate", monthAgo, "totalCharges", 900,
                "serviceSROs", List.of(Map.of("serviceName", "Filling", "servicedPrice", 900))));
        Activity dashboard = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 7));
        SignedInDoctor.await(() -> texts(dashboard.findViewById(R.id.ll_summary)).contains("Total patients treated"));
        // Before a range is chosen, the older visit must be missing from the table.
        assertFalse(texts(dashboard.findViewById(R.id.ll_treatmentVolume)).contains("Filling"));
        dashboard.findViewById(R.id.et_startDate).performClick();
        Calendar start = Calendar.getInstance();
        // The start date is set one day before the visit, so the visit falls inside the chosen
        // range.
        start.setTimeInMillis(monthAgo - 86_400_000L);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which is the same convention DatePickerDialog.updateDate
        // expects.
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(50); // the dialog hands the date on through the main looper
        // Choosing a date alone does not refresh the table; Go applies the range.
        dashboard.findViewById(R.id.btn_go).performClick();
        SignedInDoctor.await(() -> texts(dashboard.findViewById(R.id.ll_treatmentVolume)).contains("Filling"));
    }
}
