package com.valderix.activity;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.contract.HomeScreen;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.di.component.DaggerHomeScreenComponent;
import com.valderix.fragment.AppointmentFragment;
import com.valderix.fragment.GrowFragment;
import com.valderix.fragment.ManageFragment;
import com.valderix.fragment.ProfileFragment;
import com.valderix.im4a.dialogs.AlertBottomDialog;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.MessageService;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.GoodMDFragment;
import com.valderix.network.R;
import com.valderix.network.chatList.GoodMDChatListFragment;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.di.HasComponent;
import com.valderix.network.di.NetworkDaggerWrapper;
import com.valderix.network.di.component.DaggerNewNetworkFeedComponent;
import com.valderix.network.di.component.NewNetworkFeedComponent;
import com.valderix.network.events.GoodMDLogoTapped;
import com.valderix.network.events.GoodMDUnreadChatCount;
import com.valderix.network.events.ProfileIconTapped;
import com.valderix.network.events.ShowSearchIconNux;
import com.valderix.network.feed.NewNetworkFeedFragment;
import com.valderix.network.search.SearchFragment;
import com.valderix.presenter.NewHomeScreenPresenter;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.DeeplinkUtils;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

/**
 * Home screen that swaps one fragment into frmLyt_content for each bottom tab. The presenter picks
 * one of two tab sets: two tabs through setUpDefaultTabs, or five through setUpTabsWithNetwork. As
 * HasComponent it hands its fragments the feed component built in injectComponent.
 */
public class NewHomeScreenActivity extends BaseViewPresenterActivity<NewHomeScreenPresenter>
        implements HomeScreen.View,
        TabLayout.OnTabSelectedListener,
        GrowFragment.ConsultFragmentListener,
        AppointmentFragment.AppointmentFragmentListener,
        HasComponent<NewNetworkFeedComponent>,
        GoodMDFragment.GoodMdFragmentListener {
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.bottomBar)
    TabLayout bottomBar;
    @BindView(R.id.fab)
    FloatingActionButton fabOptions;
    @BindView(R.id.frmLyt_content)
    FrameLayout frmLytContent;
    /**
     * True while any tab other than position 0 is showing. onBackPressed uses it to go back to tab
     * 0 before it offers to exit. In the two-tab layout both tabs set it.
     */
    Boolean isNotOnGoodMd = false;

    /**
     * Optional bindings: ButterKnife leaves these null instead of failing when the id is not in
     * the layout.
     */
    @Nullable
    @BindView(R.id.fab_compose)
    FloatingActionButton fabCompose;
    @Nullable
    @BindView(R.id.fab_recommendations)
    FloatingActionButton fabRecommendations;
    @Nullable
    @BindView(R.id.fab_container)
    LinearLayout fab_container;
    @Nullable
    @BindView(R.id.imgVw_mask)
    View imgVw_mask;
    @Nullable
    @BindView(R.id.lnrLyt_fabCompose)
    LinearLayout lnrLyt_fabCompose;
    @Nullable
    @BindView(R.id.lnrLyt_fabRecommendations)
    LinearLayout lnrLyt_fabRecommendations;

    /**
     * Vertical distance from the main fab to each option row, measured once before the first draw.
     * A row sits on top of the fab while it is collapsed. For example, fab y 1600 and row y 1400
     * give an offset of 200.
     */
    private float offset_consult;
    private float offset_bookmark;
    /**
     * Every path that switches tab or hides the fab collapses the menu first while this is true.
     */
    private boolean isFabOpen;
    private Animation fab_rotate_backward;
    private Animation fab_rotate_forward;

    @Inject
    NewHomeScreenPresenter homeScreenPresenter;
    /**
     * Must be true before the first tab is added. TabLayout selects the first tab added to an
     * empty bar, and that calls onTabSelected straight away.
     */
    private boolean networkAllowed = false;

    /**
     * Parallel to tabTitles and indexed by position in the five-tab layout. The two-tab layout
     * reuses entries 3 and 4.
     */
    private int[] tabIcons = {
            R.drawable.ic_knowledge_network,
            R.drawable.ic_search_black_24dp,
            R.drawable.ic_goodmd_chat,
            R.drawable.ic_chart_grow,
            R.drawable.ic_equalizer
    };
    private int inActiveColor;
    private int activeColor;

    private String[] tabTitles = {
            "GoodMD",
            "Search",
            "Messages",
            "Grow",
            "Manage"
    };
    private EventBus mEventBus;
    /**
     * Only the first GoodMDFragment gets the launch extras, so deeplink data reaches it once.
     */
    private boolean isFirstTime = true;
    private NewNetworkFeedComponent homeScreenComponent;

    /**
     * Each small fab and its surrounding row run the same action. The menu is collapsed first so
     * it does not stay open over the next screen.
     */
    @Nullable
    @OnClick(R.id.fab_compose)
    public void onFabComposeClicked() {
        if (isFabOpen) collapseFab();
        homeScreenPresenter.onGoodMdComposeTapped();
    }

    @Nullable
    @OnClick(R.id.fab_recommendations)
    public void onFabRecommendationsClicked() {
        if (isFabOpen) collapseFab();
        homeScreenPresenter.onGoodMdRecoTapped();
    }

    @Nullable
    @OnClick(R.id.lnrLyt_fabCompose)
    public void onLnrLytFabComposeClicked() {
        if (isFabOpen) collapseFab();
        homeScreenPresenter.onGoodMdComposeTapped();
    }

    @Nullable
    @OnClick(R.id.lnrLyt_fabRecommendations)
    public void onLnrLytFabRecommendationsClicked() {
        if (isFabOpen) collapseFab();
        homeScreenPresenter.onGoodMdRecoTapped();
    }

    @OnClick(R.id.fab)
    public void onFilterClicked() {
        homeScreenPresenter.onFilterTapped();
    }

    /**
     * Returning false leaves the touch unconsumed by this listener.
     */
    @OnTouch(R.id.imgVw_mask)
    public boolean onMaskTouch() {
        if (isFabOpen) {
            collapseFab();
        }
        return false;
    }

    /**
     * getIntent() still returns the launch intent here, so fragments built later read the original
     * extras. Only the presenter sees the new ones.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mayBeSetDataFromDeeplink(intent);
        homeScreenPresenter.startFromNewIntent(intent.getExtras());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // if doc logged in, set wengage user id
        if (AppPreferences.getDoctorPersonUid(this) != null) {
            AnalyticsManager.setWengageUserId(AppPreferences.getDoctorPersonUid(this));
        }

        // Both colors must be set before any tab is added, because the first addTab already runs
        // onTabSelected.
        inActiveColor = ContextCompat.getColor(this, R.color.grey_inactive);
        activeColor = ContextCompat.getColor(this, R.color.valderix_red);
        mEventBus = EventBus.getDefault();

        // The listener has to be registered before presenter.start adds tabs, or the automatic
        // first selection loads no fragment.
        setUpUiElements();
        setUpFabButtons();
        // Deeplink keys go into the launch intent before the presenter reads its extras and before
        // any fragment copies them.
        mayBeSetDataFromDeeplink(getIntent());
        homeScreenPresenter.start(getIntent().getExtras());
        startService(new Intent(this, MessageService.class));
    }

    /**
     * View positions are valid only after layout, so the offsets are taken in the first pre-draw
     * pass.
     */
    private void setUpFabButtons() {

        fab_rotate_backward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);
        fab_rotate_forward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);

        fab_container.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // Removed on the first pass, so the offsets are never measured again after
                        // later layout changes.
                        fab_container.getViewTreeObserver().removeOnPreDrawListener(this);

                        offset_bookmark = fabOptions.getY() - lnrLyt_fabRecommendations.getY();
                        lnrLyt_fabRecommendations.setTranslationY(offset_bookmark);
                        lnrLyt_fabRecommendations.setAlpha(0.0f);

                        offset_consult = fabOptions.getY() - lnrLyt_fabCompose.getY();
                        lnrLyt_fabCompose.setAlpha(0.0f);
                        lnrLyt_fabCompose.setTranslationY(offset_consult);

                        imgVw_mask.setAlpha(0.0f);
                        // true lets the first frame draw, with the rows already hidden behind the
                        // fab.
                        return true;
                    }
                });
    }

    /**
     * Runs all five animators together. isFabOpen changes as the animation starts, not when it
     * ends.
     */
    private void collapseFab() {
        fabOptions.startAnimation(fab_rotate_backward);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                AppAnimationUtils.createFadeOutAnimator(imgVw_mask),
                AppAnimationUtils.createCollapseAnimator(lnrLyt_fabRecommendations, offset_bookmark),
                AppAnimationUtils.createFadeOutAnimator(lnrLyt_fabRecommendations),
                AppAnimationUtils.createCollapseAnimator(lnrLyt_fabCompose, offset_consult),
                AppAnimationUtils.createFadeOutAnimator(lnrLyt_fabCompose));
        set.start();
        isFabOpen = false;

    }

    /**
     * Mirror of collapseFab, using the same measured offsets.
     */
    private void expandFab() {
        fabOptions.startAnimation(fab_rotate_forward);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                AppAnimationUtils.createFadeInAnimator(imgVw_mask),
                AppAnimationUtils.createExpandAnimator(lnrLyt_fabRecommendations, offset_bookmark),
                AppAnimationUtils.createFadeInAnimator(lnrLyt_fabRecommendations),
                AppAnimationUtils.createExpandAnimator(lnrLyt_fabCompose, offset_consult),
                AppAnimationUtils.createFadeInAnimator(lnrLyt_fabCompose));
        set.start();
        isFabOpen = true;

    }

    /**
     * Acts only on ACTION_VIEW with non-empty data; any other intent is left untouched. The keys
     * are written into the given intent, so its extras carry them onward.
     */
    private void mayBeSetDataFromDeeplink(Intent intent) {
        String action = intent.getAction();
        String data = intent.getDataString();

        if (Intent.ACTION_VIEW.equalsIgnoreCase(action) && !TextUtils.isEmpty(data)) {
            int redirectScreenId = DeeplinkUtils.findHomeScreenFragmentIdFromDeeplink(data);

            intent.putExtra("redirect_screen_id", redirectScreenId);
            intent.putExtra("deeplink_data", data);
        }
    }

    @Override
    public void moveToNextScreenForResult(Intent nextScreenIntent, int reqCode) {
        startActivityForResult(nextScreenIntent, reqCode);
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_home_screen;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        // Injects homeScreenPresenter. The second graph below is only built and stored for
        // getComponent.
        DaggerHomeScreenComponent.Builder homeScreenComponentBuilder = DaggerHomeScreenComponent.builder();
        homeScreenComponentBuilder.applicationComponent(applicationComponent);
        homeScreenComponentBuilder
                .build()
                .inject(this);

        /*GoodMD Module*/
        DaggerNewNetworkFeedComponent.Builder homeScreenComponentBuilderNewNetwork = DaggerNewNetworkFeedComponent.builder();
        homeScreenComponentBuilderNewNetwork.mainComponent(NetworkDaggerWrapper.getComponent());
        homeScreenComponent = homeScreenComponentBuilderNewNetwork.build();
    }

    @Override
    public NewNetworkFeedComponent getComponent() {
        return homeScreenComponent;
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(homeScreenPresenter, this);
    }

    private void setUpUiElements() {
        bottomBar.setOnTabSelectedListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is posted sticky, so the feed fragment gets the new story even if it
        // registers after this returns.
        if (resultCode == RESULT_OK && requestCode == 101) {
            StoryBean storyBean = data.getParcelableExtra("story");
            if (storyBean != null) {
                mEventBus.postSticky(new NewNetworkFeedFragment.CreatePostEvent(storyBean));
            }
        }

        // Called after the event is posted so fragments still receive the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void changeFragmentFromDeepLink(int nav, int viewPagerItem) {
        // nav must be a valid position in the current tab set (0–1 or 0–4); getTabAt returns null
        // otherwise. Selecting the tab that is already selected goes to onTabReselected.
        this.viewPagerItem = viewPagerItem;
        bottomBar.getTabAt(nav).select();
    }

    @Override
    public void changeFragment(int currentFragment) {
        bottomBar.getTabAt(currentFragment).select();
    }

    @Override
    public void showFloatingButton() {
        fabOptions.setVisibility(View.VISIBLE);
        fabCompose.setClickable(true);
        fabRecommendations.setClickable(true);
    }

    /**
     * Collapses first so the mask and option rows do not stay visible after the main fab is gone.
     */
    @Override
    public void hideFilterButton() {
        if (isFabOpen) collapseFab();
        fabOptions.setVisibility(View.GONE);
        fabCompose.setClickable(false);
        fabRecommendations.setClickable(false);
    }

    @Override
    public void changeFabIconToAddPatient() {
        fabOptions.setImageResource(R.drawable.ic_add_patient);
    }

    @Override
    public void changeFabIconToPlus() {
        fabOptions.setImageResource(R.drawable.ic_add_white_24dp);

    }

    @Override
    public void changeFabIconToFilter() {
        fabOptions.setImageResource(R.drawable.ic_filter);
    }

    @Override
    public void shoeRateDialog() {
        RavenUtils.showRateValderixDialog(this);
    }

    @Override
    public void changeFabIconToCompose() {
        fabOptions.setImageResource(R.drawable.ic_compose_tip);
    }

    /**
     * Positions 0 and 1 here show entries 3 and 4 and map to fragments in selectDefault.
     */
    @Override
    public void setUpDefaultTabs() {
        for (int i = 0; i < 2; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.custom_tab_item, null);
            TabViewHolder tabViewHolder = new TabViewHolder(view);

            switch (i) {
                case 0:
                    tabViewHolder.imageVwIcons.setImageResource(tabIcons[3]);
                    tabViewHolder.txtVwTitle.setText(tabTitles[3]);
                    break;
                case 1:
                    tabViewHolder.imageVwIcons.setImageResource(tabIcons[4]);
                    tabViewHolder.txtVwTitle.setText(tabTitles[4]);
                    break;
            }

            TabLayout.Tab tabItem = bottomBar.newTab();
            tabItem.setTag(tabViewHolder);
            tabItem.setCustomView(view);
            bottomBar.addTab(tabItem);
        }
    }

    private int viewPagerItem = 0;

    @Override
    public void setUpTabsWithNetwork() {
        // Set before the loop because adding tab 0 already calls onTabSelected.
        networkAllowed = true;
        for (int i = 0; i < 5; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.custom_tab_item, null);
            final TabViewHolder tabViewHolder = new TabViewHolder(view);

            tabViewHolder.imageVwIcons.setImageResource(tabIcons[i]);

            tabViewHolder.txtVwTitle.setText(tabTitles[i]);

            TabLayout.Tab tabItem = bottomBar.newTab();
            tabItem.setTag(tabViewHolder);
            tabItem.setCustomView(view);
            bottomBar.addTab(tabItem);

            // One-time hint on the Messages tab, shown after 5 seconds. The flag is cleared at
            // once, not when the hint is dismissed.
            if (i == 2 && AppPreferences.getShouldShowMessagesNux(this)) {
                final NewHomeScreenActivity self = this;

                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    TapTarget tapTarget = TapTarget.forView(tabViewHolder.frmLytRoot, "Messages", "Tap to chat with doctors in your network");
                    tapTarget.tintTarget(false);
                    TapTargetView.showFor(self, tapTarget, new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                            // Every way the hint ends posts ShowSearchIconNux, so the next hint
                            // follows.
                            EventBus.getDefault().post(new ShowSearchIconNux());
                        }

                        @Override
                        public void onOuterCircleClick(TapTargetView view) {
                            super.onOuterCircleClick(view);
                            // The library's default outer-circle handler leaves the hint on
                            // screen, so it is dismissed here.
                            view.dismiss(true);
                            EventBus.getDefault().post(new ShowSearchIconNux());
                        }

                        @Override
                        public void onTargetCancel(TapTargetView view) {
                            super.onTargetCancel(view);
                            EventBus.getDefault().post(new ShowSearchIconNux());
                        }
                    });
                }, 5000);

                AppPreferences.setShouldShowMessagesNux(this);
            }
        }
    }

    @Override
    public void showGoodMdOptions() {
        if (isFabOpen) {
            collapseFab();
        } else {
            expandFab();
        }
        // Read after the toggle, so the option fabs are enabled only while the menu is open.
        fabCompose.setEnabled(isFabOpen);
        fabRecommendations.setEnabled(isFabOpen);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        TabViewHolder tabViewHolder = (TabViewHolder) tab.getTag();
        // Tags are null for tabs not built by the setUp methods; those get no restyle.
        if (tabViewHolder != null) {
            animateColors(tabViewHolder.imageVwIcons, inActiveColor, activeColor);
            tabViewHolder.txtVwTitle.setTextColor(activeColor);
            // Selected tabs use 13sp text and unselected tabs 12sp.
            tabViewHolder.txtVwTitle.setTextSize(13);
        }

        if (isFabOpen) {
            collapseFab();
        }

        if (networkAllowed)
            selectBaseOnNetwork(tab.getPosition());
        else
            selectDefault(tab.getPosition());

    }

    /**
     * Only positions 0 and 1 exist in this layout. It sends the same presenter codes as network
     * positions 3 and 4, because the fragments are the same.
     */
    private void selectDefault(int position) {
        switch (position) {
            case 0: {

                isNotOnGoodMd = true;
                GrowFragment growFragment = GrowFragment.getInstance();
                growFragment.setArguments(getIntent().getExtras());
                replaceFragment(growFragment, "Consult", false);

                homeScreenPresenter.updateCurrentFragment(1003);
                break;
            }

            case 1: {
                isNotOnGoodMd = true;
                Fragment manageFragment = new ManageFragment();
                manageFragment.setArguments(getIntent().getExtras());
                replaceFragment(manageFragment, ManageFragment.class.getSimpleName(), false);
                homeScreenPresenter.updateCurrentFragment(1005);
                break;
            }

        }

    }

    /**
     * A new fragment is built on every selection, so tab state is not kept across switches.
     */
    private void selectBaseOnNetwork(int position) {
        switch (position) {

            case 0: {
                isNotOnGoodMd = false;
                Fragment fragment = new GoodMDFragment();
                if (isFirstTime) {
                    fragment.setArguments(getIntent().getExtras());
                    isFirstTime = false;
                }
                replaceFragment(fragment, GoodMDFragment.class.getSimpleName(), false);

                homeScreenPresenter.updateCurrentFragment(1009);
                break;
            }

            case 1: {
                isNotOnGoodMd = true;
                SearchFragment profileFragment = new SearchFragment();
                profileFragment.setArguments(getIntent().getExtras());
                replaceFragment(profileFragment, SearchFragment.class.getSimpleName(), false);
                homeScreenPresenter.updateCurrentFragment(1008);

                break;
            }

            case 2: {
                isNotOnGoodMd = true;
                GoodMDChatListFragment goodMDChatListFragment = GoodMDChatListFragment.getInstance();
                goodMDChatListFragment.setArguments(getIntent().getExtras());
                replaceFragment(goodMDChatListFragment, "Chat", false);
                homeScreenPresenter.updateCurrentFragment(1012);

                break;
            }

            case 3: {

                isNotOnGoodMd = true;
                GrowFragment growFragment = GrowFragment.getInstance();
                growFragment.setArguments(getIntent().getExtras());
                replaceFragment(growFragment, "Consult", false);

                homeScreenPresenter.updateCurrentFragment(1003);
                break;
            }

            case 4: {
                isNotOnGoodMd = true;
                Fragment manageFragment = new ManageFragment();
                manageFragment.setArguments(getIntent().getExtras());
                replaceFragment(manageFragment, ManageFragment.class.getSimpleName(), false);
                homeScreenPresenter.updateCurrentFragment(1005);
                break;
            }

        }
    }

    /**
     * Every current caller passes false, so switching tabs never adds back-stack entries.
     */
    private void replaceFragment(Fragment fragment, String fragmentSimpleName, boolean isAddToBackStack) {

        if (isAddToBackStack) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frmLyt_content, fragment, fragmentSimpleName);
            transaction.addToBackStack(fragmentSimpleName);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.commit();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frmLyt_content, fragment, fragmentSimpleName);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.commit();
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        TabViewHolder tabViewHolder = (TabViewHolder) tab.getTag();
        if (tabViewHolder != null) {
            animateColors(tabViewHolder.imageVwIcons, activeColor, inActiveColor);
            tabViewHolder.txtVwTitle.setTextColor(inActiveColor);
            tabViewHolder.txtVwTitle.setTextSize(12);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Only tab 0 reacts to a repeat tap; other positions do nothing.
        if (tab.getPosition() == 0) {
            mEventBus.post(new GoodMDLogoTapped());
        }
    }

    private void animateColors(ImageView imageView, int previousColor, int color) {
        final ValueAnimator anim = new ValueAnimator();
        anim.setIntValues(previousColor, color);
        anim.setEvaluator(new ArgbEvaluator());
        anim.addUpdateListener(valueAnimator ->
                imageView.setColorFilter((Integer) valueAnimator.getAnimatedValue()));
        anim.setDuration(250);
        anim.start();
    }

    @Override
    public void setGoodMDCurrentFragment(int currentFragment) {
        homeScreenPresenter.updateCurrentFragment(currentFragment);
    }

    @Override
    public void setCurrentFragment(int currentFragment) {
        homeScreenPresenter.updateCurrentFragment(currentFragment);
    }

    @Override
    public void setAppointmentCurrentFragment(int currentFragment) {
        homeScreenPresenter.updateCurrentFragment(currentFragment);
    }

    /**
     * Kept as the tab's tag so the selection callbacks and the unread badge can reach the custom
     * view's children.
     */
    static class TabViewHolder {
        @BindView(R.id.imageVw_icons)
        ImageView imageVwIcons;
        @BindView(R.id.txtVw_title)
        CustomFontTextView txtVwTitle;
        @BindView(R.id.txtVw_notificationCount)
        CustomFontTextView txtVwNotificationCount;
        @BindView(R.id.frmLyt_root)
        FrameLayout frmLytRoot;

        TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Order matters. First the pager's second page returns to tab 0. Then back-stack entries such
     * as the profile overlay pop. Then any other tab returns to tab 0. Only after that is exit
     * offered.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frmLyt_content);
        if (fragment instanceof GoodMDFragment) {
            GoodMDFragment goodMDFragment = (GoodMDFragment) fragment;
            // on the GoodMD pager's second page, reselect the first tab instead of leaving
            if (goodMDFragment.getCurrentViewPagerItem() == 1) {
                changeFragment(0);
            } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                super.onBackPressed();
            } else if (isNotOnGoodMd) {
                isNotOnGoodMd = false;
                bottomBar.getTabAt(0).select();
            } else {
                showExitDialog();
            }
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                super.onBackPressed();
            } else if (isNotOnGoodMd) {
                isNotOnGoodMd = false;
                bottomBar.getTabAt(0).select();
            } else {
                showExitDialog();
            }
        }
    }

    /**
     * A failure to build or show the dialog is only printed, so pressing back never throws from
     * here.
     */
    private void showExitDialog() {
        try {
            AlertBottomDialog.Builder alertDialogBuilder = new AlertBottomDialog.Builder(this);

            alertDialogBuilder.setTitle("Are you sure you would like to close Valderix App?");
            alertDialogBuilder.setPositiveButton("Yes", (dialog, id) -> {
                // Yes closes only this activity.
                finish();
            });
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertBottomDialog alertDialog = alertDialogBuilder.build();

            alertDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky immediately delivers the latest sticky events. The guard avoids
        // registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nothing arrives while stopped; sticky events wait for the next onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The count comes from preferences, not from the event. The badge is hidden when it is zero or
     * less.
     */
    public void onEvent(GoodMDUnreadChatCount goodMDUnreadChatCount) {
        TabLayout.Tab chatTab = bottomBar.getTabAt(2);
        if (chatTab == null) return;
        TabViewHolder tabViewHolder = (TabViewHolder) chatTab.getTag();
        if (tabViewHolder != null) {
            if (RavenPreferences.getUnreadGoodMDChatCount(this) > 0) {
                tabViewHolder.txtVwNotificationCount.setText(String.valueOf(RavenPreferences.getUnreadGoodMDChatCount(this)));
                tabViewHolder.txtVwNotificationCount.setVisibility(View.VISIBLE);
            } else {
                tabViewHolder.txtVwNotificationCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds the profile over the whole content area rather than the tab container. Its back-stack
     * entry lets onBackPressed pop it before any tab logic runs.
     */
    public void onEvent(ProfileIconTapped profileIconTapped) {
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, profileFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
