/*
 * Row shown when a question detail has no answers yet. ButterKnife fills buttonReply in the
 * constructor, and the constructor then routes the button's taps to the listener's onReplyTapped.
 */
package com.valderix.im4a.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.valderix.im4a.R;

public class QuestionDetailEmptyViewHolder extends RecyclerView.ViewHolder {

    Button buttonReply;

    public QuestionDetailEmptyViewHolder(View view, QuestionDetailEmptyListener questionDetailEmptyListener) {
        super(view);
        ButterKnife.bind(this, view);
        // The listener must be non-null; the lambda captures it and calls it on every tap, with no
        // debouncing.
        buttonReply.setOnClickListener(v -> questionDetailEmptyListener.onReplyTapped());
    }

    public interface QuestionDetailEmptyListener {
        void onReplyTapped();
    }

    public static int getMainLayout() {
        return R.layout.row_question_detail_empty;
    }
}
