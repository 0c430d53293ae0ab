/*
 * Abstract base for an open-question row, declaring the avatar, patient-detail text views,
 * question and reply views and share/report icons that subclasses use.
 */
package com.valderix.im4a.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;

public abstract class OpenQuestionViewHolder extends RecyclerView.ViewHolder {
    AvatarView imageVwProfile;
    CustomFontTextView txtVwPatientInfo, txtVwMedicalConditions, txtVwPatientHeightWeight, txtVwAllergies, txtVwMedication;
    BaselineGridTextView txtVwQuestion;
    CustomFontTextView txtVwReply;
    ImageView imgVwShare, imgVwReportIssue;
    View view2;

    /**
     * Nothing here assigns the view fields, so a subclass must set them before they are used.
     */
    protected OpenQuestionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each subclass decides what sharing a question does.
     */
    public abstract void onShareClicked(View view);
}
