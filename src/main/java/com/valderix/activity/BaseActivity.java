package com.valderix.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valderix.Valderix;
import com.valderix.di.component.ApplicationComponent;

/**
 * Base activity that injects the component, sets the main layout and binds the views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is injected before super.onCreate, which can recreate fragments, so
        // injected members are ready for them.
        injectComponent(((Valderix) getApplication()).getComponent());
        super.onCreate(savedInstanceState);
        setContentView(getMainLayout());
        // Binding needs the layout set first. The presenter starts only after the views are bound.
        unbinder = ButterKnife.bind(this);
        initializePresenter();

    }

    /**
     * Injects necessary component for the particular module.
     *
     * @param applicationComponent the application component
     */
    public abstract void injectComponent(ApplicationComponent applicationComponent);

    /**
     * Initializes the presenter of the activity.
     */
    public abstract void initializePresenter();

    /**
     * @return ID of the main layout for the activity.
     */
    protected abstract int getMainLayout();

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Replaces whatever the container holds. A back stack entry named by the tag is added only
     * when requested. Any exception from commit is printed and swallowed, so the fragment may
     * simply not appear.
     */
    protected void addFragment(int containerId, Fragment fragment, boolean shouldAddToBackStack,
                            String fragmentTag) {
        try {
            FragmentTransaction mFragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            mFragmentTransaction.replace(containerId, fragment, fragmentTag);
            if (shouldAddToBackStack) {
                mFragmentTransaction.addToBackStack(fragmentTag);
            }
            mFragmentTransaction.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding twice throws, so this must run exactly once per bind.
        unbinder.unbind();
        super.onDestroy();
    }

}
