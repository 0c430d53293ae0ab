/*
 * Row holder for a "see more" link. It shows a title and tags the whole item view with the
 * see-more type. A click anywhere on the row passes the adapter position and view to the listener,
 * which can read that tag.
 */
package com.valderix.network.profile.view_holders;

import android.view.View;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailSeeMore;

public class ProfileMoreDetailSeeMoreHolder extends BaseProfileMoreDetailViewHolder {

    CustomFontTextView txtVwSeeMore;

    public ProfileMoreDetailSeeMoreHolder(View itemView, final MyClickListener myClickListener) {
        super(itemView);
        // getAdapterPosition is read per click so recycled holders report their current row, and a
        // null listener means clicks are ignored.
        itemView.setOnClickListener(v -> {
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        });
    }

    public static int getMainLayout() {
        return R.layout.row_profile_more_detail_see_more;
    }

    public void loadDataIntoUi (ProfileMoreDetailSeeMore profileMoreDetailSeeMore) {
        txtVwSeeMore.setText(profileMoreDetailSeeMore.title);
        // The tag goes on itemView, the same view the click lambda hands to the listener.
        itemView.setTag(profileMoreDetailSeeMore.seeMoreType);
    }

}
