/*
 * Pairs an appointment with its patient so one calendar entry carries both. The pair is either
 * read from a single database Cursor or passed in, and either half can be replaced later through
 * its setter.
 */
package com.valderix.object;

import android.database.Cursor;

import com.valderix.bo.AppointmentSRO;

public class CalendarAppointment {

    private AppointmentSRO appointmentSRO = null;
    private com.valderix.bo.PatientSRO patientSRO = null;

	public CalendarAppointment(Cursor cursor) {
		// Both objects are built from the same cursor without moving it here, so both read from
		// its current position.
		appointmentSRO = new AppointmentSRO(cursor);
		patientSRO = new com.valderix.bo.PatientSRO(cursor);
	}
	public CalendarAppointment(AppointmentSRO appointmentSRO, com.valderix.bo.PatientSRO patientSRO) {
		this.appointmentSRO = appointmentSRO;
		this.patientSRO = patientSRO;
	}
    public AppointmentSRO getAppointmentSRO() {
        return appointmentSRO;
    }

    public void setAppointmentSRO(AppointmentSRO appointmentSRO) {
        this.appointmentSRO = appointmentSRO;
    }

    public com.valderix.bo.PatientSRO getPatientSRO() {
        return patientSRO;
    }

    public void setPatientSRO(com.valderix.bo.PatientSRO patientSRO) {
        this.patientSRO = patientSRO;
    }

}
