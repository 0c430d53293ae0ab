/*
 * Shows the membership screen's rows in a RecyclerView, one row per model in a single list. Each
 * model's getType() becomes the row's view type. onCreateViewHolder maps that code to a holder
 * inflated from the holder's own layout, and onBindViewHolder hands the model at that position to
 * the holder's loadDataIntoUi. The points info listener is stored here and given only to status
 * holders when they are created.
 */
package com.valderix.network.goodMdMembership;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.network.data.response.goodMdMembership.BaseGoodMdMembershipModel;
import com.valderix.network.goodMdMembership.holders.BaseGoodMdMembershipHolder;
import com.valderix.network.goodMdMembership.holders.DescriptionHolder;
import com.valderix.network.goodMdMembership.holders.HeadingHolder;
import com.valderix.network.goodMdMembership.holders.MembershipBenefitsHolder;
import com.valderix.network.goodMdMembership.holders.MembershipLevelHolder;
import com.valderix.network.goodMdMembership.holders.UserMembershipStatusHolder;

import java.util.ArrayList;

import javax.inject.Inject;

public class GoodMdMembershipAdapter extends RecyclerView.Adapter {

	/**
	 * Owned by the adapter; incoming lists are copied in with addAll, so later structural changes
	 * to a caller's list do not alter the rows.
	 */
	private ArrayList<BaseGoodMdMembershipModel> models = new ArrayList<>();

	private UserMembershipStatusHolder.MembershipPointsInfoListener membershipPointsInfoListener;

	@Inject
	public GoodMdMembershipAdapter() {

	}

	public void addItems(ArrayList<BaseGoodMdMembershipModel> models, boolean shouldRemoveOlds) {
		// Null or empty input returns early, so an empty list leaves existing rows in place even
		// when shouldRemoveOlds is true.
		if (models == null || models.isEmpty()) {
			return;
		}
		if (shouldRemoveOlds) {
			this.models.clear();
		}
		this.models.addAll(models);
		// Redraws every row, since the whole list may have been replaced.
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		// viewType is the value from getItemViewType, so these cases must match the getType()
		// codes the row models return; for example, a model returning 946 gets a heading holder.
		switch (viewType) {
			case 946:
				holder = getHeadingHolder(parent);
				break;
			case 954:
				holder = getLevelGuideHolder(parent);
				break;
			case 943:
				holder = getMembershipStatusHolder(parent);
				break;
			case 684:
				holder = getDescriptionHolder(parent);
				break;
			case 511:
				holder = getMembershipBenefitHolder(parent);
				break;
		}
		return holder;
	}

	private RecyclerView.ViewHolder getMembershipBenefitHolder(ViewGroup parent) {
		RecyclerView.ViewHolder holder;
		View v = LayoutInflater.from(parent.getContext()).inflate(MembershipBenefitsHolder.getMainLayout(), parent, false);
		holder = new MembershipBenefitsHolder(v, parent.getContext());
		return holder;
	}

	private RecyclerView.ViewHolder getDescriptionHolder(ViewGroup parent) {
		RecyclerView.ViewHolder holder;
		View v = LayoutInflater.from(parent.getContext()).inflate(DescriptionHolder.getMainLayout(), parent, false);
		holder = new DescriptionHolder(v, parent.getContext());
		return holder;
	}

	private RecyclerView.ViewHolder getLevelGuideHolder(ViewGroup parent) {
		RecyclerView.ViewHolder holder;
		View v = LayoutInflater.from(parent.getContext()).inflate(MembershipLevelHolder.getMainLayout(), parent, false);
		holder = new MembershipLevelHolder(v, parent.getContext());
		return holder;
	}

	private RecyclerView.ViewHolder getHeadingHolder(ViewGroup parent) {
		RecyclerView.ViewHolder holder;
		View v = LayoutInflater.from(parent.getContext()).inflate(HeadingHolder.getMainLayout(), parent, false);
		// Unlike the other holders, the heading holder is built without a Context.
		holder = new HeadingHolder(v);
		return holder;
	}

	private RecyclerView.ViewHolder getMembershipStatusHolder(ViewGroup parent) {
		RecyclerView.ViewHolder holder;
		View v = LayoutInflater.from(parent.getContext()).inflate(UserMembershipStatusHolder.getMainLayout(), parent, false);
		// Captures the listener at creation time; a listener set after this holder exists does not
		// reach it.
		holder = new UserMembershipStatusHolder(v, parent.getContext(), membershipPointsInfoListener);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((BaseGoodMdMembershipHolder) holder).loadDataIntoUi(models.get(position));
	}

	@Override
	public int getItemCount() {
		return models.size();
	}

	@Override
	public int getItemViewType(int position) {
		return models.get(position).getType();
	}

	public void setMembershipPointsInfoListener(UserMembershipStatusHolder.MembershipPointsInfoListener membershipPointsInfoListener) {
		this.membershipPointsInfoListener = membershipPointsInfoListener;
	}
}
