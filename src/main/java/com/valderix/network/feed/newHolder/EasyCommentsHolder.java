/*
 * Shows a feed row holding a horizontal strip of short text comments and reports taps on them to
 * an EasyCommentListener. Each loadDataIntoUi call builds a new layout manager and adapter,
 * copying the model's comment strings, post code and view-more flag into that adapter. The adapter
 * inflates one item per string. Each item's click handler passes the enclosing row's adapter
 * position, the post code, the tapped message and the flag to the listener.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.EasyCommentsModel;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;

import java.util.ArrayList;

public class EasyCommentsHolder extends NewBaseFeedHolder {

    RecyclerView recyclerVwEasyComments;

    private Context context;
    private EasyCommentListener easyCommentListener;

    public EasyCommentsHolder(View itemView, Context context, EasyCommentListener easyCommentListener) {
        super(itemView);
        this.context = context;
        this.easyCommentListener = easyCommentListener;
    }

    public static int getMainLayout() {
        return R.layout.row_easy_comments;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {

        EasyCommentsModel model = (EasyCommentsModel) baseFeedModel;

        // A null model leaves the previously set adapter in place.
        if (model != null) {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Lays the comments out side by side, scrolling sideways, rather than as a vertical
            // list.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerVwEasyComments.setLayoutManager(linearLayoutManager);

            // A new adapter per bind keeps comments from an earlier item from piling up, since
            // addItems only appends.
            EasyCommentsAdapter adapter = new EasyCommentsAdapter();
            adapter.addItems(model.easyComments);
            adapter.setEasyCommentListener(easyCommentListener);
            adapter.setHasViewMoreCommentStrip(model.hasViewMoreCommentStrip);
            adapter.setPostCode(model.postCode);
            recyclerVwEasyComments.setAdapter(adapter);
        }
    }

    public interface EasyCommentListener {
        void onEasyCommentClick(int position, String postCode, String message, boolean hasViewMoreCommentStrip);
    }

    /**
     * Not static, so it can reach the enclosing row holder through outerHolder.
     */
    public class EasyCommentsAdapter extends RecyclerView.Adapter {

        private ArrayList<String> easyComments = new ArrayList<>();
        private EasyCommentListener easyCommentListener;
        private boolean hasViewMoreCommentStrip;
        private String postCode;

        /**
         * Appends to the current list without clearing it, and a null list is ignored.
         */
        public void addItems(ArrayList<String> easyComments) {
            if (easyComments != null) {
                this.easyComments.addAll(easyComments);
                notifyDataSetChanged();
            }
        }

        public void setEasyCommentListener(EasyCommentListener easyCommentListener) {
            this.easyCommentListener = easyCommentListener;
        }

        public void setHasViewMoreCommentStrip(boolean hasViewMoreCommentStrip) {
            this.hasViewMoreCommentStrip = hasViewMoreCommentStrip;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_easy_comment_item, parent, false);
            return new EasyCommentHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The message is captured by the click lambda, so a tap reports the text bound at this
            // position.
            String message = easyComments.get(position);
            ((EasyCommentHolder) holder).txtVwEasyComment.setText(message);

            ((EasyCommentHolder) holder).txtVwEasyComment.setOnClickListener(view -> {
                if (easyCommentListener != null) {
                    // Reports the feed row's position, not the clicked comment's
                    easyCommentListener.onEasyCommentClick(outerHolder().getAdapterPosition(),
                            postCode, message, hasViewMoreCommentStrip);
                }
            });
        }

        /**
         * The enclosing row holder; its getAdapterPosition can be RecyclerView.NO_POSITION while
         * the row is not laid out in its adapter.
         */
        private EasyCommentsHolder outerHolder() {
            return EasyCommentsHolder.this;
        }

        @Override
        public int getItemCount() {
            return easyComments.size();
        }
    }

    class EasyCommentHolder extends RecyclerView.ViewHolder {

        CustomFontTextView txtVwEasyComment;

        public EasyCommentHolder(View itemView) {
            super(itemView);
            // ButterKnife fills txtVwEasyComment here through the matching
            // EasyCommentsHolder$EasyCommentHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
