/*
 * Holds one presenter per fragment and forwards the fragment's lifecycle to it.
 * BaseFragment.onCreateView inflates and binds the layout, then calls the subclass's no-argument
 * initializePresenter, which is expected to pass its injected presenter to initializePresenter(P,
 * Object). Every later lifecycle override checks for a null presenter, so a subclass that never
 * registers one still works and simply forwards nothing. The shared view operations check that the
 * fragment is still attached before they touch the context or the activity.
 */
package com.valderix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valderix.presenter.BasePresenterImpl;

/**
 * A fragment whose logic lives in a presenter. Subclasses hand their injected presenter to
 * {@link #initializePresenter(BasePresenterImpl, Object)}; the presenter then gets this
 * fragment's lifecycle calls. The view operations that every screen shares (messages, moving on,
 * whether it is still active) are implemented here.
 */
public abstract class BaseViewPresenterFragment<P extends BasePresenterImpl> extends BaseFragment {

    private P presenter;

    /**
     * The view is attached before onCreate. Because BaseFragment reaches this method from
     * onCreateView, the presenter's onCreate runs during view creation, not during the fragment's
     * own onCreate.
     */
    @SuppressWarnings("unchecked")
    protected void initializePresenter(P presenter, Object view) {
        this.presenter = presenter;
        presenter.attachView(view);
        presenter.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The super call inflates, binds and registers the presenter, so a presenter handed over
        // there is already set when it is checked below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (presenter != null) {
            presenter.onCreateView();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.onViewCreated();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter != null) {
            presenter.onActivityCreated();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter hears onDestroy before the fragment finishes its own destroy.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * getContext is null once the fragment is detached; in that case the message is dropped
     * without being shown.
     */
    public void showErrorMessage(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A true flag finishes the whole host activity, not just this fragment. Nothing is finished if
     * the fragment has no activity.
     */
    public void moveToNextScreen(Intent intent, boolean closeCurrentScreen) {
        startActivity(intent);
        if (closeCurrentScreen && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Both conditions are required: the fragment must be added and must still be able to reach its
     * host activity.
     */
    public boolean isActive() {
        return isAdded() && getActivity() != null;
    }
}
