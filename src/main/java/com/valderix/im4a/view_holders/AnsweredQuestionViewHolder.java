/*
 * Binds one answered question and the viewer's answer to it into a list row. loadDataIntoUi fills
 * the question half from the answer's parent message, then loadLastResponseData fills the answer
 * half. Optional views are switched to both visible and gone across the branches, because the
 * holder can be reused for another item. Row taps go to a weakly held MyClickListener with the
 * adapter position, report taps are posted on EventBus, and edit taps open NewAddResponseActivity.
 * The view fields, the youReplied string and the edit handler are filled by ButterKnife.bind in
 * the constructor, which must run before any of them is used.
 */
package com.valderix.im4a.view_holders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.activity.NewAddResponseActivity;
import com.valderix.im4a.fragment.FragmentOpenQuestions;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class AnsweredQuestionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imgVw_reportIssue)
    ImageView imgVwReportIssue;
    @BindView(R.id.imgVw_share)
    ImageView imgVwShare;
    @BindView(R.id.txtVw_patientInfo)
    CustomFontTextView txtVwPatientInfo;
    @BindView(R.id.txtVw_patient_height_weight)
    CustomFontTextView txtVwPatientHeightWeight;
    @BindView(R.id.txtVw_medicalConditions)
    CustomFontTextView txtVwMedicalConditions;
    @BindView(R.id.txtVw_medication)
    CustomFontTextView txtVwMedication;
    @BindView(R.id.txtVw_allergies)
    CustomFontTextView txtVwAllergies;
    @BindView(R.id.txtVw_question)
    BaselineGridTextView txtVwQuestion;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.imageVw_profilePic)
    RoundedImage imageVwProfilePic;
    @BindView(R.id.txtVw_docInitialsAlias)
    CustomFontTextView txtVwDocInitialsAlias;
    @BindView(R.id.frmLyt_avatar)
    FrameLayout frmLytAvatar;
    @BindView(R.id.txtVw_docName)
    CustomFontTextView txtVwDocName;
    @BindView(R.id.txtVw_docSpeciality)
    CustomFontTextView txtVwDocSpeciality;
    @BindView(R.id.txtVw_postedTime)
    CustomFontTextView txtVwPostedTime;
    @BindView(R.id.txtVw_docAnswer)
    CustomFontTextView txtVwDocAnswer;
    @BindView(R.id.txtVw_agree)
    CustomFontTextView txtVwAgree;
    @BindView(R.id.txtVw_agreeCount)
    CustomFontTextView txtVwAgreeCount;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.txtVw_edit)
    CustomFontTextView txtVwEdit;
    private final Context mContext;
    /**
     * Held weakly so the row does not keep the listener alive. It stays null when no listener is
     * given, and a tap after the listener has been collected does nothing.
     */
    private WeakReference<MyClickListener> myClickListenerWeakReference;

    public AnsweredQuestionViewHolder(View itemView, Context context, MyClickListener myClickListener) {

        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = context;

        if (myClickListener != null) {
            myClickListenerWeakReference = new WeakReference<>(myClickListener);
        }

        final AnsweredQuestionViewHolder holder = this;
        itemView.setOnClickListener(v -> {
                if (holder.myClickListenerWeakReference != null && holder.myClickListenerWeakReference.get() != null) {
                    MyClickListener myClickListenerReference = holder.myClickListenerWeakReference.get();
                    // The position is read at tap time rather than captured at construction, so it
                    // stays correct after rows above are inserted or removed. It can be
                    // RecyclerView.NO_POSITION while the row is being removed.
                    myClickListenerReference.onItemClick(holder.getAdapterPosition(), v);
                }
        });
        // These three settings are made once per holder, not on each bind. Every row therefore
        // shows the same header text and hides the speciality and count views.
        txtVwDocName.setText(youReplied);
        txtVwDocSpeciality.setVisibility(View.GONE);
        txtVwAgreeCount.setVisibility(View.GONE);
    }
    public void loadDataIntoUi(Answer answer) {
        // answer.parentMessage here, and answer.from in loadLastResponseData, are dereferenced
        // without checks, so every Answer passed in must carry both.
        PublicMessage publicMessage = answer.parentMessage;
        if (!TextUtils.isEmpty(publicMessage.getFormattedPatientData()))
            txtVwPatientInfo.setText(publicMessage.getFormattedPatientData());
        if (!TextUtils.isEmpty(publicMessage.body)) {
            // Bodies over 150 characters are cut and get a suffix. The 150-character prefix plus
            // the 19-character "...Continue Reading" gives a 169-character string. The span runs
            // from index 150 to 169, greying and shrinking the tail.
            if (publicMessage.body.length() > 150) {
                String trimmedAnswer = publicMessage.body.substring(0, 150) + "...Continue Reading";
                Spannable wordtoSpan = new SpannableString(trimmedAnswer);
                wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), 150, (trimmedAnswer.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordtoSpan.setSpan(new RelativeSizeSpan(0.90f), 150, (trimmedAnswer.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtVwQuestion.setText(wordtoSpan);
            } else {
                txtVwQuestion.setText(publicMessage.body);
            }
        }

        txtVwPatientHeightWeight.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(publicMessage.body)) {
            if (publicMessage.body.length() > 150) {
                String trimmedAnswer = publicMessage.body.substring(0, 150) + "...Continue Reading";
                Spannable wordtoSpan = new SpannableString(trimmedAnswer);
                wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), 150, (trimmedAnswer.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordtoSpan.setSpan(new RelativeSizeSpan(0.90f), 150, (trimmedAnswer.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtVwQuestion.setText(wordtoSpan);
            } else {
                txtVwQuestion.setText(publicMessage.body);
            }
        }
        // The message is stored as a tag so the click listener below reads it from the tapped view
        // at tap time. It does not hold on to the item from this bind.
        imgVwShare.setTag(publicMessage);
        imgVwReportIssue.setTag(publicMessage);

        final AnsweredQuestionViewHolder holder = this;
        imgVwReportIssue.setOnClickListener( tappedView -> {
                    // Posted on the default EventBus with the message and the current adapter
                    // position. Any subscriber to EventOpenQuestionReported receives it.
                    FragmentOpenQuestions.EventOpenQuestionReported eventAnsweredQuestionReported = new FragmentOpenQuestions.EventOpenQuestionReported(((PublicMessage) tappedView.getTag()), holder.getAdapterPosition());
                    EventBus.getDefault().post(eventAnsweredQuestionReported);
                });
        txtVwAllergies.setVisibility(View.GONE);
        txtVwMedication.setVisibility(View.GONE);
        txtVwMedicalConditions.setVisibility(View.GONE);
        imgVwReportIssue.setVisibility(View.GONE);
        loadLastResponseData(answer);
    }

    private void loadLastResponseData(Answer answer) {
        Contact answerFrom = answer.from;
        // Each branch sets both the picture view and the initials view. A reused row that last
        // showed a picture therefore does not keep it when this contact has only initials.
        if (!TextUtils.isEmpty(answerFrom.getPicUrl())) {
            imageVwProfilePic.setVisibility(View.VISIBLE);
            txtVwDocInitialsAlias.setVisibility(View.GONE);
            RavenUtils.loadImageThroughPicasso(mContext, answerFrom.getPicUrl(),
                    imageVwProfilePic, R.drawable.ic_user_avatar);
        } else {
            imageVwProfilePic.setVisibility(View.GONE);
            txtVwDocInitialsAlias.setText(answerFrom.getNameInitials());
            txtVwDocInitialsAlias.setVisibility(View.VISIBLE);
        }
        txtVwPostedTime.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(answer.body)) {
            // Same truncation as the question, at 120 characters: 120 + 19 gives 139, and the
            // styled range is 120 to 139.
            if (answer.body.length() > 120) {
                String trimmedAnswer = answer.body.substring(0, 120) + "...Continue Reading";
                Spannable wordtoSpan = new SpannableString(trimmedAnswer);
                wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_grey)), 120, (trimmedAnswer.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordtoSpan.setSpan(new RelativeSizeSpan(0.90f), 120, (trimmedAnswer.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtVwDocAnswer.setText(wordtoSpan);

            } else {
                txtVwDocAnswer.setText(answer.body);
            }
        }
        // Agree label: a tuCount of 0 or below hides it and 1 gives the fixed singular text. Any
        // higher count is formatted, so 3 gives "3 Doctors Agree".
        if (answer.tuCount > 0) {
            txtVwAgree.setVisibility(View.VISIBLE);
            if (answer.tuCount != 1) {
                txtVwAgree.setText(String.format(Locale.getDefault(), "%d Doctors Agree", answer.tuCount));
            } else {
                txtVwAgree.setText("1 Doctor Agree");
            }
        } else {
            txtVwAgree.setVisibility(View.GONE);
        }
        if (answer.editable) {
            txtVwEdit.setVisibility(View.VISIBLE);
        } else {
            txtVwEdit.setVisibility(View.GONE);
        }
        // onReplyTapped reads the Answer back from this tag, so it is set on every bind for the
        // edit tap to open the answer now shown.
        txtVwEdit.setTag(answer);
    }

    /**
     * Connected by the binding class through a debouncing click listener. It reads the Answer from
     * the edit view's tag and passes the parent question, the earlier answer's code and body, and
     * flags marking the reply as an edit. The receiving activity reads these exact extra keys.
     */
    @OnClick(R.id.txtVw_edit)
    public void onReplyTapped(View tappedView){
        Answer doctorResponse = (Answer) tappedView.getTag();
        PublicMessage questionAsked = doctorResponse.parentMessage;
        Intent replyToQuestionIntent = new Intent(mContext, NewAddResponseActivity.class);
        replyToQuestionIntent.putExtra("question", questionAsked);
        replyToQuestionIntent.putExtra("is_response_an_edit", true);
        replyToQuestionIntent.putExtra("param_from_edit_answer", true);
        replyToQuestionIntent.putExtra("Answer Source", "DA-ANS");
        replyToQuestionIntent.putExtra("earlier_response_code", doctorResponse.code);
        replyToQuestionIntent.putExtra("earlier_response", doctorResponse.body);
        mContext.startActivity(replyToQuestionIntent);
    }

    /**
     * Package-private so the binding class can assign it from the str_answer_by_user string
     * resource during ButterKnife.bind.
     */
    String youReplied;
}
