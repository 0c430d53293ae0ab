/*
 * Shows the section header row. The text is visible only when the model's header text is
 * non-empty, so a header with empty text takes no visible space.
 */
package com.valderix.network.chatSearch.holders;

import android.view.View;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.data.response.chatSearch.GoodMdChatSearchModel;
import com.valderix.network.data.response.chatSearch.HeaderSearchDoctorModel;

public class HeaderSearchDoctorsHolder extends BaseChatSearchHolder {

    CustomFontTextView txtVwHeader;

    public HeaderSearchDoctorsHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void loadDataIntoUi(GoodMdChatSearchModel goodMdChatSearchModel) {
        // The cast assumes this holder is only given header models; any other model type throws
        // ClassCastException.
        HeaderSearchDoctorModel headerSearchDoctorModel = (HeaderSearchDoctorModel) goodMdChatSearchModel;

        if (headerSearchDoctorModel != null) {
            if (headerSearchDoctorModel.headerText != null && !headerSearchDoctorModel.headerText.isEmpty()) {
                txtVwHeader.setVisibility(View.VISIBLE);
                txtVwHeader.setText(headerSearchDoctorModel.headerText);
            } else {
                txtVwHeader.setVisibility(View.GONE);
            }
        }
    }
}
