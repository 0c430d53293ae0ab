/*
 * Row holder for one recommendation. It shows the recommendation text, the recommender's avatar
 * and formatted name, and an optional pre-slug line. The Context given at construction is used
 * only to pick the avatar colour.
 */
package com.valderix.network.profile.view_holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ExpandableTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.profileDetail.DoctorRecos;

public class ProfileMoreDetailRecoHolder extends BaseProfileMoreDetailViewHolder {

    ExpandableTextView txtVwRecommendation;
    View vWDivider;
    AvatarView imageVwAvatar;
    CustomFontTextView txtVwName;
    CustomFontTextView txtVwDescription;
    CustomFontTextView txtVwSubDescription;
    /**
     * Held for the holder's lifetime. It feeds RavenUtils.getColorForName in place of the item
     * view's own context.
     */
    private Context context;

    public ProfileMoreDetailRecoHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public static int getMainLayout() {
        return R.layout.row_profile_more_detail_reco;
    }

    public void loadDataIntoUi (DoctorRecos doctorRecos) {
        txtVwRecommendation.setText(doctorRecos.recoText);
        // byFirstName must be non-empty, since substring(0, 1) throws otherwise; a recommender
        // named "Ravi" gets initial "R".
        imageVwAvatar.setInitialsAndBackGround(doctorRecos.byFirstName.substring(0, 1), RavenUtils.getColorForName(context, doctorRecos.byFirstName.substring(0, 1)));
        txtVwName.setText(doctorRecos.getFormattedName());
        // Only null hides the line; an empty byPreSlug still shows an empty, visible view.
        if (doctorRecos.byPreSlug != null) {
            txtVwDescription.setVisibility(View.VISIBLE);
            txtVwDescription.setText(doctorRecos.byPreSlug);
        }
        else
            txtVwDescription.setVisibility(View.GONE);
        // An image load is requested only for a non-empty picture URL; otherwise the initials set
        // above remain the shown content.
        if (!TextUtils.isEmpty(doctorRecos.byProfilePic))
            imageVwAvatar.loadImageFromUrl(doctorRecos.byProfilePic);
    }

}
