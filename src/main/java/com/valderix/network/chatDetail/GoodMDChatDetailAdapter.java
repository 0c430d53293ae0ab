/*
 * Holds the chat messages shown in a RecyclerView as one ordered list and notifies the view of
 * every change. Each model's getType value serves as the row's view type, and onCreateViewHolder
 * picks a holder class from it, with the loader type producing LoadMoreChatDetailHolder.
 * onBindViewHolder passes each model to BaseChatDetailHolder.loadDataIntoUi together with whether
 * a date header is due. Batches from addItems and single items from addItemToTop go in at index 0,
 * while addItem appends at the end. The listener, player and track-selector setters should run
 * before rows are created, since holders receive these only when constructed.
 */
package com.valderix.network.chatDetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.valderix.im4a.view_holders.MessageUtils;
import com.valderix.network.R;
import com.valderix.network.chatDetail.holders.AudioChatDetailHolder;
import com.valderix.network.chatDetail.holders.BaseChatDetailHolder;
import com.valderix.network.chatDetail.holders.ImageChatDetailHolder;
import com.valderix.network.chatDetail.holders.LoadMoreChatDetailHolder;
import com.valderix.network.chatDetail.holders.PDFCHatDetailHolder;
import com.valderix.network.chatDetail.holders.TextChatDetailHolder;
import com.valderix.network.chatDetail.holders.VideoChatDetailHolder;
import com.valderix.network.data.response.chatDetail.GoodMDChatDetailModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class GoodMDChatDetailAdapter extends RecyclerView.Adapter {
    private ArrayList<GoodMDChatDetailModel> goodMDChatDetailModels = new ArrayList<>();
    private BaseChatDetailHolder.OnChatItemClickListener onItemLongPress;
    private DefaultTrackSelector trackSelector;
    private SimpleExoPlayer playerView;

    @Inject
    public GoodMDChatDetailAdapter() {
    }

    /**
     * Ignores a null or empty list. When notifyDataSetChanged is true, the list is replaced
     * wholesale; otherwise the batch is prepended in its own order, so adding [a, b] to [c] gives
     * [a, b, c] and rows 0 and 1 are reported as inserted.
     */
    public void addItems(ArrayList<GoodMDChatDetailModel> goodMDChatDetailModels, boolean notifyDataSetChanged) {
        if (goodMDChatDetailModels != null && !goodMDChatDetailModels.isEmpty()) {
            if (notifyDataSetChanged) {
                this.goodMDChatDetailModels.clear();
                this.goodMDChatDetailModels.addAll(goodMDChatDetailModels);
                notifyDataSetChanged();
            } else {
                this.goodMDChatDetailModels.addAll(0, goodMDChatDetailModels);
                notifyItemRangeInserted(0, goodMDChatDetailModels.size());
            }
        }
    }

    public void clearAllChat() {
        goodMDChatDetailModels.clear();
        notifyDataSetChanged();
    }

    public void addItemToTop(GoodMDChatDetailModel goodMDChatDetailModel) {
        if (goodMDChatDetailModel != null) {
            this.goodMDChatDetailModels.add(0, goodMDChatDetailModel);
            notifyItemInserted(0);
        }
    }

    public void removeLoaderHolder() {
        // 887 is the "load more" row type
        if (!goodMDChatDetailModels.isEmpty() && goodMDChatDetailModels.get(0).getType() == 887) {
            // Only index 0 is checked, so a loader row anywhere else in the list stays.
            goodMDChatDetailModels.remove(0);
            notifyItemRemoved(0);
        }
    }

    public void addItem(GoodMDChatDetailModel goodMDChatDetailModel) {
        if (goodMDChatDetailModel != null) {
            this.goodMDChatDetailModels.add(goodMDChatDetailModel);
            // The new row's position is size - 1 after the append; for example, it is 4 when the
            // list grows from 4 to 5 items.
            notifyItemInserted(this.goodMDChatDetailModels.size() - 1);
        }
    }

    public void updateItemAtPosition(GoodMDChatDetailModel goodMDChatDetailModel, int position) {
        if (goodMDChatDetailModel != null) {
            // set replaces the item in place and throws IndexOutOfBoundsException for a position
            // outside the list; a null model is ignored.
            this.goodMDChatDetailModels.set(position, goodMDChatDetailModel);
            notifyItemChanged(position);
        }
    }

    public GoodMDChatDetailModel getItemAtPosition(int position) {
        // Returns null only for a negative position or an empty list; any other position goes
        // straight to get.
        return (position >= 0 && !goodMDChatDetailModels.isEmpty()) ? goodMDChatDetailModels.get(position) : null;
    }

    public GoodMDChatDetailModel getItemAtLastPosition() {
        return !goodMDChatDetailModels.isEmpty() ? goodMDChatDetailModels.get(goodMDChatDetailModels.size() - 1) : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 661:
                // Every message type inflates the same row_base_layout_good_md_chat layout and
                // differs only in holder class; each holder receives whatever long-press listener
                // is set at creation time.
                holder = new PDFCHatDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_base_layout_good_md_chat, parent, false), parent.getContext(), onItemLongPress);
                break;
            case 621:
                holder = new TextChatDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_base_layout_good_md_chat, parent, false), parent.getContext(), onItemLongPress);
                break;
            case 230:
                holder = new ImageChatDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_base_layout_good_md_chat, parent, false), parent.getContext(), onItemLongPress);
                break;
            case 904:
                holder = new AudioChatDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_base_layout_good_md_chat, parent, false), parent.getContext(), onItemLongPress);
                break;
            case 1:
                // Type 1 rows get the shared player and track selector as they are at this moment,
                // so both setters must run before the first such row is created.
                holder = new VideoChatDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_base_layout_good_md_chat, parent, false), parent.getContext(), onItemLongPress, playerView, trackSelector);
                break;
            case 887:
                holder = new LoadMoreChatDetailHolder(LayoutInflater.from(parent.getContext()).inflate(LoadMoreChatDetailHolder.getMainLayout(), parent, false));
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // the "load more" row has no data to bind
        if (holder.getItemViewType() == 887)
            return;
        // A header is shown by default, which covers position 0 and any row directly after the
        // loader row.
        boolean needToShowHeader = true;
        GoodMDChatDetailModel chatDetailModel = goodMDChatDetailModels.get(position);
        if (position > 0 && goodMDChatDetailModels.get(position - 1).getType() != 887) {
            GoodMDChatDetailModel previousGoodMDChatDetailModel = goodMDChatDetailModels.get(position - 1);
            // Otherwise, the created times of this message and the previous one decide; for
            // example, at position 2 the models at positions 1 and 2 are compared.
            needToShowHeader = MessageUtils.needToShowDate(previousGoodMDChatDetailModel.chatsBean.created, chatDetailModel.chatsBean.created);
        }
        ((BaseChatDetailHolder) holder).loadDataIntoUi(goodMDChatDetailModels.get(position), needToShowHeader);
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type is also the key onCreateViewHolder switches on, so a holder is recycled
        // only for rows of the same type.
        return goodMDChatDetailModels.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return goodMDChatDetailModels.size();
    }

    /**
     * Affects only holders created after this call.
     */
    public void setOnItemLongPress(BaseChatDetailHolder.OnChatItemClickListener onItemLongPress) {
        this.onItemLongPress = onItemLongPress;
    }

    public void setTrackSelector(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void setPlayerView(SimpleExoPlayer playerView) {
        this.playerView = playerView;
    }
}
