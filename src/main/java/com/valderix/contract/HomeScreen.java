/*
 * Defines the calls between the home screen and its presenter. The presenter is told which
 * fragment is current and about filter and GoodMd taps. In turn it changes fragments, the floating
 * button's icon, the tabs and the rate dialog through the View. This Presenter does not extend
 * BasePresenter.
 */
package com.valderix.contract;

import android.content.Intent;

import com.valderix.presenter.BaseView;

/**
 * What the home screen and its presenter offer each other.
 */
public interface HomeScreen {

    interface View extends BaseView {
        void moveToNextScreenForResult(Intent nextScreenIntent, int reqCode);

        /**
         * A deep link chooses both the navigation entry and the view pager page to show.
         */
        void changeFragmentFromDeepLink(int nav, int viewPagerItem);

        void changeFragment(int currentFragment);

        void showFloatingButton();

        void hideFilterButton();

        void changeFabIconToAddPatient();

        void changeFabIconToPlus();

        void changeFabIconToFilter();

        void shoeRateDialog();

        void changeFabIconToCompose();

        void setUpDefaultTabs();

        void setUpTabsWithNetwork();

        void showGoodMdOptions();
    }

    /**
     * Has no takeView method, so how the presenter gets its View is left to the implementing
     * class.
     */
    interface Presenter {
        void updateCurrentFragment(int currentFragment);

        void onFilterTapped();

        void onGoodMdRecoTapped();

        void onGoodMdComposeTapped();
    }
}
