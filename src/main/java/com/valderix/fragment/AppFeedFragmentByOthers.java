/*
 * Shows a paged list of feed posts by other users, first from a locally cached copy and then from
 * the network. When the activity is created, a background thread reads the cached list. The main
 * thread then shows it and, when connected, onRefresh requests page zero. Every API reply arrives
 * in onDataReceived and is routed by request code to the feed, swan or dynamic-link parser. Feed
 * pages are merged into mTipFeedSRO, which is handed to the adapter; pageStart advances by the
 * rows received and the whole list is rewritten to the cache. The first feed reply carrying swan
 * configuration triggers one swan request, and EventBus events count taps that go to analytics on
 * destroy.
 */
package com.valderix.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.valderix.LoadMoreCallbacks;
import com.valderix.R;
import com.valderix.activity.NewTipDetailActivity;
import com.valderix.adapter.FeedAdapter;
import com.valderix.bo.HealthFeedResponse;
import com.valderix.database.UserDatabaseManager;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RecyclerViewDecoration;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.network.data.response.NewSwanContentResponse;
import com.valderix.network.data.response.SwanConfiguration;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.feed.newHolder.NewFeedSwanAddHolder;
import com.valderix.network.utils.HtmlUtils;
import com.valderix.utils.ApiController;
import com.valderix.utils.InternetUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for refresh, load-more, item clicks, swan clicks and API replies, so
 * every network result comes back through onDataReceived on this instance.
 */
public class AppFeedFragmentByOthers extends BaseFragment implements LoadMoreCallbacks, SwipeRefreshLayout.OnRefreshListener, ApiDataReceiveCallback, MyClickListener, NewFeedSwanAddHolder.SwanClickListener {

    /**
     * Set by AppFeedFragmentByOthers_ViewBinding; onCreateView uses these views right after
     * super.onCreateView returns, so binding must have happened by then.
     */
    View listEmptyView;
    RecyclerView recyclerVwItems;
    SwipeRefreshLayout swipeLytItems;
    ProgressBar prgrsLoading;
    /**
     * Offset of the next page to request: reset to 0 on refresh and advanced by the rows each page
     * returns, e.g. 0, then 10, then 20 after two full pages.
     */
    private int pageStart;
    /**
     * True while the next feed reply should replace the list instead of appending to it;
     * onLoadMore also refuses to fetch while it is set.
     */
    private boolean isPulledToRefresh;
    private FeedAdapter mHealthTipByOtherAdapter;
    /**
     * Handed to the adapter at construction, so changes here are followed by notify calls rather
     * than a new adapter.
     */
    private List<NewBaseFeedModel> mTipFeedSRO = new ArrayList<>();
    /**
     * True only when the last page was full; gates onLoadMore and is passed to the adapter.
     */
    private boolean isLoadMoreEnabled;
    private EventBus mEventBus;
    /**
     * Tap flags set by the onEvent handlers and reported once in onDestroy.
     */
    private boolean topComposerTapped, bottomComposerTapped;
    private int shareTapped;
    private Map<String, String> feedSummary = new ArrayMap<>();


    private ApiController apiController;
    private UserDatabaseManager userDatabaseManager;

    /**
     * Swan content is requested at most once per fragment instance; this is cleared when the first
     * swan request is sent.
     */
    private boolean hitSwanApi = true;
    /**
     * Page type of the first swan configuration, copied onto each swan item when the swan reply is
     * parsed.
     */
    private String pageType = "";
    private RequestProgressDialog requestProgressDialog;
    /**
     * Set by hitDynamicAPI; decides whether the dynamic API reply opens its redirect URL.
     */
    private boolean takeDynamicCallAction = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
        }
        // Unregistered in onDestroy, so the onEvent handlers receive posts for the whole fragment
        // lifetime.
        mEventBus.register(this);
    }

    @Override
    public void onError(String message) {
        // A failed request only ends the refresh state; the list and pageStart stay as they were.
        stopRefreshing();
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void injectComponent(ApplicationComponent applicationComponent) {
        // Must run before onCreateView, because setUpFeedView reads the user config through
        // userDatabaseManager.
        apiController = applicationComponent.apiController();
        userDatabaseManager = applicationComponent.userDatabaseManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RavenUtils.setSwipeRefreshLayoutColor(swipeLytItems);
        swipeLytItems.setOnRefreshListener(this);
        RavenUtils.getListEmptyView(listEmptyView, getString(R.string.empty_feed_title), getString(R.string.have_not_posted_yet), "", ContextCompat.getDrawable(getContext(), R.drawable.ic_empty_app_feed));
        // Starts invisible at alpha 0 so crossFadeView can fade it in when a reply has no rows.
        listEmptyView.setAlpha(0);
        listEmptyView.setVisibility(View.GONE);
        requestProgressDialog = new RequestProgressDialog(getActivity(), "Please wait", 101);
        setUpFeedView();
        return view;
    }

    /**
     * Builds the list once per view: layout manager, an item animator chosen by API level, 4 dp
     * spacing, and an adapter over mTipFeedSRO that calls back here for item and swan clicks.
     */
    public void setUpFeedView() {
        // Setup Recycler View
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerVwItems.setLayoutManager(linearLayoutManager);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerVwItems.setItemAnimator(new SlideInItemAnimator());
        } else {
            recyclerVwItems.setItemAnimator(new DefaultItemAnimator());
        }
        int space = RavenUtils.dipToPix(getResources(), 4);
        recyclerVwItems.addItemDecoration(new RecyclerViewDecoration(space, false));

        mHealthTipByOtherAdapter = new FeedAdapter(getActivity(), mTipFeedSRO, this);
        mHealthTipByOtherAdapter.setDoctorProfilePic(userDatabaseManager.getUserConfig().profilePicURL());
        mHealthTipByOtherAdapter.setNameInitials(userDatabaseManager.getUserConfig().nameInitials());
        mHealthTipByOtherAdapter.setMyClickListener(this);
        recyclerVwItems.setAdapter(mHealthTipByOtherAdapter);

        mHealthTipByOtherAdapter.setSwanClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, so the cached rows appear before the network refresh that
        // fetchFeedFromCache starts.
        fetchFeedFromCache();
    }

    /**
     * Reads the serialized list off the main thread, then applies it on the main looper; a missing
     * or unreadable cache leaves cached null and just skips the cached rows.
     */
    private void fetchFeedFromCache() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            ArrayList<HealthFeedResponse.Data.TipFeedSRO> cached = null;
            try {
                cached = (ArrayList<HealthFeedResponse.Data.TipFeedSRO>) RavenUtils.readObject(getActivity(), "HealthFeed");
            } catch (Exception e) {
                e.printStackTrace();
            }
            final ArrayList<HealthFeedResponse.Data.TipFeedSRO> tempList = cached;
            new Handler(Looper.getMainLooper()).post(() -> {
                // Drops the result if the fragment was hidden or detached while the read ran.
                if (this.isVisible()) {
                    if (tempList != null && !tempList.isEmpty()) {
                        // The header goes first, matching how loadDataIntoUi rebuilds the list on
                        // refresh.
                        mTipFeedSRO.add(headerModel);
                        mTipFeedSRO.addAll(tempList);
                    }
                    // The loading spinner is hidden only when there is something to show;
                    // otherwise it stays until the first page arrives.
                    if (mTipFeedSRO != null && !mTipFeedSRO.isEmpty()) {
                        prgrsLoading.setVisibility(View.GONE);
                        mHealthTipByOtherAdapter.notifyDataSetChanged();
                    }
                    // Offline, the cached rows stay on screen and no request is made.
                    if (RavenUtils.isConnected(getContext())) {
                        onRefresh();
                    }
                }
            });
        });
    }

    @Override
    int getFragmentLayout() {
        return R.layout.app_feed_fragment;
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Requests one page starting at pageStart with selfFeed=false; the reply comes back to
     * onDataReceived with request code 108.
     */
    private void fetchFeeds() {
        RequestBuilder requestBuilder = new RequestBuilder(108);
        final Map<String, String> queryStringMap = new ArrayMap<>();
        requestBuilder.setStartCount(pageStart);
        // Must agree with the full-page test in loadDataIntoUi, which decides whether load-more
        // stays enabled.
        int PAGE_SIZE = 10;
        queryStringMap.put("pageSize", String.valueOf(PAGE_SIZE));
        queryStringMap.put("selfFeed", String.valueOf(false));//This is for other feeds
        requestBuilder.setExtraParameters(queryStringMap);
        apiController.hitApi(requestBuilder, this);
    }

    @Override
    public void onRefresh() {
        if (InternetUtil.isInternetOn(getContext())) {
            // Restarts from the first page and marks the reply as a replacement of the current
            // list.
            pageStart = 0;
            isPulledToRefresh = true;
            fetchFeeds();
        }
    }

    @Override
    public void onDataReceived(String response, int requestCode) {
        // Routes each reply by the request code it was sent with in fetchFeeds, getSwanContent or
        // hitDynamicAPI.
        switch (requestCode) {
            case 108:
                parseResponse(response);
                break;
            case 154:
                parseSwanResponse(response);
                hitSwanApi = false;
                break;
            case 596:
                parseSwanDynamicContent(response);
                break;
        }
    }

    private void parseResponse(String response) {
        new ParsingExecutor<HealthFeedResponse>().execute(HealthFeedResponse.class, response, result -> {
            // A reply that arrives after the fragment is hidden is dropped, and pageStart is not
            // advanced.
            if (!this.isVisible()) return;
            if (result.status.getCode() == 200) {
                if (result.data != null && result.data.TipFeedSRO != null && result.data.TipFeedSRO.size() > 0) {
                    loadDataIntoUi(result.data.TipFeedSRO);
                } else {
                    // A reply with no rows shows the empty view in place of the list.
                    AppAnimationUtils.crossFadeView(listEmptyView, recyclerVwItems);
                    stopRefreshing();
                }

                // Checked on every successful reply, but getSwanContent sends its request only
                // once per fragment.
                List<SwanConfiguration> swanConfiguration = result.data != null ? result.data.swanConfiguration : null;
                if (swanConfiguration != null && swanConfiguration.size() > 0)
                    getSwanContent(result.data.swanConfiguration);
            } else {
                stopRefreshing();
            }
        });
    }

    /**
     * Either replaces the list with the header plus the new page or appends the page, then updates
     * the paging state and the cache.
     */
    private void loadDataIntoUi(List<HealthFeedResponse.Data.TipFeedSRO> tipFeedSROs) {
        // A page-0 reply over a non-empty list counts as a refresh even without a pull, e.g. after
        // cached rows were shown, so those rows are replaced rather than duplicated.
        if (pageStart == 0 && mTipFeedSRO.size() > 0) {
            isPulledToRefresh = true;
        }
        if (isPulledToRefresh) {
            mTipFeedSRO.clear();
            mTipFeedSRO.add(headerModel);
            if (swipeLytItems != null)
                swipeLytItems.setRefreshing(false);
        }
        // E.g. a header plus 10 rows gives 11, and the next page of 10 occupies positions 11
        // through 20.
        int insertStart = mTipFeedSRO.size();
        mTipFeedSRO.addAll(tipFeedSROs);
        // If number of records coming from api is at least PAGE_SIZE ( 10 ) then enable load more
        isLoadMoreEnabled = tipFeedSROs.size() >= 10;
        mHealthTipByOtherAdapter.setLoadMoreEnabled(isLoadMoreEnabled);
        if (mTipFeedSRO.size() == 0) {
            AppAnimationUtils.crossFadeView(listEmptyView, recyclerVwItems);
        } else {
            // Restores the list view in case an earlier crossFadeView had replaced it with the
            // empty view.
            recyclerVwItems.setVisibility(View.VISIBLE);
            recyclerVwItems.setAlpha(1);
            listEmptyView.setVisibility(View.GONE);
        }

        if (isPulledToRefresh) {
            mHealthTipByOtherAdapter.notifyDataSetChanged();
        } else {
            // New items are appended, so they start at the list size before they were added.
            mHealthTipByOtherAdapter.notifyItemRangeInserted(insertStart, tipFeedSROs.size());
        }
        // Counts only feed rows; the header is not part of the offset.
        pageStart = pageStart + tipFeedSROs.size();
        prgrsLoading.setVisibility(View.GONE);
        // Cleared so that onLoadMore can fetch the next page.
        isPulledToRefresh = false;
        // The whole list, without the header, is written on every page.
        saveFeed();
    }

    /**
     * Copies the list and removes the first occurrence of headerModel, so the cache holds only
     * rows; a write failure is only logged.
     */
    private void saveFeed() {
        try {
            ArrayList<NewBaseFeedModel> toSave = new ArrayList<>(mTipFeedSRO);
            toSave.remove(headerModel);
            RavenUtils.writeObject(getActivity(), "HealthFeed", toSave);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopRefreshing() {
        // Clearing the flag re-allows onLoadMore; the layout is null-checked since the view may
        // already be unbound.
        isPulledToRefresh = false;
        if (swipeLytItems != null)
            swipeLytItems.setRefreshing(false);
    }

    /**
     * Flattens the configurations into indexed parameters, e.g. two configs give spcDTO[0].posNums
     * and spcDTO[1].posNums. The plain pageType key is overwritten on each pass, so it ends with
     * the last config's value, while the pageType field keeps the first's.
     */
    private void getSwanContent(List<SwanConfiguration> swanConfigurations) {
        if (hitSwanApi) {
            Map<String, String> paramsMap = new ArrayMap<>();
            int i = 0;
            for (SwanConfiguration swanConfiguration : swanConfigurations) {
                paramsMap.put("spcDTO[" + i + "].posNums", swanConfiguration.posNums);
                paramsMap.put("spcDTO[" + i + "].posType", swanConfiguration.posType);
                paramsMap.put("spcDTO[" + i + "].pageType", swanConfiguration.pageType);
                paramsMap.put("pageType", swanConfiguration.pageType);
                i++;
            }
            if (swanConfigurations.size() > 0)
                pageType = swanConfigurations.get(0).pageType;
            paramsMap.put("source", "MA-FEED");
            // Cleared before sending, so later pages never send another swan request, even if this
            // one fails.
            hitSwanApi = false;
            RequestBuilder requestBuilder = new RequestBuilder(154);
            requestBuilder.setExtraParameters(paramsMap);
            apiController.hitApi(requestBuilder, this);
        }
    }

    private void parseSwanResponse(String response) {
        // Each swan item gets pageType and is inserted at the position the server gave; an
        // impression pixel is sent only when IMPR URLs are present.
        new ParsingExecutor<NewSwanContentResponse>().execute(NewSwanContentResponse.class, response, result -> {
            if (result.status.getCode() == 200) {
                for (int i = 0; i < result.swanContent.size(); i++) {
                    NewSwanContentResponse.SwanContentBean swanContentBean = result.swanContent.get(i);
                    swanContentBean.pageType = pageType;
                    mHealthTipByOtherAdapter.addItem(swanContentBean, swanContentBean.position);
                    if (swanContentBean.extPixelsBean != null && swanContentBean.extPixelsBean.IMPR != null && !swanContentBean.extPixelsBean.IMPR.isEmpty())
                        ImRegister.getAppInstance().hitPixelApi(swanContentBean.extPixelsBean.IMPR, swanContentBean.code, swanContentBean.type, "IMPR");
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // pageStart already points past the loaded rows, so this fetches the following page.
        if (isLoadMoreEnabled && !isPulledToRefresh) {
            fetchFeeds();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Flags are reported as "true"/"false" strings and the share count as a decimal string.
        feedSummary.put("Top Composer Tapped", String.valueOf(topComposerTapped));
        feedSummary.put("Bottom Composer Tapped", String.valueOf(bottomComposerTapped));
        feedSummary.put("Share Tapped Count", String.valueOf(shareTapped));
        RavenUtils.sendEventToAnalytics("Health Tip Feed Viewed Summary", feedSummary);
        if (mEventBus != null) {
            mEventBus.unregister(this);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // The click position indexes mTipFeedSRO directly, and the item is cast to a tip before
        // its detail screen opens.
        HealthFeedResponse.Data.TipFeedSRO tipFeedSRO = (HealthFeedResponse.Data.TipFeedSRO) mTipFeedSRO.get(position);
        if (tipFeedSRO != null) {
            startActivity(NewTipDetailActivity.getStartIntent(getActivity(), tipFeedSRO));
        }
    }

    @Override
    public void onItemLongClick(int position) {

    }

    /**
     * Called by EventBus for each posted EventPostTipClicked; once set, a flag stays true until
     * the fragment is destroyed.
     */
    public void onEvent(EventPostTipClicked event) {
        if (event.isHeader) {
            topComposerTapped = true;
        } else {
            bottomComposerTapped = true;
        }
    }

    public void onEvent(EventShareTapped event) {
        // Each posted EventShareTapped adds one to the count sent in onDestroy.
        shareTapped++;
    }

    /**
     * isHeader selects whether the top or the bottom composer flag is set.
     */
    public static class EventPostTipClicked {
        public boolean isHeader;

        public EventPostTipClicked(boolean isHeader) {
            this.isHeader = isHeader;
        }
    }

    /**
     * Carries no data; only the fact that it was posted matters.
     */
    public static class EventShareTapped {
    }

    /**
     * One shared header row, kept at index 0 whenever rows are shown; its fixed view type lets the
     * adapter tell it apart, and saveFeed strips it before writing.
     */
    private NewBaseFeedModel headerModel = new NewBaseFeedModel() {
        @Override
        public int getType() {
            return 173;
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks the screen only when it becomes visible while attached to an activity.
        if (isVisibleToUser && getActivity() != null) {
            RavenUtils.trackScreenForLocalytics("Health Tips Screen");
        }
    }

    @Override
    public void onSwanCtaButtonClick(NewSwanContentResponse.SwanContentBean.CtasBean ctasBean, boolean isRedirectionApi) {
        if (!TextUtils.isEmpty(ctasBean.dUrl)) {
            if (ctasBean.type != null && ctasBean.type.equalsIgnoreCase("DL")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ctasBean.dUrl));
                startActivity(intent);
            } else {
                if (RavenUtils.isConversionOrEngageApi(ctasBean.dUrl)) {
                    hitDynamicAPI(ctasBean.dUrl, ctasBean.redirectUrl, isRedirectionApi);
                } else {
                    String dLink = ctasBean.dUrl;
                    // Only links containing "/url/" are passed to mayBeAddAutoLoginUrl before they
                    // are opened.
                    if (dLink.contains("/url/")) {
                        dLink = HtmlUtils.mayBeAddAutoLoginUrl(getContext(), dLink);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onSwanHolderClickListener(String dUrl) {
        if (dUrl != null) {
            if (RavenUtils.isConversionOrEngageApi(dUrl)) {
                hitDynamicAPI(dUrl, null, true);
            } else {
                String dLink = dUrl;
                if (dLink.contains("/url/")) {
                    dLink = HtmlUtils.mayBeAddAutoLoginUrl(getContext(), dLink);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the dialog until the reply arrives, and stores isRedirectionApi for
     * parseSwanDynamicContent to read.
     */
    private void hitDynamicAPI(String dUrl, String redirectionUrl, boolean isRedirectionApi) {
        showProgressBar();
        RequestBuilder requestBuilder = new RequestBuilder(596);
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("dUrl", dUrl);
        if (!TextUtils.isEmpty(redirectionUrl))
            paramsMap.put("redirectUrl", redirectionUrl);
        paramsMap.put("source", "MA-FEED");
        requestBuilder.setExtraParameters(paramsMap);
        apiController.hitApi(requestBuilder, this);
        takeDynamicCallAction = isRedirectionApi;
    }

    private void parseSwanDynamicContent(String response) {
        // The dialog is dismissed for every dynamic reply, whether or not it is acted on.
        hideProgressBar();
        if (takeDynamicCallAction) {
            try {
                JSONObject responseObj = new JSONObject(response);
                // getJSONObject throws when status is missing, which the catch below only logs;
                // the code is compared as a string.
                if (responseObj.getJSONObject("status").optString("code").equals("200")) {
                    String redirectUrl = responseObj.optString("redirectUrl");
                    // optString turns a JSON null into the text "null", so that text is rejected
                    // along with an empty value.
                    if (!TextUtils.isEmpty(redirectUrl) && !redirectUrl.equalsIgnoreCase("null")) {
                        String dLink = redirectUrl;
                        if (dLink.contains("/url/")) {
                            dLink = HtmlUtils.mayBeAddAutoLoginUrl(getContext(), dLink);
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                        startActivity(intent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void showProgressBar() {
        // The dialog is created in onCreateView; the null check covers clicks that arrive before
        // then.
        if (requestProgressDialog != null) {
            requestProgressDialog.show();
        }
    }

    private void hideProgressBar() {
        if (requestProgressDialog != null) {
            requestProgressDialog.dismiss();
        }
    }
}
