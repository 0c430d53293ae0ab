/*
 * Shows a list of appointment requests, each row with a date header, clinic name, patient name,
 * profile info and a line giving the appointment name with its start and end time. The caller's
 * list is read by position in onBindViewHolder. The listener set through
 * setUnconfirmedAppointmentListener goes to each row holder at creation and also receives
 * onLoadMore. Paging works with setLoadMore: the caller turns the flag on, and binding the last
 * row turns it off and asks for the next page.
 */
package com.valderix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.R;
import com.valderix.bo.ApptSRO;
import com.valderix.im4a.object.OperatingClinicLocationSROs;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.utils.MultiClinicUtils;
import com.valderix.utils.Utils;
import com.valderix.view_holder.UnconfirmedApptViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UnconfirmedAppointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private final List<ApptSRO> appointments;
    private boolean moreChatsAvailable;
    private UnconfirmedAppointmentListener mUnconfirmedAppointmentListener;

    /**
     * Reloaded from MultiClinicUtils on every bind and read by getClinicNameFromClinicId; it stays
     * empty until the first row is bound.
     */
    private List<OperatingClinicLocationSROs> operatingClinicLocationSROses = new ArrayList<>();

    public UnconfirmedAppointmentAdapter(Context context, List<ApptSRO> appointments) {
        mContext = context;
        // The reference is stored, not copied, so changes the caller makes to this list reach the
        // adapter once it is notified.
        this.appointments = appointments;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UnconfirmedApptViewHolder.newLayout(parent);
        // The listener is handed over at creation, so it has to be set before the list is first
        // laid out; a holder created earlier keeps a null listener.
        return new UnconfirmedApptViewHolder(view, mUnconfirmedAppointmentListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // This is true only for the last row. With 10 items, only position 9 triggers it. The flag
        // is cleared here before onLoadMore is called, so the next page is requested once until
        // setLoadMore sets it again.
        if (moreChatsAvailable && (position > (getItemCount() - 2))) {
            moreChatsAvailable = false;
            mUnconfirmedAppointmentListener.onLoadMore();
        }

        final UnconfirmedApptViewHolder unconfirmedApptViewHolder = (UnconfirmedApptViewHolder) holder;

        ApptSRO apptSRO = appointments.get(position);
        operatingClinicLocationSROses = MultiClinicUtils.getManageAllowedClinicListFromJsonArray(mContext);

        //display date in header
        if (position != 0) {
            ApptSRO prevApptSRO = appointments.get(position - 1);

            if (Utils.needToShowDateInAppointment(prevApptSRO.start, apptSRO.start)) {
                unconfirmedApptViewHolder.txtVw_date.setVisibility(View.VISIBLE);
                unconfirmedApptViewHolder.txtVw_date.setTextColor(mContext.getResources().getColor(R.color.color_valderix_green));
                unconfirmedApptViewHolder.txtVw_date.setText(Utils.getEEEMMMdd(new Date(apptSRO.start)).toUpperCase());
            } else unconfirmedApptViewHolder.txtVw_date.setVisibility(View.GONE);
        } else {
            unconfirmedApptViewHolder.txtVw_date.setVisibility(View.VISIBLE);
            // Only the first row can read Today, in its own colour; later headers always show the
            // formatted date in green.
            if(DateUtils.isToday(apptSRO.getStart())){
                unconfirmedApptViewHolder.txtVw_date.setText("Today");
                unconfirmedApptViewHolder.txtVw_date.setTextColor(mContext.getResources().getColor(R.color.prescription_delete_color));
            }
            else {
                unconfirmedApptViewHolder.txtVw_date.setText(Utils.getEEEMMMdd(new Date(apptSRO.start)).toUpperCase());
                unconfirmedApptViewHolder.txtVw_date.setTextColor(mContext.getResources().getColor(R.color.color_valderix_green));
            }

        }

        // Rows without a clinic id hide the clinic line. With an id that matches no listed clinic,
        // the line stays visible with empty text.
        if (apptSRO.clId != null && !apptSRO.clId.isEmpty()) {
            unconfirmedApptViewHolder.txtVwClinicName.setVisibility(View.VISIBLE);
            unconfirmedApptViewHolder.txtVwClinicName.setText(getClinicNameFromClinicId(apptSRO.clId));
        } else unconfirmedApptViewHolder.txtVwClinicName.setVisibility(View.GONE);

        final SpannableString name = apptSRO.getFormattedName(mContext);
        if (!TextUtils.isEmpty(name.toString())) unconfirmedApptViewHolder.txtVwName.setText(name);

        String basicInfo = apptSRO.getFormattedProfileInfo();
        if (!TextUtils.isEmpty(basicInfo)) unconfirmedApptViewHolder.txtVwBasicInfo.setText(basicInfo);

        // Gives text of the form "<appointment name> scheduled for <start> - <end>", with both
        // times upper-cased.
        final String mainText = String.format(Locale.getDefault(),
                "%s scheduled for %s - %s",apptSRO.getFormattedAppointmentName(),
                Utils.gethhmma(new Date(apptSRO.start)).toUpperCase(),
                Utils.gethhmma(new Date(apptSRO.end)).toUpperCase());

        unconfirmedApptViewHolder.txtVwApptText.setText(mainText);

    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    public void setUnconfirmedAppointmentListener(UnconfirmedAppointmentListener unconfirmedAppointmentListener) {
        mUnconfirmedAppointmentListener = unconfirmedAppointmentListener;
    }

    public void setLoadMore(boolean moreChatsAvailable) {
        // Set to true after a page loads and more pages exist; onBindViewHolder clears it when it
        // asks for the next page.
        this.moreChatsAvailable = moreChatsAvailable;
    }

    /**
     * Linear search over the list loaded in the last bind, comparing each clinic location id with
     * clinicId. It returns an empty string when the list is empty or nothing matches.
     */
    private String getClinicNameFromClinicId(String clinicId) {
        if (operatingClinicLocationSROses.size() > 0) {
            for (int i=0; i<operatingClinicLocationSROses.size(); i++ ) {
                if (operatingClinicLocationSROses.get(i).clinicLocationSRO.id.equals(clinicId)) {
                    return operatingClinicLocationSROses.get(i).clinicLocationSRO.name;
                }
            }
        }
        return "";
    }

    /**
     * Besides onLoadMore from LoadMoreCallbacks, it takes accept, reject and reschedule calls for
     * a row position.
     */
    public interface UnconfirmedAppointmentListener extends LoadMoreCallbacks {
        void onAcceptAppt(int position);
        void onRejectAppt(int position);
        void onRescheduleAppt(int position);
    }
}
