/*
 * Shows a list of education entries followed by one fixed add row. getItemCount is always the list
 * size plus one, getItemViewType picks the row kind from the position, and onCreateViewHolder and
 * onBindViewHolder inflate and fill the matching holder. addItem, removeItem and setEducationItem
 * change the backing list and notify RecyclerView. Taps on a row's edit and delete buttons reach
 * the listener with that row's position.
 */
package com.valderix.network.onboarding.education;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.request.UpdateProfileRequest;
import com.valderix.network.profile.view_holders.ProfileMoreDetailEmptyHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EducationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the entries only; the add row is not stored and sits at index size.
     */
    private List<UpdateProfileRequest.EducationDetails> educationDetailsList;
    /**
     * Handed to each holder when the holder is created, so it must be set before the adapter is
     * attached; holders made earlier keep the value they were given.
     */
    private EducationDetailListener educationDetailListener;

    @Inject
    public EducationAdapter() {
        educationDetailsList = new ArrayList<>();
    }

    // View types: 769 is the trailing "add another" row, 840 is an education entry
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 769:
                // The add row reuses the profile empty-row holder and its layout, and gets the
                // same listener.
                view = LayoutInflater.from(parent.getContext()).inflate(ProfileMoreDetailEmptyHolder.getMainLayout(), parent, false);
                return new ProfileMoreDetailEmptyHolder(view, educationDetailListener);
            case 840:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_education_item, parent, false);
                return new ViewHolder(view, educationDetailListener);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 840:
                // Indexing the list is safe here because type 840 is given only to positions below
                // the list size.
                setEducationData((ViewHolder) holder, educationDetailsList.get(position));
                break;
            case 769:
                ((ProfileMoreDetailEmptyHolder) holder).txtVw_empty.setText("ADD ANOTHER");
                break;
        }
    }

    private void setEducationData(ViewHolder viewHD, UpdateProfileRequest.EducationDetails educationDetail) {
        viewHD.txtVwDegree.setText(educationDetail.degree);
        viewHD.txtVwInstitute.setText(educationDetail.institute);
        viewHD.txtVwYear.setText(educationDetail.yearOfPassing);
    }

    @Override
    public int getItemViewType(int position) {
        // With two entries, getItemCount is 3: positions 0 and 1 are entries (840) and position 2
        // is the add row (769). With an empty list, position 0 is the add row.
        if (position == educationDetailsList.size()) {
            return 769;
        } else {
            return 840;
        }
    }

    @Override
    public int getItemCount() {
        return educationDetailsList.size() + 1;
    }

    public void setEducationDetailListener(EducationDetailListener educationDetailListener) {
        this.educationDetailListener = educationDetailListener;
    }

    public void addItem(UpdateProfileRequest.EducationDetails educationDetail) {
        educationDetailsList.add(educationDetail);
        // Refreshes every row, including the add row, which moves down by one.
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // List.remove throws for a position outside the list. notifyItemRemoved lets the item
        // animator take the row out while the add row stays last.
        educationDetailsList.remove(position);
        notifyItemRemoved(position);
    }

    public void setEducationItem(int position, UpdateProfileRequest.EducationDetails educationDetail) {
        educationDetailsList.set(position, educationDetail);
        notifyItemChanged(position);
    }

    /**
     * Edit and delete taps carry the holder's adapter position; onItemClick is inherited from
     * MyClickListener.
     */
    interface EducationDetailListener extends MyClickListener {
        void onEditTapped(int position);

        void onDeleteTapped(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtVw_degree)
        CustomFontTextView txtVwDegree;

        @BindView(R.id.txtVw_institute)
        CustomFontTextView txtVwInstitute;

        @BindView(R.id.txtVw_year)
        CustomFontTextView txtVwYear;

        @BindView(R.id.button_edit)
        Button buttonEdit;

        @BindView(R.id.button_delete)
        Button buttonDelete;

        private EducationDetailListener educationDetailListener;

        ViewHolder(View itemView, EducationDetailListener educationDetailListener) {
            super(itemView);
            this.educationDetailListener = educationDetailListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.button_edit)
        public void onEditTapped(View view) {
            // The position is read when the button is tapped, not when the row was bound, so it
            // still matches after earlier rows are removed.
            educationDetailListener.onEditTapped(getAdapterPosition());
        }

        @OnClick(R.id.button_delete)
        public void onDeleteTapped(View view) {
            educationDetailListener.onDeleteTapped(getAdapterPosition());
        }
    }
}
