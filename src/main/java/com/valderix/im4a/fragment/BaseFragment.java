/*
 * Subclasses supply the layout id, the injection into the component and the presenter setup, and
 * the base calls them in a fixed order. injectComponent runs in onCreate. Inflating, view binding
 * and initializePresenter then follow in onCreateView, and the Unbinder from binding is released
 * in onDestroyView.
 */
package com.valderix.im4a.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valderix.im4a.di.RavenDaggerWrapper;
import com.valderix.im4a.di.component.MainComponent;

/**
 * Base fragment of the chat screens: injects the chat component, inflates the fragment layout,
 * binds the views and then initializes the presenter.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set when the
        // fragment's own creation proceeds.
        injectComponent(RavenDaggerWrapper.getComponent());
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is initialized only after binding, so the bound views exist by then.
        initializePresenter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs once per bound view and clears the reference, so an onDestroyView without
        // a bound view does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract void initializePresenter();

    protected abstract void injectComponent(MainComponent component);

    abstract int getFragmentLayout();
}
