/*
 * Spacer row that only supplies its layout. It binds no views and ignores the model, so
 * loadDataIntoUi accepts any model, including null.
 */
package com.valderix.view_holder.privateConversation;

import android.view.View;

import com.valderix.R;
import com.valderix.object.privateConversation.BasePrivateConversationModel;

public class MarginHolder extends BasePrivateConversationHolder {
    public MarginHolder(final View view) {
        super(view);
    }

    public static int getMainLayout() {
        return R.layout.row_margin;
    }


    @Override
    public void loadDataIntoUi(BasePrivateConversationModel basePrivateConversationModel) {

    }
}
