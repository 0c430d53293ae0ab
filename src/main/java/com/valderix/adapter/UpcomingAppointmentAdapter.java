/*
 * Shows upcoming appointments in a list, each row with an optional date header, patient name, who
 * created the appointment, appointment info and start and end times. The owner fills the list with
 * refreshList, either replacing it or appending a page, and enables paging with setLoadMore.
 * Binding the last row of a list longer than two asks loadMoreCallbacks for more and turns paging
 * off until it is set again. Row clicks and taps on the extra-action image go to the
 * CalendarAdapterListener with the row position.
 */
package com.valderix.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valderix.HeaderItemDecoration;
import com.valderix.R;
import com.valderix.bo.ApptSRO;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.utils.MultiClinicUtils;
import com.valderix.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UpcomingAppointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderItemDecoration.StickyHeaderInterface {

    private Context mContext;
    private List<ApptSRO> appointments = new ArrayList<>();
    private boolean moreChatsAvailable;
    private CalendarListAdapter.CalendarAdapterListener myClickListener;
    private LoadMoreCallbacks loadMoreCallbacks;
    /**
     * Short time style in the default locale, used for both the start and end times.
     */
    private SimpleDateFormat timeFormatter = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT);
    private Map<String, String> map = new ArrayMap<>();

    public UpcomingAppointmentAdapter(Context mContext, CalendarListAdapter.CalendarAdapterListener myClickListener, LoadMoreCallbacks loadMoreCallbacks) {
        this.mContext = mContext;
        this.myClickListener = myClickListener;
        this.loadMoreCallbacks = loadMoreCallbacks;
        // Replaces the empty initial map; it is loaded once, here, and passed to
        // getFormattedApptInfo for every row.
        map = MultiClinicUtils.getClinicIdToClinicMap(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_upcoming_appointment, parent, false);
        return new ApptViewHolder(view, myClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ApptSRO apptSRO = appointments.get(position);
        final ApptViewHolder appointmentViewHolder = (ApptViewHolder) holder;

        // The first row never shows the header. A later row shows it when
        // needToShowDateInAppointment returns true for the previous and current start times.
        if (position > 0) {
            ApptSRO prevApptSRO = appointments.get(position - 1);

            if (Utils.needToShowDateInAppointment(prevApptSRO.start, apptSRO.start)) {
                appointmentViewHolder.txtVwMonth.setVisibility(View.VISIBLE);
            } else appointmentViewHolder.txtVwMonth.setVisibility(View.GONE);
        } else appointmentViewHolder.txtVwMonth.setVisibility(View.GONE);

        // The header text is set even when hidden. It reads Today when needToShowDateInAppointment
        // returns false for the current time and the start, and the medium-style date otherwise.
        if (!Utils.needToShowDateInAppointment(System.currentTimeMillis(), apptSRO.start)) {
            appointmentViewHolder.txtVwMonth.setText("Today");
        } else {
            appointmentViewHolder.txtVwMonth.setText(SimpleDateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(apptSRO.start)));
        }

        if (!TextUtils.isEmpty(apptSRO.getFormattedName(mContext))) appointmentViewHolder.txtVwPatientName.setText(apptSRO.getFormattedName(mContext));

        // A non-empty referral code marks an appointment the patient asked for.
        if (!TextUtils.isEmpty(apptSRO.getRfAppCode())) {
            appointmentViewHolder.txtVwType.setText("Requested by Patient");
        } else {
            appointmentViewHolder.txtVwType.setText("Created by You");
        }

        if (!TextUtils.isEmpty(apptSRO.getFormattedApptInfo(map))) {
            appointmentViewHolder.txtVwApptInfo.setVisibility(View.VISIBLE);
            appointmentViewHolder.txtVwApptInfo.setText(apptSRO.getFormattedApptInfo(map));
        } else appointmentViewHolder.txtVwApptInfo.setVisibility(View.GONE);

        appointmentViewHolder.txtVw_start.setText(timeFormatter.format(new Date(apptSRO.start)));
        appointmentViewHolder.txtVw_end.setText(timeFormatter.format(new Date(apptSRO.end)));

        // With 10 rows, only position 9 passes position > 8; with 2 or fewer rows, paging is never
        // triggered. Clearing the flag first keeps later binds of the last row from asking again.
        if (moreChatsAvailable && appointments.size() > 2 && (position > (appointments.size() - 2))) {
            moreChatsAvailable = false;
            loadMoreCallbacks.onLoadMore();
        }

        // Only the last row shows the bottom spacer.
        if (position == appointments.size() - 1) {
            appointmentViewHolder.viewMarginBottom.setVisibility(View.VISIBLE);
        } else {
            appointmentViewHolder.viewMarginBottom.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    public void setLoadMore(boolean moreChatsAvailable) {
        this.moreChatsAvailable = moreChatsAvailable;
    }

    /**
     * forceUpdate replaces all rows and redraws the whole list. Otherwise the rows are appended
     * and only the new range is announced; for example, 5 rows plus 3 new ones gives an insert of
     * 3 at position 5.
     */
    public void refreshList(List<ApptSRO> apptSROList, boolean forceUpdate) {
        if (forceUpdate) {
            appointments.clear();
            appointments.addAll(apptSROList);
            notifyDataSetChanged();
        } else {
            int position = getItemCount();
            appointments.addAll(apptSROList);
            notifyItemRangeInserted(position, apptSROList.size());
        }
    }

    public void removeAllItems() {
        // Taken before clear, because getItemCount reads the same list and would give 0 after it.
        int count = getItemCount();
        appointments.clear();
        notifyItemRangeRemoved(0, count);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public ApptSRO getItemAtPosition(int position) {
        return appointments.get(position);
    }

    static class ApptViewHolder extends RecyclerView.ViewHolder {

        private final CalendarListAdapter.CalendarAdapterListener myClickListener;
        CustomFontTextView txtVwMonth;
        CustomFontTextView txtVw_end;
        CustomFontTextView txtVw_start;
        CustomFontTextView txtVwPatientName;
        CustomFontTextView txtVwType;
        CustomFontTextView txtVwApptInfo;
        ImageView imageVwAdditionAction;
        View viewMarginBottom;

        public void onMoreTapped(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the list is being
            // updated.
            myClickListener.onAdditionalActionTapped(getAdapterPosition(), view);
        }

        ApptViewHolder(View view, final CalendarListAdapter.CalendarAdapterListener myClickListener) {
            super(view);
            this.myClickListener = myClickListener;
            // Fills the view fields and wires the extra-action image to onMoreTapped through the
            // ViewBinding class for this holder.
            ButterKnife.bind(this, view);
            // Whole-row clicks go to onItemClick and are dropped when no listener was given.
            view.setOnClickListener(v -> {
                if (myClickListener != null) myClickListener.onItemClick(getAdapterPosition(), v);
            });
        }
    }
}
