/*
 * Renders a poll item in a feed. loadDataIntoUi casts the model to PollModel and chooses a
 * two-column grid when the first option carries media, or a vertical list otherwise. It then hands
 * the options, the image flag and the listener to the nested PollAdapter. The adapter builds
 * either image rows or text rows for the whole list and shows tappable options or result bars,
 * depending on whether the poll is voted or expired. A tap marks the option as selected and raises
 * the vote counts on the shared model objects before calling onPollAnswered.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.PollIfoBean;
import com.valderix.network.data.response.newFeed.PollModel;
import com.valderix.network.feed.NewStoryElementClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The holder fields below are filled by ButterKnife.bind with the holder as target. loadDataIntoUi
 * reads them, so that binding must happen before the first call.
 */
public class PollHolder extends NewBaseFeedHolder {

    @BindView(R.id.recyclerVw)
    RecyclerView recyclerVw;

    @BindView(R.id.txtVw_poll_expiry)
    CustomFontTextView txtVwPollExpiry;
    @BindView(R.id.vW_left_divider_person)
    View vWLeftDividerPerson;
    @BindView(R.id.vw_right_divider_person)
    View vwRightDividerPerson;

    @BindView(R.id.txt_votes)
    CustomFontTextView txtVotes;

    /**
     * A single adapter lives as long as the holder, and each bind refills it through addData
     * instead of creating a new adapter.
     */
    private PollAdapter adapter = new PollAdapter();
    private NewStoryElementClickListener storyElementClickListener;
    private Context context;

    public PollHolder(View itemView, Context context
            , NewStoryElementClickListener storyElementClickListener) {
        super(itemView);
        this.context = context;
        this.storyElementClickListener = storyElementClickListener;
    }

    public static int getMainLayout() {
        return R.layout.row_poll_holder;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {

        // A model that is not a PollModel throws ClassCastException here. A null model passes the
        // cast and is caught by the check below.
        PollModel model = (PollModel) baseFeedModel;
        // On an early return no view is touched, so the rows, texts and visibilities keep whatever
        // the previous bind set.
        if (model == null || model.pollIfoBean == null || model.pollIfoBean.options == null || model.pollIfoBean.options.isEmpty())
            return;

        // Only the first option decides the row style for the whole poll. If option 0 has at least
        // one media item, every row becomes an image row in two columns, even rows whose own
        // option has no media.
        if (model.pollIfoBean.options.get(0).pollOptionMedia != null && !model.pollIfoBean.options.get(0).pollOptionMedia.isEmpty()) {
            //Poll with Images.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
            // The layout manager and the adapter are set again on every bind, and the grid and
            // list branches differ only in the manager and the flag passed to addData.
            recyclerVw.setLayoutManager(linearLayoutManager);
            adapter.setPollAnswerListener(storyElementClickListener);
            // The cast requires the options list to be an ArrayList at runtime; any other List
            // implementation throws ClassCastException.
            adapter.addData((ArrayList<PollIfoBean.OptionsBean>) model.pollIfoBean.options, true, model);
            recyclerVw.setAdapter(adapter);
        } else {
            //Poll with Text.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerVw.setLayoutManager(linearLayoutManager);
            adapter.setPollAnswerListener(storyElementClickListener);
            adapter.addData((ArrayList<PollIfoBean.OptionsBean>) model.pollIfoBean.options, false, model);
            recyclerVw.setAdapter(adapter);
        }

        // With no expiry text, the label is made INVISIBLE rather than GONE, so it still takes up
        // its space in the row.
        if (!TextUtils.isEmpty(model.pollIfoBean.pollEndDisplayString)) {
            txtVwPollExpiry.setText(model.pollIfoBean.pollEndDisplayString);
            txtVwPollExpiry.setVisibility(View.VISIBLE);
        } else
            txtVwPollExpiry.setVisibility(View.INVISIBLE);

        // The two divider views appear only for shared posts.
        if (model.isSharedPost) {
            vWLeftDividerPerson.setVisibility(View.VISIBLE);
            vwRightDividerPerson.setVisibility(View.VISIBLE);
        } else {
            vWLeftDividerPerson.setVisibility(View.GONE);
            vwRightDividerPerson.setVisibility(View.GONE);
        }
        // The label appears only when there is at least one vote. For example, voteCount 3 gives
        // "3 " followed by the plural string for 3. The count picks the plural form and is also
        // printed as the number.
        if (model.voteCount > 0) {
            txtVotes.setVisibility(View.VISIBLE);
            String votesString = String.valueOf(model.voteCount)
                    + " " + context.getResources().getQuantityString(R.plurals.votes, model.voteCount);
            txtVotes.setText(votesString);
        }else
            txtVotes.setVisibility(View.GONE);
    }

    /**
     * Holds a snapshot of the poll state taken in addData: voted, expired and the vote total. The
     * rows read these flags, while clicks change the model objects themselves.
     */
    public class PollAdapter extends RecyclerView.Adapter {

        /**
         * A copy of the options list is kept only to report the item count. Row binding reads from
         * model.pollIfoBean.options, the list this copy was taken from.
         */
        private ArrayList<PollIfoBean.OptionsBean> optionsBeans = new ArrayList<>();
        private NewStoryElementClickListener storyElementClickListener;
        private PollModel model;
        /**
         * These are set by addData and not by clicks, so after a tap the rows keep their current
         * mode until addData runs again.
         */
        private boolean isAnswered = false, isExpired = false;
        private int totalVotes;
        private boolean isPollOptionsWithImage;

        /**
         * Replaces the whole option list and the state snapshot, then calls notifyDataSetChanged
         * so that every row is rebound under the new flags. The model must be non-null, with a
         * non-null pollIfoBean.
         */
        public void addData(ArrayList<PollIfoBean.OptionsBean> optionsBeans, boolean isPollOptionsWithImage, PollModel model) {
            this.optionsBeans.clear();
            this.optionsBeans.addAll(optionsBeans);
            this.isPollOptionsWithImage = isPollOptionsWithImage;
            this.isAnswered = model.voted;
            this.isExpired = model.pollIfoBean.expired;
            this.totalVotes = model.voteCount;
            this.model = model;
            notifyDataSetChanged();
        }

        /**
         * The listener is kept separately from the holder's copy. Rows call it on tap, and with no
         * listener a tap does nothing.
         */
        public void setPollAnswerListener(NewStoryElementClickListener storyElementClickListener) {
            this.storyElementClickListener = storyElementClickListener;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder = null;

            // Every row has the default view type, so the layout that gets inflated depends only
            // on the flag from the latest addData.
            if (isPollOptionsWithImage) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_image_poll_option, parent, false);
                holder = new ImageOptionHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_text_poll_option, parent, false);
                holder = new TextOptionHolder(view);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The option is looked up by position in the model's own list, which matches the copy
            // as long as that list is not changed after addData. A null entry returns without
            // binding, so the row keeps its previous content.
            PollIfoBean.OptionsBean optionsBean = model.pollIfoBean.options.get(position);
            if (optionsBean == null) return;
            if (isPollOptionsWithImage) {
                //Poll Answers with images.
                if (optionsBean.pollOptionMedia != null && !optionsBean.pollOptionMedia.isEmpty()) {
                    // Only the first media item of the option is shown, with a placeholder
                    // drawable while it loads.
                    RavenUtils.loadImageThroughPicasso(context
                            , optionsBean.pollOptionMedia.get(0).absoluteMediaSrc
                            , ((ImageOptionHolder) holder).imgPoll
                            , R.drawable.ic_loading_healthfeed
                    );
                }

                // When the option has no display name, its label is hidden. This same condition
                // later decides which tick view to show.
                if (!TextUtils.isEmpty(optionsBean.displayName)) {
                    ((ImageOptionHolder) holder).txtVwPollOption.setText(optionsBean.displayName);
                    ((ImageOptionHolder) holder).txtVwPollOption.setVisibility(View.VISIBLE);
                } else
                    ((ImageOptionHolder) holder).txtVwPollOption.setVisibility(View.GONE);

                // Results are shown once the snapshot says the poll was voted or has expired.
                // Otherwise the row stays clickable for voting.
                if (isAnswered || isExpired) {
                    ((ImageOptionHolder) holder).lnrLytPollResult.setVisibility(View.VISIBLE);
                    // The percentage is the option's votes over the snapshot total, truncated by
                    // the int cast. For example, 3 of 8 votes gives 37.5, shown as 37 and "37%".
                    // With a total of 0, every option shows 0%.
                    float votePercentage = 0;
                    if (totalVotes > 0)
                        votePercentage = ((float) optionsBean.voteCount / (float) totalVotes) * 100;

                    ((ImageOptionHolder) holder).progressPoll.setProgress((int) votePercentage);
                    ((ImageOptionHolder) holder).txtVwCorrectPercentage.setText(String.valueOf((int) votePercentage) + "%");
                    ((ImageOptionHolder) holder).imgPollTint.setVisibility(View.VISIBLE);
                    // barColor is parsed by Color.parseColor, which throws
                    // IllegalArgumentException for an unparsable string. The parsed color tints
                    // the progress drawable with SRC_IN and also colors the percentage text. With
                    // no barColor, a fixed fallback string is used for both.
                    if (!TextUtils.isEmpty(optionsBean.barColor)) {
                        ((ImageOptionHolder) holder).txtVwCorrectPercentage.setTextColor(Color.parseColor(optionsBean.barColor));
                        ((ImageOptionHolder) holder).progressPoll.getProgressDrawable().setColorFilter(Color.parseColor(optionsBean.barColor), PorterDuff.Mode.SRC_IN);
                    } else {
                        ((ImageOptionHolder) holder).txtVwCorrectPercentage.setTextColor(Color.parseColor("#ffffff"));
                        ((ImageOptionHolder) holder).progressPoll.getProgressDrawable().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                    }
                    // A selected option shows one of two tick views: imgVwRightAnswer when the row
                    // has a label, or imgVwRightAnswerNoText when it has none. Unselected rows
                    // hide both.
                    if (optionsBean.selected) {
                        if (!TextUtils.isEmpty(optionsBean.displayName)) {
                            ((ImageOptionHolder) holder).imgVwRightAnswer.setVisibility(View.VISIBLE);
                            ((ImageOptionHolder) holder).imgVwRightAnswerNoText.setVisibility(View.GONE);
                        } else {
                            ((ImageOptionHolder) holder).imgVwRightAnswerNoText.setVisibility(View.VISIBLE);
                            ((ImageOptionHolder) holder).imgVwRightAnswer.setVisibility(View.GONE);
                        }
                    } else {
                        ((ImageOptionHolder) holder).imgVwRightAnswer.setVisibility(View.GONE);
                        ((ImageOptionHolder) holder).imgVwRightAnswerNoText.setVisibility(View.GONE);
                    }
                } else {
                    ((ImageOptionHolder) holder).lnrLytPollResult.setVisibility(View.GONE);
                    ((ImageOptionHolder) holder).imgVwRightAnswer.setVisibility(View.GONE);
                    ((ImageOptionHolder) holder).imgPollTint.setVisibility(View.GONE);
                    ((ImageOptionHolder) holder).imgVwRightAnswerNoText.setVisibility(View.GONE);
                    ((ImageOptionHolder) holder).view.setOnClickListener((v -> {
                        // Counts on the option and model are bumped before the listener is told,
                        // so it receives the model with the vote already added. This adapter's
                        // isAnswered and totalVotes stay unchanged. With no listener set, the tap
                        // does nothing, and once the model is voted further taps do nothing.
                        if (storyElementClickListener != null && !model.voted) {
                            optionsBean.selected = true;
                            optionsBean.voteCount = optionsBean.voteCount + 1;
                            model.voted = true;
                            model.voteCount = model.voteCount + 1;
                            storyElementClickListener.onPollAnswered(model, optionsBean.optionIndex, getAdapterPosition());
                        }
                    }));
                }
            } else {
                //Poll Answers without Images.
                if (isAnswered || isExpired) {
                    //Show results.
                    ((TextOptionHolder) holder).progressPollOption.setVisibility(View.VISIBLE);
                    ((TextOptionHolder) holder).lnrLytPollResult.setVisibility(View.VISIBLE);
                    ((TextOptionHolder) holder).txtVwPollOption.setVisibility(View.GONE);
                    ((TextOptionHolder) holder).cardPollOption.setVisibility(View.GONE);
                    // Same calculation as for image rows: option votes over the snapshot total,
                    // truncated, and 0 when the total is 0.
                    float votePercentage = 0;
                    if (totalVotes > 0)
                        votePercentage = ((float) optionsBean.voteCount / (float) totalVotes) * 100;
                    ((TextOptionHolder) holder).progressPollOption.setProgress((int) votePercentage);
                    ((TextOptionHolder) holder).txtVwOption.setText(optionsBean.displayName);
                    ((TextOptionHolder) holder).txtProgress.setText(String.valueOf((int) votePercentage) + "%");
                    // Unlike image rows, text rows get no fallback color. Without barColor, the
                    // text and the bar keep whatever color they already had.
                    if (!TextUtils.isEmpty(optionsBean.barColor)) {
                        ((TextOptionHolder) holder).txtProgress.setTextColor(Color.parseColor(optionsBean.barColor));
                        ((TextOptionHolder) holder).progressPollOption.getProgressDrawable().setColorFilter(Color.parseColor(optionsBean.barColor), PorterDuff.Mode.SRC_IN);
                    }
                    // In text rows, the single tick view marks the option that was selected.
                    if (optionsBean.selected)
                        ((TextOptionHolder) holder).imgVwRightAnwser.setVisibility(View.VISIBLE);
                    else
                        ((TextOptionHolder) holder).imgVwRightAnwser.setVisibility(View.GONE);
                } else {
                    ((TextOptionHolder) holder).cardPollOption.setVisibility(View.VISIBLE);
                    ((TextOptionHolder) holder).progressPollOption.setVisibility(View.GONE);
                    ((TextOptionHolder) holder).lnrLytPollResult.setVisibility(View.GONE);
                    ((TextOptionHolder) holder).txtVwPollOption.setVisibility(View.VISIBLE);
                    ((TextOptionHolder) holder).txtVwPollOption.setText(optionsBean.displayName);
                    ((TextOptionHolder) holder).view.setOnClickListener((v) -> {
                        // Only the presence of a listener is checked. On each tap the option is
                        // marked, model.voted is set, both counts go up by one, and the listener
                        // is called with the updated model.
                        if (storyElementClickListener != null) {
                            optionsBean.selected = true;
                            model.voted = true;
                            optionsBean.voteCount = optionsBean.voteCount + 1;
                            model.voteCount = model.voteCount + 1;
                            // getAdapterPosition gives the row's current position in the adapter,
                            // which can be RecyclerView.NO_POSITION if the row is no longer part
                            // of the adapter.
                            storyElementClickListener.onPollAnswered(model, optionsBean.optionIndex, getAdapterPosition());
                        }
                    });
                }
            }
        }


        @Override
        public int getItemCount() {
            // The item count comes from the copy made in addData, and onBindViewHolder indexes the
            // model's list with the same positions.
            return optionsBeans.size();
        }

        class TextOptionHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtVw_poll_option)
            CustomFontTextView txtVwPollOption;
            @BindView(R.id.card_poll_option)
            CardView cardPollOption;
            @BindView(R.id.progress_poll_option)
            ProgressBar progressPollOption;
            @BindView(R.id.txt_progress)
            CustomFontTextView txtProgress;
            @BindView(R.id.txtVw_option)
            CustomFontTextView txtVwOption;
            @BindView(R.id.imgVw_right_anwser)
            ImageView imgVwRightAnwser;
            @BindView(R.id.lnrLyt_poll_result)
            LinearLayout lnrLytPollResult;
            /**
             * view keeps the row's root so that onBindViewHolder can attach the vote click
             * listener to the whole row.
             */
            View view;

            public TextOptionHolder(View itemView) {
                super(itemView);
                this.view = itemView;
                // Binding needs itemView from the super call. It fills the annotated fields, which
                // must all exist in row_text_poll_option.
                ButterKnife.bind(this, itemView);
            }
        }

        class ImageOptionHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.img_poll)
            ImageView imgPoll;
            @BindView(R.id.txtVw_correct_percentage)
            CustomFontTextView txtVwCorrectPercentage;
            @BindView(R.id.progress_poll)
            ProgressBar progressPoll;
            @BindView(R.id.lnrLyt_poll_result)
            LinearLayout lnrLytPollResult;
            @BindView(R.id.txtVw_poll_option)
            CustomFontTextView txtVwPollOption;
            @BindView(R.id.imgVw_right_answer)
            ImageView imgVwRightAnswer;
            @BindView(R.id.img_poll_tint)
            ImageView imgPollTint;
            @BindView(R.id.imgVw_right_answer_no_text)
            ImageView imgVwRightAnswerNoText;
            /**
             * view keeps the row's root, and the vote click listener for image rows is set on it.
             */
            View view;

            public ImageOptionHolder(View itemView) {
                super(itemView);
                this.view = itemView;
                // Fills the annotated fields from the row view, which must come from
                // row_image_poll_option with all eight ids present.
                ButterKnife.bind(this, itemView);
            }

        }

    }

}
