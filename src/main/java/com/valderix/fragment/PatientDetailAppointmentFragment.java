/*
 * Shows a patient's appointments as a vertical list of inflated rows. All data comes from fragment
 * arguments in onCreate, and rows are built once the view exists. Each row shows the appointment's
 * date and time span and has a message icon that opens an SMS app with a reminder built from the
 * patient and doctor names. Tapping a row opens AppointmentViewActivity; the appointment travels
 * on the row's tag from creation to click.
 */
package com.valderix.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderix.activity.AppointmentViewActivity;
import com.valderix.bo.AppointmentSRO;
import com.valderix.im4a.R;

import java.util.ArrayList;

public class PatientDetailAppointmentFragment extends Fragment{

    private ArrayList<AppointmentSRO> appointmentSROs = new ArrayList<>();

    private String patientName = "";
    private String patientNumber = "";
    private String docName = "";

    private Context mContext;

    private LinearLayout lnrLyt_appointments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        mContext = getActivity();

        // The arguments must hold a parcelable list under "appointmentSRO"; without it this field
        // becomes null and the size() call in loadDataIntoUi fails.
        appointmentSROs = args.getParcelableArrayList("appointmentSRO");
        patientNumber = args.getString("patientNumber");
        patientName = args.getString("patientName");
        docName = args.getString("docName");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_patient_detail_appointment, container, false);
        lnrLyt_appointments = v.findViewById(R.id.lnrLyt_appointments);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadDataIntoUi();
    }

    private void loadDataIntoUi() {
        // Existing rows are cleared first so that building the view again, for example when the
        // fragment comes back from the back stack, does not add the rows twice.
        lnrLyt_appointments.removeAllViews();
        for(int i = 0; i < appointmentSROs.size(); i++) {
            AppointmentSRO appointmentSRO = appointmentSROs.get(i);
            View appointmentView = createUpcomingLayout(appointmentSRO);
            lnrLyt_appointments.addView(appointmentView);
        }
    }

    private View createUpcomingLayout(AppointmentSRO appointmentSRO) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the root's layout_ attributes are not applied at inflation; the row
        // gets default params when added to the LinearLayout.
        @SuppressLint("InflateParams") View rowView = inflater.inflate(R.layout.layout_upcoming_appointment, null);
        rowView.setTag(appointmentSRO);

        TextView tvDate = rowView.findViewById(R.id.tvDate);
        // start and end are millisecond timestamps; when both fall on the same day one
        // weekday-and-date is shown, otherwise a range of two abbreviated dates with years.
        String dateStr = DateUtils.formatDateRange(getContext(),appointmentSRO.start,appointmentSRO.end,DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_ALL);
        tvDate.setText(dateStr);

        TextView tvTime = rowView.findViewById(R.id.tvTime);
        // Time-only flags give the start-to-end span, following the device's locale and 12/24-hour
        // setting.
        String timeStr = DateUtils.formatDateRange(getContext(),appointmentSRO.start,appointmentSRO.end, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
        tvTime.setText(timeStr);

        ImageView iv_additional_patient_options = rowView.findViewById(R.id.iv_additional_patient_options);

        // INVISIBLE rather than GONE keeps the icon's space, so rows with and without a number
        // line up; setEnabled(false) also keeps the listener below from firing.
        if(TextUtils.isEmpty(patientNumber)){
            iv_additional_patient_options.setVisibility(View.INVISIBLE);
            iv_additional_patient_options.setEnabled(false);
        }

        // ACTION_SENDTO with an "smsto:" URI addresses an SMS app to the number, and the
        // "sms_body" extra prefills the text; the format string gets the patient name first, then
        // the doctor name.
        iv_additional_patient_options.setOnClickListener(v -> {
            Uri smsuri = Uri.parse("smsto:"+patientNumber);
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsuri);
            String smsbody = "";
            smsbody = smsbody + String.format(getResources().getString(R.string.com_reminder_appointment_text),patientName,docName);
            sendIntent.putExtra("sms_body", smsbody);
            startActivity(sendIntent);
        });

        // The appointment is read back from the tag set above; the intent carries its id, the
        // whole parcelable object, and "is_video_appointment" only when isVideoAppointment returns
        // true.
        rowView.setOnClickListener(v -> {
            AppointmentSRO upcomingAppointmentSRO = (AppointmentSRO) v.getTag();

            if(upcomingAppointmentSRO != null){
                String appointmentId = upcomingAppointmentSRO.getId();
                Intent intent = new Intent(mContext, AppointmentViewActivity.class);
                intent.putExtra("appointmentId", appointmentId);
                if(AppointmentSRO.isVideoAppointment(upcomingAppointmentSRO)){
                    intent.putExtra("is_video_appointment",true);
                }
                intent.putExtra("appointmentSRO",upcomingAppointmentSRO);
                mContext.startActivity(intent);
            }
        });
        return rowView;
    }

}
