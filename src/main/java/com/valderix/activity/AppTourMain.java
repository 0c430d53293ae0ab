package com.valderix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valderix.R;
import com.valderix.adapter.ParallaxPageTransformer;
import com.valderix.adapter.TourPagerAdapter;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.control.PageIndicator;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.InkPageIndicator;
import com.valderix.widget.SwipeOutOfBoundActionViewPager;

/**
 * Tour shown before sign-in. Finishing the last page, tapping skip, or swiping past the end all
 * open MobileSignInActivity and finish this activity.
 */
public class AppTourMain extends FragmentActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener, SwipeOutOfBoundActionViewPager.OnSwipeOutListener {

    private SwipeOutOfBoundActionViewPager viewPagerTour;
    private CustomFontTextView txtVw_action;
    private PageIndicator pageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_intro_tour);

        viewPagerTour = (SwipeOutOfBoundActionViewPager) findViewById(R.id.viewPagerTour);
        txtVw_action = (CustomFontTextView) findViewById(R.id.txtVw_action);
        CustomFontTextView txtVw_skip = (CustomFontTextView) findViewById(R.id.txtVw_skip);

        txtVw_action.setOnClickListener(this);
        txtVw_skip.setOnClickListener(this);
        viewPagerTour.setOnSwipeOutListener(this);
        viewPagerTour.setAdapter(new TourPagerAdapter(getSupportFragmentManager()));
        viewPagerTour.addOnPageChangeListener(this);

        // From Lollipop on, InkPageIndicator follows the pager itself and pageIndicator stays
        // null. Earlier versions update PageIndicator by hand in onPageSelected, which repeats
        // this same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            InkPageIndicator inkPageIndicator = (InkPageIndicator) findViewById(R.id.inkPageIndicator);
            inkPageIndicator.setViewPager(viewPagerTour);
        } else {
            pageIndicator = (PageIndicator) findViewById(R.id.inkPageIndicator);
            // This page count is fixed here and is not read from the adapter.
            pageIndicator.setNumPages(6);
            pageIndicator.setActiveIndex(0);
        }

        ParallaxPageTransformer mParallaxPageTransformer = new ParallaxPageTransformer(R.id.animTourText);
        viewPagerTour.setPageTransformer(false, mParallaxPageTransformer);
        // Keeps up to three pages on each side of the current one alive.
        viewPagerTour.setOffscreenPageLimit(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Non Logged In > Application Tour");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 4 counts as the final page. The check in onClick uses the same index and must
        // change with it.
        if (position == 4)
            txtVw_action.setText("Get Started");
        else
            txtVw_action.setText("Next");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            pageIndicator.setActiveIndex(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtVw_action:
                // The action button moves one page forward until page 4, then opens sign-in.
                if (viewPagerTour.getCurrentItem() < 4) {
                    viewPagerTour.setCurrentItem(viewPagerTour.getCurrentItem() + 1);
                } else {
                    Intent intent = new Intent(this, MobileSignInActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            // Skip is the last case, so it needs no break.
            case R.id.txtVw_skip:
                Intent intent = new Intent(this, MobileSignInActivity.class);
                startActivity(intent);
                finish();
        }
    }

    @Override
    public void onSwipeOutAtEnd() {
        Intent startMobileVerificationIntent = new Intent(this, MobileSignInActivity.class);
        startActivity(startMobileVerificationIntent);
        finish();
    }
}
