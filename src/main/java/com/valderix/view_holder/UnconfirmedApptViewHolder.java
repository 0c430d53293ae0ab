/*
 * Holds one unconfirmed-appointment row and turns taps on its accept, reject and reschedule areas
 * into UnconfirmedAppointmentListener calls that carry the row's adapter position. newLayout
 * inflates the row layout without attaching it. The constructor binds the views, hides the time
 * and place text, and keeps the listener. The click wiring lives in
 * UnconfirmedApptViewHolder_ViewBinding, which sends all three areas to onClick.
 */
package com.valderix.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valderix.R;
import com.valderix.adapter.UnconfirmedAppointmentAdapter;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;

public class UnconfirmedApptViewHolder extends RecyclerView.ViewHolder {

    public ImageView imgVwAdditionalInfo;
    public CustomFontTextView txtVwName;
    public CustomFontTextView txtVwRelative;
    public CustomFontTextView txtVwEnquiryTag;
    public CustomFontTextView txtVwBasicInfo;
    public CustomFontTextView txtVwTime;
    public CustomFontTextView txtVwPlace;
    public CustomFontTextView txtVwAllergies;
    public CustomFontTextView txtVwMedication;
    public CustomFontTextView txtVwMedicalConditions;
    public BaselineGridTextView txtVwApptText;
    LinearLayout lnrLytAccept;
    LinearLayout lnrLytReject;
    LinearLayout lnrLytReschedule;
    public CustomFontTextView txtVw_date;
    public CustomFontTextView txtVwClinicName;

    private final UnconfirmedAppointmentAdapter.UnconfirmedAppointmentListener mUnconfirmedAppointmentListener;



    public static View newLayout(ViewGroup parentView) {
        // attachToRoot is false because the RecyclerView attaches the returned view itself; the
        // parent supplies only layout params.
        return LayoutInflater.from(parentView.getContext()).inflate(R.layout.layout_unconfirmed_appointment, parentView, false);
    }

    public UnconfirmedApptViewHolder(View itemView, UnconfirmedAppointmentAdapter.UnconfirmedAppointmentListener unconfirmedAppointmentListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Time and place start hidden here, so whatever shows them again must do so after
        // construction.
        this.txtVwPlace.setVisibility(View.GONE);
        this.txtVwTime.setVisibility(View.GONE);
        this.mUnconfirmedAppointmentListener = unconfirmedAppointmentListener;
    }

    /**
     * Dispatches on the clicked view's id and ignores any other id. The listener is called without
     * a null check, so it must be non-null. getAdapterPosition returns RecyclerView.NO_POSITION
     * (-1) while the item is being removed, and that value is passed on unchanged.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnrLyt_accept:
                mUnconfirmedAppointmentListener.onAcceptAppt(getAdapterPosition());
                break;
            case R.id.lnrLyt_reject:
                mUnconfirmedAppointmentListener.onRejectAppt(getAdapterPosition());
                break;
            case R.id.lnrLyt_reschedule:
                mUnconfirmedAppointmentListener.onRescheduleAppt(getAdapterPosition());
                break;
        }
    }
}
