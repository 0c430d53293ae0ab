/*
 * Shows question-detail rows in a RecyclerView, building each row's layout and holder from the
 * getType() code of its BaseQuestionDetailModel. The adapter owns its list, which starts empty and
 * grows only through the two addItem methods, each sending a single insert notification. Listeners
 * given to the setters reach only holders created afterwards, because they are handed over in
 * onCreateViewHolder.
 */
package com.valderix.im4a.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.im4a.R;
import com.valderix.im4a.object.questionDetail.BaseQuestionDetailModel;
import com.valderix.im4a.object.questionDetail.QuestionDetailAnswerModel;
import com.valderix.im4a.object.questionDetail.QuestionDetailHeader;
import com.valderix.im4a.object.questionDetail.QuestionDetailMainModel;
import com.valderix.im4a.view_holders.QuestionDetailAnswerViewHolder;
import com.valderix.im4a.view_holders.QuestionDetailEmptyViewHolder;
import com.valderix.im4a.view_holders.QuestionDetailMainViewHolder;
import com.valderix.im4a.view_holders.SearchHeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailAdapter extends RecyclerView.Adapter {

    private QuestionDetailAnswerViewHolder.QuestionDetailAnswerListener questionDetailAnswerListener;
    private QuestionDetailEmptyViewHolder.QuestionDetailEmptyListener questionDetailEmptyListener;
    private List<BaseQuestionDetailModel> baseQuestionDetailModelList;

    public QuestionDetailAdapter(){
        baseQuestionDetailModelList = new ArrayList<>();
    }

    public void addItem(BaseQuestionDetailModel baseQuestionDetailModel){
        baseQuestionDetailModelList.add(baseQuestionDetailModel);
        // The notification comes after the add, so getItemCount() - 1 is the new item's index:
        // going from 3 to 4 items notifies position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public void addItem(BaseQuestionDetailModel baseQuestionDetailModel, int index){
        // index may range from 0 to the current size; outside that range List.add throws
        // IndexOutOfBoundsException before any notification is sent.
        baseQuestionDetailModelList.add(index, baseQuestionDetailModel);
        notifyItemInserted(index);
    }

    @Override
    public int getItemViewType(int position) {
        return baseQuestionDetailModelList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // 10001 builds QuestionDetailMainViewHolder, 10002 SearchHeaderViewHolder on the universal
        // search header layout, 10003 QuestionDetailAnswerViewHolder and 10004
        // QuestionDetailEmptyViewHolder; other codes fall through to the null return.
        switch (viewType) {
            case 10001:
                v = LayoutInflater.from(parent.getContext()).inflate(QuestionDetailMainViewHolder.getMainLayout(), parent, false);
                return new QuestionDetailMainViewHolder(v);
            case 10003:
                v = LayoutInflater.from(parent.getContext()).inflate(QuestionDetailAnswerViewHolder.getMainLayout(), parent, false);
                return new QuestionDetailAnswerViewHolder(v, parent.getContext(), questionDetailAnswerListener);
            case 10004:
                v = LayoutInflater.from(parent.getContext()).inflate(QuestionDetailEmptyViewHolder.getMainLayout(), parent, false);
                return new QuestionDetailEmptyViewHolder(v, questionDetailEmptyListener);
            case 10002:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_universal_search_header, parent, false);
                return new SearchHeaderViewHolder(v);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the model at this position, so each cast relies on the
        // model's class matching its getType() code; for example, type 10003 must be a
        // QuestionDetailAnswerModel.
        switch (getItemViewType(position)) {
            case 10001:
                QuestionDetailMainViewHolder tipDetailMainViewHolder = (QuestionDetailMainViewHolder)holder;
                tipDetailMainViewHolder.loadDataIntoUi((QuestionDetailMainModel)baseQuestionDetailModelList.get(position));
                break;
            case 10003:
                QuestionDetailAnswerViewHolder questionDetailAnswerViewHolder = (QuestionDetailAnswerViewHolder)holder;
                questionDetailAnswerViewHolder.loadDataIntoUi((QuestionDetailAnswerModel)baseQuestionDetailModelList.get(position));
                break;
            // The empty-state holder gets only its listener at creation and has no data to bind.
            case 10004:
                break;
            case 10002:
                ((SearchHeaderViewHolder)holder).bindHolderWithData((QuestionDetailHeader)baseQuestionDetailModelList.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return baseQuestionDetailModelList.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public BaseQuestionDetailModel getItemAtPosition(int position) {
        return baseQuestionDetailModelList.get(position);
    }

    public void setQuestionDetailAnswerListener(QuestionDetailAnswerViewHolder.QuestionDetailAnswerListener questionDetailAnswerListener) {
        this.questionDetailAnswerListener = questionDetailAnswerListener;
    }

    public void setQuestionDetailEmptyListener(QuestionDetailEmptyViewHolder.QuestionDetailEmptyListener questionDetailEmptyListener) {
        this.questionDetailEmptyListener = questionDetailEmptyListener;
    }
}
