/*
 * Feeds a RecyclerView from a list of feed models, using each model's integer type directly as the
 * view type that picks the layout and holder. Callers add rows through the addItems variants,
 * addSwanItem and the position inserts, each followed by a matching notify call. Listeners, the
 * shared media player and the screen flags are stored by setters and read only when
 * onCreateViewHolder builds a holder, so they have to be set before the first layout. An empty
 * list shows a single shimmer row. On the profile detail screen an extra last row shows load-more
 * progress or a no-more-posts message, driven by two flags. containsSmc is written while creating
 * a footer holder and later decides where addItems inserts.
 */
package com.valderix.network.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.feed.NewStoryElementClickListener;
import com.valderix.network.feed.SurveyAnswerClickListener;
import com.valderix.network.feed.newHolder.AboutHolder;
import com.valderix.network.feed.newHolder.EasyCommentsHolder;
import com.valderix.network.feed.newHolder.FeedNewCommentItemHolder;
import com.valderix.network.feed.newHolder.FeedNewsItemHolder;
import com.valderix.network.feed.newHolder.InlineSurveyHolder;
import com.valderix.network.feed.newHolder.LoadMoreViewHolder;
import com.valderix.network.feed.newHolder.NewBaseFeedHolder;
import com.valderix.network.feed.newHolder.NewContentStripHolder;
import com.valderix.network.feed.newHolder.NewExternalStripHolder;
import com.valderix.network.feed.newHolder.NewFeedAddCommentHolder;
import com.valderix.network.feed.newHolder.NewFeedDummyDividerHolder;
import com.valderix.network.feed.newHolder.NewFeedDummyEndStoryStripHolder;
import com.valderix.network.feed.newHolder.NewFeedDummySpaceHolder;
import com.valderix.network.feed.newHolder.NewFeedFooterStripHolder;
import com.valderix.network.feed.newHolder.NewFeedNoCommentHolder;
import com.valderix.network.feed.newHolder.NewFeedPersonStripHolder;
import com.valderix.network.feed.newHolder.NewFeedReplyHolder;
import com.valderix.network.feed.newHolder.NewFeedSwanAddHolder;
import com.valderix.network.feed.newHolder.NewHeaderViewHolder;
import com.valderix.network.feed.newHolder.NewMediaStripHolder;
import com.valderix.network.feed.newHolder.NewMetricActionStipHolder;
import com.valderix.network.feed.newHolder.NewShimmerViewHolder;
import com.valderix.network.feed.newHolder.PollHolder;
import com.valderix.network.feed.newHolder.SwanMetricActionStripHolder;
import com.valderix.network.feed.newHolder.TagStripHolder;
import com.valderix.network.feed.newHolder.TitleStripHolder;
import com.valderix.network.feed.newHolder.WebViewStripHolder;
import com.valderix.network.feed.newHolder.WebinarBrandImageHolder;
import com.valderix.network.feed.newHolder.WebinarPlayerHolder;
import com.valderix.network.feed.newHolder.WebinarTittleHolder;
import com.valderix.network.feed.newHolder.WriteCommentHolder;

import java.util.ArrayList;
import java.util.List;

public class NewProfileFeedAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order. Each index here equals the adapter position, except for the shimmer
     * row and the extra profile footer row, which have no model.
     */
    private List<NewBaseFeedModel> modelList = new ArrayList<>();
    /**
     * No setter touches this; it takes the value of isPostDetailScreen each time a type 818 footer
     * holder is created, so addItems placement depends on whether such a row has been laid out
     * beforehand.
     */
    private boolean containsSmc = false;

    /**
     * These flags are read when holders are created (types 802, 114, 818, 973) and, for the
     * profile flag, in getItemCount; changing them later does not rebuild holders that already
     * exist.
     */
    private boolean isCommentDetailScreen = false;
    private boolean isPostDetailScreen = false;
    private boolean isProfileDetailScreen = false;
    private NewStoryElementClickListener storyElementClickListener;
    private NewFeedSwanAddHolder.SwanClickListener swanClickListener;
    private NewFeedNoCommentHolder.OnWriteCommentCallBack onWriteCommentCallBack;
    /**
     * One player and track selector instance is handed to every media holder created, so all of
     * those rows share it.
     */
    private DefaultTrackSelector trackSelector;
    private SimpleExoPlayer playerView;
    private SwanMetricActionStripHolder.onSwanActionStripClickListener onSwanActionStripClickListener;
    private SurveyAnswerClickListener surveyAnswerClickListener;
    private NewContentStripHolder.onContentStripClickListener onContentStripClickListener;
    /**
     * Passed into every loadDataIntoUi call, so a change shows on the next bind of each row.
     */
    private boolean staticFeed;
    /**
     * This flag and the next are read only when the load-more row binds; setting them issues no
     * notify.
     */
    private boolean isLoadingFeeds = false;
    private boolean isShowNoMoreFeeds = false;
    private WriteCommentHolder.OnWriteCommentInteraction onWriteCommentInteraction;
    private EasyCommentsHolder.EasyCommentListener easyCommentListener;

    /**
     * NewProfileFeedAdapter_Factory builds it; NewNetworkFeedAdapter extends it.
     */
    protected NewProfileFeedAdapter() {
    }

    /**
     * Optionally clears, optionally drops the first no-comment row, then inserts the batch at a
     * slot chosen from containsAdd and containsSmc, and finally refreshes everything at once.
     */
    public void addItems(List<NewBaseFeedModel> modelList, boolean forceUpdate, boolean removeNoComments, boolean containsAdd) {
        if (forceUpdate) {
            this.modelList.clear();
        }
        // Removal runs before the insert index is computed, so the index already counts the
        // shorter list; after a forceUpdate clear there is nothing left to remove.
        if (removeNoComments) {
            removeNoCommentSection();
        }
        // With 10 items: containsAdd with containsSmc inserts at index 7 and keeps the last 3 at
        // the end. containsAdd alone inserts at 8, and containsSmc alone at 9. A list shorter than
        // the items kept last is inserted at the top. An empty list, including one just cleared
        // by forceUpdate, is appended to.
        if (containsAdd && this.modelList.size() >= 1) {
            if (containsSmc) {
                this.modelList.addAll(Math.max(0, this.modelList.size() - 3), modelList);
            } else {
                this.modelList.addAll(Math.max(0, this.modelList.size() - 2), modelList);
            }
        } else if (containsSmc && this.modelList.size() >= 1) {
            this.modelList.addAll(this.modelList.size() - 1, modelList);
        } else {
            this.modelList.addAll(modelList);
        }
        // A full refresh is used because the batch can land mid-list and a removal may already
        // have shifted positions.
        notifyDataSetChanged();
    }

    /**
     * Simpler variant that only appends after an optional clear, with no special placement and no
     * no-comment removal.
     */
    public void addItems(List<NewBaseFeedModel> modelList, boolean forceUpdate) {
        if (forceUpdate) {
            this.modelList.clear();
        }
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first model of type 619 and sends no notify of its own; addItems notifies
     * afterwards.
     */
    private void removeNoCommentSection() {
        for (NewBaseFeedModel baseFeedModel : modelList) {
            if (baseFeedModel.getType() == 619) {
                modelList.remove(baseFeedModel);
                // The break is required because continuing the for-each loop after a remove would
                // make its iterator throw ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Returns the index of the first type 55 row at or after start, or 0 when there is none or
     * start is at or past the end; for types [114, 55, 114], start 1 gives 1 and start 2 gives 0.
     */
    public int getNextWriteCommentBoxPosition(int start) {
        if (start < modelList.size()) {
            for (int i = start; i < modelList.size(); i++) {
                NewBaseFeedModel model = modelList.get(i);
                if (model.getType() == 55) {
                    return i;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Webinar items are prepended at the top; all others are appended, each with a range notify
     * instead of a full refresh.
     */
    public void addSwanItem(List<NewBaseFeedModel> baseFeedModel, boolean isWebinar) {
        if (isWebinar == true) {
            modelList.addAll(0, baseFeedModel);
            notifyItemRangeInserted(0, baseFeedModel.size());
        } else {
            modelList.addAll(baseFeedModel);
            // With a size of 0 nothing was added, so no notify is sent.
            if (modelList.size() > 0) {
                // The range starts where the new rows begin: 5 rows plus 2 added gives size 7,
                // notifying from 5 for 2.
                notifyItemRangeInserted(modelList.size() - baseFeedModel.size(), baseFeedModel.size());
            }
        }
    }

    /**
     * Position must be from 0 to size inclusive, or List.add throws; only the one inserted row is
     * notified.
     */
    public void addItemToPosition(NewBaseFeedModel newBaseFeedModel, int position) {
        modelList.add(position, newBaseFeedModel);
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        // This check must come before the next one, since with an empty list position 0 also
        // equals the size; the order makes an empty screen show shimmer rather than load-more.
        if (modelList.size() == 0 && position == 0)
            return 102;
        // A position equal to the size exists only when getItemCount reports size plus one, which
        // happens on the profile detail screen with a non-empty list; other positions take the
        // model's own type.
        if (position == modelList.size())
            return 414;
        else if (modelList.size() > 0)
            return modelList.get(position).getType();
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // On the profile screen the extra row is the load-more footer: with 4 models this gives 5
        // rows, and row 4 gets type 414. Elsewhere the count is 4.
        if (isProfileDetailScreen)
            return modelList.size() != 0 ? modelList.size() + 1 : 1; // an empty list shows the ShimmerView
        else
            return modelList.size() != 0 ? modelList.size() : 1; // an empty list shows the ShimmerView
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each case inflates with the parent for layout params but without attaching, because
        // RecyclerView attaches the view itself; listeners and the player are captured at this
        // moment.
        switch (viewType) {
            case 802:
                View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_feed_header_new, viewGroup, false);
                return new NewHeaderViewHolder(headerView, storyElementClickListener, isProfileDetailScreen);
            case 878:
                View webinarTitleView = LayoutInflater.from(viewGroup.getContext()).inflate(WebinarTittleHolder.getMainLayout(), viewGroup, false);
                return new WebinarTittleHolder(webinarTitleView);
            case 945:
                View personStripView = LayoutInflater.from(viewGroup.getContext()).inflate(NewFeedPersonStripHolder.getMainLayout(), viewGroup, false);
                return new NewFeedPersonStripHolder(personStripView, viewGroup.getContext(), storyElementClickListener);
            case 237:
                View webinarPlayerView = LayoutInflater.from(viewGroup.getContext()).inflate(WebinarPlayerHolder.getMainLayout(), viewGroup, false);
                return new WebinarPlayerHolder(webinarPlayerView);
            case 236:
                View webinarBrandImageView = LayoutInflater.from(viewGroup.getContext()).inflate(WebinarBrandImageHolder.getMainLayout(), viewGroup, false);
                return new WebinarBrandImageHolder(webinarBrandImageView, viewGroup.getContext(), onContentStripClickListener);
            case 178:
                View swanMetricActionStripView = LayoutInflater.from(viewGroup.getContext()).inflate(SwanMetricActionStripHolder.getMainLayout(), viewGroup, false);
                return new SwanMetricActionStripHolder(swanMetricActionStripView, viewGroup.getContext(), onSwanActionStripClickListener);
            case 424:
                View swanAddView = LayoutInflater.from(viewGroup.getContext()).inflate(NewFeedSwanAddHolder.getMainLayout(), viewGroup, false);
                return new NewFeedSwanAddHolder(swanAddView, viewGroup.getContext(), swanClickListener, playerView, trackSelector);
            case 55:
                View writeCommentView = LayoutInflater.from(viewGroup.getContext()).inflate(WriteCommentHolder.getMainLayout(), viewGroup, false);
                return new WriteCommentHolder(writeCommentView, onWriteCommentInteraction, viewGroup.getContext());
            case 958:
                View newsItemView = LayoutInflater.from(viewGroup.getContext()).inflate(FeedNewsItemHolder.getMainLayout(), viewGroup, false);
                return new FeedNewsItemHolder(newsItemView, viewGroup.getContext(), storyElementClickListener, playerView, trackSelector);
            case 638:
                View dummySpaceView = LayoutInflater.from(viewGroup.getContext()).inflate(NewFeedDummySpaceHolder.getMainLayout(), viewGroup, false);
                return new NewFeedDummySpaceHolder(dummySpaceView, viewGroup.getContext());
            case 753:
                View contentStripView = LayoutInflater.from(viewGroup.getContext()).inflate(NewContentStripHolder.getMainLayout(), viewGroup, false);
                return new NewContentStripHolder(contentStripView, viewGroup.getContext(), onContentStripClickListener);
            case 738:
                View externalStripView = LayoutInflater.from(viewGroup.getContext()).inflate(NewExternalStripHolder.getMainLayout(), viewGroup, false);
                return new NewExternalStripHolder(externalStripView, viewGroup.getContext(), storyElementClickListener);
            case 530:
                View titleStripView = LayoutInflater.from(viewGroup.getContext()).inflate(TitleStripHolder.getMainLayout(), viewGroup, false);
                return new TitleStripHolder(titleStripView, viewGroup.getContext(), storyElementClickListener);
            case 832:
                View tagStripView = LayoutInflater.from(viewGroup.getContext()).inflate(TagStripHolder.getMainLayout(), viewGroup, false);
                return new TagStripHolder(tagStripView, viewGroup.getContext(), storyElementClickListener);
            case 292:
                View mediaStripView = LayoutInflater.from(viewGroup.getContext()).inflate(NewMediaStripHolder.getMainLayout(), viewGroup, false);
                return new NewMediaStripHolder(mediaStripView, viewGroup.getContext(), storyElementClickListener, playerView, trackSelector);
            case 25:
                View webViewStripView = LayoutInflater.from(viewGroup.getContext()).inflate(WebViewStripHolder.getMainLayout(), viewGroup, false);
                return new WebViewStripHolder(webViewStripView);
            case 290:
                View metricActionStripView = LayoutInflater.from(viewGroup.getContext()).inflate(NewMetricActionStipHolder.getMainLayout(), viewGroup, false);
                return new NewMetricActionStipHolder(metricActionStripView, viewGroup.getContext(), storyElementClickListener);
            case 818:
                // Side effect: creating a footer holder updates containsSmc from the post detail
                // flag.
                containsSmc = isPostDetailScreen;
                View footerStripView = LayoutInflater.from(viewGroup.getContext()).inflate(NewFeedFooterStripHolder.getMainLayout(), viewGroup, false);
                return new NewFeedFooterStripHolder(footerStripView, viewGroup.getContext(), storyElementClickListener);
            case 114:
                View commentItemView = LayoutInflater.from(viewGroup.getContext()).inflate(FeedNewCommentItemHolder.getMainLayout(), viewGroup, false);
                // The boolean passed to the comment holder is the comment detail screen flag.
                if (isCommentDetailScreen )
                    return new FeedNewCommentItemHolder(commentItemView, viewGroup.getContext(), storyElementClickListener,true);
                else
                    return new FeedNewCommentItemHolder(commentItemView, viewGroup.getContext(), storyElementClickListener,false);

            case 619:
                View noCommentView = LayoutInflater.from(viewGroup.getContext()).inflate(NewFeedNoCommentHolder.getMainLayout(), viewGroup, false);
                return new NewFeedNoCommentHolder(noCommentView, onWriteCommentCallBack);
            case 605:
                View pollView = LayoutInflater.from(viewGroup.getContext()).inflate(PollHolder.getMainLayout(), viewGroup, false);
                return new PollHolder(pollView, viewGroup.getContext(), storyElementClickListener);
            case 258:
                View dummyDividerView = LayoutInflater.from(viewGroup.getContext()).inflate(NewFeedDummyDividerHolder.getMainLayout(), viewGroup, false);
                return new NewFeedDummyDividerHolder(dummyDividerView, viewGroup.getContext());
            case 973:
                // On the comment detail screen, replies reuse the comment item layout and holder
                // with the flag true; elsewhere they use the reply holder.
                if (isCommentDetailScreen) {
                    View replyView = LayoutInflater.from(viewGroup.getContext()).inflate(FeedNewCommentItemHolder.getMainLayout(), viewGroup, false);
                    return new FeedNewCommentItemHolder(replyView, viewGroup.getContext(), storyElementClickListener,true);
                } else {
                    View replyView = LayoutInflater.from(viewGroup.getContext()).inflate(NewFeedReplyHolder.getMainLayout(), viewGroup, false);
                    return new NewFeedReplyHolder(replyView, viewGroup.getContext(), storyElementClickListener);
                }
            case 705:
                View addCommentView = LayoutInflater.from(viewGroup.getContext()).inflate(NewFeedAddCommentHolder.getMainLayout(), viewGroup, false);
                return new NewFeedAddCommentHolder(addCommentView, storyElementClickListener);
            case 960:
                View endStoryStripView = LayoutInflater.from(viewGroup.getContext()).inflate(NewFeedDummyEndStoryStripHolder.getMainLayout(), viewGroup, false);
                return new NewFeedDummyEndStoryStripHolder(endStoryStripView);
            // The shimmer holder gets no data in onBindViewHolder.
            case 102:
                View shimmerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_shimmer_feed, viewGroup, false);
                return new NewShimmerViewHolder(shimmerView);
            case 521:
                View surveyView = LayoutInflater.from(viewGroup.getContext()).inflate(InlineSurveyHolder.getMainLayout(), viewGroup, false);
                return new InlineSurveyHolder(surveyView, viewGroup.getContext(), surveyAnswerClickListener);
            // Load-more footer; its visibility is set during binding from the two loading flags.
            case 414:
                View loadMoreView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_more_item, viewGroup, false);
                return new LoadMoreViewHolder(loadMoreView);
            case 576:
                View aboutView = LayoutInflater.from(viewGroup.getContext()).inflate(AboutHolder.getMainLayout(), viewGroup, false);
                return new AboutHolder(aboutView, viewGroup.getContext());
            case 627:
                View easFeatureComment = LayoutInflater.from(viewGroup.getContext()).inflate(EasyCommentsHolder.getMainLayout(), viewGroup, false);
                return new EasyCommentsHolder(easFeatureComment, viewGroup.getContext(),easyCommentListener);

        }
        // Any type not listed above gets no holder.
        return null;
    }

    /**
     * A position must index a model; the shimmer or footer position would make List.get throw.
     */
    public NewBaseFeedModel getItemAtPosition(int position) {
        return modelList.get(position);
    }

    /**
     * Returns the index of the first model with the given type, or the list size when none
     * matches; for [802, 818, 114], type 114 gives 2 and type 55 gives 3.
     */
    public int getPositionByType(int type) {
        int counter = 0;

        for (NewBaseFeedModel baseFeedModel : modelList) {
            if (type == baseFeedModel.getType())
                return counter;
            else
                counter++;

        }
        return counter;
    }

    /**
     * Scans backward from position inclusive, with counter always equal to the index being
     * checked; it returns the nearest match at or above position, or -1 when none. For [114, 973,
     * 973] at position 2 with type 114 it returns 0. Position must be below the size.
     */
    public int getPositionByTypeForEasyComments(int type, int position) {

        int counter = position;

        for (int i = position; i >= 0; i--) {
            if (modelList.get(i).getType() == type)
                return counter;
            else
                counter--;

        }
        return counter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This cast happens before the switch, so every holder built in onCreateViewHolder,
        // including the load-more and shimmer holders, must be a NewBaseFeedHolder or binding
        // throws ClassCastException.
        NewBaseFeedHolder baseFeedHolder = (NewBaseFeedHolder) holder;
        switch (holder.getItemViewType()) {
            case 414:
                LoadMoreViewHolder loadingMore = (LoadMoreViewHolder) holder;
                // The no-more message takes priority over the spinner; when neither flag is set,
                // both are hidden.
                if (isShowNoMoreFeeds) {
                    loadingMore.textViewNoPost.setVisibility(View.VISIBLE);
                    loadingMore.progressBar.setVisibility(View.GONE);
                } else {
                    loadingMore.textViewNoPost.setVisibility(View.GONE);
                    if (isLoadingFeeds)
                        loadingMore.progressBar.setVisibility(View.VISIBLE);
                    else
                        loadingMore.progressBar.setVisibility(View.GONE);
                }
                break;
            case 102:
                break;
            default:
                // Binds the model at the same index, together with the staticFeed flag.
                baseFeedHolder.loadDataIntoUi(modelList.get(position), staticFeed);
                break;
        }

    }

    /**
     * Same insert and notify as addItemToPosition; position must be from 0 to size inclusive.
     */
    public void addItemAtPosition(NewBaseFeedModel baseFeedModel, int position) {
        modelList.add(position, baseFeedModel);
        notifyItemInserted(position);
    }

    public void setStoryElementClickListener(NewStoryElementClickListener storyElementClickListener) {
        this.storyElementClickListener = storyElementClickListener;
    }

    public void setSwanCtaButtonClickListener(NewFeedSwanAddHolder.SwanClickListener swanClickListener) {
        this.swanClickListener = swanClickListener;
    }

    public void setOnWriteCommentCallBack(NewFeedNoCommentHolder.OnWriteCommentCallBack onWriteCommentCallBack) {
        this.onWriteCommentCallBack = onWriteCommentCallBack;
    }

    /**
     * Named like a query, but this is a setter; it affects only comment and reply holders created
     * afterwards.
     */
    public void isCommentDetailScreen(boolean isCommentDetailScreen) {
        this.isCommentDetailScreen = isCommentDetailScreen;
    }

    public void isPostDetailScreen(boolean isPostDetailScreen) {
        this.isPostDetailScreen = isPostDetailScreen;
    }

    public void isProfileDetailScreen(boolean isProfileDetailScreen) {
        this.isProfileDetailScreen = isProfileDetailScreen;
    }

    /**
     * Position must index a model; removes that row and animates only that removal.
     */
    public void removeItem(int position) {
        modelList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The pair is handed to swan-add (424), news-item (958) and media-strip (292) holders when
     * they are created.
     */
    public void setMediaPLayer(SimpleExoPlayer playerView, DefaultTrackSelector trackSelector) {
        this.playerView = playerView;
        this.trackSelector = trackSelector;
    }

    public void setOnSwanActionStripClickListener(SwanMetricActionStripHolder.onSwanActionStripClickListener onSwanActionStripClickListener) {
        this.onSwanActionStripClickListener = onSwanActionStripClickListener;
    }

    public void setSurveyAnswerClickListener(SurveyAnswerClickListener surveyAnswerClickListener) {
        this.surveyAnswerClickListener = surveyAnswerClickListener;
    }

    public void setonContentStripClickListener(NewContentStripHolder.onContentStripClickListener onContentStripClickListener) {
        this.onContentStripClickListener = onContentStripClickListener;
    }

    public void setStaticFeed(boolean staticFeed) {
        this.staticFeed = staticFeed;
    }

    /**
     * Sends no notify, so the footer changes only when that row is next bound.
     */
    public void setIsLoadMoreFeeds(boolean loading) {
        isLoadingFeeds = loading;
    }

    public void setShowNoMoreFeeds(boolean show) {
        isShowNoMoreFeeds = show;
    }

    public void setOnWriteCommentInteraction(WriteCommentHolder.OnWriteCommentInteraction onWriteCommentInteraction) {
        this.onWriteCommentInteraction = onWriteCommentInteraction;
    }


    /**
     * Used only for easy-comment (type 627) holders created afterwards.
     */
    public void setEasyCommentListener(EasyCommentsHolder.EasyCommentListener easyCommentListener) {
        this.easyCommentListener = easyCommentListener;
    }
}
