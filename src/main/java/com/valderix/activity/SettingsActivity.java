package com.valderix.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.valderix.di.component.ApplicationComponent;
import com.valderix.fragment.SettingsFragment;
import com.valderix.fragment.TreatmentsSettingsFragment;
import com.valderix.im4a.R;

/**
 * Hosts SettingsFragment in frmLytContent, or TreatmentsSettingsFragment when the intent's
 * "treatment_settings" is true.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Set by SettingsActivity_ViewBinding.
     */
    FrameLayout frmLytContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Settings");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Fragment fragment = getIntent().getBooleanExtra("treatment_settings", false) ? new TreatmentsSettingsFragment() : new SettingsFragment();
        addFragment(R.id.frmlyt_content, fragment, false, fragment.getClass().getSimpleName());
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
