/*
 * Renders the feed's write-comment row: the user's avatar, an optional picked-image preview, a
 * mentions-aware text box and a send button, with a progress bar while a comment is being sent.
 * The bound WriteCommentModel holds the row's state: typed text is copied into it on every change
 * and restored on rebind, removing the image clears its mediaSRO, and isSendingComment locks input
 * and blocks the click handlers. Clicks and mention queries go out through
 * OnWriteCommentInteraction, which receives the adapter position and, for posting, the model.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.WriteCommentModel;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class WriteCommentHolder extends NewBaseFeedHolder implements QueryTokenReceiver{
    ImageView imageVwPic;
    ImageView imgVwMediaPlay;
    CustomFontTextView txtVwName;
    ImageView imageVwRemove;
    FrameLayout frmLytImage;
    MentionsEditText editTextComment;
    ImageView imageVwAttachment;
    ImageView imageVwSend;
    ProgressBar progressBarPosting;
    ImageView imgUser;

    /**
     * Receives attachment, post and mention requests from this row.
     */
    private OnWriteCommentInteraction onWriteCommentInteraction;
    /**
     * Shared with the text watcher and the click handlers, which all act on the model of the
     * latest bind.
     */
    private WriteCommentModel model;
    private Context context;
    private TextWatcher commentWatcher;

    public WriteCommentHolder(View itemView, OnWriteCommentInteraction onWriteCommentInteraction, Context context) {
        super(itemView);
        this.onWriteCommentInteraction = onWriteCommentInteraction;
        this.context = context;
    }

    public static int getMainLayout() {
        return R.layout.row_feed_write_comment;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        model = (WriteCommentModel) baseFeedModel;
        if (model != null) {
            imageVwRemove.setVisibility(View.VISIBLE);

            // The avatar is the current user's profile picture, not anything from the model.
            RavenUtils.loadImageThroughPicasso(context,ImRegister.getAppInstance().getDoctorProfilePic() , imgUser, R.drawable.ic_user_avatar);

            // With a picked image, the avatar and attachment button give way to a local preview
            // read from the file at the media path.
            if (model.mediaSRO != null) {
                imgUser.setVisibility(View.GONE);
                // This scale-to-zero animation is paired with the scale back to 1 in
                // onRemoveImageClicked.
                imageVwAttachment.animate().scaleX(0).scaleY(0);
                imageVwAttachment.setVisibility(View.GONE);
                frmLytImage.setVisibility(View.VISIBLE);

                RavenUtils.loadLocalImageThroughPicasso(context, new File(model.mediaSRO.getMediaPath()), imageVwPic, R.drawable.ic_loading_healthfeed);
            } else {
                frmLytImage.setVisibility(View.GONE);
                imageVwAttachment.setVisibility(View.VISIBLE);
                imgUser.setVisibility(View.VISIBLE);
            }

            // While sending, the send button hides but keeps its space, and the text box is
            // disabled so the draft can't change mid-post.
            if (model.isSendingComment) {
                imageVwSend.setVisibility(View.INVISIBLE);
                progressBarPosting.setVisibility(View.VISIBLE);
                progressBarPosting.setAlpha(1);

                editTextComment.setEnabled(false);
            } else {
                imageVwSend.setVisibility(View.VISIBLE);
                progressBarPosting.setVisibility(View.GONE);
                progressBarPosting.setAlpha(0);

                editTextComment.setEnabled(true);
            }

            // A new word tokenizer and this holder as query receiver are set on each bind, so
            // mention lookups go through onQueryReceived.
            WordTokenizerConfig tokenizerConfig = new WordTokenizerConfig.Builder().build();
            editTextComment.setTokenizer(new WordTokenizer(tokenizerConfig));
            editTextComment.setQueryTokenReceiver(WriteCommentHolder.this);
            // The previous watcher is removed first; otherwise a reused row would keep writing its
            // text into the model it showed before.
            if (commentWatcher != null) editTextComment.removeTextChangedListener(commentWatcher);
            commentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps the draft in the model so a rebind after scrolling restores it.
                    model.commentText = s;
                }
            };
            editTextComment.addTextChangedListener(commentWatcher);
            // setText runs after the watcher is added, so it fires afterTextChanged and writes the
            // restored text back into the same model.
            editTextComment.setText(model.commentText);
        }
    }

    /**
     * Ignored while a comment is being sent.
     */
    public void onImageVwAttachmentClicked() {
        if (onWriteCommentInteraction != null && !model.isSendingComment)
            onWriteCommentInteraction.onChooseImageForCommentClick(getAdapterPosition());
    }

    public void onImageVwSendClicked() {
        if (onWriteCommentInteraction != null && !model.isSendingComment)
            onWriteCommentInteraction.onPostCommentClick(getAdapterPosition(), model);
    }

    /**
     * Undoes the image branch of loadDataIntoUi directly and clears mediaSRO so a later bind shows
     * no preview.
     */
    public void onRemoveImageClicked() {
        imageVwAttachment.setVisibility(View.VISIBLE);
        imageVwAttachment.animate().scaleX(1.0f).scaleY(1.0f);
        model.mediaSRO = null;
        frmLytImage.setVisibility(View.GONE);
        imgUser.setVisibility(View.VISIBLE);
    }

    @Override
    public List<String> onQueryReceived(QueryToken queryToken) {
        // The same single bucket name is returned for every query.
        List<String> buckets = Collections.singletonList("people-network");
        // Only an explicit mention with keywords triggers a user lookup, which is handed the edit
        // box to show results in.
        if (queryToken.isExplicit() && !TextUtils.isEmpty(queryToken.getKeywords())) {
            onWriteCommentInteraction.fetchMentionedUser(queryToken, editTextComment);
        }
        return buckets;
    }

    /**
     * Positions passed here come from getAdapterPosition.
     */
    public interface OnWriteCommentInteraction {
        void onChooseImageForCommentClick(int position);
        void onPostCommentClick(int position, WriteCommentModel model);
        void fetchMentionedUser(QueryToken queryToken, MentionsEditText editTextComment);
    }

    /**
     * Focuses the comment box before asking for the soft keyboard.
     */
    public void openKeyboard() {
        editTextComment.requestFocus();
        RavenUtils.showKeyboard(editTextComment, context);
    }
}
