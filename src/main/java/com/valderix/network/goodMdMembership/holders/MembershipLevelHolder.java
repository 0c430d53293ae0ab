/*
 * Membership levels row: loadDataIntoUi gives the row's RecyclerView a vertical list and an inner
 * Adapter holding the model's levels, each item showing a level's name, points and icon. The level
 * beans come from GetMembershipConfigResponse, and the non-static inner classes share the outer
 * holder's context for image loading.
 */
package com.valderix.network.goodMdMembership.holders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valderix.im4a.object.GetMembershipConfigResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.goodMdMembership.BaseGoodMdMembershipModel;
import com.valderix.network.data.response.goodMdMembership.MembershipLevelModel;

import java.util.ArrayList;

public class MembershipLevelHolder extends BaseGoodMdMembershipHolder {
    private Context context;
    RecyclerView recyclerVw;

    public MembershipLevelHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public static int getMainLayout() {
        return R.layout.row_membership_level;
    }

    @Override
    public void loadDataIntoUi(BaseGoodMdMembershipModel membershipModel) {

        MembershipLevelModel model = (MembershipLevelModel) membershipModel;

        if (model != null) {
            // A null or empty level list leaves the RecyclerView untouched, so a recycled row
            // keeps its earlier adapter or shows nothing.
            if (model.levels != null && !model.levels.isEmpty()) {
                // A fresh layout manager and adapter are built on each bind, discarding the
                // previous ones.
                LinearLayoutManager llm = new LinearLayoutManager(context);
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerVw.setLayoutManager(llm);
                Adapter adapter = new Adapter();
                adapter.addItems(model.levels);
                recyclerVw.setAdapter(adapter);
            }
        }
    }

    public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        private ArrayList<GetMembershipConfigResponse.ConfigBean.LevelsBean> levels = new ArrayList<>();

        /**
         * Copies the given levels into the adapter's own list, dropping earlier ones, and redraws
         * every item; the caller's list is not kept.
         */
        public void addItems(ArrayList<GetMembershipConfigResponse.ConfigBean.LevelsBean> mArrayList) {

            levels.clear();
            levels.addAll(mArrayList);
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_membership_level_item, viewGroup, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int i) {
            GetMembershipConfigResponse.ConfigBean.LevelsBean bean = levels.get(i);
            holder.txtVwMembershipLevel.setText(bean.name);
            // points is numeric (it is subtracted into an int elsewhere), and setText with an int
            // would treat it as a string resource id, hence the conversion.
            holder.txtVwPoints.setText(String.valueOf(bean.points));
            // The icon URL, target view and a loading drawable go to
            // RavenUtils.loadImageThroughPicasso with the outer holder's context.
            RavenUtils.loadImageThroughPicasso(context, bean.icon,
                    holder.imageMembership, R.drawable.ic_loading_healthfeed);

        }

        @Override
        public int getItemCount() {
            return levels.size();
        }

        /**
         * Views are filled by MembershipLevelHolder$Adapter$Holder_ViewBinding when
         * ButterKnife.bind runs in the constructor.
         */
        public class Holder extends RecyclerView.ViewHolder {
            ImageView imageMembership;
            CustomFontTextView txtVwMembershipLevel;
            CheckedTextView txtVwPoints;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
