/*
 * Plain data holder for one holiday record, filled by its LoganSquare mapper from the keys named
 * in the annotations and read or changed through its getters and setters. The from and to dates
 * are kept as strings exactly as received, with no parsing and no check that from comes before to.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A holiday of the doctor or of a clinic, from one date to another, as the server lists it and
 * the Holiday table stores it.
 */
@JsonObject
public class HolidaySRO {

    /**
     * The JSON key is holidayId, while the getter and setter call it HId; as a primitive it is 0
     * when the key is absent.
     */
    @JsonField(name = "holidayId")
    public long hId;

    @JsonField(name = "dCode")
    public String dCode;

    @JsonField(name = "from")
    public String from;

    @JsonField(name = "to")
    public String to;

    @JsonField(name = "doctorName")
    public String doctorName;

    @JsonField(name = "clinicName")
    public String clinicName;

    @JsonField(name = "clFriendlyName")
    public String clFriendlyName;

    public long getHId() {
        return hId;
    }

    public void setHId(long hId) {
        this.hId = hId;
    }

    public String getDCode() {
        return dCode;
    }

    public void setDCode(String dCode) {
        this.dCode = dCode;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getClFriendlyName() {
        return clFriendlyName;
    }

    public void setClFriendlyName(String clFriendlyName) {
        this.clFriendlyName = clFriendlyName;
    }
}
