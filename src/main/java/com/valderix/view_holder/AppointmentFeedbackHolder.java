/*
 * Shows one appointment in a RecyclerView row and reports which of three feedback buttons the user
 * pressed. The constructor stores the listener and binds the view fields through ButterKnife.
 * loadData fills the text views from a feedback bean and keeps that bean. onViewClicked then calls
 * the listener with the kept bean's appCode and the row's adapter position, so loadData must have
 * received a non-null bean before any button is pressed.
 */
package com.valderix.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.valderix.bo.AppointmentFeedbackResponse;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class AppointmentFeedbackHolder extends RecyclerView.ViewHolder {
    CustomFontTextView txtVwAppointmentId;
    CustomFontTextView txtVwName;
    CustomFontTextView txtVwGenderAndAge;
    CustomFontTextView txtVwNumber;
    CustomFontTextView txtVwClinic;
    CustomFontTextView txtVwTiming;
    Button btnVisited;
    Button btnNotVisited;
    Button btnStatusUnknown;

    /**
     * Last non-null bean passed to loadData. A null argument leaves the previous bean in place.
     */
    private AppointmentFeedbackResponse.AppointMentFeedbackListBean bean;
    private AppointmentFeedbackListener appointmentFeedbackListener;

    /**
     * Maps the pressed button to the status that is sent: btn_visited sends "VST", btn_not_visited
     * sends "NVST" and btn_status_unknown sends "UNK". Any other id does nothing.
     * getAdapterPosition can return RecyclerView.NO_POSITION if the row is no longer in the
     * adapter.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_visited:
                appointmentFeedbackListener.onAppointmentFeedbackClick(bean.appCode,"VST",getAdapterPosition());
                break;
            case R.id.btn_not_visited:
                appointmentFeedbackListener.onAppointmentFeedbackClick(bean.appCode,"NVST",getAdapterPosition());
                break;
            case R.id.btn_status_unknown:
                appointmentFeedbackListener.onAppointmentFeedbackClick(bean.appCode,"UNK",getAdapterPosition());
                break;
        }
    }

    public interface AppointmentFeedbackListener {
        void onAppointmentFeedbackClick(String appCode, String status,int  position);
    }

    public AppointmentFeedbackHolder(View itemView, AppointmentFeedbackListener appointmentFeedbackListener) {
        super(itemView);
        this.appointmentFeedbackListener = appointmentFeedbackListener;
        // Binding happens after the listener is stored, and the view fields stay null until this
        // call.
        ButterKnife.bind(this,itemView);
    }

    /**
     * A null bean leaves every view unchanged, so a recycled row keeps showing its earlier data.
     */
    public void loadData(AppointmentFeedbackResponse.AppointMentFeedbackListBean bean, Map<String, String> clinicIdToClinicMap) {
        if (bean != null) {
            this.bean = bean;
            txtVwAppointmentId.setText("Appointment "+bean.opId);
            // String concatenation turns a null first or last name into the text "null".
            txtVwName.setText(bean.firstName + " " + bean.lastName);
            // Example: gender "F" and age 34 give "F, 34".
            txtVwGenderAndAge.setText(bean.gender + ", " + String.valueOf(bean.age));
            txtVwNumber.setText(bean.phoneNumber);
            // startTime is read as epoch milliseconds. It is shown as a medium-style date and a
            // short-style time in the default locale, joined by ", ".
            txtVwTiming.setText(SimpleDateFormat.getDateInstance(DateFormat.MEDIUM)
                    .format(new Date(bean.startTime)) + ", " + SimpleDateFormat.getTimeInstance(DateFormat.SHORT)
                    .format(new Date(bean.startTime)));
            String clinicId = bean.clinicLocationId;
            // If the map has no entry for the id, get returns null and the clinic view is shown
            // with empty text. A null id hides the view instead.
            if(clinicId!=null) {
                txtVwClinic.setText(clinicIdToClinicMap.get(clinicId));
                txtVwClinic.setVisibility(View.VISIBLE);
            } else {
                txtVwClinic.setVisibility(View.GONE);
            }
        }
    }
}
