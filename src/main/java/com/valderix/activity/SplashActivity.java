/*
 * Splash screen activity that shows the activity_splash layout and gets its presenter through
 * Dagger. injectComponent builds a splash component on top of the application component and
 * injects this activity. initializePresenter then hands that injected presenter, with this
 * activity as its view, to the base class.
 */
package com.valderix.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.valderix.R;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.di.component.DaggerSplashComponent;
import com.valderix.di.module.SplashModule;
import com.valderix.presenter.SplashPresenter;
import com.valderix.presenter.SplashView;

import javax.inject.Inject;

/***************************************************************************
 * Displays splash screen on application start up.                         
 ***************************************************************************/
public class SplashActivity extends BaseViewPresenterActivity<SplashPresenter> implements SplashView {
    ImageView imageVwLogo;
    @Inject
    SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        // Field injection here is the only shown way presenter gets set, so it stays null until
        // this has run.
        DaggerSplashComponent.builder()
                .applicationComponent(applicationComponent)
                .splashModule(new SplashModule())
                .build().inject(this);
    }

    @Override
    public void initializePresenter() {
        // Passes the injected presenter and this activity as its SplashView; relies on
        // injectComponent having run first.
        super.initializePresenter(this.presenter, this);
    }
}
