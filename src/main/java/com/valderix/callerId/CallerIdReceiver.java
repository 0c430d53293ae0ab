package com.valderix.callerId;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.valderix.Valderix;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.database.DBAdapter;
import com.valderix.utils.AppPreferences;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The phone-state receiver: while the caller-ID option is on, a ringing call from a stored patient
 * starts CallerIdService with the patient's name, payment due and next appointment; the end of
 * the call stops it and removes the overlay.
 */
public class CallerIdReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            EventBus.getDefault().post(new EventStopCallerIdService() {
                @Override
                public boolean isShouldRemoveCallerIdView() {
                    return true;
                }
            });
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) && AppPreferences.getCallerIdOption(context)) {
            String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            DBAdapter dbAdapter = ((Valderix) context.getApplicationContext()).getComponent().dbAdapter();
            PatientSRO patient = number == null ? null : dbAdapter.getPatientSROByMobile(number);
            if (patient != null) {
                Intent service = new Intent(context, CallerIdService.class);
                service.putExtra("caller_id_extra_info", callerIdData(dbAdapter, patient));
                ContextCompat.startForegroundService(context, service);
            }
        }
    }

    /**
     * CallerIdData is built only from a parcel, written in the order its builder reads: picture,
     * name, payment due, extra data, next appointment.
     */
    private static CallerIdData callerIdData(DBAdapter dbAdapter, PatientSRO patient) {
        ApptSRO next = null;
        List<ApptSRO> upcoming = dbAdapter.getCalendarAppointmentByTime(System.currentTimeMillis(), Long.MAX_VALUE);
        if (upcoming != null)
            for (ApptSRO appointment : upcoming)
                if (next == null && patient.getId().equals(appointment.getPatientId()))
                    next = appointment;
        Parcel builder = Parcel.obtain();
        builder.writeString(patient.getProfilePic());
        builder.writeString(patient.getName());
        builder.writeInt(patient.getPaymentDue());
        builder.writeString(null);
        builder.writeValue(next == null ? null : dbAdapter.getNewAppointmentSRO(String.valueOf(next.getAppId())));
        builder.setDataPosition(0);
        Parcel data = Parcel.obtain();
        data.writeValue(CallerIdData.CallerIdDataBuilder.CREATOR.createFromParcel(builder));
        data.setDataPosition(0);
        CallerIdData callerIdData = CallerIdData.CREATOR.createFromParcel(data);
        builder.recycle();
        data.recycle();
        return callerIdData;
    }
}
