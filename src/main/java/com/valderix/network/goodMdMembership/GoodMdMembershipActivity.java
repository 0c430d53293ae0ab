/*
 * Hosts the membership list screen. The injected presenter builds row models and pushes them
 * through addItems into the injected adapter that the RecyclerView shows. Taps on the points
 * history link come back here through MembershipPointsInfoListener and open the points history
 * screen without closing this one. The presenter is attached in initializePresenter and detached
 * in onDestroy.
 */
package com.valderix.network.goodMdMembership;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.response.goodMdMembership.BaseGoodMdMembershipModel;
import com.valderix.network.di.component.DaggerGoodMdMembershipComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.goodMdMembership.holders.UserMembershipStatusHolder;
import com.valderix.network.pointsHistory.PointsHistoryActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class GoodMdMembershipActivity extends BaseActivity implements GoodMdMembership.View, UserMembershipStatusHolder.MembershipPointsInfoListener {

	@BindView(R.id.imgVwBack)
	ImageView imgVwBack;
	@BindView(R.id.recyclerVw)
	RecyclerView recyclerVw;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@Inject
	public GoodMdMembership.Presenter presenter;
	@Inject
	public GoodMdMembershipAdapter adapter;

	@Override
	protected int getMainLayout() {
		return R.layout.activity_good_md_membership;
	}

	@Override
	public void injectComponent(MainComponent mainComponent) {
		// Builds this screen's component on top of the shared MainComponent and fills the @Inject
		// presenter and adapter fields.
		DaggerGoodMdMembershipComponent.builder()
				.mainComponent(mainComponent)
				.build()
				.inject(this);
	}

	@Override
	public void initializePresenter() {
		presenter.takeView(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Presenter and adapter must already be injected once super.onCreate returns. The view is
		// wired before start because start delivers its rows straight away through addItems.
		setUpView();
		presenter.start();
	}

	private void setUpView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerVw.setLayoutManager(layoutManager);
		recyclerVw.setItemAnimator(new SlideInItemAnimator());
		// Must be set before any row exists, since the status row's holder takes the listener when
		// it is built.
		adapter.setMembershipPointsInfoListener(this);
		recyclerVw.setAdapter(adapter);
	}

	@OnClick(R.id.imgVwBack)
	public void onViewClicked() {
		onBackPressed();
	}

	@Override
	public void moveToNextScreen(Intent intent, boolean shouldFinish) {
		startActivity(intent);
		if (shouldFinish) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the presenter's view reference; start then builds rows but delivers none.
		presenter.dropView();
	}

	@Override
	public void addItems(ArrayList<BaseGoodMdMembershipModel> models, boolean clearOld) {
		adapter.addItems(models, clearOld);
	}

	@Override
	public void onViewMoreHistoryClicked() {
		Intent intent = new Intent(this, PointsHistoryActivity.class);
		moveToNextScreen(intent, false);
	}
}
