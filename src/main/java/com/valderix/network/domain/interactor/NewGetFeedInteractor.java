/*
 * Loads a page of the main feed, first from a disk cache and then from the server under request
 * tag 867. For the first page (start == 0), run() posts any cached stories to the callback at
 * once, then always sends the network request. On a 200 reply it posts the fresh stories and,
 * again only for the first page, writes them back to the cache under "network_feed". A caller
 * asking for the first page can therefore get onDataReceived twice: once from the cache, then once
 * from the network.
 */
package com.valderix.network.domain.interactor;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.FeedRequest;
import com.valderix.network.data.response.newFeed.NewFeedResponse;
import com.valderix.network.data.response.newFeed.StoriesBean;
import com.valderix.network.domain.NewGetFeeds;

import java.io.IOException;
import java.util.List;

public class NewGetFeedInteractor extends BaseInteractor implements NewGetFeeds {

    private final NetworkRegisterInterface<FeedRequest> networkRegisterInterface;
    FeedRequest feedRequest;
    GetFeedCallback getFeedCallback;
    /**
     * Holds the serialized first-page stories between runs; only the first-page paths read or
     * write it.
     */
    final DiskCacheImpl diskCache;

    public NewGetFeedInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface<FeedRequest> networkRegisterInterface, DiskCacheImpl parcelDiskCache) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
        this.diskCache = parcelDiskCache;
    }

    @Override
    public void getFeed(FeedRequest feedRequest, GetFeedCallback getFeedCallback) {
        this.feedRequest = feedRequest;
        this.getFeedCallback = getFeedCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        // Copied to locals so the lambdas and the network callback keep this run's request and
        // callback, even if getFeed later overwrites the fields.
        final FeedRequest feedRequest = this.feedRequest;
        final GetFeedCallback getFeedCallback = this.getFeedCallback;
        // Only the first page is served from the cache; for later pages (start > 0) the method
        // goes straight to the network.
        if(feedRequest.start == 0) {
            try {
                List<StoriesBean> cachedFeed = LoganSquare.parseList(diskCache.get("network_feed"), StoriesBean.class);
                // A null or empty cached list posts nothing, so the caller waits for the network
                // result.
                if(cachedFeed != null && !cachedFeed.isEmpty()) {
                    mainThread.post(() -> {
                        // The cached delivery differs from the network one: an empty tracker code,
                        // false as the fifth argument (true for network data) and null in place of
                        // the config list.
                        getFeedCallback.onDataReceived(cachedFeed, "", true, true, false, null);
                    });
                }
            } catch (IOException e) {
                // A cache read failure is logged and then ignored, so the network request below
                // still goes out.
                e.printStackTrace();
            }
        }
        networkRegisterInterface.hitV2ServerRequest(867,feedRequest,new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestTag) {
                final NewFeedResponse networkFeedResponse = ParsingManager.doParsing(NewFeedResponse.class, data);
                if(networkFeedResponse != null && networkFeedResponse.status.code == 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            getFeedCallback.onDataReceived(networkFeedResponse.stories, networkFeedResponse.trackerCode, networkFeedResponse.hasMore, networkFeedResponse.showStaticFeed, true, networkFeedResponse.swanConfigDTOs);
                        }
                    });
                // The cache is rewritten only after a successful first-page fetch, so it always
                // holds the most recent first page.
                if (feedRequest.start == 0) {
                        try {
                            String cacheData = LoganSquare.serialize(networkFeedResponse.stories);
                            diskCache.put("network_feed", cacheData);
                        } catch (IOException e) {
                            // A failed cache write does not affect the data already posted to the
                            // caller.
                            e.printStackTrace();
                        }
                    }
                } else {
                    mainThread.post(() -> {
                        getFeedCallback.onError(networkFeedResponse != null ? networkFeedResponse.status.message : "Something went wrong!!");
                    });
                }
            }

            @Override
            public void onError(String errorMessage) {
                mainThread.post(() -> {
                    // TextUtils.isEmpty treats both null and "" as empty, so either case gets the
                    // fallback text.
                    getFeedCallback.onError(!TextUtils.isEmpty(errorMessage) ? errorMessage : "Something went wrong!!");
                });
            }
        });
    }
}
