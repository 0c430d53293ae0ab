/*
 * Base for activities that set their layout, bind views with ButterKnife and receive dependencies
 * from the shared Dagger component, in that order, before subclasses set up their presenter.
 */
package com.valderix.im4a.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valderix.im4a.di.RavenDaggerWrapper;
import com.valderix.im4a.di.component.MainComponent;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    protected abstract int getMainLayout();

    public abstract void initializePresenter();

    public abstract void injectComponent(MainComponent component);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainLayout());
        // Binding must come after setContentView so the views exist, and its unbinder is released
        // in onDestroy before the superclass teardown.
        unbinder = ButterKnife.bind(this);
        injectComponent(RavenDaggerWrapper.getComponent());
        initializePresenter();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
