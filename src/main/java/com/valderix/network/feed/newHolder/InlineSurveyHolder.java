/*
 * Draws one survey item in the feed list from a SurveyFeedModel. loadDataIntoUi shows or hides the
 * title, the HTML question body and the header image, then rebuilds the answer strip with one
 * inflated radio-button row per option in the FlowLayout. An answer with an image goes through
 * setImageAfterResize, which puts the Picasso result on the button or falls back to the option
 * text if the load fails. Each button carries its option index as a tag, and a click reports the
 * holder's adapter position, that index and the model to the SurveyAnswerClickListener.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.SurveyResponse;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.SurveyFeedModel;
import com.valderix.network.feed.SurveyAnswerClickListener;
import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

public class InlineSurveyHolder extends NewBaseFeedHolder {
    /**
     * These view fields are filled by InlineSurveyHolder_ViewBinding during NewBaseFeedHolder's
     * constructor, so they must stay non-private and must have no initializers.
     */
    ImageView ivSurvey;
    CustomFontTextView tvSurveyQuestion;
    CustomFontTextView tvSurveyTitle;
    FlowLayout flSurveyAnswers;
    LinearLayout llParentSurvey;
    LinearLayout llFlowLayout;
    private Context context;
    /**
     * Holds the options of the item bound last, in the same order as the index tags on the answer
     * buttons.
     */
    private List<SurveyResponse.Survey.Questions.Options> answerList = new ArrayList<>();
    // Picasso keeps targets only weakly, so the holder keeps the answer image targets alive.
    private final List<Target> answerImageTargets = new ArrayList<>();
    /**
     * 40dp converted to pixels once in the constructor and used as the height cap for answer
     * images.
     */
    private int fortyDp;
    private SurveyAnswerClickListener surveyAnswerClickListener;

    public InlineSurveyHolder(View itemView, Context context, SurveyAnswerClickListener surveyAnswerClickListener) {
        super(itemView);
        this.context = context;
        this.fortyDp = RavenUtils.dipToPix(context.getResources(), 40.0F);
        this.surveyAnswerClickListener = surveyAnswerClickListener;
    }

    public static int getMainLayout() {
        return R.layout.row_inline_survey;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        // The cast throws ClassCastException for a model of another type, while a null model
        // leaves every view as the previous bind left it.
        SurveyFeedModel surveyFeedModel = (SurveyFeedModel) baseFeedModel;
        if (surveyFeedModel != null) {
            if (surveyFeedModel.questions != null && surveyFeedModel.questions.title != null && !surveyFeedModel.questions.title.isEmpty()) {
                tvSurveyTitle.setText(Html.fromHtml(surveyFeedModel.questions.title));
                tvSurveyTitle.setVisibility(View.VISIBLE);
            } else tvSurveyTitle.setVisibility(View.GONE);

            if (surveyFeedModel.questions != null && surveyFeedModel.questions.body != null && !surveyFeedModel.questions.body.isEmpty()) {
                // LinkMovementMethod makes links inside the parsed HTML body respond to taps.
                tvSurveyQuestion.setMovementMethod(LinkMovementMethod.getInstance());
                tvSurveyQuestion.setText(Html.fromHtml(surveyFeedModel.questions.body));
                tvSurveyQuestion.setVisibility(View.VISIBLE);
            } else tvSurveyQuestion.setVisibility(View.GONE);

            if (surveyFeedModel.mediaPath != null && !TextUtils.isEmpty(surveyFeedModel.mediaPath)) {
                RavenUtils.loadImageThroughPicasso(context, surveyFeedModel.mediaPath, ivSurvey, R.drawable.ic_loading_healthfeed);
                ivSurvey.setVisibility(View.VISIBLE);
            } else ivSurvey.setVisibility(View.GONE);
            // Both lists are emptied before the options check, so an item without options keeps
            // none of the previous item's answers or image targets; the old buttons are only
            // hidden with llFlowLayout.
            answerList.clear();
            answerImageTargets.clear();
            if (surveyFeedModel.questions != null && surveyFeedModel.questions.options != null && surveyFeedModel.questions.options.size() > 0) {
                llFlowLayout.setVisibility(View.VISIBLE);
                answerList.addAll(surveyFeedModel.questions.options);
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Without this, a recycled holder would add the new answer buttons after the
                // previous item's buttons.
                flSurveyAnswers.removeAllViews();
                for (int i = 0; i < answerList.size(); i++) {
                    // Inflated with no parent, so the strip's own default layout params apply when
                    // the row is added.
                    View itemView = mInflater.inflate(R.layout.item_survey_answer, null, false);
                    final ViewHolder viewHolder = new ViewHolder(itemView);
                    // An option with a mediaPath shows only its image, and its text appears only
                    // if the load fails. Example: option 2 with an image gets tag 2 and, on
                    // success, a picture above an empty label.
                    if (answerList.get(i).mediaPath != null && !TextUtils.isEmpty(answerList.get(i).mediaPath)) {
                        setImageAfterResize(answerList.get(i).mediaPath, viewHolder.rbSurveyAnswer , answerList.get(i).text);
                        viewHolder.rbSurveyAnswer.setTag(i);
                    } else {
                        if (answerList.get(i).text != null)
                            viewHolder.rbSurveyAnswer.setText(answerList.get(i).text);
                        viewHolder.rbSurveyAnswer.setTag(i);
                    }
                    // The tag gives the option index, and getAdapterPosition is read at click
                    // time, so a row that has moved reports its current position. surveyFeedModel
                    // is the item captured at this bind.
                    viewHolder.rbSurveyAnswer.setOnClickListener(v -> {
                        int answerPosition = (int) viewHolder.rbSurveyAnswer.getTag();
                        surveyAnswerClickListener.onSurveyAnswerClick(getAdapterPosition(), answerPosition, surveyFeedModel);
                    });
                    flSurveyAnswers.addView(itemView);
                }
            } else llFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rewrites the URL with RavenUtils.getCustomImageUrl, then asks for height fortyDp with width
     * 0 so Picasso keeps the aspect ratio. onlyScaleDown leaves smaller images alone. Example:
     * with fortyDp 120, a 300x200 image becomes 180x120, while a 90x60 one stays 90x60.
     */
    private void setImageAfterResize(String picURL, final AppCompatRadioButton radioButton, String text) {

        picURL = RavenUtils.getCustomImageUrl(picURL, 0, 0);

        RequestCreator creator = Picasso.with(context).load(picURL);

        creator.resize(0, fortyDp);
        creator.onlyScaleDown();

        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The bitmap becomes the button's top compound drawable at its own size, above any
                // label text.
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(context.getResources(), bitmap), null, null);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // The option text is shown only as a fallback here, and a null text leaves the
                // label empty.
                radioButton.setText(text);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

        // The target is kept before into() so it is still referenced when the request finishes;
        // the next bind clears the list.
        answerImageTargets.add(target);
        creator.into(target);

    }

    /**
     * Wraps one inflated answer row. ButterKnife.bind fills rbSurveyAnswer through
     * InlineSurveyHolder$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        AppCompatRadioButton rbSurveyAnswer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
