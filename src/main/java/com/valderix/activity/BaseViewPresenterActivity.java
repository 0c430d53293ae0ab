package com.valderix.activity;

import com.valderix.presenter.BasePresenterImpl;
import com.valderix.presenter.BaseView;

/**
 * An activity whose logic lives in a presenter. Subclasses hand their injected presenter to
 * {@link #initializePresenter(BasePresenterImpl, BaseView)} from initializePresenter(); from then
 * on the presenter gets this activity's lifecycle calls.
 */
public abstract class BaseViewPresenterActivity<P extends BasePresenterImpl> extends BaseActivity {

    private P presenter;

    @SuppressWarnings("unchecked")
    protected void initializePresenter(P presenter, BaseView view) {
        this.presenter = presenter;
        presenter.attachView(view);
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
