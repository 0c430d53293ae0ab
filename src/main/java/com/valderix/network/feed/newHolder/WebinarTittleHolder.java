/*
 * Shows the webinar title in a feed row: loadDataIntoUi casts the model to WebinarTittleModel and
 * copies webinarTitle into txtVwTitle, which the binding class assigns; a null model leaves the
 * previous text in place.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.WebinarTittleModel;

public class WebinarTittleHolder extends NewBaseFeedHolder {

    CustomFontTextView txtVwTitle;

    public WebinarTittleHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_webinar_tittle;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        final WebinarTittleModel model = (WebinarTittleModel) baseFeedModel;
        if(model != null)
            txtVwTitle.setText(model.webinarTitle);
    }
}
