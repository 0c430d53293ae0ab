/*
 * Shows a two-tab screen of appointments and patients, unless the stored user config reports no
 * clinics; in that case an overlay asks for clinic details, and the upload button opens
 * onboarding. The tabs come from a CommonPageAdapter, and their custom views are attached once the
 * TabLayout has been laid out. selectTab either selects a tab at once or stores the index, which
 * initViewPager applies only if that tab exists. Page changes report a code to the host activity
 * through the listener captured in onAttach. onViewCreated dereferences userDatabaseManager, so
 * injectComponent must have run first.
 */
package com.valderix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.adapter.CommonPageAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.onboarding.OnBoardingActivity;

public class ManageFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private CommonPageAdapter commonPageAdapter;

    private UserDatabaseManager userDatabaseManager;

    @BindView(R.id.txtVw_staticTitle)
    BaselineGridTextView txtVwStaticTitle;

    @BindView(R.id.txtVw_staticDescription)
    BaselineGridTextView txtVwStaticDescription;

    @BindView(R.id.buttonUpload)
    Button buttonUpload;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.frmLyt_Unverified)
    FrameLayout frmLytUnverified;

    /**
     * Pending tab index, -1 when none; selectTab sets it for positions of 3 or more, and
     * initViewPager reads it.
     */
    private int tabSelected= -1;

    //Implements the interface between fragment and main activity
    private GrowFragment.ConsultFragmentListener fragmentListener;

    public ManageFragment() {
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The listener is taken only if the host activity implements it; otherwise
        // fragmentListener stays null.
        if (activity instanceof GrowFragment.ConsultFragmentListener) {
            fragmentListener = (GrowFragment.ConsultFragmentListener) activity;
        }
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void injectComponent(ApplicationComponent component) {
        userDatabaseManager = component.userDatabaseManager();
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_make_revenue;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The blocker shows only when a config exists and its clinicCount is zero or less; a null
        // config falls through to the normal tabs. For example, a clinicCount of 0 shows the
        // overlay and never creates the pager adapter.
        if(userDatabaseManager.getUserConfig() != null && userDatabaseManager.getUserConfig().clinicCount() <= 0) {
            setStaticBlockerText();
        }
        else{
            frmLytUnverified.setVisibility(View.GONE);
            setUpUiElements();
        }
        // The cancel button is hidden in both branches.
        btnCancel.setVisibility(View.GONE);

    }

    public void setStaticBlockerText(){
        frmLytUnverified.setVisibility(View.VISIBLE);
        frmLytUnverified.animate().alpha(1);
        txtVwStaticTitle.setText("YOUR CLINIC DETAILS ARE INCOMPLETE");
        txtVwStaticDescription.setText("Providing your clinic details helps us ensure that we provide you with the right patient connections.");
        buttonUpload.setVisibility(View.GONE);
        buttonUpload.setText("ADD CLINIC DETAILS NOW");
        buttonUpload.setVisibility(View.VISIBLE);


    }

    private void setUpUiElements(){
        commonPageAdapter = new CommonPageAdapter(getChildFragmentManager());

        // Pages are added appointments first, then patients; onPageSelected maps positions 0 and 1
        // to its two codes in that order.
        commonPageAdapter.addFragment(new AppointmentFragment(), "APPOINTMENTS");
        commonPageAdapter.addFragment(new NewPatientListFragment(), "PATIENTS");

        viewPager.setAdapter(commonPageAdapter);
        viewPager.addOnPageChangeListener(this);


        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // Setup runs now if the TabLayout is already laid out; otherwise it runs on the first
        // layout change, and the listener then removes itself so later layout changes do not
        // rebuild the tabs.
        if (ViewCompat.isLaidOut(tabs)) {
            initViewPager();
        } else {
            tabs.addOnLayoutChangeListener(
                    new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {

                            initViewPager();
                            tabs.removeOnLayoutChangeListener(this);
                        }
                    });
        }
    }
    private void initViewPager() {

        // setupWithViewPager creates one tab per adapter page, so the loop below sees exactly
        // those tabs.
        tabs.setupWithViewPager(viewPager);


        for (int i = 0, count = tabs.getTabCount(); i < count; i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            View tabView = setTabView(i);
            tab.setCustomView(tabView);
        }

        // A pending selection is applied only if it names an existing tab.
        if (tabSelected != -1 && tabSelected < tabs.getTabCount()) {
            selectTab(tabSelected);
        }

    }

    /**
     * Inflates a tab view, puts the adapter's page title on it and hides its count. It stores the
     * holder as the tab's tag, so the holder can be found again from the tab.
     */
    private View setTabView(int position) {
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_follow_up, null);
        GrowFragment.TabViewHolder holder = new GrowFragment.TabViewHolder(convertView);

        CharSequence pageTitle = commonPageAdapter.getPageTitle(position);
        holder.tvTitle.setText(pageTitle);
        holder.tvCount.setVisibility(View.GONE);
        TabLayout.Tab tabAt = tabs.getTabAt(position);
        tabAt.setTag(holder);
        return convertView;
    }

    public void selectTab(int position) {
        try {
            // Positions below 3 are selected at once; larger ones are stored for initViewPager.
            // Any exception from the lookup or the selection is printed and not rethrown.
            if(position<3){
                tabs.getTabAt(position).select();
            }else{
                tabSelected= position;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only pages 0 and 1 report a code; any other position does nothing.
        switch (position) {
            case 0:
                fragmentListener.setCurrentFragment(1005);
                break;

            case 1:
                fragmentListener.setCurrentFragment(1007);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.buttonUpload)
    public void onUploadButtonClick() {
        // 10003 is passed as the onboarding start code, with null as the third argument.
        Intent intent = OnBoardingActivity.getStartIntent(getActivity(), 10003, null);
        startActivity(intent);
    }
}
