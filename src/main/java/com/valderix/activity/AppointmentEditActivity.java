package com.valderix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.valderix.R;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.fragment.CreateAppointmentFragment;

/**
 * Entry point for creating or editing an appointment. With an "appointmentSRO" extra it edits
 * that appointment in CreateAppointmentFragment. Without one it hands over to
 * NewCreateAppointmentActivity, where a single or a recurring appointment is booked; the result
 * goes back to this screen's caller.
 */
public class AppointmentEditActivity extends BaseActivity {

    FrameLayout frmLytContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().hasExtra("appointmentSRO")) {
            Intent intent = new Intent(this, NewCreateAppointmentActivity.class);
            intent.putExtras(getIntent());
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Edit Appointment");
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            addFragment(R.id.frmLytContent, CreateAppointmentFragment.getInstance(getIntent().getExtras()), false,
                    CreateAppointmentFragment.class.getSimpleName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
    }

    @Override
    public void initializePresenter() {
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_appointment_edit;
    }
}
