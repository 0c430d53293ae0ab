/*
 * Binds a list of calendar appointments into RecyclerView rows. Each row shows start and end
 * times, the patient's name, optional profile info, a call icon when a mobile number exists, and
 * an optional date header. onCreateViewHolder hands the shared listener to each
 * AppointmentViewHolder. onBindViewHolder reads the appointment and patient from the
 * CalendarAppointment at that position. A row's date header depends on the row before it: the two
 * start times are compared through Utils.needToShowDateInAppointment.
 */
package com.valderix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.R;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.object.CalendarAppointment;
import com.valderix.utils.Utils;
import com.valderix.view_holder.AppointmentViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only in onBindViewHolder, so changing it affects rows only when they are next bound;
     * when false every date header is hidden.
     */
    private boolean needToShowDate;
    private final Context mContext;
    private final CalendarAdapterListener myClickListener;
    /**
     * The constructor replaces this default with the caller's own list, so the caller, getList and
     * the adapter all share one list object.
     */
    private List<CalendarAppointment> appointments = new ArrayList<>();

    public CalendarListAdapter(Context mContext, List<CalendarAppointment> appointments, CalendarAdapterListener myClickListener) {
        this.mContext = mContext;
        this.appointments = appointments;
        this.myClickListener = myClickListener;
    }

    public void showAppointmentWithDate(boolean needToShowDate) {
        this.needToShowDate = needToShowDate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_calendar, parent, false);
        return new AppointmentViewHolder(view, myClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CalendarAppointment calendarAppointment = appointments.get(position);
        AppointmentViewHolder appointmentViewHolder = (AppointmentViewHolder) holder;

        AppointmentSRO appointmentSRO = calendarAppointment.getAppointmentSRO();
        PatientSRO patientSRO = calendarAppointment.getPatientSRO();

        // Both extra-action views are hidden on every bind, whatever state a recycled holder was
        // left in.
        appointmentViewHolder.imageVwAdditionAction.setVisibility(View.GONE);
        appointmentViewHolder.imgvwLayoutUpcomingNUnconfirmedAppMode.setVisibility(View.GONE);

        if (needToShowDate) {
            // The first row always gets a header because it has no earlier row to compare with;
            // later rows get one only when the helper, given the previous and current start times,
            // says so.
            if (position > 0) {
                CalendarAppointment prevCalendarAppointemnt = appointments.get(position - 1);
                AppointmentSRO prevAppt = prevCalendarAppointemnt.getAppointmentSRO();
                if (Utils.needToShowDateInAppointment(prevAppt.start, appointmentSRO.start)) {
                    appointmentViewHolder.txtVw_date.setVisibility(View.VISIBLE);
                    appointmentViewHolder.txtVw_date.setText(Utils.getMMMdd(new Date(appointmentSRO.start)));
                } else {
                    appointmentViewHolder.txtVw_date.setVisibility(View.GONE);
                }

            } else {
                appointmentViewHolder.txtVw_date.setVisibility(View.VISIBLE);
                appointmentViewHolder.txtVw_date.setText(Utils.getMMMdd(new Date(appointmentSRO.start)));
            }
        } else {
            appointmentViewHolder.txtVw_date.setVisibility(View.GONE);
        }

        // Times are written only for positive millisecond values; otherwise the text view is left
        // as an earlier bind set it.
        if (appointmentSRO.getStart() > 0) {
            appointmentViewHolder.txtvwStartTime.setText(Utils.gethhmma(new Date(appointmentSRO.start)));
        }

        if (appointmentSRO.getEnd() > 0) {
            appointmentViewHolder.txtvwEndTime.setText(Utils.gethhmma(new Date(appointmentSRO.end)));
        }

        // The name view is written only when the formatted name is non-empty.
        if (!TextUtils.isEmpty(patientSRO.getFormattedName(mContext))) {
            appointmentViewHolder.txtVwPatientName.setText(patientSRO.getFormattedName(mContext));
        }

        if (!TextUtils.isEmpty(patientSRO.getFormattedProfileInfo())) {
            appointmentViewHolder.txtVwPatientInfo.setVisibility(View.VISIBLE);
            appointmentViewHolder.txtVwPatientInfo.setText(patientSRO.getFormattedProfileInfo());
        } else {
            appointmentViewHolder.txtVwPatientInfo.setVisibility(View.GONE);
        }

        // The call icon depends only on whether the patient has a mobile number.
        if (TextUtils.isEmpty(patientSRO.getMobile())) {
            appointmentViewHolder.imageVw_call.setVisibility(View.GONE);
        } else {
            appointmentViewHolder.imageVw_call.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    /**
     * Returns the adapter's live list rather than a copy.
     */
    public List<CalendarAppointment> getList() {
        return appointments;
    }

    /**
     * Adds callbacks for the extra-action and call icons to MyClickListener; this adapter only
     * passes the listener on to each AppointmentViewHolder.
     */
    public interface CalendarAdapterListener extends MyClickListener {
        void onAdditionalActionTapped(int atPosition, View v);

        void onCallPatientTapped(int atPosition);
    }
}
