package com.valderix.contract;

import com.valderix.presenter.BasePresenter;
import com.valderix.presenter.BaseView;

/**
 * The health tip feed list and its presenter.
 */
public interface HealthFeed {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
