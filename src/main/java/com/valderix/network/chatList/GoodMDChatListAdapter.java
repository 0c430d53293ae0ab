package com.valderix.network.chatList;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.network.chatList.holders.BaseChatListHolder;
import com.valderix.network.chatList.holders.ChatLoadingHolder;
import com.valderix.network.chatList.holders.ChatSuggestionHolder;
import com.valderix.network.chatList.holders.RecentChatHolder;
import com.valderix.network.chatList.holders.SearchChatHolder;
import com.valderix.network.data.response.GetGoodMDChatListResponse;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.data.response.chatList.ChatLoadingModel;
import com.valderix.network.data.response.chatList.GoodMDChatListModel;
import com.valderix.network.data.response.chatList.RecentChatModel;

import java.util.ArrayList;

/**
 * Renders a mixed list of search, suggestion, recent chat and loader rows, keyed by each model's
 * getType().
 */
public class GoodMDChatListAdapter extends RecyclerView.Adapter {
    private ArrayList<GoodMDChatListModel> goodMDChatList;

    private RecentChatHolder.OnRecentChatClickListener onChatClickListener;
    private SearchChatHolder.SearchChatClickListener searchChatClickListener;
    private ChatSuggestionHolder.ChatSuggestionClickListener chatSuggestionClickListener;
    private LoadMoreCallbacks loadMoreCallbacks;

    public GoodMDChatListAdapter() {
        goodMDChatList = new ArrayList<>();
    }

    /**
     * A null list is ignored. A new load replaces everything, and any other load appends and
     * notifies only the added range.
     */
    public void addData(ArrayList<GoodMDChatListModel> lstOfItems, boolean isNewLoad) {
        if (lstOfItems != null) {
            if (isNewLoad) {
                goodMDChatList.clear();
                goodMDChatList.addAll(lstOfItems);
                notifyDataSetChanged();
            } else {
                int insertStart = goodMDChatList.size();
                goodMDChatList.addAll(lstOfItems);
                notifyItemRangeInserted(insertStart, lstOfItems.size());
            }
        }
    }

    /**
     * Only a loader sitting in the last slot is removed, so calling this with no loader shown does
     * nothing.
     */
    public void removeLoader() {
        // 760 is the loading item's view type
        if (!goodMDChatList.isEmpty() && goodMDChatList.get(goodMDChatList.size() - 1).getType() == 760) {
            int loaderPosition = goodMDChatList.size() - 1;
            goodMDChatList.remove(loaderPosition);
            notifyItemRemoved(loaderPosition);
        }
    }

    /**
     * Appends with no check, so a second call adds a second loader row.
     */
    public void addLoader() {
        goodMDChatList.add(new ChatLoadingModel());
        notifyItemInserted(goodMDChatList.size() - 1);
    }

    /**
     * Example: [search, suggestions, A, B, C] with currentPos 4 becomes [search, suggestions, C,
     * A, B]. The adapter is told of the move 4 to 2, then of a change at 2.
     */
    public void updateItemAndMoveToTop(int currentPos, GetGoodMDChatDetailResponse.ChatsBean chatsBean) {
        // skip the suggestions block (view type 640) when it sits right below the search item
        int addFrom = (goodMDChatList.size() > 1 && goodMDChatList.get(1).getType() == 640) ? 2 : 1;

        GoodMDChatListModel model = goodMDChatList.get(currentPos);
        // Throws ClassCastException if currentPos is not a recent chat row.
        RecentChatModel recentChatModel = ((RecentChatModel) model);

        // Opening the chat clears its unread count, and the last message is replaced by the given
        // one.
        recentChatModel.chatsBean.unreadMessageCount = 0;
        recentChatModel.chatsBean.lastMessageDetail.body = chatsBean.body;
        recentChatModel.chatsBean.lastMessageDetail.media = chatsBean.media;
        recentChatModel.chatsBean.lastMessageDetail.created = chatsBean.created;

        goodMDChatList.remove(currentPos);
        goodMDChatList.add(addFrom,recentChatModel);

        notifyItemMoved(currentPos, addFrom);
        notifyItemChanged(addFrom);
    }

    /**
     * Matches by conversationCode, ignoring case, and stops at the first match. That match gets
     * the new last message and one more unread.
     */
    public void onNewMessageReceived(GetGoodMDChatDetailResponse.ChatsBean chatsBean) {
        int addFrom = (goodMDChatList.size() > 1 && goodMDChatList.get(1).getType() == 640) ? 2 : 1;
        int foundPosition = -1;
        RecentChatModel foundModel = null;

        for (int counter = 0; counter < goodMDChatList.size(); counter++) {
            GoodMDChatListModel model = goodMDChatList.get(counter);
            if (model.getType() == 420) {
                RecentChatModel recentChatModel = ((RecentChatModel) model);
                if (recentChatModel.chatsBean.conversationCode.equalsIgnoreCase(chatsBean.conversationCode)) {
                    recentChatModel.chatsBean.lastMessageDetail.body = chatsBean.body;
                    recentChatModel.chatsBean.lastMessageDetail.media = chatsBean.media;
                    recentChatModel.chatsBean.lastMessageDetail.created = chatsBean.created;
                    recentChatModel.chatsBean.unreadMessageCount = recentChatModel.chatsBean.unreadMessageCount + 1;
                    foundModel = recentChatModel;
                    foundPosition = counter;
                    break;
                }
            }
        }

        // Only a match above position 0 is moved up. Otherwise a new entry with unread count 0 is
        // inserted at the top slot.
        if (foundPosition > 0 && foundModel != null) {
            goodMDChatList.remove(foundPosition);
            goodMDChatList.add(addFrom, foundModel);
            notifyItemMoved(foundPosition, addFrom);
            notifyItemChanged(addFrom);
        } else {
            RecentChatModel recentChatModel = new RecentChatModel();
            recentChatModel.chatsBean = new GetGoodMDChatListResponse.ChatsBean();
            recentChatModel.chatsBean.unreadMessageCount = 0;
            recentChatModel.chatsBean.lastMessageDetail.body = chatsBean.body;
            recentChatModel.chatsBean.lastMessageDetail.media = chatsBean.media;
            recentChatModel.chatsBean.lastMessageDetail.created = chatsBean.created;

            goodMDChatList.add(addFrom, recentChatModel);
            notifyItemInserted(addFrom);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // An unknown view type yields a null holder.
        switch (viewType) {
            // recent chat
            case 420:
                view = LayoutInflater.from(parent.getContext()).inflate(RecentChatHolder.getMainLayout(), parent, false);
                return new RecentChatHolder(view, parent.getContext(), onChatClickListener);

            // loading
            case 760:
                view = LayoutInflater.from(parent.getContext()).inflate(ChatLoadingHolder.getMainLayout(), parent, false);
                return new ChatLoadingHolder(view);

            // chat suggestions
            case 640:
                view = LayoutInflater.from(parent.getContext()).inflate(ChatSuggestionHolder.getMainLayout(), parent, false);
                return new ChatSuggestionHolder(view, parent.getContext(), chatSuggestionClickListener);

            // search
            case 209:
                view = LayoutInflater.from(parent.getContext()).inflate(SearchChatHolder.getMainLayout(), parent, false);
                return new SearchChatHolder(view, searchChatClickListener);

            default:
                break;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return goodMDChatList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Paging is triggered while binding any of the last three rows. For example, with 20
        // items, positions 17 to 19 trigger it. It fires again on every such bind.
        if (loadMoreCallbacks != null && goodMDChatList.size() - position <= 3) {
            loadMoreCallbacks.onLoadMore();
        }

        // Every holder created above must extend BaseChatListHolder, or this cast fails.
        BaseChatListHolder baseChatListHolder = (BaseChatListHolder) holder;
        baseChatListHolder.loadDataIntoUi(goodMDChatList.get(position));
    }

    @Override
    public int getItemCount() {
        return goodMDChatList.size();
    }

    public void setOnChatClickListener(RecentChatHolder.OnRecentChatClickListener onChatClickListener) {
        this.onChatClickListener = onChatClickListener;
    }

    public void setSearchChatClickListener(SearchChatHolder.SearchChatClickListener searchChatClickListener) {
        this.searchChatClickListener = searchChatClickListener;
    }

    public void setChatSuggestionClickListener(ChatSuggestionHolder.ChatSuggestionClickListener chatSuggestionClickListener) {
        this.chatSuggestionClickListener = chatSuggestionClickListener;
    }

    public void setLoadMoreCallbacks(LoadMoreCallbacks callbacks) {
        this.loadMoreCallbacks = callbacks;
    }
}
