/*
 * Shows a chat list in a RecyclerView followed by one trailing row. That row is a loading
 * indicator while mIsLoadingMoreData is set, and otherwise an entry that opens the archived chats
 * screen. getItemCount adds the trailing row only when there is at least one chat, and
 * getItemViewType picks its type from the flag the caller sets through isLoadMore. Binding the
 * last chat, when there are more than two, asks loadMoreCallback for more data. The trailing row
 * takes its new type only when the RecyclerView queries the type again after the flag changes.
 */
package com.valderix.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valderix.activity.ArchivedChatsActivity;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.object.MinChat;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.view_holder.PrivateConversationHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat View Adapter
 */
public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_CHATS = 1;
    private final static int TYPE_LOAD_MORE = 2;
    private final static int TYPE_ARCHIVED = 3;
    /**
     * Replaced by the list passed to the constructor and held by reference, so later changes by
     * the caller show up in counts and binds.
     */
    private List<MinChat> minChatList = new ArrayList<>();
    private MyClickListener myClickListener;
    private boolean mIsLoadingMoreData = false;
    private LoadMoreCallbacks loadMoreCallback;

    public ConversationAdapter(List<MinChat> ongoingChats, LoadMoreCallbacks loadMoreCallback) {
        this.minChatList = ongoingChats;
        this.loadMoreCallback = loadMoreCallback;
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_CHATS: {
                int mainLayout = PrivateConversationHolder.getMainLayout();
                View convertView = LayoutInflater.from(parent.getContext()).inflate(mainLayout, parent, false);
                // The click listener is handed over at creation, so setOnItemClickListener affects
                // only holders created after it is called.
                return new PrivateConversationHolder(parent.getContext(), convertView, myClickListener);
            }
            case TYPE_LOAD_MORE: {
                View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_ui, parent, false);
                return new LoadMoreViewHolder(loadingView);
            }
            case TYPE_ARCHIVED:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.archive_activity, parent, false);
                return new ArchivedViewHolder(view, parent.getContext());
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 5 chats, binding position 4 calls onLoadMore; with 2 or fewer chats it is never
        // called. Each rebind of that position calls it again.
        if (minChatList.size() > 2) {
            if (position == minChatList.size() - 1) {
                loadMoreCallback.onLoadMore();
            }
        }
        // For the trailing row at position size, this is true whenever there are more than two
        // chats. For example, with 5 chats, 5 >= 4.
        boolean isLoadingMoreData = (minChatList.size() > 2) && (position >= minChatList.size() - 1);
        switch (holder.getItemViewType()) {
            case TYPE_CHATS:
                PrivateConversationHolder privateConversationHolder = (PrivateConversationHolder) holder;
                privateConversationHolder.loadConversationData(minChatList.get(position));
                break;
            case TYPE_LOAD_MORE:
                LoadMoreViewHolder loadingMore = (LoadMoreViewHolder) holder;
                // The spinner shows only when the list is long enough and the flag is still set at
                // bind time. Archived rows get no binding work here.
                if (isLoadingMoreData && mIsLoadingMoreData)
                    loadingMore.lnrLyt_loading.setVisibility(View.VISIBLE);
                else
                    loadingMore.lnrLyt_loading.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, not even the trailing one; 3 chats give 4 rows.
        if (minChatList.size() > 0) {
            return minChatList.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size is the trailing row; every smaller position indexes
        // into minChatList.
        if (position == minChatList.size()) {
            if (mIsLoadingMoreData)
                return TYPE_LOAD_MORE;
            else
                return TYPE_ARCHIVED;
        } else
            return TYPE_CHATS;
    }

    /**
     * Only changes the flag; nothing here notifies the RecyclerView.
     */
    public void isLoadMore(boolean isLoadMore) {
        mIsLoadingMoreData = isLoadMore;
    }

    abstract static class WhatsAppShareHolder extends RecyclerView.ViewHolder {

        CustomFontTextView txtVwTitle;

        protected WhatsAppShareHolder() {
            super(null);
        }
    }

    static class ArchivedViewHolder extends RecyclerView.ViewHolder {

        CustomFontTextView txtVwTitle;

        ArchivedViewHolder(View view, Context context) {
            super(view);
            ButterKnife.bind(this, view);
            // Each tap on the row starts ArchivedChatsActivity with the parent's context captured
            // at creation.
            view.setOnClickListener(v -> {
                Intent intent = new Intent(context, ArchivedChatsActivity.class);
                context.startActivity(intent);
            });
        }
    }

    private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        TextView textView1;
        ProgressBar progressBar1;
        LinearLayout lnrLyt_loading;

        LoadMoreViewHolder(View itemView) {
            super(itemView);
            textView1 = (TextView) itemView.findViewById(R.id.textView1);
            progressBar1 = (ProgressBar) itemView.findViewById(R.id.progressBar1);
            lnrLyt_loading = (LinearLayout) itemView.findViewById(R.id.lnrLyt_loading);
        }

    }


}
