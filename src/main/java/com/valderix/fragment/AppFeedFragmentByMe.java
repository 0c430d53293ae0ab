/*
 * Shows the feed requested with selfFeed set as a paged RecyclerView list, with a header row,
 * pull-to-refresh and load-more. fetchFeeds sends request 108 with the current pageStart, and the
 * answer comes back through onDataReceived. parseResponse then parses the raw JSON, and
 * loadDataIntoUi appends items to, or replaces, mTipFeedSRO, which the FeedAdapter renders.
 * pageStart, isPulledToRefresh and moreFeedAvailable are shared between these steps and decide
 * which page is asked for next and whether the list is reset. When only the header is left, an
 * empty view whose button opens the composer is shown instead.
 */
package com.valderix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.valderix.LoadMoreCallbacks;
import com.valderix.Valderix;
import com.valderix.activity.ActivityCustomComposer;
import com.valderix.activity.NewTipDetailActivity;
import com.valderix.adapter.FeedAdapter;
import com.valderix.bo.HealthFeedResponse;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.utils.InternetUtil;
import com.valderix.view_holder.VerticalSpaceForRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class AppFeedFragmentByMe extends BaseFragment implements LoadMoreCallbacks, SwipeRefreshLayout.OnRefreshListener, ApiDataReceiveCallback, MyClickListener, View.OnClickListener {

    @BindView(R.id.list_empty_view)
    View listEmptyView;
    @BindView(R.id.recycler_vw_items)
    RecyclerView recyclerVwItems;
    @BindView(R.id.swipeLyt_items)
    SwipeRefreshLayout swipeLytItems;
    @BindView(R.id.prgrs_loading)
    ProgressBar prgrsLoading;
    private Context mContext;
    private FeedAdapter mHealthTipByMeAdapter;
    /**
     * Offset of the next page to request. It is reset to 0 on refresh and grows by the item count
     * of each page received.
     */
    private int pageStart;
    /**
     * True from a pull-to-refresh until its response or error is handled. While set, it makes the
     * next result replace the list and blocks load-more.
     */
    private boolean isPulledToRefresh;

    /**
     * Analytics summary, seeded with default values in onCreate and sent as one event in
     * onDestroy.
     */
    private Map<String, String> feedSummary = new HashMap<>();

    /**
     * Backing list for the adapter. Index 0 holds headerModel whenever the list is not empty, and
     * feed items follow it.
     */
    private List<NewBaseFeedModel> mTipFeedSRO = new ArrayList<>();

    /**
     * Set from the size of the last page received; onLoadMore asks for another page only while it
     * is true.
     */
    private boolean moreFeedAvailable = true;

    // Header row kept at the top of the feed list
    private NewBaseFeedModel headerModel = new NewBaseFeedModel() {
        @Override
        public int getType() {
            return 173;
        }
    };

    @Override
    protected void injectComponent(ApplicationComponent component) {

    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    public void onError(String errorMessage) {
        // The views are null-checked because an error may arrive while the bound fields are null.
        isPulledToRefresh = false;
        if (swipeLytItems != null) {
            swipeLytItems.setRefreshing(false);
        }
        if (prgrsLoading != null) {
            prgrsLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default entries are written before any view exists, and onDestroy reports whatever
        // the map holds at that point.
        if (feedSummary != null) {
            feedSummary.put("Scrolled : ", "0");
            feedSummary.put("Post Clicked : ", "No");
            feedSummary.put("Selected From Template : ", "No");
            feedSummary.put("Templates Searched : ", "No");
            feedSummary.put("Health Tip Written : ", "0");
            feedSummary.put("Tip Written To : ", "Website ");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // swipeLytItems and listEmptyView are used right after this call, so it must already have
        // bound the @BindView fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RavenUtils.setSwipeRefreshLayoutColor(swipeLytItems);
        swipeLytItems.setOnRefreshListener(this);
        RavenUtils.getListEmptyView(listEmptyView, getString(R.string.empty_feed_title), getString(R.string.have_not_posted_yet), "", ContextCompat.getDrawable(getContext(), R.drawable.ic_empty_app_feed));
        // The empty view starts transparent and gone; loadDataIntoUi passes it to crossFadeView
        // when the list holds only the header.
        listEmptyView.setAlpha(0);
        listEmptyView.setVisibility(View.GONE);
        // The action button inside the empty view is routed to onClick, which opens the tip
        // composer.
        Button button_action = (Button) listEmptyView.findViewById(R.id.button_action);
        button_action.setText("POST A HEALTH TIP");
        button_action.setOnClickListener(this);
        button_action.setVisibility(View.VISIBLE);

        setUpFeedView();
        return view;
    }

    public void setUpFeedView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerVwItems.setLayoutManager(linearLayoutManager);
        recyclerVwItems.setItemAnimator(new SlideInItemAnimator());
        recyclerVwItems.addItemDecoration(new VerticalSpaceForRecyclerView(RavenUtils.dipToPix(getResources(), 8), 1));

        // The adapter is built over mTipFeedSRO itself; loadDataIntoUi changes that list and then
        // sends the matching notify call.
        mHealthTipByMeAdapter = new FeedAdapter(getActivity(), mTipFeedSRO, this);
        mHealthTipByMeAdapter.setMyClickListener(this);
        recyclerVwItems.setAdapter(mHealthTipByMeAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext is set before the first fetch, because onRefresh reads it for the connectivity
        // check.
        mContext = getActivity();
        fetchFeeds();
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

    private void fetchFeeds() {
        RequestBuilder fetchDoctorFeedsBuilder = new RequestBuilder(108);
        Map<String, String> queryParams = new ArrayMap<>();
        // Example: after two full pages pageStart is 20, so items from offset 20 are requested, 10
        // at a time.
        queryParams.put("start", String.valueOf(pageStart));
        final int PAGE_SIZE = 10;
        queryParams.put("pageSize", String.valueOf(PAGE_SIZE));
        queryParams.put("selfFeed", String.valueOf(true));
        fetchDoctorFeedsBuilder.setExtraParameters(queryParams);

        // The centre spinner shows only for a first load. A refresh keeps the old items on screen
        // until its response arrives and relies on the swipe indicator instead.
        if (mTipFeedSRO.isEmpty()) {
            prgrsLoading.setVisibility(View.VISIBLE);
        }

        ((Valderix) getActivity().getApplication()).apiController.hitApi(fetchDoctorFeedsBuilder, this);
    }

    @Override
    public void onRefresh() {
        // When offline, the swipe indicator is stopped and the current items stay. When online,
        // the next response replaces the list starting from offset 0.
        if (InternetUtil.isInternetOn(mContext)) {
            pageStart = 0;
            isPulledToRefresh = true;
            fetchFeeds();
        } else {
            swipeLytItems.setRefreshing(false);
        }

    }

    @Override
    public void onDataReceived(String data, int requestId) {
        // Only the id that fetchFeeds uses is parsed; responses with other ids are dropped.
        if (requestId == 108) {
            parseResponse(data);
        }
    }

    private void parseResponse(String json) {
        new ParsingExecutor<HealthFeedResponse>().execute(HealthFeedResponse.class, json, result -> {
            // The parsed result is dropped if the fragment is no longer visible, and any status
            // code other than 200 is ignored.
            if (AppFeedFragmentByMe.this.isVisible()) {
                switch (result.status.getCode()) {
                    case 200:
                        loadDataIntoUi(result.data.TipFeedSRO);
                        break;
                }
            }
        });
    }

    private void loadDataIntoUi(List<HealthFeedResponse.Data.TipFeedSRO> tipFeedSROList) {
        // A refresh clears the list here, after its response, so the old items stay visible while
        // the request runs.
        if (isPulledToRefresh) {
            mTipFeedSRO.clear();
            if (swipeLytItems != null) {
                swipeLytItems.setRefreshing(false);
            }
        }
        // Example: on the first page pageStart is 0 with 10 items. The list is empty, so the
        // header goes in and firstInserted drops to 0, and 11 rows from position 0 are announced.
        int firstInserted = pageStart + 1;
        if (mTipFeedSRO.isEmpty()) {
            mTipFeedSRO.add(headerModel);
            firstInserted = 0;
        }
        mTipFeedSRO.addAll(tipFeedSROList);

        final int PAGE_SIZE = 10;
        // A short page ends paging: 7 items gives false and 10 gives true, even if the following
        // page turns out empty.
        moreFeedAvailable = (tipFeedSROList.size() == PAGE_SIZE);
        mHealthTipByMeAdapter.setLoadMoreEnabled(moreFeedAvailable);
        // Since the header is always added above, a size of 1 means no feed items arrived. In that
        // case the empty view is shown and pull-to-refresh is disabled.
        if ((mTipFeedSRO.size() <= 1)) {
            swipeLytItems.setEnabled(false);
            AppAnimationUtils.crossFadeView(listEmptyView, recyclerVwItems);
        } else {
            swipeLytItems.setEnabled(true);
            recyclerVwItems.setVisibility(View.VISIBLE);
            listEmptyView.setVisibility(View.GONE);
        }
        if (isPulledToRefresh) {
            // After a refresh the whole list has been replaced, so a full rebind is used instead
            // of a range insert.
            mHealthTipByMeAdapter.notifyDataSetChanged();
        } else {
            // Positions are shifted by one for the header. With pageStart 10 and 10 new items,
            // positions 11 to 20 are announced, so this must run before pageStart grows. A header
            // just added is announced with them, at 0.
            mHealthTipByMeAdapter.notifyItemRangeInserted(firstInserted, mTipFeedSRO.size() - firstInserted);
        }
        // pageStart grows by the number of items actually received, not by PAGE_SIZE.
        pageStart += tipFeedSROList.size();
        prgrsLoading.setVisibility(View.GONE);
        isPulledToRefresh = false;
    }

    @Override
    public void onLoadMore() {
        // No page is requested during a refresh, because its result would be appended to a list
        // that is about to be cleared.
        if (moreFeedAvailable && !isPulledToRefresh) {
            fetchFeeds();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends the summary map as a single analytics event when the fragment is destroyed.
        RavenUtils.sendEventToAnalytics("Health Tip Feed Viewed Summary", feedSummary);
    }


    @Override
    public void onItemClick(int position, View view) {
        // position indexes mTipFeedSRO directly, header row included, and the item is cast to the
        // tip type before the detail screen opens.
        HealthFeedResponse.Data.TipFeedSRO tipFeedSRO = (HealthFeedResponse.Data.TipFeedSRO) mTipFeedSRO.get(position);

        if (tipFeedSRO != null) {
            startActivity(NewTipDetailActivity.getStartIntent(getActivity(), tipFeedSRO));
        }
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onClick(View view) {
        // Only the empty view's action button is routed to this listener.
        if (view.getId() == R.id.button_action) {
            Intent intent = new Intent(getContext(), ActivityCustomComposer.class);
            startActivity(intent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Screen tracking runs only when the fragment becomes visible while attached to an
        // activity.
        if (isVisibleToUser && getActivity() != null) {
            RavenUtils.trackScreenForLocalytics("Health Tips Screen");
        }
    }
}
