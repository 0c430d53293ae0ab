/*
 * Feeds a RecyclerView with a list of BaseCommonModel items followed by one footer row, picking a
 * holder for each row from the type its model reports. The list is held by reference, so the
 * caller's list and the adapter's are the same object. The click listeners and doctorProfilePic
 * reach holders only when onCreateViewHolder runs, so they should be set before rows are created.
 */
package com.valderix.im4a.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.object.BaseCommonModel;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.view_holders.FeedSwanAddHolder;
import com.valderix.im4a.view_holders.TopQuestionViewHolder;

import java.util.ArrayList;

public class OpenQuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<BaseCommonModel> listQuestions;
    private TopQuestionViewHolder.TopQuestionHolderListener myClickListener;
    private String doctorProfilePic;
    private FeedSwanAddHolder.SwanClickListener swanClickListener;

    public OpenQuestionsAdapter(Context context, ArrayList<BaseCommonModel> listQuestions){
        this.mContext = context;

        if(mInflater == null)
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(listQuestions != null)
            this.listQuestions = listQuestions;

    }

    /**
     * Inserts in place when index is inside the list, and appends for any index at or past the
     * end. With 5 items, index 2 notifies one insert at 2, while index 7 adds at position 5 and
     * refreshes everything. The full refresh also covers the footer appearing when the list goes
     * from empty (count 0) to one item (count 2).
     */
    public void addItem(BaseCommonModel model, int index){
        if(index < listQuestions.size()) {
            listQuestions.add(index, model);
            notifyItemInserted(index);
        } else {
            listQuestions.add(model);
            notifyDataSetChanged();
        }
    }

    /**
     * The position one past the last item is the footer and gets type 0, and every other position
     * takes its model's getType(). With 3 items, positions 0 to 2 use the models and position 3 is
     * the footer.
     */
    public int getItemViewType(int position) {
        if (position == listQuestions.size()) {
            return 0;
        } else{
            return listQuestions.get(position).getType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Type 0 builds the footer, 473 the FeedSwanAddHolder and 688 the TopQuestionViewHolder;
        // any other type reaches the null return.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.footerview_loader, parent, false);
                return new FooterViewHolder(v);
            case 473:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(FeedSwanAddHolder.getMainLayout(), parent, false);
                return new FeedSwanAddHolder(v, parent.getContext(), swanClickListener);
            case 688:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(TopQuestionViewHolder.getMainLayout(), parent, false);
                return new TopQuestionViewHolder(mContext, v, myClickListener, doctorProfilePic);


        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        switch (holder.getItemViewType()){
            case 473:
                ((FeedSwanAddHolder)holder).loadDataIntoUi(listQuestions.get(pos));
                break;
            case 0:

                break;
            case 688:
                    TopQuestionViewHolder topQuestionViewHolder = (TopQuestionViewHolder) holder;
                    // Rows of type 688 must hold a PublicMessage, or this cast throws
                    // ClassCastException.
                    topQuestionViewHolder.loadDataIntoUi((PublicMessage)this.listQuestions.get(pos));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows at all, not even the footer.
        return listQuestions != null && listQuestions.size() > 0 ? listQuestions.size()+1 : 0 ; // +1 for footer view loader
    }

    public void setOnItemClickListener(TopQuestionViewHolder.TopQuestionHolderListener myClickListener){
        this.myClickListener = myClickListener;
    }

    public void setDoctorProfilePic(String doctorProfilePic){
        this.doctorProfilePic = doctorProfilePic;
    }


    /**
     * Inner rather than static so it can read the adapter's mContext. It hides the progress bar
     * and shows a fixed grey message, padded on every side by RavenUtils.dipToPix applied to 8.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View view) {
            super(view);

            view.findViewById(R.id.pb_footer_view_loader_progress_bar).setVisibility(View.GONE);

            TextView footerText = (TextView) view.findViewById(R.id.txtVw_footer);
            footerText.setText(R.string.footer_open_questions);
            footerText.setTextColor(mContext.getResources().getColorStateList(R.color.dark_grey));
            int padding = RavenUtils.dipToPix(mContext.getResources(), 8);
            footerText.setPadding(padding, padding, padding, padding);
        }
    }

    public void setSwanClickListener(FeedSwanAddHolder.SwanClickListener listener) {
        this.swanClickListener = listener;
    }
}
