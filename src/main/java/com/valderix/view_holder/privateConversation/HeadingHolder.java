/*
 * Shows a section heading row. loadDataIntoUi casts the model to HeadingModel and copies its
 * heading text into the single label that the base constructor binds.
 */
package com.valderix.view_holder.privateConversation;

import android.view.View;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.object.privateConversation.BasePrivateConversationModel;
import com.valderix.object.privateConversation.HeadingModel;

public class HeadingHolder extends BasePrivateConversationHolder {

    CustomFontTextView txtHeading;

    public HeadingHolder(View itemView){
        super(itemView);
    }

    public static int getMainLayout(){
        return R.layout.row_private_conversation_heading;
    }

    @Override
    public void loadDataIntoUi(BasePrivateConversationModel basePrivateConversationModel) {
        HeadingModel headingModel = (HeadingModel) basePrivateConversationModel;
        // A null model leaves the label holding whatever a recycled row showed last.
        if (headingModel != null) {
            txtHeading.setText(headingModel.heading);
        }
    }
}
