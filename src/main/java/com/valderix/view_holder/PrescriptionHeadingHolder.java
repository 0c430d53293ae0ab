/*
 * Shows a collapsible heading row in the prescription list. loadData takes a
 * PrescriptionHeadingModel, sets the heading text and draws the arrow and background for the
 * model's expanded state. A tap sends the position and the pre-tap state to the listener, flips
 * the model's flag and redraws. loadData must run before any tap, because the click handler reads
 * the stored model.
 */
package com.valderix.view_holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.valderix.data.response.NewBasePrescriptionModel;
import com.valderix.data.response.PrescriptionHeadingModel;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class PrescriptionHeadingHolder extends NewBasePrescriptionHolder {
    CustomFontTextView txtHeading;
    View separator;
    ImageView imgArrow;
    ConstraintLayout clHeading;
    public PrescriptionHeadingClickListener prescriptionHeadingClickListener;
    PrescriptionHeadingModel prescriptionHeadingModel;

    Context context;


    public PrescriptionHeadingHolder(View itemView, PrescriptionHeadingClickListener prescriptionHeadingClickListener) {
        super(itemView);
        // The context is kept to resolve the background colors in setImgArrowAccToExpandedState.
        context = itemView.getContext();
        this.prescriptionHeadingClickListener = prescriptionHeadingClickListener;
    }

    @Override
    public void loadData(NewBasePrescriptionModel newBasePrescriptionModel) {
        // The cast throws ClassCastException if any other NewBasePrescriptionModel subtype is
        // passed in.
        prescriptionHeadingModel = (PrescriptionHeadingModel) newBasePrescriptionModel;
        txtHeading.setText(prescriptionHeadingModel.getHeading());
        setImgArrowAccToExpandedState(prescriptionHeadingModel.isExpanded());
    }

    public void onViewClicked() {
            // The listener receives the value from before the toggle, so true means the heading
            // was expanded when it was tapped.
            prescriptionHeadingClickListener.onPrescriptionHeadingClicked(getAdapterPosition(),prescriptionHeadingModel.isExpanded());
            prescriptionHeadingModel.setExpanded(!prescriptionHeadingModel.isExpanded());
            setImgArrowAccToExpandedState(prescriptionHeadingModel.isExpanded());

    }

    /**
     * Expanded rows get the arrow rotated 90 degrees and the prescription_heading_bg color.
     * Collapsed rows get rotation 0 and gray_light.
     */
    public void setImgArrowAccToExpandedState(boolean isExpanded) {
        if (isExpanded) {
            imgArrow.setRotation(90);
            clHeading.setBackground(context.getResources().getDrawable(R.color.prescription_heading_bg));
        } else {
            imgArrow.setRotation(0);
            clHeading.setBackground(context.getResources().getDrawable(R.color.gray_light));
        }

    }

    public interface PrescriptionHeadingClickListener {
        public void onPrescriptionHeadingClicked(int position, boolean isExpanded);
    }
}
