/*
 * Row holder that puts a profile's about text into one text view. The base constructor sets that
 * view through the binding class, so loadDataIntoUi works once the holder is built.
 */
package com.valderix.network.profile.view_holders;

import android.view.View;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailAbout;

public class ProfileMoreDetailAboutHolder extends BaseProfileMoreDetailViewHolder {

    BaselineGridTextView txtVwAbout;

    public ProfileMoreDetailAboutHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_profile_more_detail_about;
    }

    public void loadDataIntoUi (ProfileMoreDetailAbout profileMoreDetailAbout) {
        // Only the text is replaced and visibility is never changed, so a null or empty about
        // still leaves the row showing.
        txtVwAbout.setText(profileMoreDetailAbout.about);
    }

}
