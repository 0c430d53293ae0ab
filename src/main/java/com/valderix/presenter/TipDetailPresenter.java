/*
 * Shows a single tip feed item. start reads the item from the view's extras, fills the view with
 * title, author, header image and body, then fills a share widget in the background. The item is
 * kept in mFeed, and every later tap handler reads it, so start has to run before them. Share
 * targets come from a package manager query on a background executor. The results are posted back
 * on the main looper only if the view is still active. The tap handlers build intents and hand
 * them to the view instead of starting activities themselves.
 */
package com.valderix.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.activity.ActivityCustomComposer;
import com.valderix.bo.HealthFeedResponse;
import com.valderix.contract.TipDetailContract;
import com.valderix.im4a.activity.NewWebViewActivity;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.object.tipDetail.TipDetailMainModel;
import com.valderix.object.tipDetail.TipDetailShareModel;
import com.valderix.object.tipDetail.TipDetailWebContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TipDetailPresenter extends BasePresenterImpl<TipDetailContract.View> implements TipDetailContract.Presenter {
    private HealthFeedResponse.Data.TipFeedSRO mFeed;
    private boolean sharedTapped;
    /**
     * Holds event attributes; Source is set when the launch extras carry a backEndPush key.
     */
    private Map<String, String> localyticsMap = new ArrayMap<>();

    @Inject
    TipDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void start() {
        // Extras must be read first, because loadTipData returns early while mFeed is still null.
        setDataFromExtras(view.getExtras());
        loadTipData();
    }

    private void loadTipData() {
        // Nothing is shown when the extras had no feed item or the view is no longer active.
        if(null == mFeed || !view.isActive()) return;
        TipDetailMainModel tipDetailMainModel = new TipDetailMainModel(mFeed.title, mFeed.profilePicUrl,
                mFeed.getFormattedDocName(), mFeed.speciality, mFeed.city);
        view.loadMainContent(tipDetailMainModel);
        List<HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs> tipMediaSROs = mFeed.tipMediaSROs;
        // Only the first media entry becomes the header image; a null or empty list passes null,
        // so the view gets no image.
        if (null != tipMediaSROs && !tipMediaSROs.isEmpty()) {
            view.loadTipImage(mFeed.tipMediaSROs.get(0));
        }else {
            view.loadTipImage(null);
        }
        // A non-empty richContent goes to the web view. Otherwise the plain appContent is shown in
        // the main view, with the flag set to false.
        if(!TextUtils.isEmpty(mFeed.richContent)) {
            view.loadTipContentInWebView(new TipDetailWebContent(mFeed.richContent));
        }else {
            view.loadTipContentInMainView(mFeed.appContent, false);
        }
        // Runs last, and its results arrive asynchronously, after the main content is already in
        // place.
        loadShareWidget();
    }

    private void loadShareWidget() {
        // The package manager query runs off the main thread. Its results are posted through a
        // Handler on the main looper because views may only be touched on the UI thread.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(() -> {
                    final List<ResolveInfo> primaryResInfo = new ArrayList<>();
                    fetchAllSharingApps(primaryResInfo);
                    // When no matching share app is installed, neither the widget nor the footer
                    // is loaded.
                    if (!primaryResInfo.isEmpty()) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // The view may close while the query runs, so it is checked again on
                            // the main thread.
                            if(view.isActive()) {
                                view.loadTipDetailShareWidget(new TipDetailShareModel(primaryResInfo, String.valueOf(mFeed.thanksCount), mFeed.thanked));
                                view.loadTipDetailShareFooter(primaryResInfo);
                            }
                        });
                    }
                });
    }

    private void fetchAllSharingApps(List<ResolveInfo> primaryResInfo) {
        // This ACTION_SEND image intent only asks which activities can receive a share; its empty
        // extras carry no content.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        List<ResolveInfo> tempResInfo = baseContext.getPackageManager()
                .queryIntentActivities(intent, 0);

        // Keeps activities whose visible label matches one of the listed names, ignoring case; for
        // example, a label "gmail" matches "Gmail". An activity whose class name contains
        // DMActivity is skipped even when its label matches. The kept entries stay in the package
        // manager's order.
        for (int i = 0; i < tempResInfo.size(); i++) {
            ActivityInfo ai = tempResInfo.get(i).activityInfo;
            String appName = String.valueOf(ai.loadLabel(baseContext
                    .getPackageManager()));
            if ((appName.equalsIgnoreCase("Whatsapp")
                    || appName.equalsIgnoreCase("Facebook")
                    || appName.equalsIgnoreCase("Twitter")
                    || appName.equalsIgnoreCase("Hangouts")
                    || appName.equalsIgnoreCase("Gmail")
                    || appName.equalsIgnoreCase("Messaging") || appName
                    .equalsIgnoreCase("Tweet"))
                    && !ai.name.contains("DMActivity")) {
                primaryResInfo.add(tempResInfo.get(i));
            }
        }
    }

    private void setDataFromExtras(Bundle extras) {
        if (extras != null) {
            // Only the presence of the key matters; its value is never read.
            if (extras.containsKey("backEndPush")) {
                localyticsMap.put("Source", "BE PN");
            }
            if (extras.containsKey("feed")) {
                // The item arrives as a Serializable. If the key is absent, mFeed keeps its
                // previous value.
                mFeed = (HealthFeedResponse.Data.TipFeedSRO) extras.getSerializable("feed");
            }
        }
    }

    @Override
    public void moreOptionTapped() {
        sharedTapped = true;
        // Builds a plain-text share with the tip title as subject and the quoted share text as
        // body; the view creates the chooser.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mFeed.title);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getSocialShareText());
        if(view.isActive())
            view.createChooserForSharing(sharingIntent);
    }

    @Override
    public void fireLocalyticsEvent() {
        if(null == mFeed) return;
    }

    @Override
    public void footerTapped() {
        Intent intent = new Intent(baseContext, ActivityCustomComposer.class);
        view.moveToNextScreen(intent, false);
    }


    private String getSocialShareText() {
        // Builds the title in double quotes, a newline, "Posted by  " (two spaces) followed by the
        // formatted doctor name, and then " -via @valderix".
        return '"' + mFeed.title + '"' + '\n' + "Posted by  " + mFeed.getFormattedDocName() +
                " -" + "via @valderix";
    }

    @Override
    public void onHeadImageTapped() {
        if(null == mFeed) return;
        // The first media entry decides the action. Type "video" opens its path in the web view
        // screen, with the title added when one exists. Any other type shows the path as an image
        // in a dialog, together with the share text.
        if (mFeed.tipMediaSROs.get(0).type.equals("video")) {
            String mediaPath = mFeed.tipMediaSROs.get(0).path;

            Intent intent = new Intent(baseContext, NewWebViewActivity.class);
            intent.putExtra("url", mediaPath);
            if (!TextUtils.isEmpty(mFeed.title))
                intent.putExtra("title", mFeed.title);
            view.moveToNextScreen(intent, false);
        } else {
            String imageURL = mFeed.tipMediaSROs.get(0).path;
            view.showImageDialog(imageURL, getSocialShareText());
        }
    }
}
