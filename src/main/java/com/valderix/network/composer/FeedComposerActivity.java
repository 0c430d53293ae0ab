/*
 * Hosts the feed post composer, and the int "postType" extra decides which fragment fills the main
 * frame. With no extra it defaults to 10000 and shows the post-type chooser. The chooser reports
 * back through SelectPostTypeListener, which changes postType and reloads the UI. Type 10002 shows
 * the share screen for the "postCode" extra. The composer's Dagger component is built in
 * injectComponent from the main component. Fragments reach it through getComponent.
 */
package com.valderix.network.composer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.di.HasComponent;
import com.valderix.network.di.component.DaggerNetworkComposerComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.di.component.NetworkComposerComponent;

public class FeedComposerActivity extends BaseActivity implements HasComponent<NetworkComposerComponent>
        , SelectPostTypeFragment.SelectPostTypeListener {

    private NetworkComposerComponent networkComposerComponent;
    private int postType;
    private ActionBar supportActionBar;

    /**
     * Packs the post type and post code as extras. onCreate reads "postType", and the share screen
     * reads "postCode".
     */
    public static Intent getStartIntent(Context context, int postType, String postCode) {
        Intent intent = new Intent(context, FeedComposerActivity.class);
        intent.putExtra("postType", postType);
        intent.putExtra("postCode", postCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Share or talk about something");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        // A missing extra defaults to 10000, the post-type chooser.
        postType = getIntent().getIntExtra("postType", 10000);
        loadUIBasedOnType();
    }

    /**
     * Each case also retitles the action bar. It does this through supportActionBar without the
     * null check used in onCreate.
     */
    private void loadUIBasedOnType() {
        Fragment fragment = null;
        switch (postType) {
            case 10000:
                supportActionBar.setTitle("Select type of post");
                fragment = new SelectPostTypeFragment();
                // The chooser is added with false as the third argument, while type 10003 passes
                // true.
                addFragment(R.id.frmLyt_main, fragment, false, SelectPostTypeFragment.class.getSimpleName());
                break;
            case 10001:
                break;
            case 10002:
                supportActionBar.setTitle("Share with your network");
                // The share screen gets the same "postCode" extra that getStartIntent stored.
                fragment = SharePostFragment.getInstance(getIntent().getStringExtra("postCode"));
                addFragment(R.id.frmLyt_main, fragment, false, PostComposerActivity.class.getSimpleName());
                break;
            case 10003:
                supportActionBar.setTitle("Tag relevant keywords");
                addFragment(R.id.frmLyt_main, fragment, true, PostComposerActivity.class.getSimpleName());
                break;
        }
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_network_feed_composer;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerNetworkComposerComponent.Builder builder = DaggerNetworkComposerComponent.builder();
        builder.mainComponent(mainComponent);
        networkComposerComponent = builder.build();
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Hides the soft keyboard for the focused view before leaving, so it does not stay
            // open over the previous screen.
            RavenUtils.hideKeyboard(this.getCurrentFocus(), this);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        RavenUtils.hideKeyboard(this.getCurrentFocus(), this);
    }

    @Override
    public NetworkComposerComponent getComponent() {
        return networkComposerComponent;
    }

    @Override
    public void onPatientCaseSelected() {
        postType = 10002;
        loadUIBasedOnType();
    }

    @Override
    public void onGeneralPostSelected() {
        postType = 10001;
        loadUIBasedOnType();
    }
}
