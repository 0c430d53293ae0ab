package com.valderix.network;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valderix.network.di.HasComponent;

/**
 * Base fragment of the network screens: injects from its activity's component in onCreate,
 * inflates and binds the layout, then initializes the presenter for the new view.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    public abstract int getFragmentLayout();

    protected abstract void initializePresenter();

    protected abstract void injectComponent();

    /**
     * The component of the hosting activity, which implements HasComponent for it.
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the dropView that subclasses call in onDestroyView.
        initializePresenter();
        return view;
    }

    protected void showToastMessage(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
