package com.valderix.im4a.activity;

import android.content.Intent;

import com.valderix.presenter.BasePresenterImpl;

/**
 * A question-and-answer screen whose logic lives in a presenter. Subclasses hand their injected
 * presenter to {@link #initializePresenter(BasePresenterImpl, Object)} from initializePresenter();
 * from then on the presenter gets this activity's lifecycle calls.
 */
public abstract class BaseViewPresenterActivity<P extends BasePresenterImpl> extends BaseActivity {

    private P presenter;

    @SuppressWarnings("unchecked")
    protected void initializePresenter(P presenter, Object view) {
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

    public void moveToNextScreen(Intent intent, boolean shouldFinish) {
        startActivity(intent);
        if (shouldFinish) {
            finish();
        }
    }

    public boolean isActive() {
        return !isFinishing();
    }
}
