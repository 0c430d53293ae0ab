package com.valderix.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.valderix.R;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.fragment.RoiDeliverableFragment;

/**
 * Hosts RoiDeliverableFragment, the practice earnings and deliverables summary, in frmLytContent.
 */
public class RoiSummaryActivity extends BaseActivity {

    /**
     * Set by RoiSummaryActivity_ViewBinding.
     */
    FrameLayout frmLytContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Summary");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        addFragment(R.id.frmLytContent, new RoiDeliverableFragment(), false, RoiDeliverableFragment.class.getSimpleName());
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_roi_summary;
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
