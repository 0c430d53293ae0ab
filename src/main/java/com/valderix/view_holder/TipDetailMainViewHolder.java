/*
 * Fills one tip-detail row with the author's name, avatar, a speciality and city line, and the
 * tip's title and body. The constructor binds the view fields through ButterKnife, then makes
 * links in the body clickable. loadDataIntoUi builds the subtitle from the model's speciality and
 * city. It shows the body as HTML or plain text depending on isRichContent, and hides the body
 * view when there is no body.
 */
package com.valderix.view_holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import butterknife.ButterKnife;

import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.object.tipDetail.TipDetailMainModel;

public class TipDetailMainViewHolder extends RecyclerView.ViewHolder {

    CustomFontTextView txtVwTitle;
    View vwDivider;

    AvatarView imageVwProfile;
    CustomFontTextView txtVwDocName;
    CustomFontTextView txtVwDocEducation;
    CustomFontTextView txtVwBody;

    private final Context context;

    public TipDetailMainViewHolder(Context context, View itemView) {
        super(itemView);

        // Must come before the setMovementMethod call below, since txtVwBody is null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.txtVwBody.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /* This method loads the data in to Viewholder Items */
    public void loadDataIntoUi(TipDetailMainModel tipDetailMainModel) {


        // Subtitle built from whichever of speciality and city are present, where a value equal to
        // the string "null" counts as absent. Example: speciality "Dentist" with city "Delhi"
        // gives "Dentist, Delhi", while only the city gives "Delhi" with no leading comma.
        StringBuilder stringBuilder = new StringBuilder("");

        if (!TextUtils.isEmpty(tipDetailMainModel.speciality) && !tipDetailMainModel.speciality.equals("null")) {
            stringBuilder.append(tipDetailMainModel.speciality);
        }

        if (!TextUtils.isEmpty(tipDetailMainModel.city) && !tipDetailMainModel.city.equals("null")) {
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(tipDetailMainModel.city);
        }

        if (!TextUtils.isEmpty(tipDetailMainModel.body)) {
            txtVwBody.setVisibility(View.VISIBLE);

            if (tipDetailMainModel.isRichContent) {
                txtVwBody.setText(Html.fromHtml(tipDetailMainModel.body));
            } else {
                txtVwBody.setText(tipDetailMainModel.body);
            }
        } else {
            // Needed because holders are reused, so a body shown for an earlier model would
            // otherwise stay visible.
            txtVwBody.setVisibility(View.GONE);
        }

        txtVwDocName.setText(tipDetailMainModel.docName);
        txtVwTitle.setText(tipDetailMainModel.title);
        // docName must be non-null and non-empty, as substring(0, 1) throws otherwise; its first
        // character becomes the avatar's initial.
        imageVwProfile.setInitialsAndBackGround(tipDetailMainModel.docName.substring(0, 1), RavenUtils.getColorForName(context, "I"));
        imageVwProfile.loadImageFromUrl(tipDetailMainModel.picUrl);
        MinDoctorProfileSRO.setDoctorSpecialityText(txtVwDocEducation, stringBuilder.toString());
    }
}
