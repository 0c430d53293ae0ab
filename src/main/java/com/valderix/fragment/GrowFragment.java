/*
 * Builds the Grow home tab in a fixed order. onAttach keeps the host as the page listener, and
 * injectComponent (called from BaseFragment.onCreate) gets the user database manager.
 * onViewCreated then fills the header and either shows the blocker or builds the four-page pager.
 * isGrowUsageAllowed sets openAddClinic, and onViewClicked later reads it to pick the onboarding
 * step. onResume refreshes the notification badge, and the notification tap clears both the badge
 * and the stored count.
 */
package com.valderix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.UserConfig;
import com.valderix.activity.ActivityConsultationSettings;
import com.valderix.activity.BankDetailListingActivity;
import com.valderix.adapter.CommonPageAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.fragment.FragmentOpenQuestions;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.events.ProfileIconTapped;
import com.valderix.network.notification.NotificationsFragment;
import com.valderix.network.onboarding.OnBoardingActivity;

import de.greenrobot.event.EventBus;

/**
 * The Grow tab: the doctor's private consultations, open questions, enquiries and health tips,
 * under a header with the doctor's picture and notifications. A doctor without clinic details or
 * with an unverified profile sees a blocker that leads to the missing onboarding step instead.
 * The first page shown, and each page change, are reported to the host activity.
 */
public class GrowFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * The host activity, told which page is shown (ids 1001 to 1007 of the home screen).
     */
    public interface ConsultFragmentListener {
        /**
         * Receives one of the PAGE_IDS values, never a raw page position.
         */
        void setCurrentFragment(int currentFragment);
    }

    /** The home screen ids of the four pages, in page order. */
    private static final int[] PAGE_IDS = {1001, 1003, 1002, 1004};

    TabLayout tabs;
    ViewPager viewPager;
    BaselineGridTextView txtVwStaticTitle;
    BaselineGridTextView txtVwStaticDescription;
    Button buttonUpload;
    Button btnCancel;
    FrameLayout frmLytUnverified;
    TextView txtGrowNotAllowed;
    View viewSeparator;
    FrameLayout frame_user;
    AvatarView imgVw_user;
    CustomFontTextView txtHeaderText;
    ImageView imgVw_notification;
    CustomFontTextView txtVw_notificationCount;
    ConstraintLayout layout_header;
    ImageView imgVw_consult_online;
    ImageView imgVw_bank;

    /**
     * This is set in onCreate, before any view exists, so onViewCreated can use it.
     */
    private UserDatabaseManager userDatabaseManager;
    /**
     * Created only when Grow is allowed; while the blocker is shown it stays null. initViewPager
     * reads the tab titles from it.
     */
    private CommonPageAdapter commonPageAdapter;
    /**
     * Stays null when the host activity does not implement the interface; page reports are then
     * skipped.
     */
    private ConsultFragmentListener fragmentListener;
    /** True when the blocker button leads to adding a clinic, false for document upload. */
    private boolean openAddClinic;

    /**
     * Returns a new fragment each time, with no arguments.
     */
    public static GrowFragment getInstance() {
        return new GrowFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is only used as a listener if it implements ConsultFragmentListener; any other
        // host is silently ignored.
        if (context instanceof ConsultFragmentListener) {
            fragmentListener = (ConsultFragmentListener) context;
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
        return R.layout.fragment_grow;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing config leaves the header text as the layout defines it. The avatar falls back
        // to ic_user_avatar.
        UserConfig userConfig = userDatabaseManager.getUserConfig();
        if (userConfig != null) {
            txtHeaderText.setText(userConfig.getFormattedName());
        }
        RavenUtils.loadImageThroughPicasso(getActivity(), ImRegister.getAppInstance().getDoctorProfilePic(),
                imgVw_user, R.drawable.ic_user_avatar);
        // The cancel button is hidden on every path, both blocked and allowed.
        btnCancel.setVisibility(View.GONE);
        // This call also writes the blocker texts and openAddClinic. The pager is built only when
        // it returns true.
        if (isGrowUsageAllowed()) {
            frmLytUnverified.setVisibility(View.GONE);
            setUpUiElements();
        } else {
            frmLytUnverified.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is read again on every resume. A count of zero or less hides the badge.
        int unseenNotificationCount = ImRegister.getAppInstance().getAppPreferenceNotificationCount();
        if (unseenNotificationCount > 0) {
            txtVw_notificationCount.setText(String.valueOf(unseenNotificationCount));
            txtVw_notificationCount.setVisibility(View.VISIBLE);
        } else {
            txtVw_notificationCount.setVisibility(View.GONE);
        }
    }

    /**
     * Grow needs clinic details and a verified profile ("PAL": verification pending, "PAD":
     * documents needed). Otherwise the blocker texts are set and false is returned.
     */
    private boolean isGrowUsageAllowed() {
        // Checks run in order, and a missing clinic wins. For example, clinicCount 0 with status
        // "PAD" gives the clinic blocker, with openAddClinic true. Any status other than PAL or
        // PAD, including null, allows Grow, because equalsIgnoreCase is called on the literal.
        UserConfig userConfig = userDatabaseManager.getUserConfig();
        if (userConfig == null || userConfig.clinicCount() <= 0) {
            openAddClinic = true;
            txtVwStaticTitle.setText("YOUR CLINIC DETAILS ARE INCOMPLETE");
            txtVwStaticDescription.setText("Providing your clinic details helps us ensure that we provide you with the right patient connections.");
            buttonUpload.setText("ADD CLINIC DETAILS NOW");
            buttonUpload.setVisibility(View.VISIBLE);
            return false;
        } else if ("PAL".equalsIgnoreCase(userConfig.verificationStatus())) {
            // In the PAL case there is nothing to upload, so the button is hidden and
            // openAddClinic is false.
            openAddClinic = false;
            txtVwStaticTitle.setText("YOUR PROFILE IS UNDER VERIFICATION");
            txtVwStaticDescription.setText("We\u2019ll notify you as soon as your profile is verified.");
            buttonUpload.setVisibility(View.GONE);
            return false;
        } else if ("PAD".equalsIgnoreCase(userConfig.verificationStatus())) {
            openAddClinic = false;
            txtVwStaticTitle.setText("YOUR PROFILE IS NOT VERIFIED");
            txtVwStaticDescription.setText("Kindly submit your documents to proceed.");
            buttonUpload.setText("UPLOAD DOCUMENTS");
            buttonUpload.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    private void setUpUiElements() {
        // The page order must match PAGE_IDS: CONSULTS maps to 1001, QUESTIONS to 1003, ENQUIRIES
        // to 1002 and HEALTH TIPS to 1004.
        commonPageAdapter = new CommonPageAdapter(getChildFragmentManager());
        commonPageAdapter.addFragment(FragmentConversations.newInstance(0), "CONSULTS");
        commonPageAdapter.addFragment(new FragmentOpenQuestions(), "QUESTIONS");
        commonPageAdapter.addFragment(EnquiryCategoryFragment.newInstance("ALL"), "ENQUIRIES");
        commonPageAdapter.addFragment(new AppFeedFragmentByOthers(), "HEALTH TIPS");
        viewPager.setAdapter(commonPageAdapter);
        // This listener fires only on page changes, so the first page is reported separately by
        // the posted runnable below.
        viewPager.addOnPageChangeListener(this);
        // once the tab switches are done, unless another tab has taken this one's place
        viewPager.post(() -> {
            if (isAdded())
                onPageSelected(viewPager.getCurrentItem());
        });
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // The custom tab views need the TabLayout laid out first.
        if (ViewCompat.isLaidOut(tabs)) {
            initViewPager();
        } else {
            // The listener removes itself after the first layout pass, so the tabs are customised
            // only once.
            tabs.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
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
        // Creates one tab per adapter page; the custom views are then set on those tabs.
        tabs.setupWithViewPager(viewPager);
        for (int i = 0, count = tabs.getTabCount(); i < count; i++) {
            // Each tab gets its own inflated item_follow_up view. Its holder is kept as the tab's
            // tag so the count badge can be reached later; the badge starts hidden.
            View convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_follow_up, null);
            TabViewHolder holder = new TabViewHolder(convertView);
            holder.tvTitle.setText(commonPageAdapter.getPageTitle(i));
            holder.tvCount.setVisibility(View.GONE);
            // Not null, because i is below getTabCount.
            TabLayout.Tab tab = tabs.getTabAt(i);
            tab.setTag(holder);
            tab.setCustomView(convertView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Maps a position to its home screen id, for example position 2 to 1002. Positions outside
        // PAGE_IDS are not reported.
        if (fragmentListener != null && position < PAGE_IDS.length) {
            fragmentListener.setCurrentFragment(PAGE_IDS[position]);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Blocker button: opens the onboarding step that is missing.
     */
    public void onViewClicked() {
        // openAddClinic selects step 10003; otherwise step 10004 is opened.
        startActivity(OnBoardingActivity.getStartIntent(getActivity(), openAddClinic ? 10003 : 10004, null));
    }

    public void onConsultOnlineClicked() {
        startActivity(new Intent(getContext(), ActivityConsultationSettings.class));
    }

    public void onBankDetailClicked() {
        startActivity(new Intent(getContext(), BankDetailListingActivity.class));
    }

    public void onImgVwNotificationClicked() {
        // The notifications screen is added over the activity's content area with a back stack
        // entry, so Back removes it. It gets the activity's intent extras as its arguments. The
        // stored count and the badge are cleared right away.
        NotificationsFragment notificationsFragment = new NotificationsFragment();
        notificationsFragment.setArguments(getActivity().getIntent().getExtras());
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, notificationsFragment)
                .addToBackStack(null)
                .commit();
        ImRegister.getAppInstance().setAppPreferenceNotificationCount(0);
        txtVw_notificationCount.setVisibility(View.GONE);
    }

    public void onFrameUserClicked() {
        // Only posts the event; what happens next depends on whichever subscribers are registered
        // on the default bus.
        EventBus.getDefault().post(new ProfileIconTapped());
    }

    /**
     * A tab's title and its count badge.
     */
    public static class TabViewHolder {
        public TextView tvTitle;
        public TextView tvCount;

        /**
         * Expects the item_follow_up layout, which holds tv_title and tv_count.
         */
        public TabViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
        }
    }
}
