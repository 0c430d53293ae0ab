/*
 * Loads the story feed for one username in pages and turns each page into rows for the view. It
 * also runs dynamic CTA calls that may navigate to a returned link. start sets the username and
 * refreshes, the view's scroll listener calls loadData(false) for later pages, and the start,
 * hasMoreData and isLoading fields carry the paging state between calls. Page results are
 * converted on a background executor and posted back to the main thread. Every view call is
 * skipped while no view is attached.
 */
package com.valderix.network.swanFeed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.network.data.request.SwanFeedRequest;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeedInteraction.MetricsBean;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.GetSwanFeed;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.feed.NewBaseFeedPresenter;
import com.valderix.network.newFeedDetail.NewFeedUtils;
import com.valderix.network.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SwanFeedPresenter extends NewBaseFeedPresenter<SwanFeed.View> implements SwanFeed.Presenter {


    private GetSwanFeed getSwanFeed;
    /**
     * Offset of the next page, advanced by the number of stories each non-empty page returns.
     */
    private int start = 0;
    /**
     * hasMoreData stops paging after a short page, and isLoading blocks a second request while one
     * is running.
     */
    private boolean hasMoreData = true, isLoading = false;
    private String userName;
    private Context context;
    private GetSwanDynamicApiContent getSwanDynamicApiContent;

    public SwanFeedPresenter(Context context, GetSwanFeed getSwanFeed, NewFeedInteraction newFeedInteraction, FollowUser followUser, UnfollowUser unfollowUser, DeletePost deletePost, GetSwanDynamicApiContent getSwanDynamicApiContent) {
        super(context, newFeedInteraction, followUser, unfollowUser, deletePost);
        this.context = context;
        this.getSwanFeed = getSwanFeed;
        this.getSwanDynamicApiContent = getSwanDynamicApiContent;
    }

    @Override
    public void takeView(SwanFeed.View view) {
        this.view = view;

    }

    @Override
    public void dropView() {
        view = null;
    }

    /**
     * The username must be set before loadData because each request copies it.
     */
    @Override
    public void start(String userName) {
        this.userName = userName;
        loadData(true);
    }

    @Override
    public void loadData(boolean isRefresh) {

        // A refresh resets the offset and re-enables paging, so the request starts again from
        // zero.
        SwanFeedRequest request = new SwanFeedRequest();
        if (isRefresh) {
            hasMoreData = true;
            start = 0;
        }

        request.start = start;
        request.username = userName;


        // Calls made while a load is running or after the last page build a request but send
        // nothing.
        if (hasMoreData && !isLoading) {
            isLoading = true;
            getSwanFeed.getNewsFeed(request, new GetSwanFeed.GetSwanFeedsCallback() {
                @Override
                public void onDataFetched(final List<StoryBean> feedResponse, final String header) {
                    // A null or empty page changes neither start nor hasMoreData; only isLoading
                    // is cleared.
                    if (feedResponse != null && feedResponse.size() > 0) {
                        // Ten or more stories count as a full page, so more may follow. For
                        // example, start 20 and 7 stories give start 27 and hasMoreData false.
                        if (feedResponse.size() >= 10) {
                            hasMoreData = true;
                        } else {
                            hasMoreData = false;
                        }
                        start = start + feedResponse.size();
                        // Converting stories to row models runs off the main thread, and the
                        // result is posted back to the main looper because the view touches
                        // widgets.
                        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
                            @Override
                            public void run() {
                                final ArrayList<NewBaseFeedModel> newBaseFeedModels = new ArrayList<>();
                                List<NewBaseFeedModel> data = NewFeedUtils.convertStoryListToStripModelList(feedResponse);
                                newBaseFeedModels.addAll(data);
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The view is checked again here because it may have been
                                        // dropped while the conversion ran.
                                        if (view != null) {
                                            view.setTittle(header);
                                            view.addFeedToView(newBaseFeedModels);
                                        }
                                    }
                                });
                            }
                        });
                    }
                    // This is cleared as soon as the callback returns, so the next page can be
                    // requested before the current one has reached the view.
                    isLoading = false;
                }

                @Override
                public void onError(String error) {
                    // Failures clear the loading flag so a later scroll can retry, and they show a
                    // generic toast without going through the view.
                    isLoading = false;
                    Toast.makeText(context, "Something went wrong !", Toast.LENGTH_LONG).show();
                }
            });
        }
    }


    /**
     * Sends dUrl, plus redirectUrl when it is non-empty, to the dynamic content call; takeAction
     * decides whether progress is shown and whether the reply is acted on.
     */
    @Override
    public void hitDynamicApi(final String dUrl, final String redirectUrl, final boolean takeAction) {

        final HashMap<String, String> map = new HashMap<>();
        map.put("dUrl", dUrl);
        if (view != null && takeAction) {
            view.showProgressBar();
        }
        if (!TextUtils.isEmpty(redirectUrl)) {
            map.put("redirectUrl", redirectUrl);
        }
        getSwanDynamicApiContent.getSwanContent(map, new GetSwanDynamicApiContent.GetSwanDynamicApiCallBack() {
            @Override
            public void onDataFetched(String resultResponse) {
                if (view != null) {
                    view.hideProgressBar();
                }
                // Without takeAction the response is ignored after the progress dialog is hidden.
                if (takeAction)
                    try {
                        JSONObject responseObj = new JSONObject(resultResponse);
                        // Navigation happens only when status.code is "200" and redirectUrl is
                        // neither empty nor the text "null". A missing status object throws
                        // JSONException, which is printed.
                        if (responseObj.getJSONObject("status").optString("code").equals("200")) {
                            String dLink = responseObj.optString("redirectUrl");
                            if (!TextUtils.isEmpty(dLink) && !dLink.equalsIgnoreCase("null")) {
                                // Links containing "/url/" go through
                                // HtmlUtils.mayBeAddAutoLoginUrl before they are opened as an
                                // ACTION_VIEW intent.
                                if (dLink.contains("/url/")) {
                                    dLink = HtmlUtils.mayBeAddAutoLoginUrl(baseContext, dLink);
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                                if (view != null) {
                                    view.moveToNextScreen(intent, false);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.hideProgressBar();
                }
                // Errors from calls without takeAction stay silent apart from hiding progress.
                if (takeAction) {
                    Toast.makeText(context, "Something went wrong !", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected String getTrackCode() {
        return null;
    }

    @Override
    protected StoryBean findStoryFromCode(String postCode) {
        return null;
    }

    @Override
    protected void deleteCommentAndRefreshFeed(String commentCode, String replyCode, MetricsBean currentMetric) {

    }
}
