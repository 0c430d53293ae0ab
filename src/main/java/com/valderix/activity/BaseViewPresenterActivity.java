package com.valderix.activity;

import android.content.Intent;
import android.widget.Toast;

import com.valderix.presenter.BasePresenterImpl;

/**
 * An activity whose logic lives in a presenter. Subclasses hand their injected presenter to
 * {@link #initializePresenter(BasePresenterImpl, Object)} from initializePresenter(); from then
 * on the presenter gets this activity's lifecycle calls. The view operations that every screen
 * shares (messages, moving on, whether it is still active) are implemented here.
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

    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void moveToNextScreen(Intent intent, boolean closeCurrentScreen) {
        startActivity(intent);
        if (closeCurrentScreen) {
            finish();
        }
    }

    public boolean isActive() {
        return !isFinishing();
    }
}
