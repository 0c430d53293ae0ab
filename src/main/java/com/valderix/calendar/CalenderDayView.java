/*
 * Shows one day as a vertical list of hourly rows, each row drawing its slot's appointments as
 * colored buttons. init sets mCalendar to the start of the day and has createTimeSlots fill
 * mTimeSlot, and only then attaches a ListView backed by EventAdapter, which reads mTimeSlot on
 * every getView. Tapping an appointment button opens the appointment viewer, and tapping an empty
 * row opens the appointment editor with that slot's start time. setCurrentDate moves the day and
 * rewrites each slot's start timestamp, which onItemClick later reads.
 */
package com.valderix.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.activity.AppointmentEditActivity;
import com.valderix.activity.AppointmentViewActivity;
import com.valderix.bo.ApptSRO;
import com.valderix.im4a.View.FlowLayout;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalenderDayView extends LinearLayout implements AdapterView.OnItemClickListener {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * One entry per hour from 6 through 23 (18 entries) in hour order; a list position is also the
     * adapter position, which onItemClick relies on.
     */
    private ArrayList<TimeSlot> mTimeSlot;
    /**
     * Anchor for the displayed day with hour, minute and second kept at zero; every slot timestamp
     * is derived from it.
     */
    private Calendar mCalendar;
    private EventAdapter mEventAdapter;
    /**
     * Pixel sizes computed once in init from 32dp and 12dp, used for each appointment button's
     * height and horizontal padding.
     */
    private int thirtyTwoDp;
    private int twelveDp;

    /**
     * One hourly row: a display title, the hour range from..to, the appointments drawn in it and
     * the epoch millis at which it starts.
     */
    private class TimeSlot {

        private String title = "";
        private int from = 0;
        private int to = 0;
        private ArrayList<ApptSRO> appointmentSROs = new ArrayList<>();
        private long slotStartTimeStamp;

        TimeSlot(String title, int from, int to) {
            this.from = from;
            this.title = title;
            this.to = to;
        }

        public ArrayList<ApptSRO> getAppointmentSROs() {
            return appointmentSROs;
        }

        public int getFrom() {
            return from;
        }

        public long getSlotStartTimeStamp() {
            return slotStartTimeStamp;
        }

        public void setSlotStartTimeStamp(long slotStartTimeStamp) {
            this.slotStartTimeStamp = slotStartTimeStamp;
        }
    }

    public CalenderDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    void init() {
        mContext = getContext();
        mCalendar = Utils.getCalender();
        // Zeroing the time fields puts the calendar at the start of its day, which createTimeSlots
        // and setStartTimeForTimeSlot both build hours on.
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        setOrientation(LinearLayout.VERTICAL);
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mEventAdapter = new EventAdapter();
        thirtyTwoDp = (int) RavenUtils.convertDpToPixels(32, mContext);
        twelveDp = (int) RavenUtils.convertDpToPixels(12, mContext);
        // Slots must exist before the adapter is set, because getCount reads mTimeSlot.size().
        createTimeSlots();

        ListView listview = new ListView(mContext);
        listview.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.divider)));
        // A height of zero hides the divider even though a color drawable is set.
        listview.setDividerHeight(0);

        // Row clicks reach onItemClick, while clicks on the appointment buttons inside a row are
        // taken by those buttons' own listeners.
        listview.setOnItemClickListener(this);
        addView(listview, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listview.setAdapter(mEventAdapter);
    }

    void createTimeSlots() {
        mTimeSlot = new ArrayList<>();

        // A separate calendar is moved hour by hour so that mCalendar itself stays unchanged.
        Calendar tmpCalendar = Utils.getCalender();
        tmpCalendar.setTimeInMillis(mCalendar.getTimeInMillis());
        tmpCalendar.set(Calendar.MINUTE, 0);

        // Hours 6 through 23 inclusive give 18 slots; for i = 9 the slot covers 9 to 10 and is
        // titled 9:00 in the device's short time style, such as "9:00 AM" in a US locale.
        for (int i = 6; i <= 23; i++) {
            tmpCalendar.set(Calendar.HOUR_OF_DAY, i);

            SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT);
            String title = simpleDateFormat.format(tmpCalendar.getTime());

            TimeSlot slot = new TimeSlot(title, i, i + 1);
            // The start time is set here from mCalendar's day and is recomputed by setCurrentDate.
            slot.setSlotStartTimeStamp(tmpCalendar.getTimeInMillis());
            mTimeSlot.add(slot);
        }

    }

    /**
     * Moves mCalendar to midnight of the given day and recomputes the slot start times for it.
     */
    public void setCurrentDate(Date selectedDate) {
        mCalendar.setTime(selectedDate);
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        // Only timestamps change here; titles, appointment lists and the shown rows are left as
        // they are.
        for (TimeSlot slot : mTimeSlot) {
            setStartTimeForTimeSlot(slot);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    class EventAdapter extends BaseAdapter {

        class ViewHolder {
            TextView tvTime;
            FlowLayout flowLayout;
        }

        @Override
        public int getCount() {
            return mTimeSlot.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int index, View covertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();

            // Recycled rows carry their holder in the view tag, so the view lookups run only when
            // a row is first inflated.
            if (covertView == null) {
                covertView = mInflater.inflate(R.layout.listitem_lybcalendar_day_view, null);
                holder.tvTime = (TextView) covertView.findViewById(R.id.tvTime);
                holder.flowLayout = (FlowLayout) covertView.findViewById(R.id.fl_flow_holder);
                covertView.setTag(holder);
            } else {
                holder = (ViewHolder) covertView.getTag();
            }

            holder.tvTime.setText(mTimeSlot.get(index).title);
            // Clears buttons left over from whichever slot this recycled row showed before;
            // without it appointments would pile up across slots.
            holder.flowLayout.removeAllViews();
            ArrayList<ApptSRO> appointmentSROs = mTimeSlot.get(index).getAppointmentSROs();

            for (ApptSRO appointmentSRO : appointmentSROs) {
                addAppointmentButton(holder.flowLayout, appointmentSRO);
            }
            return covertView;
        }
    }

    /**
     * Builds one fixed-height chip for an appointment and appends it to the row's FlowLayout; the
     * ApptSRO is stored as the view tag so the click handler reads it back from the clicked view.
     */
    void addAppointmentButton(FlowLayout flowLayout, ApptSRO appointmentSRO) {
        CustomFontTextView appointmentButton = new CustomFontTextView(mContext);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(LayoutParams.WRAP_CONTENT, thirtyTwoDp);
        appointmentButton.setLayoutParams(params);
        appointmentButton.setText(appointmentSRO.getFormattedName(getContext()));
        appointmentButton.setTag(appointmentSRO);
        appointmentButton.setGravity(Gravity.CENTER);
        appointmentButton.setPadding(twelveDp, 0, twelveDp, 0);
        appointmentButton.setTextColor(mContext.getResources().getColor(R.color.white));
        RavenUtils.setImageDrawable(appointmentButton, ContextCompat.getDrawable(mContext, com.valderix.im4a.R.drawable.bg_rounded_gray));
        // The cast needs the rounded background set just above to be a GradientDrawable; its fill
        // is then recolored from the patient name through getColorForName.
        GradientDrawable drawable = (GradientDrawable) appointmentButton.getBackground();
        drawable.setColor(RavenUtils.getColorForName(mContext, appointmentSRO.getPatientName()));
        appointmentButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        appointmentButton.setOnClickListener(v -> {
            ApptSRO apptSRO = (ApptSRO) v.getTag();
            Intent intent = new Intent(mContext, AppointmentViewActivity.class);
            intent.putExtra("appointmentId", String.valueOf(apptSRO.appId));
            intent.putExtra("appointmentSRO", Utils.convertApptSROToAppointmentSRO(apptSRO));
            // Audio or video modes, matched without regard to case, add the is_video_appointment
            // flag; any other mode sends no flag.
            if (apptSRO.getAppointmentMode().equalsIgnoreCase("AUD") || apptSRO.getAppointmentMode().equalsIgnoreCase("VID")) {
                intent.putExtra("is_video_appointment", true);
            }
            mContext.startActivity(intent);
        });
        flowLayout.addView(appointmentButton, params);
    }

    /**
     * Copies mCalendar, zeroes hour and minute, then adds the slot's from hours; for from = 14
     * this gives 14:00 of the selected day. Nothing is set if mCalendar is null.
     */
    private void setStartTimeForTimeSlot(TimeSlot selectedSlot) {
        if (mCalendar != null) {
            Calendar selectedTimeCalender = Utils.getCalender();
            selectedTimeCalender.setTime(mCalendar.getTime());
            selectedTimeCalender.set(Calendar.HOUR_OF_DAY, 0);
            selectedTimeCalender.set(Calendar.MINUTE, 0);
            selectedTimeCalender.add(Calendar.HOUR_OF_DAY, selectedSlot.getFrom());
            selectedSlot.setSlotStartTimeStamp(selectedTimeCalender.getTimeInMillis());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (mTimeSlot != null) {
            TimeSlot selectedTimeSlot = mTimeSlot.get(position);
            // A slot that already holds appointments ignores the row click, so new appointments
            // are started only from empty hours.
            if (selectedTimeSlot.getAppointmentSROs() != null && selectedTimeSlot.getAppointmentSROs().size() != 0) {
                return;
            } else {

                long startTimeForAppointment = selectedTimeSlot.getSlotStartTimeStamp();

                Intent createAppointmentIntent = new Intent(mContext, AppointmentEditActivity.class);
                createAppointmentIntent.putExtra("source", "Calendar Day");
                // A zero timestamp means none was set, and then start_time is left out of the
                // intent.
                if (startTimeForAppointment != 0) {
                    createAppointmentIntent.putExtra("start_time", startTimeForAppointment);
                }
                mContext.startActivity(createAppointmentIntent);
            }

        }

    }

}
