/*
 * Turns a SelectedDataInstructionModel into one summary line under the section heading and
 * forwards taps on the heading to the listener. loadData joins the notes with a "Follow up on"
 * date, written in the device's default date format.
 */
package com.valderix.view_holder;

import android.text.TextUtils;
import android.view.View;

import com.valderix.im4a.R;
import com.valderix.data.response.InstructionsFollowUpSRO;
import com.valderix.data.response.NewBasePrescriptionModel;
import com.valderix.data.response.SelectedDataInstructionModel;
import com.valderix.im4a.widget.CustomFontTextView;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows the chosen instructions, and the follow-up date when one is set, as one sub-heading line;
 * a tap on the heading reopens the section.
 */
public class SelectedDataInstructionHolder extends NewBasePrescriptionHolder {

    CustomFontTextView txtSubHeading;

    SelectedInstructionListener selectedInstructionListener;

    public SelectedDataInstructionHolder(View itemView, SelectedInstructionListener selectedInstructionListener) {
        super(itemView);
        this.selectedInstructionListener = selectedInstructionListener;
        txtSubHeading = itemView.findViewById(R.id.txtSubHeading);
        // The lambda uses the constructor's listener parameter, so a null listener throws only
        // when the heading is tapped.
        itemView.findViewById(R.id.clHeading).setOnClickListener(v -> selectedInstructionListener.onSelectedInstructionClicked());
    }

    @Override
    public void loadData(NewBasePrescriptionModel data) {
        // The adapter must bind only SelectedDataInstructionModel items to this holder; any other
        // model throws ClassCastException here.
        InstructionsFollowUpSRO instructions = ((SelectedDataInstructionModel) data).instructionsFollowUpSRO;
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(instructions.notes))
            text.append(instructions.notes);
        if (instructions.setAppointment) {
            if (text.length() > 0)
                text.append(", ");
            // new Date reads aptStartTime as epoch milliseconds. With notes "Rest" and an
            // appointment set, the line reads "Rest, Follow up on" followed by the date.
            text.append("Follow up on ").append(DateFormat.getDateInstance().format(new Date(instructions.aptStartTime)));
        }
        txtSubHeading.setText(text);
    }

    public interface SelectedInstructionListener {
        void onSelectedInstructionClicked();
    }
}
