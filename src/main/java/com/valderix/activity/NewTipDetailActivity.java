/*
 * Shows a health tip as a scrolling list under a header image, with a toolbar title that fades in
 * once the list is scrolled. A TipDetailPresenter decides what to load and calls back into the
 * view methods here, which add items to tipDetailAdapter, set the title and show the header image.
 * A caller starts the screen with getStartIntent, which stores the tip under the "feed" extra that
 * getExtras later exposes. onCreate sets up the list and action bar before starting the presenter,
 * because its callbacks depend on both. The share item, tip button and header image each forward a
 * tap to the presenter, and onStop asks it to fire its event.
 */
package com.valderix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valderix.adapter.TipDetailAdapter;
import com.valderix.bo.HealthFeedResponse;
import com.valderix.contract.TipDetailContract;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.di.component.DaggerTipDetailComponent;
import com.valderix.di.module.TipDetailPresenterModule;
import com.valderix.im4a.View.ImageDialog;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.indicator.AVLoadingIndicatorView;
import com.valderix.network.R;
import com.valderix.object.tipDetail.TipDetailMainModel;
import com.valderix.object.tipDetail.TipDetailShareModel;
import com.valderix.object.tipDetail.TipDetailWebContent;
import com.valderix.presenter.TipDetailPresenter;

import java.util.List;

public class NewTipDetailActivity extends BaseViewPresenterActivity<TipDetailPresenter> implements TipDetailContract.View {

    /**
     * Package-private so NewTipDetailActivity_MembersInjector can assign it; the adapter below is
     * filled the same way.
     */
    TipDetailPresenter tipDetailPresenter;

    TipDetailAdapter tipDetailAdapter;

    /**
     * These view fields are assigned by NewTipDetailActivity_ViewBinding and nulled by its unbind.
     */
    ImageView imageVwTopic;

    ImageView imgVwMediaPlay;

    CustomFontTextView txtVwTitle;

    Toolbar toolbar;

    AppBarLayout appbarMain;

    RecyclerView recyclerVwFeed;

    ProgressBar progressBarLoadData;

    AVLoadingIndicatorView progBarHorizontal;

    Button buttonTip;

    CoordinatorLayout coordinatorLayout;

    private LinearLayoutManager linearLayoutManager;


    /**
     * Pixel size of the dim_8dp dimension, set by the view binding.
     */
    int eightDp;


    /**
     * The tip goes under the key "feed"; getExtras returns the intent's extras, which hold it.
     */
    public static Intent getStartIntent(Context context, HealthFeedResponse.Data.TipFeedSRO tipData) {
        Intent intent = new Intent(context, NewTipDetailActivity.class);
        intent.putExtra("feed", tipData);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the enter animation right after super.onCreate, before any other setup.
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        // Both steps use the recycler view, toolbar and presenter fields, so those must already be
        // set when super.onCreate returns; the presenter starts last so its callbacks find the
        // adapter attached.
        setUpFeedView();
        setUpActionBar();
        tipDetailPresenter.start();
    }

    private void setUpActionBar() {
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present and its
        // up arrow is routed to android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initializePresenter() {
        // Hands the injected presenter and this view to the base class.
        super.initializePresenter(tipDetailPresenter,this);
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_tip_detail;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        // Builds the component with this activity handed to the presenter module, then injects the
        // presenter and adapter into this instance.
        DaggerTipDetailComponent.builder().applicationComponent(applicationComponent).tipDetailPresenterModule(new TipDetailPresenterModule(this)).build().inject(this);
    }

    private void setUpFeedView() {

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerVwFeed.setLayoutManager(linearLayoutManager);
        recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
        recyclerVwFeed.setAdapter(tipDetailAdapter);

        recyclerVwFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Show the toolbar title only once the first item has scrolled out of view
                if(linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                    // Fades in only from fully transparent, so later scroll events past the first
                    // item don't restart a running fade. For example, at position 2 with alpha 0
                    // the fade starts; at the next event alpha is above 0 and nothing restarts.
                    // Near the top, a fade-out is requested on every scroll event.
                    if (txtVwTitle.getAlpha() == 0) {
                        txtVwTitle.animate().alpha(1);
                    }
                } else {
                    txtVwTitle.animate().alpha(0);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(com.valderix.im4a.R.menu.menu_share_item,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Returning true marks the item as handled, so the base class doesn't also process
            // share or home.
            case R.id.action_share:
                tipDetailPresenter.moreOptionTapped();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public boolean isActive() {
        // True until finish has been called on this activity.
        return !isFinishing();
    }


    @Override
    public Bundle getExtras() {
        return getIntent().getExtras();
    }

    @Override
    public void loadTipContentInWebView(TipDetailWebContent tdpWebViewMain) {
        // Using the current item count as the position appends the web content at the end of the
        // list.
        tipDetailAdapter.addItem(tdpWebViewMain,tipDetailAdapter.getItemCount());
    }

    @Override
    public void loadTipContentInMainView(String content, boolean isRichContent) {

        // Only item 0 is updated, and it is cast to TipDetailMainModel, so loadMainContent must
        // have added the main model first. With an empty adapter the content is dropped, and
        // notifyItemChanged redraws only that first row.
        if (tipDetailAdapter.getItemCount() > 0) {
            TipDetailMainModel tdp = (TipDetailMainModel) tipDetailAdapter.getItemAtPosition(0);
            tdp.body = content;
            tdp.isRichContent = isRichContent;
            tipDetailAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void loadMainContent(TipDetailMainModel tipDetailMainModel) {
        txtVwTitle.setText(tipDetailMainModel.title);
        // Appended at the current end; it lands at position 0 only if it comes before any web
        // content.
        tipDetailAdapter.addItem(tipDetailMainModel,tipDetailAdapter.getItemCount());

    }

    @Override
    public void loadTipDetailShareWidget(TipDetailShareModel tipDetailShareModel) {

    }
    @Override
    public void loadTipDetailShareFooter(List<ResolveInfo> sList) {
    }

    @Override
    public void loadTipImage(HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs mediaSRO) {
        // "image" is compared with case, while "video" below is compared ignoring case.
        if(mediaSRO != null && mediaSRO.type.equals("image")) {
            imageVwTopic.setVisibility(View.VISIBLE);
            imgVwMediaPlay.setVisibility(View.GONE);
            // An empty path or the text "null" in any case skips loading and leaves the image view
            // visible with whatever it showed.
            if(!TextUtils.isEmpty(mediaSRO.path) && !mediaSRO.path.equalsIgnoreCase("null")) {
                RavenUtils.loadImageThroughPicasso(this, mediaSRO.path, imageVwTopic, R.drawable.tile_placeholder);
            }
        }

        else if (mediaSRO != null && mediaSRO.type.equalsIgnoreCase("video")) {
            imageVwTopic.setVisibility(View.VISIBLE);
            imgVwMediaPlay.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(mediaSRO.thumbnailPath) && !mediaSRO.thumbnailPath.equalsIgnoreCase("null")) {
                RavenUtils.loadImageThroughPicasso(this, mediaSRO.thumbnailPath, imageVwTopic, R.drawable.tile_placeholder);
            }
        }

        else {
            imageVwTopic.setVisibility(View.GONE);
            imgVwMediaPlay.setVisibility(View.GONE);
        }

        // The app bar is faded in only from fully transparent, so a second call doesn't restart
        // the fade.
        if (appbarMain.getAlpha() == 0) {
            appbarMain.animate().alpha(1);

        }
    }

    @Override
    public void showImageDialog(String imageUrl, String info) {
        new ImageDialog(this, imageUrl, null, false, true, info, false).show();
    }

    @Override
    public void createChooserForSharing(Intent intent) {
        // Wraps the presenter's share intent in a system chooser titled "Share Health Tip".
        startActivity(Intent.createChooser(intent, "Share Health Tip"));
    }

    /**
     * Bound to the tip button in the view binding; the tap goes to the presenter's footerTapped.
     */
    public void onViewClicked() {
        tipDetailPresenter.footerTapped();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Bound to the header image in the view binding.
     */
    public void onImageVwTopicClicked() {
        tipDetailPresenter.onHeadImageTapped();

    }



    @Override
    protected void onStop(){
        super.onStop();


        // Runs after super.onStop on every stop, not only when the activity finishes.
        this.tipDetailPresenter.fireLocalyticsEvent();
    }
}
