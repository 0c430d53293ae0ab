package com.valderix.patient;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.AddPaymentActivity;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.UnpaidUserActivity;
import com.valderix.backend.PatientRoutes;
import com.valderix.fragment.NewPaymentListFragment;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class PaymentTest {
    /** Payment Due lists only the patients who owe; tapping one opens the payment form, whose deposit lowers the due on the server. */
    static Activity openDues(SignedInDoctor doctor) {
        PatientRoutes.Patient owes = AppHost.backend().patients.addPatient(doctor.account,
                Map.of("firstName", "Kavya", "lastName", "Menon", "mobile", "9800000041", "gender", "Female"));
        owes.credit = 1500;
        owes.debit = 400;
        AppHost.backend().patients.addPatient(doctor.account, Map.of("firstName", "Ravi", "mobile", "9800000042", "gender", "Male"));
        Activity manage = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 1));
        ((NewPaymentListFragment) ((ManageDetailActivity) manage).getSupportFragmentManager().findFragmentByTag("1")).onRefresh();
        RecyclerView rows = manage.findViewById(R.id.rvItems);
        SignedInDoctor.await(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 400);
        rows.getChildAt(0).performClick();
        return AppHost.next(manage);
    }

    @Test
    public void listsDuesAndTakesADeposit() {
        SignedInDoctor doctor = new SignedInDoctor(true);
        Activity form = openDues(doctor);
        assertTrue(String.valueOf(form), form instanceof AddPaymentActivity);
        assertEquals("Kavya Menon", ((TextView) form.findViewById(R.id.txtVwPatientName)).getText().toString());
        assertEquals("1100", ((TextView) form.findViewById(R.id.txtVwDueAmount)).getText().toString());
        ((EditText) form.findViewById(R.id.et_amount)).setText("600");
        shadowOf(form).clickMenuItem(R.id.action_done);
        PatientRoutes.Patient kavya = AppHost.backend().patients.patients(doctor.account).get(0);
        SignedInDoctor.await(() -> kavya.debit == 1000);
        assertEquals("deposit", kavya.payments.get(0).get("paymentType"));
        SignedInDoctor.await(form::isFinishing);
    }

    /** An unpaid account's tap on a due opens the unpaid-user screen, not the payment form. */
    @Test
    public void unpaidAccountCannotTakePayments() {
        Activity next = openDues(new SignedInDoctor(false));
        assertTrue(String.valueOf(next), next instanceof UnpaidUserActivity);
    }
}
