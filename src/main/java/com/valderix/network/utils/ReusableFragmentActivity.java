/*
 * Shows one fragment, chosen by the integer fragmentType intent extra, inside a container, with a
 * done text view that closes the activity. onCreate picks and configures the fragment and sets the
 * button text, addFragment puts it into fragment_container, and onViewClicked finishes on a tap.
 */
package com.valderix.network.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.onboarding.ConsultOnlineFragment;

public class ReusableFragmentActivity extends BaseActivity {

    @BindView(R.id.txt_done) CustomFontTextView txtDone;
    @BindView(R.id.fragment_container) FrameLayout fragmentContainer;

    @Override protected int getMainLayout() {
        return R.layout.activity_reusable_fragment;
    }

    @Override public void injectComponent(MainComponent mainComponent) {

    }

    @Override public void initializePresenter() {

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, which falls to the default branch and finishes the activity
        // at once.
        int fragmentType = getIntent().getIntExtra("fragmentType", 0);
        switch (fragmentType) {
            case 408:
                ConsultOnlineFragment consultOnlineFragment = new ConsultOnlineFragment();
                Bundle args = new Bundle();
                args.putBoolean("isFromOnBoardingFlow", false);
                consultOnlineFragment.setArguments(args);
                // Adding only on a fresh start avoids a second copy after recreation, when the
                // fragment manager restores the fragment itself; the instance built above is then
                // simply not used.
                if (savedInstanceState == null) addFragment(consultOnlineFragment, "ConsultOnlineFragment");
                txtDone.setText("Done");
                break;

            case 14:
                // This fragment comes from the app instance and receives isOnBoarding true,
                // whereas the 408 case passes isFromOnBoardingFlow false.
                Fragment onlineConsultFragment = ImRegister.getAppInstance().getOnlineConsultFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOnBoarding",true);
                onlineConsultFragment.setArguments(bundle);
                if (savedInstanceState == null) addFragment(onlineConsultFragment, "FragmentSCConsultationSettings");
                txtDone.setText("Close");
                break;

            default:
                finish();
                break;
        }
    }

    /**
     * Uses replace, so whatever fragment the container holds is swapped out, and tags the fragment
     * with the given name so it can be found later by tag.
     */
    private void addFragment(Fragment fragment, String fragmentSimpleName) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment, fragmentSimpleName);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();
    }

    @OnClick(R.id.txt_done)
    public void onViewClicked() {
        finish();
    }
}
