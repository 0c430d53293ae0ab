/*
 * Builds the news-feed presenter and four of its use cases. presenter passes six collaborators, in
 * order, to a new NewsFeedPresenter. getNewsFeed, feedInteraction, getSwanContent and
 * getSwanDynamicApiContent each put an Executor, a MainThread and a NetworkRegisterInterface into
 * a new implementation. Every method creates a new object per call.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetNewsFeed;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetSwanContent;
import com.valderix.network.domain.NewGetSwanContentImpl;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.domain.interactor.GetNewsFeedInteractor;
import com.valderix.network.domain.interactor.GetSwanDynamicApiContentImpl;
import com.valderix.network.domain.interactor.NewFeedInteractionInteractor;
import com.valderix.network.news.NewsFeed;
import com.valderix.network.news.NewsFeedPresenter;

public class NetworkNewsFeedModule {

    /**
     * The arguments reach NewsFeedPresenter by position, with the context first and sendFeedViewed
     * last. Reordering these parameters must keep that constructor's order, or values of different
     * types will not compile and values of the same type would swap.
     */
    NewsFeed.Presenter presenter(Context context,GetNewsFeed getNewsFeed, NewFeedInteraction newFeedInteraction,
                                 NewGetSwanContent newGetSwanContent, GetSwanDynamicApiContent getSwanDynamicApiContent,
                                 SendFeedViewed sendFeedViewed){
        return new NewsFeedPresenter(context,getNewsFeed,newFeedInteraction,newGetSwanContent,getSwanDynamicApiContent, sendFeedViewed);
    }

    GetNewsFeed getNewsFeed(Executor threadExecutor, MainThread mainThread,NetworkRegisterInterface networkRegisterInterface){
        return new GetNewsFeedInteractor(threadExecutor,mainThread,networkRegisterInterface);
    }

    /**
     * NetworkNewsFeedModule_FeedInteractionFactory calls this method by name, so renaming it
     * requires changing that factory as well.
     */
    NewFeedInteraction feedInteraction(Executor threadExecutor, MainThread mainThread,NetworkRegisterInterface networkRegisterInterface){
        return  new NewFeedInteractionInteractor(threadExecutor,mainThread,networkRegisterInterface);
    }

    /**
     * The fully qualified return type names the same NewGetSwanContent that is imported above. The
     * object returned is a NewGetSwanContentImpl.
     */
    com.valderix.network.domain.NewGetSwanContent getSwanContent(Executor threadExecutor, MainThread mainThread,NetworkRegisterInterface networkRegisterInterface){
        return  new NewGetSwanContentImpl(threadExecutor,mainThread,networkRegisterInterface);
    }

    /**
     * Built the same way as the other use cases: one executor, one main thread and the network
     * interface, with no disk cache.
     */
    GetSwanDynamicApiContent getSwanDynamicApiContent(Executor threadExecutor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return  new GetSwanDynamicApiContentImpl(threadExecutor,mainThread,networkRegisterInterface);
    }
}
