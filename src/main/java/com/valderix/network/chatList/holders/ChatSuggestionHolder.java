/*
 * Shows the followers of a suggestion row as a horizontal strip of avatars inside the chat list.
 * loadDataIntoUi copies the followers into the holder's users list, and the inner adapter reads
 * that same list for its count, its avatars and its clicks, so every refresh redraws the whole
 * strip. A tap reports the user at the tapped position to the listener given to the constructor.
 */
package com.valderix.network.chatList.holders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.network.R;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.data.response.chatList.ChatSuggestionModel;
import com.valderix.network.data.response.chatList.GoodMDChatListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of suggested doctors to chat with; tapping one reports that user.
 */
public class ChatSuggestionHolder extends BaseChatListHolder {

    RecyclerView recyclerViewItems;

    private final Context context;
    private final ChatSuggestionClickListener chatSuggestionClickListener;
    /**
     * Shared by the holder and SuggestionAdapter; each bind replaces the whole list rather than
     * editing single entries.
     */
    private final List<GoodMDChatUser> users = new ArrayList<>();

    public ChatSuggestionHolder(View itemView, Context context, ChatSuggestionClickListener chatSuggestionClickListener) {
        super(itemView);
        this.context = context;
        this.chatSuggestionClickListener = chatSuggestionClickListener;
        recyclerViewItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewItems.setAdapter(new SuggestionAdapter());
    }

    public static int getMainLayout() {
        return R.layout.row_chat_suggestion;
    }

    @Override
    public void loadDataIntoUi(GoodMDChatListModel listModel) {
        users.clear();
        // The cast means only ChatSuggestionModel items may be bound to this holder; any other
        // model type throws ClassCastException.
        users.addAll(((ChatSuggestionModel) listModel).followers);
        recyclerViewItems.getAdapter().notifyDataSetChanged();
    }

    public interface ChatSuggestionClickListener {
        void onChatSuggestionClick(GoodMDChatUser bean);
    }

    private class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_empty_suggestions_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            GoodMDChatUser user = users.get(position);
            // A null or empty URL falls through to the default avatar. Otherwise the picture is
            // loaded with that same drawable passed along.
            if (!TextUtils.isEmpty(user.profilePicUrl)) {
                RavenUtils.loadImageThroughPicasso(context, user.profilePicUrl, holder.imgVwAvatar, R.drawable.ic_user_avatar);
            } else {
                holder.imgVwAvatar.setImageResource(R.drawable.ic_user_avatar);
            }
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final AvatarView imgVwAvatar;

            ViewHolder(View view) {
                super(view);
                imgVwAvatar = view.findViewById(R.id.imgVw_avatar);
                view.setOnClickListener(v -> {
                    // NO_POSITION comes back while the holder is detached or the data is changing,
                    // so such taps, and taps with no listener set, are dropped rather than used to
                    // index the list.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && chatSuggestionClickListener != null) {
                        chatSuggestionClickListener.onChatSuggestionClick(users.get(position));
                    }
                });
            }
        }
    }
}
