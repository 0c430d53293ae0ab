package com.valderix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.presenter.BasePresenterImpl;
import com.valderix.presenter.BaseView;

/**
 * A fragment whose logic lives in a presenter. Subclasses hand their injected presenter to
 * {@link #initializePresenter(BasePresenterImpl, BaseView)}; the presenter then gets this
 * fragment's lifecycle calls.
 */
public abstract class BaseViewPresenterFragment<P extends BasePresenterImpl> extends BaseFragment {

    private P presenter;

    @SuppressWarnings("unchecked")
    protected void initializePresenter(P presenter, BaseView view) {
        this.presenter = presenter;
        presenter.attachView(view);
        presenter.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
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
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
