/*
 * Hosts the points history screen as a vertical list whose rows come from the presenter. onCreate
 * sets up the list with the injected adapter and then calls presenter.start. The presenter replies
 * through addItems, which hides the spinner and hands the rows to the adapter, or through
 * showToast on error. dropView in onDestroy clears the presenter's view, so replies that arrive
 * after the screen is gone are ignored.
 */
package com.valderix.network.pointsHistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.response.pointsHistory.BasePointsHistoryModel;
import com.valderix.network.di.component.DaggerPointsHistoryComponent;
import com.valderix.network.di.component.MainComponent;

import java.util.ArrayList;

import javax.inject.Inject;

public class PointsHistoryActivity extends BaseActivity implements PointsHistory.View {
    @Inject
    PointsHistory.Presenter presenter;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgVw_back)
    ImageView imgVwBack;
    @BindView(R.id.recyclerVw)
    RecyclerView recyclerVw;
    /**
     * This is the same instance that setUpView attaches to the RecyclerView and that addItems
     * feeds, so it must be injected before onCreate runs.
     */
    @Inject
    PointsHistoryAdapter adapter;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_points_history;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        // Builds this screen's component on top of the shared MainComponent and fills the
        // presenter and adapter fields.
        DaggerPointsHistoryComponent.builder().mainComponent(mainComponent).build().inject(this);
    }

    @Override
    public void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpView uses recyclerVw and adapter, so both must already be bound and injected when
        // super.onCreate returns.
        setUpView();
        presenter.start();
    }

    private void setUpView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerVw.setLayoutManager(linearLayoutManager);
        recyclerVw.setItemAnimator(new SlideInItemAnimator());
        recyclerVw.setAdapter(adapter);
    }

    @Override
    public void addItems(ArrayList<BasePointsHistoryModel> models, boolean clearData) {
        // The spinner is hidden only when rows arrive; on error it stays visible behind the toast.
        progress.setVisibility(android.view.View.GONE);
        // With clearData true the adapter replaces its rows instead of appending; the presenter's
        // only call passes true.
        adapter.addItems(models,clearData);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.imgVw_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the view cleared, the presenter's callbacks skip the UI if the request finishes
        // after this point.
        presenter.dropView();
    }
}
