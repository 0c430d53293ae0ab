/*
 * Holds one visit's patient and clinic ids, code, status, notes, charges, service list and date as
 * a Serializable record. Amount setters take strings and store the int that Utils.validateInteger
 * returns. Note setters pass text through Utils.validate, and the date setter parses epoch
 * milliseconds, so callers hand in raw strings while getters return typed values. getDueCharges
 * derives the outstanding amount from two of the stored totals.
 */
package com.valderix.object;

import com.valderix.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class VisitSRO implements Serializable {
    String PatientId;
    String id;
    int charges;
    int chargesPaid;
    String code;
    String status;
    String doctorConsultation;
    String clinicLocationId;

	int serviceTax;
	int totalCharges;
	ArrayList<ServiceSRO> serviceSROs;

	Date visitDate;
    String patientProblem;

    public void setStatus(final String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<ServiceSRO> getServiceSROs() {
		return serviceSROs;
	}

	public void setServiceSROs(final ArrayList<ServiceSRO> serviceSROs) {
		this.serviceSROs = serviceSROs;
	}

	public String getPatientId() {
        return this.PatientId;
    }

    public void setPatientId(String patientId) {
        this.PatientId = patientId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCharges() {
        return this.charges;
    }

    /**
     * Stores whatever int Utils.validateInteger yields; getDueCharges never reads this field, so
     * it only affects callers of getCharges.
     */
    public void setCharges(String charges) {
        this.charges = Utils.validateInteger(charges);
    }
	 public int getServiceTax() {
	        return this.serviceTax;
	    }

	    public void setServiceTax(String serviceTax) {
	        this.serviceTax = Utils.validateInteger(serviceTax);
	    }
	    public int getTotalCharges() {
	        return this.totalCharges;
	    }

	    public void setTotalCharges(String totalCharges) {
	        this.totalCharges = Utils.validateInteger(totalCharges);
	    }
    public int getChargesPaid() {
        return this.chargesPaid;
    }

    public void setChargesPaid(String chargesPaid) {
        this.chargesPaid = Utils.validateInteger(chargesPaid);
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getVisitDate() {
        return this.visitDate;
    }

    /**
     * Expects epoch milliseconds as text, so "0" gives the epoch instant itself; Long.parseLong
     * throws NumberFormatException for null or non-numeric input, and visitDate then keeps its
     * previous value.
     */
    public void setVisitDate(String visitDate) {
        this.visitDate = new Date(Long.parseLong(visitDate));
    }

    public String getPatientProblem() {
        return this.patientProblem;
    }

    public void setPatientProblem(String patientProblem) {
        this.patientProblem = Utils.validate(patientProblem);
    }

    public String getDoctorConsultation() {
        return this.doctorConsultation;
    }

    public void setDoctorConsultation(String doctorConsultation) {
        this.doctorConsultation = Utils.validate(doctorConsultation);
    }

    /**
     * Subtracts paid from total and ignores charges and serviceTax; total 500 and paid 200 give
     * 300, and an overpayment gives a negative result. Both fields are 0 until their setters run.
     */
    public int getDueCharges() {
        return getTotalCharges()-getChargesPaid();
    }

	public String getClinicLocationId() {
		return clinicLocationId;
	}

	public void setClinicLocationId(String clinicLocationId) {
		this.clinicLocationId = clinicLocationId;
	}
}
