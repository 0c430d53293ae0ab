/*
 * Screen half of the notifications presenter–view pair. The base fragment injects the presenter
 * and adapter through the feed component, and takeView links this view. onViewCreated wires the
 * list, pull-to-refresh and paging, and ends by passing the fragment arguments to presenter.start.
 * From then on the presenter drives the screen through the Notifications.View callbacks below.
 * onDestroyView unlinks the view again, so later results no longer reach it.
 */
package com.valderix.network.notification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.data.response.BaseNotificationModel;
import com.valderix.network.di.component.NewNetworkFeedComponent;
import com.valderix.network.onboarding.OnBoardingActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * The doctor's notifications, newest first, loaded a page at a time as the list is scrolled; a
 * tap marks one read and opens its link. Doctors who are not yet verified see a blocker instead.
 */
public class NotificationsFragment extends BaseFragment implements Notifications.View,
        NotificationsAdapter.OnNotificationClickListener {

    /**
     * Filled by NotificationsFragment_MembersInjector when injectComponent runs.
     */
    @Inject
    Notifications.Presenter presenter;
    @Inject
    NotificationsAdapter adapter;

    private SwipeRefreshLayout swipeLytNotifications;
    private TextView txtVwEmpty;
    private View frmLytStatic;
    private TextView txtVwStaticTitle;
    private TextView txtVwStaticDescription;
    private Button buttonUpload;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_notifications;
    }

    @Override
    protected void injectComponent() {
        getComponent(NewNetworkFeedComponent.class).inject(this);
    }

    @Override
    protected void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerVw_notifications);
        swipeLytNotifications = view.findViewById(R.id.swipeLyt_notifications);
        txtVwEmpty = view.findViewById(R.id.txtVw_empty);
        frmLytStatic = view.findViewById(R.id.frmLytStatic);
        txtVwStaticTitle = view.findViewById(R.id.txtVw_staticTitle);
        txtVwStaticDescription = view.findViewById(R.id.txtVw_staticDescription);
        buttonUpload = view.findViewById(R.id.button_upload);
        // The blocker's call-to-action button opens onboarding with a fixed request value and no
        // extras.
        buttonUpload.setOnClickListener(v -> startActivity(OnBoardingActivity.getStartIntent(getActivity(), 10004, null)));
        // the app's notification settings, which the app hands this module under "notification_settings"
        view.findViewById(R.id.imageVw_settings).setOnClickListener(v -> startActivity(ImRegister.getAppInstance().getActionIntentFromApp("notification_settings")));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnNotificationClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pages only while scrolling down with the last row on screen. With 20 rows, last
                // visible position 19 meets 19 >= 20 - 1 and asks for the next page with false.
                // Each such scroll event asks again, and an empty list (bound -1) asks on any
                // downward scroll.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    presenter.loadNotifications(false);
                }
            }
        });
        // Pull-to-refresh asks for a forced reload with true. The spinner stops when
        // loadNotificationsData, showEmptyView or showErrorMessage runs.
        swipeLytNotifications.setOnRefreshListener(() -> presenter.loadNotifications(true));
        // Called last, so the adapter and listeners are in place before the presenter can push
        // data.
        presenter.start(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlinks the presenter, so its later callbacks find no view.
        presenter.dropView();
    }

    @Override
    public void onNotificationClick(BaseNotificationModel notification, int adapterPosition) {
        presenter.onItemClick(notification, adapterPosition);
    }

    @Override
    public void loadNotificationsData(List<BaseNotificationModel> notifications, boolean forceUpdate) {
        // Stops the refresh spinner and hides the empty message before handing the page to the
        // adapter. forceUpdate is passed through unchanged.
        swipeLytNotifications.setRefreshing(false);
        txtVwEmpty.setVisibility(View.GONE);
        adapter.addItems(notifications, forceUpdate);
    }

    @Override
    public void changeItemInUI(int adapterPosition) {
        // Redraws just the one row the presenter changed, without rebinding the rest.
        adapter.notifyItemChanged(adapterPosition);
    }

    @Override
    public void showEmptyView() {
        swipeLytNotifications.setRefreshing(false);
        // Rows already in the adapter are not cleared here.
        txtVwEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String message) {
        swipeLytNotifications.setRefreshing(false);
        showToastMessage(message);
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finish) {
        // Starts the intent only if some activity can handle it, which avoids
        // ActivityNotFoundException. finish still applies when nothing was started.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
        if (finish) {
            getActivity().finish();
        }
    }

    @Override
    public void setStaticBlockerText(String title, String description, boolean showCTA, String ctaText) {
        // A null or empty string keeps whatever text the layout already has. The button's
        // visibility is always set from showCTA.
        if (!TextUtils.isEmpty(title)) {
            txtVwStaticTitle.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            txtVwStaticDescription.setText(description);
        }
        if (!TextUtils.isEmpty(ctaText)) {
            buttonUpload.setText(ctaText);
        }
        buttonUpload.setVisibility(showCTA ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNotVerifiedBlocker() {
        // Only shows the blocker; nothing in this class hides it again.
        frmLytStatic.setVisibility(View.VISIBLE);
    }
}
