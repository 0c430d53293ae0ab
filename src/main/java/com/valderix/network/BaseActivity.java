package com.valderix.network;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valderix.network.di.NetworkDaggerWrapper;
import com.valderix.network.di.component.MainComponent;

/**
 * Base activity of the network screens: injects from the network component, sets the main layout,
 * binds the views and then initializes the presenter.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    protected abstract int getMainLayout();

    public abstract void initializePresenter();

    public abstract void injectComponent(MainComponent mainComponent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, which can recreate fragments that ask for the
        // activity's component.
        injectComponent(NetworkDaggerWrapper.getComponent());
        super.onCreate(savedInstanceState);
        setContentView(getMainLayout());
        unbinder = ButterKnife.bind(this);
        initializePresenter();
    }

    /**
     * Puts the fragment in the container in place of what it holds, on the back stack under the
     * tag when asked.
     */
    protected void addFragment(int containerId, Fragment fragment, boolean addToBackStack, String tag) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    protected void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
