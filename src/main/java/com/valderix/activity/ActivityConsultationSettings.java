/*
 * Shows a FragmentSCConsultationSettings inside the main frame layout, using the layout's toolbar
 * as the action bar, with the Up button acting as Back.
 */
package com.valderix.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.di.component.ApplicationComponent;
import com.valderix.fragment.FragmentSCConsultationSettings;
import com.valderix.network.R;

public class ActivityConsultationSettings extends BaseActivity {

    @BindView(R.id.frmLytMain)
    FrameLayout frmLytMain;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_consultation_settings);
        // Binding must follow setContentView so the annotated fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        // The toolbar has to be set as the support action bar before getSupportActionBar can
        // return it here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        addFragment(R.id.frmLytMain, new FragmentSCConsultationSettings(), false, FragmentSCConsultationSettings.class.getSimpleName());
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_consultation_settings;
    }

    /**
     * Left empty: this screen injects no dependencies.
     */
    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {

    }

    /**
     * Left empty: this screen creates no presenter.
     */
    @Override
    public void initializePresenter() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
