/*
 * Keeps an ordered list of quiz rows and renders each row with a holder picked by the row's
 * integer type, which getItemViewType reads straight from the model. Rows arrive through
 * addNewQuestion, which replaces the whole list, or addDataAtEnd, which appends one row. Rows of
 * type 391 are cast to QuizOptionsModel, and the adapter tracks their selection state.
 * selectOptions and deselectOptionAtPosition change it as the user picks, and showAnswerStatus
 * rewrites it to show right and wrong choices; each method then calls a notify method so the list
 * redraws. The option listener is passed only to holders created after it is set.
 */
package com.valderix.network.quiz;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.network.data.response.quiz.BaseQuizModel;
import com.valderix.network.data.response.quiz.QuizOptionsModel;
import com.valderix.network.quiz.holders.ImageHolder;
import com.valderix.network.quiz.holders.QuizOptionHolder;
import com.valderix.network.quiz.holders.QuizQuestionHolder;
import com.valderix.network.quiz.holders.QuizTipHolder;
import com.valderix.network.quiz.holders.QuizTittleHolder;

import java.util.ArrayList;

import javax.inject.Inject;

public class QuizAdapter extends RecyclerView.Adapter {

    /**
     * Created in the constructor and afterwards only cleared and refilled in place, so it is not
     * null in any method here.
     */
    private ArrayList<BaseQuizModel> modelList;
    private QuizOptionHolder.OnOptionSelectedListener onOptionSelectedListener;

    @Inject
    public QuizAdapter() {
        modelList = new ArrayList<>();
    }

    /**
     * Null or empty input leaves the current rows untouched. Otherwise all old rows are dropped: a
     * 5-row list given 3 new rows ends with exactly those 3.
     */
    public void addNewQuestion(ArrayList<BaseQuizModel> modelLists) {
        if (modelLists != null && modelLists.size() > 0) {
            this.modelList.clear();
            this.modelList.addAll(modelLists);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends only when the list already has rows; on an empty list the row is ignored. Only the
     * new last index is notified, so earlier rows are not rebound.
     */
    public void addDataAtEnd(BaseQuizModel baseQuizModel) {
        if (modelList != null && modelList.size() > 0) {
            this.modelList.add(baseQuizModel);
            notifyItemInserted(modelList.size() - 1);
        }
    }

    /**
     * position is an adapter index. With option rows at 2, 3 and 4 and position 3, row 3 becomes
     * SELECTED. With single choice, rows 2 and 4 become NOT_SELECTED; with multiple choice they
     * keep their state. If position is not an option row, single choice clears every option and
     * selects nothing.
     */
    public void selectOptions(int position, boolean isMultipleOptionsAllowed) {
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).getType() == 391) {
                QuizOptionsModel model = (QuizOptionsModel) modelList.get(i);
                if (i != position) {
                    if (!isMultipleOptionsAllowed) {
                        model.optionSelected = QuizOptionsModel.OptionSelected.NOT_SELECTED;
                    }
                } else {
                    model.optionSelected = QuizOptionsModel.OptionSelected.SELECTED;
                }

            }
        }
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. A row that is not an
     * option is left as it is but is still notified.
     */
    public void deselectOptionAtPosition(int position) {

        if (modelList.get(position).getType() == 391) {
            QuizOptionsModel model = (QuizOptionsModel) modelList.get(position);
            model.optionSelected = QuizOptionsModel.OptionSelected.NOT_SELECTED;
        }
        notifyItemChanged(position);
    }

    /**
     * Each correct option is marked CORRECT_OPTION_SELECTED whether or not it was picked. A wrong
     * option that was SELECTED becomes INCORRECT_OPTION_SELECTED, and any other state is kept. For
     * example, picking wrong B when C is right shows B as incorrect and C as correct.
     */
    public void showAnswerStatus() {
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).getType() == 391) {
                QuizOptionsModel model = (QuizOptionsModel) modelList.get(i);
                if (model.optionsBean.isAnswer) {
                    model.optionSelected = QuizOptionsModel.OptionSelected.CORRECT_OPTION_SELECTED;
                } else {
                    switch (model.optionSelected) {
                        case SELECTED:
                            model.optionSelected = QuizOptionsModel.OptionSelected.INCORRECT_OPTION_SELECTED;
                            break;
                    }
                }

            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 336:
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself.
                view = LayoutInflater.from(parent.getContext()).inflate(QuizQuestionHolder.getMainLayout(), parent, false);
                viewHolder = new QuizQuestionHolder(view);
                break;
            case 391:
                view = LayoutInflater.from(parent.getContext()).inflate(QuizOptionHolder.getMainLayout(), parent, false);
                viewHolder = new QuizOptionHolder(view, parent.getContext(), onOptionSelectedListener);
                break;
            case 671:
                view = LayoutInflater.from(parent.getContext()).inflate(QuizTipHolder.getMainLayout(), parent, false);
                viewHolder = new QuizTipHolder(view);
                break;
            case 98:
                view = LayoutInflater.from(parent.getContext()).inflate(ImageHolder.getMainLayout(), parent, false);
                viewHolder = new ImageHolder(view, parent.getContext());
                break;
            case 919:
                view = LayoutInflater.from(parent.getContext()).inflate(QuizTittleHolder.getMainLayout(), parent, false);
                viewHolder = new QuizTittleHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Switching on the holder's own view type keeps each cast in step with the holder that
        // onCreateViewHolder built for that same type.
        switch (holder.getItemViewType()) {
            case 336:
                QuizQuestionHolder quizQuestionHolder = (QuizQuestionHolder) holder;
                quizQuestionHolder.loadDataIntoUi(modelList.get(position));
                break;
            case 391:
                QuizOptionHolder quizOptionHolder = (QuizOptionHolder) holder;
                quizOptionHolder.loadDataIntoUi(modelList.get(position));
                break;
            case 671:
                QuizTipHolder quizTipHolder = (QuizTipHolder) holder;
                quizTipHolder.loadDataIntoUi(modelList.get(position));
                break;
            case 98:
                ImageHolder imageHolder = (ImageHolder) holder;
                imageHolder.loadDataIntoUi(modelList.get(position));
                break;
            case 919:
                QuizTittleHolder quizTittleHolder = (QuizTittleHolder) holder;
                quizTittleHolder.loadDataIntoUi(modelList.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return modelList.get(position).getType();
    }

    public void setOnOptionSelectedListener(QuizOptionHolder.OnOptionSelectedListener onOptionSelectedListener) {
        this.onOptionSelectedListener = onOptionSelectedListener;
    }
}
