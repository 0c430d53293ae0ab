/*
 * Heading row: loadDataIntoUi casts the model to HeadingModel and shows its heading in the text
 * view bound from row_membership_heading.
 */
package com.valderix.network.goodMdMembership.holders;

import android.view.View;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.goodMdMembership.BaseGoodMdMembershipModel;
import com.valderix.network.data.response.goodMdMembership.HeadingModel;

public class HeadingHolder extends BaseGoodMdMembershipHolder {

    CustomFontTextView txtHeading;

    public HeadingHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_membership_heading;
    }

    @Override
    public void loadDataIntoUi(BaseGoodMdMembershipModel membershipModel) {
        // A model of another type throws ClassCastException; null passes the cast and leaves the
        // previous text in place.
        HeadingModel model = (HeadingModel) membershipModel;
        if (model != null) {
            txtHeading.setText(model.heading);
        }
    }
}
