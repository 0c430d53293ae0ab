package com.valderix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.adapter.ParallaxPageTransformer;
import com.valderix.adapter.WalkThroughPagerAdapter;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.control.PageIndicator;
import com.valderix.utils.AppPreferences;

/**
 * Walkthrough screen. The isAfterLogin extra decides whether skip opens the home screen or just
 * closes this screen.
 */
public class AppWalkThrough extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private PageIndicator pagerIndicator;
    private TextView tvAppWalkthroughSkip;
    private boolean isAfterLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_walk_through);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPagerWalkthrough);
        pagerIndicator = (PageIndicator) findViewById(R.id.pageIndicator);
        tvAppWalkthroughSkip = (TextView) findViewById(R.id.tvAppWalkthroughSkip);

        Bundle extras = getIntent().getExtras();

        // Without extras, isAfterLogin stays false and skip opens NewHomeScreenActivity.
        if (extras != null) {
            isAfterLogin = extras.getBoolean("isAfterLogin", false);
        }

        // The indicator is driven by hand through onPageSelected, with a fixed count of six pages.
        pagerIndicator.setNumPages(6);
        pagerIndicator.setActiveIndex(0);

        ParallaxPageTransformer mParallaxPageTransformer = new ParallaxPageTransformer(R.id.animWalkThroughText);
        viewPager.addOnPageChangeListener(this);
        viewPager.setPageTransformer(false, mParallaxPageTransformer);
        viewPager.setAdapter(new WalkThroughPagerAdapter(getSupportFragmentManager()));
        tvAppWalkthroughSkip.setOnClickListener(this);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int currentIndex) {
        pagerIndicator.setActiveIndex(currentIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Logged In > Application Tour");
    }

    @Override
    public void onClick(View tappedView) {

        int tappedViewId = tappedView.getId();

        if (tappedViewId == tvAppWalkthroughSkip.getId()) {
            // When isAfterLogin is true, skip only finishes this activity and no new screen is
            // started.
            if (!isAfterLogin) {
                Intent i = new Intent(this, NewHomeScreenActivity.class);
                // The phantomFromHomeTour extra is added only for users who are not marked as
                // paid.
                if (!AppPreferences.getIsPaidUser(getApplicationContext())) {
                    i.putExtra("phantomFromHomeTour", "phantomFromHomeTour");
                }
                // The home-tour flag is saved before the home screen starts.
                AppPreferences.setIsHomeTour(this, true);
                startActivity(i);

            }
            finish();
        }
    }
}
