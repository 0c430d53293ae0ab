/*
 * Row holder for one answer option. It writes the option text, sends a tap on the option row to
 * the listener given at construction, and colours the card from the model's selection state. A tap
 * reports the model and the holder's adapter position, and the listener decides what changes. The
 * colours change only when loadDataIntoUi runs again for this row.
 */
package com.valderix.network.quiz.holders;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.quiz.BaseQuizModel;
import com.valderix.network.data.response.quiz.QuizOptionsModel;

public class QuizOptionHolder extends BaseQuizHolder {

    CustomFontTextView txtVwOption;
    CardView cardOptions;
    LinearLayout lnrLytOption;
    ImageView imgOption;
    private Context context;
    private OnOptionSelectedListener onOptionSelectedListener;

    public QuizOptionHolder(View itemView, Context context, OnOptionSelectedListener onOptionSelectedListener) {
        super(itemView);
        this.context = context;
        this.onOptionSelectedListener = onOptionSelectedListener;
    }
    public static int getMainLayout() {
        return R.layout.row_quiz_options;
    }

    public void loadDataIntoUi(BaseQuizModel baseQuizModel) {
        QuizOptionsModel quizOptionsModel = (QuizOptionsModel) baseQuizModel;
        if (quizOptionsModel != null) {
            txtVwOption.setText(quizOptionsModel.optionsBean.text);
            // The listener is set again on every bind, so a recycled holder reports its current
            // model. getAdapterPosition is read when the tap happens, not at bind time, so it
            // follows later moves of the row.
            lnrLytOption.setOnClickListener(v->onOptionSelectedListener.onOptionSelected(quizOptionsModel,getAdapterPosition()));
            setOptionBackground(quizOptionsModel);
        }
    }

    private void setOptionBackground(QuizOptionsModel quizOptionsModel) {
        // Every state sets the card colour, the text colour and the icon visibility together, so a
        // recycled row never keeps the icon left by its previous option.
        switch (quizOptionsModel.optionSelected) {
            case SELECTED:
                cardOptions.setCardBackgroundColor(context.getResources().getColor(R.color.light_gray));
                txtVwOption.setTextColor(context.getResources().getColor(R.color.black));
                imgOption.setVisibility(View.GONE);
                break;
            case NOT_SELECTED:
                cardOptions.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                txtVwOption.setTextColor(context.getResources().getColor(R.color.black));
                imgOption.setVisibility(View.GONE);
                break;
            // A correct answer shows white text on dark green with a white tick, and an incorrect
            // one shows white text on orange with a cross.
            case CORRECT_OPTION_SELECTED:
                cardOptions.setCardBackgroundColor(context.getResources().getColor(R.color.dark_green));
                txtVwOption.setTextColor(context.getResources().getColor(R.color.white));
                imgOption.setVisibility(View.VISIBLE);
                imgOption.setImageResource(R.drawable.ic_tick_white);
                break;
            case INCORRECT_OPTION_SELECTED:
                cardOptions.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
                txtVwOption.setTextColor(context.getResources().getColor(R.color.white));
                imgOption.setVisibility(View.VISIBLE);
                imgOption.setImageResource(R.drawable.ic_cross);
                break;
            // Any other state renders the same as NOT_SELECTED.
            default:
                cardOptions.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                txtVwOption.setTextColor(context.getResources().getColor(R.color.black));
                imgOption.setVisibility(View.GONE);
                break;
        }
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(QuizOptionsModel quizOptionsModel, int position);
    }
}
