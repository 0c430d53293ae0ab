package com.valderix.network.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.di.HasComponent;
import com.valderix.network.di.component.DaggerNetworkNewsFeedComponent;
import com.valderix.network.di.component.DaggerNewNetworkFeedComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.di.component.NewNetworkFeedComponent;

/**
 * Shows the news cards on their own screen, opened at the news item whose code it is given.
 */
public class NewsFeedActivity extends BaseActivity implements HasComponent<NewNetworkFeedComponent>, OnMedShortsBackPress {

    private NewNetworkFeedComponent newNetworkFeedComponent;

    /**
     * The "code" extra is the one NewsFeedPresenter.start reads to show that news item first.
     */
    public static Intent getStartIntent(Context context, String code) {
        Intent intent = new Intent(context, NewsFeedActivity.class);
        intent.putExtra("code", code);
        return intent;
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_news_feed;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerNetworkNewsFeedComponent.builder().mainComponent(mainComponent).build().inject(this);
        // The news fragment takes its presenter from the feed component, as on the home screen.
        newNetworkFeedComponent = DaggerNewNetworkFeedComponent.builder().mainComponent(mainComponent).build();
    }

    @Override
    public void initializePresenter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            MedshortsFragment fragment = new MedshortsFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.frmLyt_main, fragment).commit();
        }
    }

    @Override
    public NewNetworkFeedComponent getComponent() {
        return newNetworkFeedComponent;
    }

    @Override
    public void onBackPressFromMedShorts() {
        finish();
    }
}
