/*
 * Lists answered questions in a RecyclerView with one extra load-more footer row after them. Rows
 * below answerList.size() bind an Answer through AnsweredQuestionViewHolder, and the row at that
 * index uses the load_more_ui layout. The list is kept as given, and binding its last answer asks
 * LoadMoreCallbacks for the next page.
 */
package com.valderix.im4a.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.im4a.view_holders.AnsweredQuestionViewHolder;
import com.valderix.im4a.view_holders.LoadMoreViewHolder;

import java.util.List;

public class NewAnsweredQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final List<Answer> answerList;
  private MyClickListener myClickListener;
  private LoadMoreCallbacks loadMoreCallback;
  private Context mContext;

  public NewAnsweredQuestionAdapter(Context context, List<Answer> userAnsweredQuestions, LoadMoreCallbacks loadMoreCallback) {
    this.mContext = context;
    this.answerList = userAnsweredQuestions;
    this.loadMoreCallback = loadMoreCallback;
  }

  /**
   * The footer is the one position equal to the list size. With 5 answers, getItemCount is 6 and
   * only position 5 returns 0.
   */
  @Override
  public int getItemViewType(int position) {
    if (position == answerList.size()) {
      return 0;
    } else return 1;

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View convertView;
    switch (viewType) {
      case 0:
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_ui, parent, false);
        return new LoadMoreViewHolder(convertView);
      case 1:
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_answered_question_item, parent, false);
        return new AnsweredQuestionViewHolder(convertView, mContext, myClickListener);
    }
    return null;
  }

  /**
   * The listener is passed to each AnsweredQuestionViewHolder when it is created, so it must be
   * set before rows are first laid out. Holders built earlier keep the old value.
   */
  public void setOnItemClickListener(MyClickListener myClickListener) {
    this.myClickListener = myClickListener;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // This fires on the last answer, not on the footer. With 5 answers, binding position 4 calls
    // onLoadMore, and lists of two or fewer never do.
    if (answerList.size() > 2 && position == answerList.size() - 1) {
      loadMoreCallback.onLoadMore();
    }
    // The footer row needs no data.
    if (holder.getItemViewType() == 1) {
      AnsweredQuestionViewHolder topQuestionViewHolder = (AnsweredQuestionViewHolder) holder;
      topQuestionViewHolder.loadDataIntoUi(answerList.get(position));
    }
  }

  @Override
  public int getItemCount() {
    // An empty or null list yields no rows at all, so the footer appears only when there is at
    // least one answer.
    if (answerList != null && answerList.size() > 0) {
      return answerList.size() + 1;
    } else {
      return 0;
    }
  }
}
