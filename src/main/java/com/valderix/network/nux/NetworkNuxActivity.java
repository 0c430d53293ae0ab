/*
 * Runs network onboarding either as a single people-you-may-know fragment in a frame or as a
 * four-page pager whose background blends between colours as the user swipes. onCreate picks the
 * mode from the SHOW_PYMK extra, which a VIEW intent carrying data forces on. In pager mode it
 * also reports through NetworkNuxDone that onboarding was seen. Reaching the second page without
 * contact permission pops a ContactSyncDialog; its permission button goes through
 * NetworkNuxActivityPermissionsDispatcher, which calls syncContacts once READ_CONTACTS is held. A
 * Dagger-built NetworkNuxComponent injects this activity and is exposed through getComponent.
 */
package com.valderix.network.nux;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.InkPageIndicator;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.di.HasComponent;
import com.valderix.network.di.component.DaggerNetworkNuxComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.di.component.NetworkNuxComponent;
import com.valderix.network.dialogs.ContactSyncDialog;
import com.valderix.network.domain.NetworkNuxDone;

import java.util.ArrayList;
import java.util.List;

public class NetworkNuxActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PymkNuxFragment.PymkNuxListener, HasComponent<NetworkNuxComponent>, ContactSyncDialog.OnGetContactPermission {
    InkPageIndicator indicator;
    ViewPager vWPager;
    /**
     * Set by NetworkNuxActivity_MembersInjector when injectComponent runs.
     */
    NetworkNuxDone networkNuxDone;
    FrameLayout frmLyt_main;
    ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Pager backgrounds in page order: yellow, pink, purple, orange; filled by setUpColors, so
     * only pager mode has them.
     */
    Integer[] colors = null;
    int nux_orange, nux_pink, nux_yellow, nux_purple;

    private NetworkNuxAdapter networkNuxAdapter;

    private NetworkNuxComponent networkNuxComponent;
    private boolean showIndividualFollow;

    private ContactSyncDialog contactSyncDialog;

    /**
     * Holds the pager's fragments in insertion order; destroyItem is empty, so pages swiped away
     * keep their fragments instead of having them detached.
     */
    private static class NetworkNuxAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();

        public NetworkNuxAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept; fragments are not destroyed.
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment) {
            mFragmentList.add(fragment);
        }

    }

    /**
     * Both flags are read back in onCreate under the same keys, and a VIEW deep link can override
     * them.
     */
    public static Intent getStartIntent(Context context, boolean showPYMK, boolean showIndividualFollow) {
        Intent intent = new Intent(context, NetworkNuxActivity.class);
        intent.putExtra("SHOW_PYMK", showPYMK);
        intent.putExtra("showIndividualFollow", showIndividualFollow);
        return intent;
    }


    @Override
    protected int getMainLayout() {
        return R.layout.activity_network_nux;
    }

    /**
     * Builds the component on top of the app-wide MainComponent and injects this activity;
     * getComponent returns null until this has run.
     */
    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerNetworkNuxComponent.Builder builder = DaggerNetworkNuxComponent.builder();
        builder.mainComponent(mainComponent);
        this.networkNuxComponent = builder.build();
        networkNuxComponent.inject(this);
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.showIndividualFollow = getIntent().getBooleanExtra("showIndividualFollow", false);
        // Must run before the SHOW_PYMK check below, because it can rewrite that extra on the
        // intent.
        mayBeSetDataFromDeeplink();
        if (getIntent().getBooleanExtra("SHOW_PYMK", false)) {
            frmLyt_main.setBackgroundColor(getResources().getColor(R.color.nux_orange));
            frmLyt_main.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
            vWPager.setVisibility(View.GONE);
            addFragment(R.id.frmLyt_main, PymkNuxFragment.getInstance(showIndividualFollow), false, null);
        } else {
            frmLyt_main.setVisibility(View.GONE);
            indicator.setVisibility(View.VISIBLE);
            vWPager.setVisibility(View.VISIBLE);
            networkNuxAdapter = new NetworkNuxAdapter(getSupportFragmentManager());
            setUpColors();
            addFragmentsToAdapter();
            vWPager.setAdapter(networkNuxAdapter);
            // The dots are bound only on KitKat and later; older devices keep the pager but hide
            // the dots while still reserving their space.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                indicator.setViewPager(vWPager);
            } else {
                indicator.setVisibility(View.INVISIBLE);
            }
            vWPager.addOnPageChangeListener(this);
            //Inform server that user has seen Netwrok onBoarding NUX.
            networkNuxDone.networkNuxDone(new BaseServiceRequest());
        }
    }

    /**
     * Any ACTION_VIEW intent with non-empty data, whatever the link, switches to single-fragment
     * mode with individual follow on by writing SHOW_PYMK back onto the intent.
     */
    private void mayBeSetDataFromDeeplink() {
        String intentAction = getIntent().getAction();
        String intentString = getIntent().getDataString();
        if (Intent.ACTION_VIEW.equalsIgnoreCase(intentAction) && !TextUtils.isEmpty(intentString)) {
            getIntent().putExtra("SHOW_PYMK", true);
            this.showIndividualFollow = true;
        }
    }

    private void setUpColors() {
        nux_orange = getResources().getColor(R.color.nux_orange);
        nux_pink = getResources().getColor(R.color.nux_pink);
        nux_yellow = getResources().getColor(R.color.nux_yellow);
        nux_purple = getResources().getColor(R.color.nux_purple);
        colors = new Integer[]{nux_yellow, nux_pink, nux_purple, nux_orange};
    }

    private void addFragmentsToAdapter() {
        networkNuxAdapter.addFrag(TextNuxFragment.getInstance(R.drawable.banner_network_nux_connect, getString(R.string.nux_title_one), getString(R.string.nux_description_one)));
        networkNuxAdapter.addFrag(TextNuxFragment.getInstance(R.drawable.banner_network_nux_informed, getString(R.string.nux_title_two), getString(R.string.nux_description_two)));
        networkNuxAdapter.addFrag(TextNuxFragment.getInstance(R.drawable.banner_network_nux_collaborate, getString(R.string.nux_title_three), getString(R.string.nux_description_three)));
        networkNuxAdapter.addFrag(PymkNuxFragment.getInstance(showIndividualFollow));
    }

    /**
     * Blends from colors[position] toward colors[position + 1] by positionOffset, so halfway from
     * page 0 to page 1 gives the midpoint of yellow and pink; on the last page, or past the end of
     * colors, the background is fixed to orange.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position < (networkNuxAdapter.getCount() - 1) && position < (colors.length - 1)) {
            vWPager.setBackgroundColor((Integer) argbEvaluator.evaluate(positionOffset, colors[position], colors[position + 1]));
        } else {
            vWPager.setBackgroundColor(colors[colors.length - 1]);
        }
    }

    /**
     * Fades the dots out on the last page, the PYMK page, and back in elsewhere. Landing on page 1
     * without contact permission shows the sync dialog after 500 ms, and an exception while
     * showing it is caught and printed.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == (networkNuxAdapter.getCount() - 1)) {
            indicator.animate().alpha(0);
        } else if (indicator.getAlpha() < 1) {
            indicator.animate().alpha(1);
        }
        if (position == 1 && !RavenUtils.isReadContactPermissionGranted(this)) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        contactSyncDialog = new ContactSyncDialog(NetworkNuxActivity.this, NetworkNuxActivity.this);
                        contactSyncDialog.show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The PYMK fragment's done action closes onboarding the same way the back button does.
     */
    @Override
    public void onDoneTapped() {
        onBackPressed();
    }

    @Override
    public NetworkNuxComponent getComponent() {
        return networkNuxComponent;
    }

    @Override
    public void onGetContactPermissionTapped() {
        NetworkNuxActivityPermissionsDispatcher.syncContactsWithCheck(this);
    }

    /**
     * Reached through the dispatcher once READ_CONTACTS is held; passes action code 903 to
     * ImRegister, records the sync time and permission, and closes the dialog if one was shown.
     */
    public void syncContacts() {
        ImRegister.getAppInstance().generateActionFromRaven(this, null, 903);
        RavenPreferences.setLastContactSyncTime(this);
        RavenPreferences.setContactsSyncPermission(this);
        if (contactSyncDialog != null) {
            contactSyncDialog.dismiss();
        }
    }

    /**
     * Forwards the result so the dispatcher can finish a pending contact sync.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NetworkNuxActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
