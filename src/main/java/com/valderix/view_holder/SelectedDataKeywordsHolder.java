/*
 * Lists the names of the selected keywords under the section heading, joined in the model's order,
 * and passes taps on the heading to the listener. The nested ViewHolder only looks up a chip's
 * text, container and icon views for whatever code inflates that layout.
 */
package com.valderix.view_holder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.valderix.im4a.R;
import com.valderix.data.response.NewBasePrescriptionModel;
import com.valderix.data.response.SearchKeywordResponse;
import com.valderix.data.response.SelectedDataKeywordsModel;
import com.valderix.im4a.widget.CustomFontTextView;

/**
 * Shows the chosen symptoms, findings and diagnoses, comma separated, as one sub-heading line; a
 * tap on the heading reopens the section. Its ViewHolder is one chip of layout_selected_data_keyword.
 */
public class SelectedDataKeywordsHolder extends NewBasePrescriptionHolder {

    CustomFontTextView txtSubHeading;

    SelectedKeywordsListener selectedKeywordsListener;

    public SelectedDataKeywordsHolder(View itemView, SelectedKeywordsListener selectedKeywordsListener) {
        super(itemView);
        this.selectedKeywordsListener = selectedKeywordsListener;
        txtSubHeading = itemView.findViewById(R.id.txtSubHeading);
        // The listener is used only when the heading is tapped, so a null listener fails then, not
        // here.
        itemView.findViewById(R.id.clHeading).setOnClickListener(v -> selectedKeywordsListener.onSelectedKeywordsClicked());
    }

    @Override
    public void loadData(NewBasePrescriptionModel data) {
        StringBuilder names = new StringBuilder();
        // Needs a SelectedDataKeywordsModel whose keywords list is not null. An empty list leaves
        // the line blank, and the keywords "Fever" and "Cough" give "Fever, Cough".
        for (SearchKeywordResponse.Addition keyword : ((SelectedDataKeywordsModel) data).keywords) {
            if (names.length() > 0)
                names.append(", ");
            names.append(keyword.name);
        }
        txtSubHeading.setText(names);
    }

    public interface SelectedKeywordsListener {
        void onSelectedKeywordsClicked();
    }

    /**
     * A plain holder, not a RecyclerView.ViewHolder. Each field is looked up once in the
     * constructor and is null if the view has no such id.
     */
    public static class ViewHolder {
        public CustomFontTextView txtSymptom;
        public ConstraintLayout clMain;
        public ImageView imgGroupIc;

        public ViewHolder(View view) {
            txtSymptom = view.findViewById(R.id.txtSymptom);
            clMain = view.findViewById(R.id.clMain);
            imgGroupIc = view.findViewById(R.id.imgGroupIc);
        }
    }
}
