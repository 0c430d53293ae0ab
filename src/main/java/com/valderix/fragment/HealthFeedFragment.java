/*
 * Abstract, deprecated base for a feed screen that binds an empty-state view, a RecyclerView, a
 * pull-to-refresh container and a loading spinner by id. It declares the refresh, feed-view and
 * load-more interfaces but leaves their methods to subclasses.
 */
package com.valderix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.valderix.LoadMoreCallbacks;
import com.valderix.contract.HealthFeed;
import com.valderix.im4a.R;
import com.valderix.presenter.HealthFeedPresenter;

@Deprecated
abstract public class HealthFeedFragment extends BaseViewPresenterFragment<HealthFeedPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, HealthFeed.View, LoadMoreCallbacks {

    @BindView(R.id.listEmptyView)
    View listEmptyView;

    @BindView(R.id.recyclerVwItems)
    RecyclerView recyclerVwItems;

    @BindView(R.id.swipeLytItems)
    SwipeRefreshLayout swipeLytItems;

    @BindView(R.id.prgrsLoading)
    ProgressBar prgrsLoading;

    public HealthFeedFragment() {
    }


}
