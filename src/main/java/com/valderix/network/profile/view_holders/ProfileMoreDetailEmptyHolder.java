/*
 * Row holder for an empty-section placeholder. It shows the placeholder title and tags the text
 * view with the empty type. Its onClick forwards the adapter position and view to the listener
 * given at construction.
 */
package com.valderix.network.profile.view_holders;

import android.view.View;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailEmptyField;

public class ProfileMoreDetailEmptyHolder extends BaseProfileMoreDetailViewHolder {

    public CustomFontTextView txtVw_empty;

    /**
     * May be null; onClick checks for this before calling it.
     */
    private final MyClickListener myClickListener;

    public ProfileMoreDetailEmptyHolder(View itemView, MyClickListener myClickListener) {
        super(itemView);
        this.myClickListener = myClickListener;
    }

    public static int getMainLayout() {
        return R.layout.row_profile_more_detail_empty;
    }

    /**
     * Passes the clicked view through, so the receiver can read the emptyType tag when the click
     * came from txtVw_empty.
     */
    public void onClick(View view) {
        if (myClickListener != null) myClickListener.onItemClick(getAdapterPosition(), view);
    }

    public void loadDataIntoUi (ProfileMoreDetailEmptyField profileMoreDetailSeeMore) {
        txtVw_empty.setText(profileMoreDetailSeeMore.title);
        // The tag goes on the text view, not on itemView, so only a view handed over from the text
        // view carries it.
        txtVw_empty.setTag(profileMoreDetailSeeMore.emptyType);
    }

}
