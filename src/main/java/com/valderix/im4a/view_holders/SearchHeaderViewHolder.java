/*
 * Holds a single header text view for a section header row and sets its text either from a
 * QuestionDetailHeader's name or from a plain string.
 */
package com.valderix.im4a.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.object.questionDetail.QuestionDetailHeader;
import com.valderix.im4a.widget.CustomFontTextView;

public class SearchHeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView txtVw_header;

    public SearchHeaderViewHolder(View itemView) {
        super(itemView);
        // Looked up directly, without ButterKnife. The cast throws if the view with this id is not
        // a CustomFontTextView, and the field is null if the id is missing.
        txtVw_header = (CustomFontTextView) itemView.findViewById(R.id.txtVw_header);
    }

    /**
     * questionDetailHeader must be non-null, since its name is read directly.
     */
    public void bindHolderWithData(QuestionDetailHeader questionDetailHeader) {
        txtVw_header.setText(questionDetailHeader.name);
    }

    public void bindHolderWithData(String name) {
        txtVw_header.setText(name);
    }
}
