package com.valderix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valderix.Valderix;
import com.valderix.di.component.ApplicationComponent;

/**
 * Base fragment that injects the component, inflates the fragment layout, binds the views and
 * then initializes the presenter.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        injectComponent(((Valderix) getActivity().getApplication()).getComponent());
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initializePresenter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Initializes the presenter of the fragment, once its views are bound.
     */
    protected abstract void initializePresenter();

    /**
     * Injects necessary component for the particular module.
     */
    protected abstract void injectComponent(ApplicationComponent applicationComponent);

    /**
     * @return ID of the layout for the fragment.
     */
    abstract int getFragmentLayout();
}
