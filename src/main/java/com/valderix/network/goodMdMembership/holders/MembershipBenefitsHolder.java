/*
 * Benefits row: loadDataIntoUi puts a five-column grid in the row's RecyclerView and feeds it the
 * model's benefit list through the inner Adapter. Each cell shows a benefit text, white on the
 * benefit's own color when one is given and black on white otherwise. The inner classes are
 * non-static so they can use the outer context for colors.
 */
package com.valderix.network.goodMdMembership.holders;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.goodMdMembership.BaseGoodMdMembershipModel;
import com.valderix.network.data.response.goodMdMembership.MembershipBenefitsModel;

import java.util.ArrayList;

public class MembershipBenefitsHolder extends BaseGoodMdMembershipHolder {
    private Context context;
    RecyclerView recyclerVw;

    public MembershipBenefitsHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public static int getMainLayout() {
        return R.layout.row_membership_benifits;
    }

    @Override
    public void loadDataIntoUi(BaseGoodMdMembershipModel membershipModel) {
        MembershipBenefitsModel model = (MembershipBenefitsModel) membershipModel;

        if (model != null) {
            // A new layout manager and adapter are created on every bind, replacing whatever a
            // recycled row showed before.
            GridLayoutManager glm = new GridLayoutManager(context, 5);
            recyclerVw.setLayoutManager(glm);
            Adapter adapter = new Adapter();
            // addItems copies the list; a null benefits list makes ArrayList.addAll throw
            // NullPointerException.
            adapter.addItems(model.benefits);
            recyclerVw.setAdapter(adapter);
        }
    }

    public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        private ArrayList<BenefitsModel> benefits = new ArrayList<>();

        /**
         * Replaces the contents rather than appending, then refreshes all cells.
         */
        public void addItems(ArrayList<BenefitsModel> mArrayList) {

            benefits.clear();
            benefits.addAll(mArrayList);
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_membership_benifits_item, viewGroup, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int i) {
            BenefitsModel bean = benefits.get(i);
            // Both branches set both colors, since cells are recycled and would otherwise keep the
            // previous benefit's colors. Color.parseColor expects forms like #RRGGBB and throws
            // IllegalArgumentException on anything it cannot parse.
            if (!TextUtils.isEmpty(bean.color)) {
                holder.layoutRoot.setBackgroundColor(Color.parseColor(bean.color));
                holder.txtVwData.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.layoutRoot.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.txtVwData.setTextColor(context.getResources().getColor(R.color.black));
            }
            // String.valueOf shows a null text as the word null instead of throwing.
            holder.txtVwData.setText(String.valueOf(bean.text));

        }

        @Override
        public int getItemCount() {
            return benefits.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            LinearLayout layoutRoot;
            CustomFontTextView txtVwData;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Plain holder for one benefit cell; color is a color string, empty or null meaning no
     * highlight.
     */
    public static class BenefitsModel {
        public String text;
        public String color;
    }
}
