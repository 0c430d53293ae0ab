/*
 * Shows one doctor's answer in a question detail list row and reports rating taps to a listener.
 * The constructor binds the row's views through ButterKnife, so the fields stay null until that
 * call returns. loadDataIntoUi fills the name, avatar, a "speciality, city" line, the answer body,
 * an agreement count and the rating controls from one QuestionDetailAnswerModel. The two rate
 * handlers forward the holder's current adapter position with a yes or no flag.
 */
package com.valderix.im4a.view_holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.valderix.im4a.R;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.object.questionDetail.QuestionDetailAnswerModel;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;

public class QuestionDetailAnswerViewHolder extends RecyclerView.ViewHolder {

    AvatarView imageVwProfile;

    CustomFontTextView txtVwDocName;

    CustomFontTextView txtVwDocEducation;

    CustomFontTextView txtVwBody;

    CustomFontTextView txtVwThankCount;

    CustomFontTextView customFontTextView;

    CustomFontTextView txtVwRateNo;

    CustomFontTextView txtVwRateYes;

    /**
     * Used only to pick the avatar background colour.
     */
    private final Context context;
    /**
     * May be null; both rate handlers check it before calling.
     */
    private QuestionDetailAnswerListener questionDetailAnswerListener;

    public QuestionDetailAnswerViewHolder(View itemView, Context context, QuestionDetailAnswerListener questionDetailAnswerListener) {
        super(itemView);
        this.context = context;
        this.questionDetailAnswerListener = questionDetailAnswerListener;
        ButterKnife.bind(this, itemView);
    }

    public void loadDataIntoUi(QuestionDetailAnswerModel questionDetailAnswerModel) {
        // Builds the subtitle line. Speciality and city are each skipped when empty or the literal
        // text "null", and the comma is added only if something comes before city. Example:
        // speciality "Cardiology" and city "Boston" give "Cardiology, Boston"; speciality "null"
        // and city "Boston" give "Boston".
        StringBuilder stringBuilder = new StringBuilder("");
        if (!TextUtils.isEmpty(questionDetailAnswerModel.speciality) && !questionDetailAnswerModel.speciality.equals("null")) {
            stringBuilder.append(questionDetailAnswerModel.speciality);
        }
        if (!TextUtils.isEmpty(questionDetailAnswerModel.city) && !questionDetailAnswerModel.city.equals("null")) {
            if (!TextUtils.isEmpty(stringBuilder.toString()))
                stringBuilder.append(", ");
            stringBuilder.append(questionDetailAnswerModel.city);
        }

        // Rows are recycled, so each branch sets visibility explicitly; otherwise a body hidden
        // for an earlier row could stay hidden.
        if (!TextUtils.isEmpty(questionDetailAnswerModel.body)) {
            txtVwBody.setVisibility(View.VISIBLE);
            txtVwBody.setText(questionDetailAnswerModel.body);
        } else {
            txtVwBody.setVisibility(View.GONE);
        }

        int tuCount = questionDetailAnswerModel.tuCount;
        // Example: tuCount 1 shows "1 doctor agreed", 3 shows "3 doctors agreed"; zero or a
        // negative count hides the view.
        if (tuCount > 0) {
            txtVwThankCount.setText(tuCount == 1 ? "1 doctor agreed" : questionDetailAnswerModel.tuCount + " doctors agreed");
            txtVwThankCount.setVisibility(View.VISIBLE);
        } else {
            txtVwThankCount.setVisibility(View.GONE);
        }

        // The rating prompt and both rate buttons show only while the answer has not been rated.
        if (questionDetailAnswerModel.alreadyRated) {
            customFontTextView.setVisibility(View.GONE);
            txtVwRateNo.setVisibility(View.GONE);
            txtVwRateYes.setVisibility(View.GONE);
        } else {
            customFontTextView.setVisibility(View.VISIBLE);
            txtVwRateNo.setVisibility(View.VISIBLE);
            txtVwRateYes.setVisibility(View.VISIBLE);
        }

        txtVwDocName.setText(questionDetailAnswerModel.docName);
        // docName must be non-null and non-empty, since substring(0, 1) throws on an empty string.
        // The initial shows until loadImageFromUrl supplies a picture. The colour comes from the
        // fixed text "I", not from the name.
        imageVwProfile.setInitialsAndBackGround(questionDetailAnswerModel.docName.substring(0, 1), RavenUtils.getColorForName(context, "I"));
        imageVwProfile.loadImageFromUrl(questionDetailAnswerModel.picUrl);
        MinDoctorProfileSRO.setDoctorSpecialityText(txtVwDocEducation, stringBuilder.toString());
    }

    /**
     * Called by the binding's click listener on the no button; getAdapterPosition returns
     * RecyclerView.NO_POSITION if the row is being removed or laid out again.
     */
    public void onTxtVwRateNoClicked() {
        if (questionDetailAnswerListener != null)
            questionDetailAnswerListener.onRateAnswerTapped(getAdapterPosition(), false);
    }

    public void onTxtVwRateYesClicked() {
        if (questionDetailAnswerListener != null)
            questionDetailAnswerListener.onRateAnswerTapped(getAdapterPosition(), true);
    }

    /**
     * Implemented by whatever owns the list; rateYes is true for the yes button and false for the
     * no button.
     */
    public interface QuestionDetailAnswerListener {
        void onRateAnswerTapped(int position, boolean rateYes);
    }

    /**
     * Layout the adapter inflates for this row type; its ids must match the binding's lookups.
     */
    public static int getMainLayout() {
        return R.layout.row_question_detail_answer;
    }
}
