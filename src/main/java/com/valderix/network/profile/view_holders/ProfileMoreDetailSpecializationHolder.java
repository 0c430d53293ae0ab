/*
 * Row holder that shows one speciality's display name in a single text view filled during
 * construction through the base binding.
 */
package com.valderix.network.profile.view_holders;

import android.view.View;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.profileDetail.Speciality;

public class ProfileMoreDetailSpecializationHolder extends BaseProfileMoreDetailViewHolder {

    BaselineGridTextView txtVwSpecialization;

    public ProfileMoreDetailSpecializationHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_profile_more_detail_specialization;
    }

    public void loadDataIntoUi (Speciality speciality) {
        // Recycled rows are simply overwritten, since the text view is the only state this holder
        // changes.
        txtVwSpecialization.setText(speciality.displayName);
    }

}
