/*
 * Hosts three appointment tabs, confirmed, requested and feedback, in a ViewPager tied to a
 * TabLayout. Each time a page is selected, it reports a code to the hosting activity through
 * AppointmentFragmentListener. The first page gets one code and the other two pages share another.
 * A checked change on the red_color_selected button jumps to the requested tab.
 */
package com.valderix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.valderix.adapter.CommonPageAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.network.R;

public class AppointmentFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

  @BindView(R.id.vwPager) ViewPager vWPager;
  @BindView(R.id.tabs) TabLayout tabs;
  /**
   * Set only when the attaching context implements the listener; otherwise it stays null.
   */
  private AppointmentFragmentListener appointmentFragmentListener;

  public AppointmentFragment() {
    // Required empty public constructor
  }

  @Override public void onAttach(Context activity) {
    super.onAttach(activity);
    if (activity instanceof AppointmentFragmentListener) {
      appointmentFragmentListener = (AppointmentFragmentListener) activity;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initializePresenter() {

  }

  @Override
  protected void injectComponent(ApplicationComponent applicationComponent) {

  }

  @Override
  int getFragmentLayout() {
    return R.layout.fragment_appointments;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setUpUiElements();
  }

  private void setUpUiElements() {
    // Uses the child fragment manager so the tab fragments belong to this fragment rather than to
    // the activity.
    CommonPageAdapter pageAdapter = new CommonPageAdapter(getChildFragmentManager());
    pageAdapter.addFragment(new ConfirmedAppointmentFragment(), "CONFIRMED");
    pageAdapter.addFragment(UnconfirmedAppointmentCategoryFragment.getInstance("INP"), "REQUESTED");
    pageAdapter.addFragment(new AppointmentFeedbackFragment(), "FEEDBACK");
    vWPager.setAdapter(pageAdapter);
    vWPager.addOnPageChangeListener(this);
    // With three pages, a limit of 2 keeps every page alive from any selected one, so switching
    // tabs does not recreate the list fragments.
    vWPager.setOffscreenPageLimit(2);
    // Called after setAdapter so the tabs take their titles from the adapter's pages.
    tabs.setupWithViewPager(vWPager);
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @OnCheckedChanged(R.id.red_color_selected) void onRedColorSelected(boolean isChecked) {
    // Index 1 is REQUESTED in the order the pages were added above; unchecking does nothing.
    if (isChecked) vWPager.setCurrentItem(1, true);
  }

  @Override public void onPageSelected(int position) {

    // Only page 0 reports 1005; pages 1 and 2 both report 1006.
    if (position == 0) {
      appointmentFragmentListener.setAppointmentCurrentFragment(1005);
    } else {
      appointmentFragmentListener.setAppointmentCurrentFragment(1006);
    }
  }

  @Override public void onPageScrollStateChanged(int state) {
  }

  public interface AppointmentFragmentListener {
    void setAppointmentCurrentFragment(int currentFragment);
  }
}
