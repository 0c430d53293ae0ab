/*
 * Shows a list of patient feedback entries in a RecyclerView, one layout per entry, with the
 * doctor's reply section shown only when a reply exists. The caller passes the list, a listener
 * and a profile picture URL once, and must call setFeedCategory before rows are created, because
 * onCreateViewHolder reads it to hide the make-visible action for the LIVE category. Taps on each
 * row go through the holder's bound click methods to the listener, carrying the row's adapter
 * position.
 */
package com.valderix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valderix.R;
import com.valderix.bo.PatientFeedbackResponse;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ExpandableTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PatientFeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so the caller's changes appear on the next bind but need
     * their own notify calls.
     */
    private final ArrayList<PatientFeedbackResponse.Data.Feedback> feedbackArrayList;
    private final Context mContext;
    /**
     * One picture used as the doctor's avatar in every reply row.
     */
    private final String profilePic;
    private final FeedbackAdapterListener feedbackAdapterListener;
    private String feedCategory;


    public PatientFeedbackAdapter(Context mContext, ArrayList<PatientFeedbackResponse.Data.Feedback> feedbackArrayList, FeedbackAdapterListener feedbackAdapterListener, String profilePic) {
        this.mContext = mContext;
        this.feedbackArrayList = feedbackArrayList;
        this.feedbackAdapterListener = feedbackAdapterListener;
        this.profilePic = profilePic;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_patients_feedback_item, parent, false);
        FeedbackViewHolder feedbackViewHolder = new FeedbackViewHolder(itemView, feedbackAdapterListener);
        // equalsIgnoreCase means live, Live or LIVE all hide the make-visible action; the choice
        // is made once per holder, so changing the category later affects only holders created
        // afterwards.
        if (feedCategory.equalsIgnoreCase("LIVE")) {
            feedbackViewHolder.lnrLytMakeVisible.setVisibility(View.GONE);
        }
        return feedbackViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PatientFeedbackResponse.Data.Feedback feedback = feedbackArrayList.get(position);
        FeedbackViewHolder viewHolder = (FeedbackViewHolder) holder;

        // Name and feedback text are set only when non-empty, otherwise the view keeps what it
        // held before; an empty time is made INVISIBLE so it still takes its space.
        if (!TextUtils.isEmpty(feedback.patientName)) {
            viewHolder.txtVwName.setText(feedback.patientName);
        }

        if (!TextUtils.isEmpty(feedback.receivedOn)) {
            viewHolder.txtVwTime.setText(feedback.receivedOn);
            viewHolder.txtVwTime.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtVwTime.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(feedback.doctorReply)) {
            viewHolder.relLytDocReply.setVisibility(View.VISIBLE);
            viewHolder.txtVwDocAnswer.setText(feedback.doctorReply);
            // The avatar is loaded only when a reply is shown and a picture URL was given, passing
            // ic_default_avatar to RavenUtils along with it.
            if (!TextUtils.isEmpty(profilePic))
                RavenUtils.loadImageThroughPicasso(mContext, profilePic, viewHolder.imageVwProfilePic, R.drawable.ic_default_avatar);
        } else {
            viewHolder.relLytDocReply.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(feedback.feedback)) {
            viewHolder.txtVwFeedback.setText(feedback.feedback);
        }
    }

    @Override
    public int getItemCount() {
        return feedbackArrayList.size();
    }

    public void setFeedCategory(String cat) {
        feedCategory = cat;
    }

    public interface FeedbackAdapterListener {
        void onReplyTapped(int position);

        void onMakeVisibleTapped(int position);
    }

    static class FeedbackViewHolder extends RecyclerView.ViewHolder {

        ImageView imgVwAdditionalAction;
        CustomFontTextView txtVwName;
        CustomFontTextView txtVwTime;
        ExpandableTextView txtVwFeedback;
        RoundedImage imageVwProfilePic;
        CustomFontTextView txtVwDocName;
        CustomFontTextView txtVw_reply;
        ExpandableTextView txtVwDocAnswer;
        RelativeLayout relLytDocReply;
        LinearLayout lnrLytReply;
        LinearLayout lnrLytMakeVisible;
        LinearLayout lnrLytFooterCTAs;

        /**
         * Holds the listener weakly so a holder does not keep it alive; the reference stays null
         * when no listener was passed, and the tap methods then do nothing.
         */
        private WeakReference<FeedbackAdapterListener> feedbackAdapterListenerWeakReference;

        FeedbackViewHolder(View itemView, FeedbackAdapterListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (listener != null) {
                feedbackAdapterListenerWeakReference = new WeakReference<>(listener);
            }
            // Every row starts with the extra action icon and the reply button hidden, and with
            // feedback text trimmed at 150 by ExpandableTextView.
            imgVwAdditionalAction.setVisibility(View.GONE);
            lnrLytReply.setVisibility(View.GONE);
            txtVwFeedback.setTrimLength(150);
        }

        /**
         * Called by the view binding on a reply tap; getAdapterPosition gives the row's current
         * position, which can differ from the one it was bound at after inserts or removals.
         */
        public void onReplyTapped() {
            if (feedbackAdapterListenerWeakReference != null) {
                FeedbackAdapterListener feedbackAdapterListener = feedbackAdapterListenerWeakReference.get();
                feedbackAdapterListener.onReplyTapped(getAdapterPosition());
            }
        }

        public void onMakeVisibleTapped() {
            if (feedbackAdapterListenerWeakReference != null) {
                FeedbackAdapterListener feedbackAdapterListener = feedbackAdapterListenerWeakReference.get();
                feedbackAdapterListener.onMakeVisibleTapped(getAdapterPosition());
            }
        }
    }
}
