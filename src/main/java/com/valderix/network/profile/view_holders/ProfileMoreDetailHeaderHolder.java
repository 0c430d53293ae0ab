/*
 * Row holder for a section title with an edit icon. loadDataIntoUi stores the header type as the
 * icon's tag and shows the icon only on the user's own profile. A tap on the icon calls
 * onEditClicked, which reads that tag back and reports it with the row position to HeaderListener.
 */
package com.valderix.network.profile.view_holders;

import android.view.View;
import android.widget.ImageView;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailHeader;

public class ProfileMoreDetailHeaderHolder extends BaseProfileMoreDetailViewHolder {

    BaselineGridTextView txtVwTitle;
    ImageView imageVwEdit;
    private HeaderListener headerListener;

    /**
     * The tag must have been set by loadDataIntoUi before a click. Unboxing (int) on a null or
     * non-Integer tag throws.
     */
    void onEditClicked(View view) {
        if (headerListener != null)
            headerListener.onEditTapped((int) view.getTag(), getAdapterPosition());
    }

    public ProfileMoreDetailHeaderHolder(View itemView, ProfileMoreDetailHeaderHolder.HeaderListener headerListener) {
        super(itemView);
        this.headerListener = headerListener;
    }

    public static int getMainLayout() {
        return R.layout.row_profile_more_detail_title;
    }

    public void loadDataIntoUi (ProfileMoreDetailHeader profileMoreDetailHeader) {
        txtVwTitle.setText(profileMoreDetailHeader.title);
        // This tag is the value onEditClicked later casts to int.
        imageVwEdit.setTag(profileMoreDetailHeader.headerType);
        // Setting both VISIBLE and GONE keeps recycled holders from showing an edit icon left over
        // from another profile.
        imageVwEdit.setVisibility(profileMoreDetailHeader.selfProfile ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives the header type from the icon tag and the adapter position at the moment of the
     * tap.
     */
    public interface HeaderListener {
        void onEditTapped(int headerType, int position);
    }

}
