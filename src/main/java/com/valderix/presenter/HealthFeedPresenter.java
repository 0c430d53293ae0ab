package com.valderix.presenter;

import android.content.Context;

import com.valderix.contract.HealthFeed;

/**
 * Presenter of the health tip feed list.
 */
public class HealthFeedPresenter extends BasePresenterImpl<HealthFeed.View> implements HealthFeed.Presenter {

    public HealthFeedPresenter(Context baseContext) {
        super(baseContext);
    }
}
