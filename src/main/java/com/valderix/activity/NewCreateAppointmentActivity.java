package com.valderix.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import com.valderix.R;
import com.valderix.adapter.CommonPageAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.fragment.CreateAppointmentFragment;
import com.valderix.fragment.MultipleAppointmentFragment;

/**
 * Books a new appointment: one tab for a single appointment, one for a series of recurring
 * appointments. Both get this screen's extras (patient, start time, source).
 */
public class NewCreateAppointmentActivity extends BaseActivity {

    TabLayout tabLayout;
    View vWDivider;
    ViewPager viewpagerTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("New Appointment");
        actionBar.setDisplayHomeAsUpEnabled(true);
        CommonPageAdapter commonPageAdapter = new CommonPageAdapter(getSupportFragmentManager());
        commonPageAdapter.addFragment(CreateAppointmentFragment.getInstance(getIntent().getExtras()), "SINGLE");
        commonPageAdapter.addFragment(MultipleAppointmentFragment.getInstance(getIntent().getExtras()), "RECURRING");
        viewpagerTab.setAdapter(commonPageAdapter);
        tabLayout.setupWithViewPager(viewpagerTab);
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
        return R.layout.activity_new_create_appointment;
    }
}
