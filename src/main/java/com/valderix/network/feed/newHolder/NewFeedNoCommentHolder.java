/*
 * Shows the empty-comments row with a write-comment button. Through the view binding, taps reach
 * onNoCommentClick, which passes them to the OnWriteCommentCallBack given at construction. Each
 * bind also sets a touch listener that shrinks the surrounding card while the button is pressed
 * and restores it on release or cancel.
 */
package com.valderix.network.feed.newHolder;

import android.annotation.SuppressLint;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;

import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;

public class NewFeedNoCommentHolder extends NewBaseFeedHolder {
    Button btnWriteComment;

    CardView cardViewWriteCmnt;

    private OnWriteCommentCallBack onWriteCommentCallBack;

    public NewFeedNoCommentHolder(View itemView, OnWriteCommentCallBack onWriteCommentCallBack) {
        super(itemView);
        this.onWriteCommentCallBack = onWriteCommentCallBack;
    }

    public static int getMainLayout() {
        return R.layout.row_feed_no_comment;
    }

    /**
     * Needs the non-null callback passed to the constructor, since it is called without a check.
     */
    public void onNoCommentClick() {
        onWriteCommentCallBack.onWriteCommentClick();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean isStaticFeed) {
        // The listener is replaced on every bind, so a reused holder keeps only one. The model and
        // the static flag are not used.
        btnWriteComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing scales the card to 70 percent over 200 ms. Release and cancel
                        // animate it back to full size with the default duration.
                        float scale = (float) 0.7;
                        cardViewWriteCmnt.animate()
                                .scaleX(scale)
                                .scaleY(scale)
                                .setDuration(200)
                                .setInterpolator(new AccelerateDecelerateInterpolator());
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        cardViewWriteCmnt.animate()
                                .scaleX(1)
                                .scaleY(1)
                                .setInterpolator(new AccelerateDecelerateInterpolator());
                        break;
                    case MotionEvent.ACTION_UP:
                        cardViewWriteCmnt.animate()
                                .scaleX(1)
                                .scaleY(1)
                                .setInterpolator(new AccelerateDecelerateInterpolator());
                        break;
                }

                // Returning false leaves the event unconsumed, so the button still handles it and
                // its click listener still fires.
                return false;
            }
        });
    }


    /**
     * Receives write-comment taps forwarded by the holder.
     */
    public interface OnWriteCommentCallBack {
        void onWriteCommentClick();
    }
}
