/*
 * Hosts one of several screens in frmLytContent, picked by a numeric id through changeFragment,
 * and sets the action bar title to match. The launch intent's "redirect_screen_id" extra, from
 * getStartIntent or from a VIEW deeplink, is passed in the extras to ManageDetailPresenter.start.
 * ManageDetailView methods let the presenter pick the screen, swap the floating button's icon,
 * show or hide it, and show or hide the list/day toggle. Taps on the floating button or the filter
 * image go to the presenter's filterTapped, and checking the list or day radio button posts an
 * EventBus event for the appointment fragments.
 */
package com.valderix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.valderix.di.component.ApplicationComponent;
import com.valderix.fragment.AppFeedFragmentByMe;
import com.valderix.fragment.AppointmentFragment;
import com.valderix.fragment.ConfirmedAppointmentFragment;
import com.valderix.fragment.ContentPanelFragment;
import com.valderix.fragment.DashboardFragment;
import com.valderix.fragment.ManageSettingsFragment;
import com.valderix.fragment.NewCalendarFragment;
import com.valderix.fragment.NewPatientListFragment;
import com.valderix.fragment.NewPaymentListFragment;
import com.valderix.fragment.PackageOptionsFragment;
import com.valderix.fragment.PatientFeedbackTabFragment;
import com.valderix.im4a.R;
import com.valderix.im4a.fragment.AnsweredQuestionsFragment;
import com.valderix.presenter.ManageDetailPresenter;
import com.valderix.presenter.ManageDetailView;
import com.valderix.utils.DeeplinkUtils;

import javax.inject.Inject;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

public class ManageDetailActivity extends BaseViewPresenterActivity<ManageDetailPresenter> implements ManageDetailView, AppointmentFragment.AppointmentFragmentListener {
    /**
     * Starts at -1, an id no case uses, so the first changeFragment call always shows a fragment.
     */
    private int currentFragmentId = -1;
    @InjectView(R.id.radioBtnList)
    RadioButton radioBtnList;
    @InjectView(R.id.radioBtnDay)
    RadioButton radioBtnDay;
    @InjectView(R.id.frmLytContent)
    FrameLayout frmLytContent;
    @InjectView(R.id.lyt_tab_selector)
    CardView lyt_tab_selector;
    @InjectView(R.id.fabFeedSubscription)
    FloatingActionButton fabFeedSubscription;
    /**
     * Filled when injectComponent runs the application component's inject for this activity.
     */
    @Inject
    ManageDetailPresenter manageDetailPresenter;

    public ManageDetailActivity() {
    }

    /**
     * Builds the launch intent with the id of the screen to open, for example 7 for the dashboard
     * as mapped in changeFragment.
     */
    public static Intent getStartIntent(Context context, int redirect_screen_id) {
        Intent intent = new Intent(context, ManageDetailActivity.class);
        intent.putExtra("redirect_screen_id", redirect_screen_id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the presenter starts, because it writes the deeplink's screen id into
        // the same extras passed on the next line.
        mayBeSetDataFromDeeplink(getIntent());
        manageDetailPresenter.start(getIntent().getExtras());
    }

    private void mayBeSetDataFromDeeplink(Intent intent) {
        String action = intent.getAction();
        String data = intent.getDataString();
        // Only a VIEW intent with non-empty data counts as a deeplink; otherwise any extra already
        // in the intent is left as it is.
        if (Intent.ACTION_VIEW.equalsIgnoreCase(action) && !TextUtils.isEmpty(data)) {
            final int fragmentId = DeeplinkUtils.findHomeScreenFragmentIdFromDeeplink(data);
            // Writes to getIntent rather than the intent parameter; both are the same object
            // because onCreate passes getIntent.
            getIntent().putExtra("redirect_screen_id", fragmentId);
        }
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_manage_detail;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves like the back key, and returning true marks the item
                // handled.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideFloatingButton() {
        fabFeedSubscription.hide();
    }

    @Override
    public void showFloatingButton() {
        fabFeedSubscription.show();
    }

    @Override
    public void showCalendarToggle() {
        // Scale and alpha are animated back to 1; visibility is not changed by either animation.
        lyt_tab_selector.animate().scaleX(1).alpha(1).scaleY(1);
    }

    @Override
    public void hideCalendarToggle() {
        // Shrinks the toggle to zero size and alpha; the view stays in the layout.
        lyt_tab_selector.animate().scaleX(0).alpha(0).scaleY(0);
    }

    @Override
    public void changeFabIconToAddPatient() {
        fabFeedSubscription.setImageResource(R.drawable.ic_add_patient);
    }

    @Override
    public void changeFabIconToPlus() {
        fabFeedSubscription.setImageResource(R.drawable.ic_plus);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void initializePresenter() {
        initializePresenter(manageDetailPresenter, this);
    }

    @Override
    public void changeFragment(int id) {
        // Asking for the screen already shown does nothing, so its fragment is not rebuilt.
        if (currentFragmentId == id) {
            return;
        }
        // Stored before the switch, so an id with no case, for example 2, still becomes the
        // current id while the content is left unchanged.
        currentFragmentId = id;

        // Each case sets the title and swaps in a fresh fragment; for example id 13 shows
        // "Calendar" with a new NewCalendarFragment.
        switch (id) {
            case 1:
                getSupportActionBar().setTitle("Payment Due");
                final Fragment fragmentPayments = new NewPaymentListFragment();
                replaceFragment(fragmentPayments);
                break;
            case 7:
                getSupportActionBar().setTitle("Dashboard");
                final Fragment fragmentDashboard = new DashboardFragment();
                replaceFragment(fragmentDashboard);
                break;
            case 6:
                getSupportActionBar().setTitle("Patients");
                final Fragment fragmentPatients = new NewPatientListFragment();
                replaceFragment(fragmentPatients);
                break;
            case 5:
                getSupportActionBar().setTitle("Expenses");
                final Fragment fragmentExpenses = new AllExpenseFragment();
                replaceFragment(fragmentExpenses);
                break;
            case 15:
                getSupportActionBar().setTitle("Patient Feedback");
                final Fragment fragmentPatientFeedback = new PatientFeedbackTabFragment();
                replaceFragment(fragmentPatientFeedback);
                break;
            case 4:
                getSupportActionBar().setTitle("Appointments");
                final Fragment fragmentUpcomingAppointments = new AppointmentFragment();
                replaceFragment(fragmentUpcomingAppointments);
                break;
            case 11:
                getSupportActionBar().setTitle("My Answers");
                final Fragment fragmentAnsweredQuestion = new AnsweredQuestionsFragment();
                replaceFragment(fragmentAnsweredQuestion);
                break;
            case 19:
                getSupportActionBar().setTitle("Health Packages");
                final Fragment packageOptionsFragment = new PackageOptionsFragment();
                replaceFragment(packageOptionsFragment);
                break;
            case 20:
                getSupportActionBar().setTitle("My Feed");
                final Fragment appFeedFragmentByMe = new AppFeedFragmentByMe();
                replaceFragment(appFeedFragmentByMe);
                break;
            case 18:
                getSupportActionBar().setTitle("Manage Settings");
                final Fragment manageSettings = new ManageSettingsFragment();
                replaceFragment(manageSettings);
                break;
            case 13:
                getSupportActionBar().setTitle("Calendar");
                final Fragment calendarFragment = new NewCalendarFragment();
                replaceFragment(calendarFragment);
                break;
            case 17:
                getSupportActionBar().setTitle("Content Approval");
                final Fragment contentPanelFragment = new ContentPanelFragment();
                replaceFragment(contentPanelFragment);
                break;
            default:
                break;
        }
    }

    private void replaceFragment(Fragment fragment) {
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The fragment is tagged with the current id as text, for example "13" for the calendar,
        // since currentFragmentId is set before this runs.
        fragmentTransaction.replace(R.id.frmLytContent, fragment, String.valueOf(currentFragmentId));
        fragmentTransaction.commit();
    }

    /**
     * The floating button and the filter image share this handler, so both end up in the
     * presenter's filterTapped.
     */
    @OnClick({R.id.fabFeedSubscription, R.id.img_filter})
    public void onViewClicked() {
        manageDetailPresenter.filterTapped();
    }

    @OnCheckedChanged(R.id.radioBtnList)
    public void onListSelected(boolean isChecked) {
        // Only a newly checked button posts; list view sends 1, and the day button below sends 2.
        if (isChecked)
            EventBus.getDefault().post(new ConfirmedAppointmentFragment.EventAppointmentCheckChanged(1));
    }

    @OnCheckedChanged(R.id.radioBtnDay)
    public void onDaySelected(boolean isChecked) {
        if (isChecked)
            EventBus.getDefault().post(new ConfirmedAppointmentFragment.EventAppointmentCheckChanged(2));
    }

    @Override
    public void setAppointmentCurrentFragment(int currentFragment) {
        // Called back from AppointmentFragment and forwarded to the presenter with the fragment
        // number it reports.
        manageDetailPresenter.updateCurrentFragment(currentFragment);
    }
}
