/*
 * The tip detail presenter reads the tip from the View's extras. It sends back the main content,
 * the image, the web or plain body and the share widgets. The View reports taps on more options,
 * on the footer and on the header image.
 */
package com.valderix.contract;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.valderix.bo.HealthFeedResponse;
import com.valderix.object.tipDetail.TipDetailMainModel;
import com.valderix.object.tipDetail.TipDetailShareModel;
import com.valderix.object.tipDetail.TipDetailWebContent;
import com.valderix.presenter.BasePresenter;
import com.valderix.presenter.BaseView;

import java.util.List;

/**
 * The health tip detail screen and its presenter.
 */
public interface TipDetailContract {

    interface View extends BaseView {
        boolean isActive();

        /**
         * The presenter gets its input from these extras instead of a start argument.
         */
        Bundle getExtras();

        void loadMainContent(TipDetailMainModel tipDetailMainModel);

        void loadTipImage(HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs mediaSRO);

        void loadTipContentInWebView(TipDetailWebContent tdpWebViewMain);

        void loadTipContentInMainView(String content, boolean isRichContent);

        void loadTipDetailShareWidget(TipDetailShareModel tipDetailShareModel);

        /**
         * The footer gets a list of ResolveInfo entries, the form a PackageManager query returns.
         */
        void loadTipDetailShareFooter(List<ResolveInfo> sList);

        void showImageDialog(String imageUrl, String info);

        /**
         * The Intent is handed to the View so the chooser is started from the screen.
         */
        void createChooserForSharing(Intent intent);
    }

    interface Presenter extends BasePresenter<View> {
        void start();

        void moreOptionTapped();

        void footerTapped();

        void onHeadImageTapped();

        void fireLocalyticsEvent();
    }
}
