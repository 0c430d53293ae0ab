/*
 * Sets up the action bar and places one YourClinicFragment into the frmlyt_content container of a
 * generic fragment-container layout. It needs no injected objects or presenter, so both of those
 * hooks are empty.
 */
package com.valderix.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.valderix.di.component.ApplicationComponent;
import com.valderix.fragment.YourClinicFragment;
import com.valderix.im4a.R;

/**
 * Hosts YourClinicFragment, the list of the doctor's clinics.
 */
public class YourClinicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title and up
        // arrow are set only if one exists.
        if (actionBar != null) {
            actionBar.setTitle("Your Clinics");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        addFragment(R.id.frmlyt_content, new YourClinicFragment(), false, YourClinicFragment.class.getSimpleName());
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
