/*
 * Renders one chat message row in a RecyclerView. loadDataIntoUi takes a GoodMDChatDetailModel and
 * places the bubble left or right by comparing the sender with ImRegister's doctor user name. It
 * then fills the quoted parent-message card, the HTML body, the date and time, an optional survey
 * and a like toggle. Survey progress lives in the holder: setSurveyQuestion draws the current
 * question's options as radio buttons, and each answer click reports through
 * OnChatItemClickListener and advances until no questions remain. Long presses mark the bound
 * model selected, gated by the static canSelectChat flag that every holder shares.
 */
package com.valderix.network.chatDetail.holders;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.SurveyResponse;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.data.response.chatDetail.GoodMDChatDetailModel;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChatDetailHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_message)
    LinearLayout layoutMessage;

    @BindView(R.id.txtVw_date)
    CustomFontTextView txtVwDate;

    @BindView(R.id.txt_forward_message_name)
    CustomFontTextView txtForwardMessageName;

    @BindView(R.id.txtVw_forward_message)
    CustomFontTextView txtVwForwardMessage;

    @BindView(R.id.image_forward)
    ImageView imageForward;

    @BindView(R.id.image_forward_video)
    ImageView imageForwardVideo;

    @BindView(R.id.frame_forward_media)
    FrameLayout frameForwardMedia;

    @BindView(R.id.card_forward_message)
    CardView cardForwardMessage;

    @BindView(R.id.layout_stub)
    ViewStub layoutStub;

    @BindView(R.id.txt_message_time)
    CustomFontTextView txtMessageTime;

    @BindView(R.id.txtVw_chat_message)
    CustomFontTextView txtVwChatMessage;

    @BindView(R.id.image_media)
    ImageView imageMedia;

    @BindView(R.id.img_send)
    ImageView imgSend;

    @BindView(R.id.view_selected)
    View viewSelected;

    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    @BindView(R.id.lnrLyt_survey)
    LinearLayout lnrLytSurvey;

    @BindView(R.id.txtVw_survey_question)
    CustomFontTextView txtVwSurveyQuestion;

    @BindView(R.id.img_chat_interaction)
    ImageView imgChatInteraction;

    @BindView(R.id.llFlowLayout)
    LinearLayout llFlowLayout;

    @BindView(R.id.flSurveyAnswers)
    FlowLayout flSurveyAnswers;

    /**
     * Static, so one long-press selection in any row blocks selection in all rows; nothing in this
     * class sets it back to true.
     */
    public static boolean canSelectChat = true;

    private OnChatItemClickListener onChatItemClickListener;

    /**
     * The model last bound by loadDataIntoUi, read later by the long-press handlers; it stays null
     * until a bind with a non-null chatsBean.
     */
    private GoodMDChatDetailModel goodMDChatListModel;

    private SurveyResponse.Survey survey;

    /**
     * Index into survey.questions of the question on screen. It belongs to the holder, not the
     * model, so it starts again from 0 whenever a different survey object is bound.
     */
    private int surveyQuestionNumber = 0;

    /**
     * Options of the question currently shown; answer clicks index into it by the tag stored on
     * each radio button.
     */
    private List<SurveyResponse.Survey.Questions.Options> answerList = new ArrayList<>();

    private Context context;

    public BaseChatDetailHolder(View itemView, Context context, OnChatItemClickListener onChatItemClickListener) {
        super(itemView);
        this.context = context;
        this.onChatItemClickListener = onChatItemClickListener;
        ButterKnife.bind(this, itemView);
    }

    public void loadDataIntoUi(GoodMDChatDetailModel goodMDChatListModel, boolean showDate) {
        // With a null model or chatsBean nothing is updated, so a recycled row keeps whatever the
        // previous bind drew.
        if (null != goodMDChatListModel && null != goodMDChatListModel.chatsBean) {

            this.goodMDChatListModel = goodMDChatListModel;
            if (showDate) {
                setChatMessageDate(goodMDChatListModel.chatsBean.created);
            } else {
                txtVwDate.setVisibility(View.GONE);
            }
            GetGoodMDChatDetailResponse.ChatsBean chatsBean = goodMDChatListModel.chatsBean;
            // Bubble side is set only when the sender has a user name; otherwise the layout params
            // and background from an earlier bind stay in place.
            if (null != goodMDChatListModel.chatsBean.from && !TextUtils.isEmpty(goodMDChatListModel.chatsBean.from.userName)) {
                if (goodMDChatListModel.chatsBean.from.userName.equalsIgnoreCase(ImRegister.getAppInstance().getDoctorUserName())) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // A 60dp start margin with END gravity pushes the doctor's own messages to the
                    // right; incoming messages below get the margin on the right and START
                    // gravity.
                    layoutParams.setMargins(RavenUtils.dipToPix(context.getResources(), 60.0F), 0, 0, 0);
                    layoutParams.gravity = Gravity.END;
                    layoutMessage.setLayoutParams(layoutParams);
                    layoutMessage.setBackground(context.getResources().getDrawable(R.drawable.msg_out));

                    imgSend.setVisibility(View.VISIBLE);
                    // isUploading shows the sending icon, and the tick once the upload is done.
                    if (goodMDChatListModel.isUploading) {
                        imgSend.setImageResource(R.drawable.ic_message_sending);
                    } else {
                        imgSend.setImageResource(R.drawable.ic_tick_white);
                    }
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, RavenUtils.dipToPix(context.getResources(), 60.0F), 0);
                    layoutParams.gravity = Gravity.START;
                    layoutMessage.setLayoutParams(layoutParams);
                    layoutMessage.setBackground(context.getResources().getDrawable(R.drawable.msg_in));
                    imgSend.setVisibility(View.GONE);
                }
            }
            if (null != chatsBean.parentChat) {
                cardForwardMessage.setVisibility(View.VISIBLE);
                // Cleared first because none of the branches below may set a label, for example an
                // unknown media type with an empty parent body.
                txtVwForwardMessage.setText("");
                if (null != chatsBean.parentChat.from) {
                    if (null != chatsBean.parentChat.media) {
                        String mediaType = chatsBean.parentChat.media.mediaType;
                        imageMedia.setVisibility(View.VISIBLE);
                        // Media type matches case-insensitively. Any type other than image, video,
                        // pdf or audio hides the small icon and leaves the label empty.
                        if (mediaType.equalsIgnoreCase("image")) {
                            txtVwForwardMessage.setText("Photo");
                            imageMedia.setImageResource(R.drawable.ic_camera_dark_grey);
                        } else if (mediaType.equalsIgnoreCase("video")) {
                            txtVwForwardMessage.setText("Video");
                            imageMedia.setImageResource(R.drawable.ic_play_grey);
                        } else if (mediaType.equalsIgnoreCase("pdf")) {
                            txtVwForwardMessage.setText("PDF");
                            imageMedia.setImageResource(R.drawable.ic_pdf_grey);
                        } else if (mediaType.equalsIgnoreCase("audio")) {
                            txtVwForwardMessage.setText("Audio");
                            imageMedia.setImageResource(R.drawable.ic_microphone_grey);
                        } else {
                            imageMedia.setVisibility(View.GONE);
                        }
                    } else {
                        imageMedia.setVisibility(View.GONE);
                    }
                    // Shows "You" when the quoted message came from the doctor's own user name,
                    // else the sender's display name; with an empty user name the name view is
                    // left untouched.
                    if (!TextUtils.isEmpty(chatsBean.parentChat.from.userName)) {
                        if (chatsBean.parentChat.from.userName.equalsIgnoreCase(ImRegister.getAppInstance().getDoctorUserName())) {
                            txtForwardMessageName.setText("You");
                        } else {
                            txtForwardMessageName.setText(chatsBean.parentChat.from.displayName);
                        }
                    }
                }

                // A non-empty parent body replaces the media label set above. For audio, the
                // branch below then overwrites it again: an audio parent with body "hi" ends up
                // showing "Audio message".
                if(!TextUtils.isEmpty(chatsBean.parentChat.body)){
                    txtVwForwardMessage.setText(Html.fromHtml(chatsBean.parentChat.body));
                    txtVwForwardMessage.setMovementMethod(LinkMovementMethod.getInstance());
                }

                // Image parents load mediaPath into the preview. Video parents load thumbnailPath
                // and also show the video overlay icon. Audio and other types hide the preview
                // frame.
                if (null != chatsBean.parentChat.media) {
                    frameForwardMedia.setVisibility(View.VISIBLE);
                    if (chatsBean.parentChat.media.mediaType.equalsIgnoreCase("image")) {
                        imageForward.setVisibility(View.VISIBLE);
                        imageForwardVideo.setVisibility(View.GONE);
                        RavenUtils.loadImageThroughPicasso(context,
                                chatsBean.parentChat.media.mediaPath,
                                imageForward,
                                R.drawable.ic_loading_healthfeed);
                    } else if (chatsBean.parentChat.media.mediaType.equalsIgnoreCase("video")) {
                        imageForward.setVisibility(View.VISIBLE);
                        imageForwardVideo.setVisibility(View.VISIBLE);
                        RavenUtils.loadImageThroughPicasso(context,
                                chatsBean.parentChat.media.thumbnailPath,
                                imageForward,
                                R.drawable.ic_loading_healthfeed);
                    } else if (chatsBean.parentChat.media.mediaType.equalsIgnoreCase("audio")) {
                        frameForwardMedia.setVisibility(View.GONE);
                        txtVwForwardMessage.setText("Audio message");
                    }else {
                        frameForwardMedia.setVisibility(View.GONE);
                    }
                } else {
                    frameForwardMedia.setVisibility(View.GONE);
                }
            } else {
                cardForwardMessage.setVisibility(View.GONE);
            }
            // Body text is parsed as HTML, and LinkMovementMethod makes its links clickable; an
            // empty body hides the message view.
            if (!TextUtils.isEmpty(chatsBean.body)) {
                txtVwChatMessage.setVisibility(View.VISIBLE);
                txtVwChatMessage.setText(Html.fromHtml(chatsBean.body));
                txtVwChatMessage.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                txtVwChatMessage.setVisibility(View.GONE);
            }
            setChatMessageTime(chatsBean.created, txtMessageTime, context);
            // A survey shows only with at least one question. Rebinding the same survey object
            // keeps the current question index, while any other object (compared by reference)
            // restarts at question 0.
            if (null != chatsBean.survey && null != chatsBean.survey.questions && !chatsBean.survey.questions.isEmpty()) {
                lnrLytSurvey.setVisibility(View.VISIBLE);
                if (survey != chatsBean.survey) {
                    surveyQuestionNumber = 0;
                }
                survey = chatsBean.survey;
                setSurveyQuestion(surveyQuestionNumber);
            } else {
                lnrLytSurvey.setVisibility(View.GONE);
            }

            // The checks run in order. A saved "LK" shows the filled like icon. An "LK" entry in
            // actionTypesAvail, or a saved "ULK", shows the outline icon. Anything else hides the
            // control.
            if (!TextUtils.isEmpty(goodMDChatListModel.chatsBean.reactActionType) && goodMDChatListModel.chatsBean.reactActionType.equalsIgnoreCase("LK")) {
                imgChatInteraction.setVisibility(View.VISIBLE);
                imgChatInteraction.setImageResource(R.drawable.ic_like);
            } else if (goodMDChatListModel.chatsBean.actionTypesAvail != null && !goodMDChatListModel.chatsBean.actionTypesAvail.isEmpty() && goodMDChatListModel.chatsBean.actionTypesAvail.contains("LK")) {
                imgChatInteraction.setVisibility(View.VISIBLE);
                imgChatInteraction.setImageResource(R.drawable.ic_like_test);
            } else if (!TextUtils.isEmpty(goodMDChatListModel.chatsBean.reactActionType) && goodMDChatListModel.chatsBean.reactActionType.equalsIgnoreCase("ULK")) {
                imgChatInteraction.setVisibility(View.VISIBLE);
                imgChatInteraction.setImageResource(R.drawable.ic_like_test);
            } else {
                imgChatInteraction.setVisibility(View.GONE);
            }
            // Toggles between liked ("LK") and unliked ("ULK") and reports the change
            imgChatInteraction.setOnClickListener(v -> {
                // The handler reads the model at click time and writes the new reactActionType
                // back into it, so the next click and any later rebind see the toggled state.
                if (!TextUtils.isEmpty(goodMDChatListModel.chatsBean.reactActionType) && goodMDChatListModel.chatsBean.reactActionType.equalsIgnoreCase("LK")) {
                    imgChatInteraction.setImageResource(R.drawable.ic_like_test);
                    onChatItemClickListener.onChatInteraction("ULK", chatsBean.code, chatsBean.to.personUid);
                    goodMDChatListModel.chatsBean.reactActionType = "ULK";
                } else if ((goodMDChatListModel.chatsBean.actionTypesAvail != null && !goodMDChatListModel.chatsBean.actionTypesAvail.isEmpty() && goodMDChatListModel.chatsBean.actionTypesAvail.contains("LK")) ||
                        (!TextUtils.isEmpty(goodMDChatListModel.chatsBean.reactActionType) && goodMDChatListModel.chatsBean.reactActionType.equalsIgnoreCase("ULK"))) {
                    imgChatInteraction.setImageResource(R.drawable.ic_like);
                    onChatItemClickListener.onChatInteraction("LK", chatsBean.code, chatsBean.to.personUid);
                    goodMDChatListModel.chatsBean.reactActionType = "LK";
                }
            });

            // Highlight is reapplied on every bind because a recycled holder may still carry
            // another row's selection colour.
            if (goodMDChatListModel.isSelected) {
                viewSelected.setBackgroundColor(context.getResources().getColor(R.color.transparent_grey_20));
            } else {
                viewSelected.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        }
    }

    /**
     * Shows question number surveyQuestionNumber and rebuilds its answer buttons. An index past
     * the end hides the whole survey block: with 3 questions, answering index 2 calls this with 3,
     * 3 < 3 fails, and lnrLytSurvey is hidden.
     */
    private void setSurveyQuestion(int surveyQuestionNumber) {
        if (null != survey && null != survey.questions && !survey.questions.isEmpty()) {
            if (surveyQuestionNumber < survey.questions.size()) {
                SurveyResponse.Survey.Questions questions = survey.questions.get(surveyQuestionNumber);
                txtVwSurveyQuestion.setText(questions.body);

                // A question without options shows only its text and hides the answer area, and no
                // click can then advance past it.
                if (questions.options != null && questions.options.size() > 0) {

                    llFlowLayout.setVisibility(View.VISIBLE);
                    // Replaced rather than appended, so answer positions 0..n-1 always refer to
                    // the current question's options.
                    answerList.clear();
                    answerList.addAll(questions.options);

                    LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Previous buttons are removed before adding new ones so answers from the
                    // earlier question or an earlier bind don't pile up.
                    flSurveyAnswers.removeAllViews();
                    for (int i = 0; i < answerList.size(); i++) {

                        // Inflated without a parent and added to flSurveyAnswers below; each item
                        // gets its own ViewHolder to reach the radio button.
                        View itemView = mInflater.inflate(R.layout.item_survey_answer, null, false);
                        final ViewHolder viewHolder = new ViewHolder(itemView);
                        if (answerList.get(i).text != null) {
                            viewHolder.rbSurveyAnswer.setText(answerList.get(i).text);
                        }
                        // The tag holds the option's position; the click reads it back to pick the
                        // answer text from answerList and to report the position.
                        viewHolder.rbSurveyAnswer.setTag(i);
                        viewHolder.rbSurveyAnswer.setOnClickListener(v -> {
                            int answerPosition = (int) viewHolder.rbSurveyAnswer.getTag();
                            onChatItemClickListener.onSurveyAnswerSelected(questions.qcode, survey.code, survey.surveyCode, answerPosition, answerList.get(answerPosition).text);
                            // Reports the answer first, then redraws the holder with the next
                            // question, or hides the survey once none remain.
                            getNextQuestion();
                        });
                        flSurveyAnswers.addView(itemView);
                    }
                } else {
                    llFlowLayout.setVisibility(View.GONE);
                }
            } else {
                lnrLytSurvey.setVisibility(View.GONE);
            }
        } else {
            lnrLytSurvey.setVisibility(View.GONE);
        }
    }

    /**
     * Moves to the next question and redraws; the index is only increased, never reset here.
     */
    private void getNextQuestion() {
        surveyQuestionNumber++;
        setSurveyQuestion(surveyQuestionNumber);
    }

    /**
     * Takes epoch milliseconds. A timestamp from today shows "Today"; other days show an
     * abbreviated date with the year. A value of 0 or less hides the header.
     */
    private void setChatMessageDate(long chatMessageDate) {
        if (chatMessageDate > 0) {
            txtVwDate.setVisibility(View.VISIBLE);
            if (DateUtils.isToday(chatMessageDate)) {
                txtVwDate.setText("Today");
            } else {
                txtVwDate.setText(DateUtils.formatDateTime(context, chatMessageDate, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL));
            }
        } else {
            txtVwDate.setVisibility(View.GONE);
            txtVwDate.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the time of day in 12-hour form, for example 2:05 PM; a value of 0 or less hides the
     * view.
     */
    private void setChatMessageTime(long messageSentTime, TextView tvMessageSentTime, Context context) {
        if (messageSentTime > 0) {
            tvMessageSentTime.setVisibility(View.VISIBLE);
            tvMessageSentTime.setText(DateUtils.formatDateTime(context, messageSentTime, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_12HOUR | DateUtils.FORMAT_ABBREV_ALL));
        } else {
            tvMessageSentTime.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to layout_main. Only the first long press while canSelectChat is true marks the model
     * selected and reports it with the adapter position. Returning true consumes the event either
     * way, so no normal click follows.
     */
    @OnLongClick(R.id.layout_main)
    public boolean onLongClick() {
        if (canSelectChat) {
            viewSelected.setBackgroundColor(context.getResources().getColor(R.color.transparent_grey_20));
            goodMDChatListModel.isSelected = true;
            onChatItemClickListener.onLongPress(goodMDChatListModel, getAdapterPosition());
            canSelectChat = false;
        }
        return true;
    }

    /**
     * Same as onLongClick but bound to the message bubble. Here the listener is called before
     * isSelected is set, so onLongPress sees the model still unselected.
     */
    @OnLongClick(R.id.layout_message)
    public boolean onMessageLongClick() {
        if (canSelectChat) {
            viewSelected.setBackgroundColor(context.getResources().getColor(R.color.transparent_grey_20));
            onChatItemClickListener.onLongPress(goodMDChatListModel, getAdapterPosition());
            goodMDChatListModel.isSelected = true;
            canSelectChat = false;
        }
        return true;
    }

    /**
     * Callbacks through which the holder reports selection, survey answers and like/unlike
     * changes.
     */
    public interface OnChatItemClickListener {
        void onLongPress(GoodMDChatDetailModel chatModel, int position);

        void onSurveyAnswerSelected(String qcode, String code, String surveyCode, int position, String body);

        void onChatInteraction(String actionType, String chatCode, String toPersonUid);
    }

    /**
     * Wraps one inflated survey answer item so its radio button can be reached by field.
     */
    static class ViewHolder {
        @BindView(R.id.rbSurveyAnswer)
        AppCompatRadioButton rbSurveyAnswer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
