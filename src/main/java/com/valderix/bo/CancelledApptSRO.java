/*
 * Holds a flat record of patient details and appointment values, with some members typed as Object
 * so any JSON value can be kept. Each member carries a LoganSquare JsonField name for the
 * generated mapper, and its getter and setter carry a matching Jackson JsonProperty name, so
 * either library can bind the class. The cancelled, clId, start and end members have no accessors
 * and are read and written directly.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Under Jackson, unknown JSON keys are ignored instead of causing an error, and null members are
 * left out on writing. Primitives are never null, so they are always written.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonObject
public class CancelledApptSRO {

    /**
     * Typed as Object so any JSON value can be held; callers must check the runtime type before
     * use.
     */
    @JsonField(name="status")
    public Object status;
    @JsonField(name="sid")
    public Object sid;
    @JsonField(name="patientName")
    public String patientName;
    @JsonField(name="firstName")
    public String firstName;
    @JsonField(name="lastName")
    public String lastName;
    @JsonField(name="gender")
    public String gender;
    /**
     * dob, appId, patientId, start and end are primitive longs, so an absent value reads as 0.
     */
    @JsonField(name="dob")
    public long dob;
    @JsonField(name="ageYears")
    public int ageYears;
    /**
     * ageYears and ageMonths are stored exactly as given. Nothing here derives them from dob or
     * keeps the three consistent.
     */
    @JsonField(name="ageMonths")
    public int ageMonths;
    @JsonField(name="ageDispStr")
    public String ageDispStr;
    @JsonField(name="customPatientId")
    public String customPatientId;
    @JsonField(name="appointmentMode")
    public String appointmentMode;
    @JsonField(name="appId")
    public long appId;
    @JsonField(name="patientId")
    public long patientId;
    @JsonField(name="rfAppCode")
    public String rfAppCode;
    @JsonField(name="start")
    public long start;
    @JsonField(name="end")
    public long end;
    @JsonField(name="cCode")
    public Object cCode;
    @JsonField(name="pUID")
    public Object pUID;
    @JsonField(name="dUID")
    public Object dUID;
    /**
     * These public members have no getters or setters. Jackson binds them through its default
     * detection of public fields, and the LoganSquare mapper assigns them directly.
     */
    @JsonField(name="cancelled")
    public boolean cancelled;
    @JsonField(name="clId")
    public int clId;

    /**
     * Putting the JsonProperty on both accessors keeps the Jackson key equal to the LoganSquare
     * key.
     */
    @JsonProperty("status")
    public Object getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(Object status) {
        this.status = status;
    }

    @JsonProperty("sid")
    public Object getSid() {
        return sid;
    }

    @JsonProperty("sid")
    public void setSid(Object sid) {
        this.sid = sid;
    }

    @JsonProperty("patientName")
    public String getPatientName() {
        return patientName;
    }

    @JsonProperty("patientName")
    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    @JsonProperty("patientId")
    public long getPatientId() {
        return patientId;
    }

    @JsonProperty("patientId")
    public void setPatientId(long patientId) {
        this.patientId = patientId;
    }

    @JsonProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("firstName")
    public void setFirstName(String patientName) {
        this.firstName = patientName;
    }

    @JsonProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("gender")
    public String getGender() {
        return gender;
    }

    @JsonProperty("gender")
    public void setGender(String gender) {
        this.gender = gender;
    }

    @JsonProperty("dob")
    public long getDob() {
        return dob;
    }

    @JsonProperty("dob")
    public void setDob(long dob) {
        this.dob = dob;
    }

    @JsonProperty("ageYears")
    public int getAgeYears() {
        return ageYears;
    }

    @JsonProperty("ageYears")
    public void setAgeYears(int ageYears) {
        this.ageYears = ageYears;
    }

    @JsonProperty("ageMonths")
    public int getAgeMonths() {
        return ageMonths;
    }

    @JsonProperty("ageMonths")
    public void setAgeMonths(int ageMonths) {
        this.ageMonths = ageMonths;
    }

    @JsonProperty("ageDispStr")
    public String getAgeDispStr() {
        return ageDispStr;
    }

    @JsonProperty("ageDispStr")
    public void setAgeDispStr(String ageDispStr) {
        this.ageDispStr = ageDispStr;
    }

    @JsonProperty("customPatientId")
    public String getCustomPatientId() {
        return customPatientId;
    }

    @JsonProperty("customPatientId")
    public void setCustomPatientId(String customPatientId) {
        this.customPatientId = customPatientId;
    }

    @JsonProperty("appointmentMode")
    public String getAppointmentMode() {
        return appointmentMode;
    }

    @JsonProperty("appointmentMode")
    public void setAppointmentMode(String appointmentMode) {
        this.appointmentMode = appointmentMode;
    }

    @JsonProperty("appId")
    public long getAppId() {
        return appId;
    }

    @JsonProperty("appId")
    public void setAppId(long appId) {
        this.appId = appId;
    }

    @JsonProperty("rfAppCode")
    public String getRfAppCode() {
        return rfAppCode;
    }

    @JsonProperty("rfAppCode")
    public void setRfAppCode(String rfAppCode) {
        this.rfAppCode = rfAppCode;
    }

    /**
     * Jackson's default naming would turn getCCode into the key ccode, so the explicit
     * JsonProperty fixes it as cCode.
     */
    @JsonProperty("cCode")
    public Object getCCode() {
        return cCode;
    }

    @JsonProperty("cCode")
    public void setCCode(Object cCode) {
        this.cCode = cCode;
    }

    /**
     * Without the annotation, Jackson would bind this pair to puid rather than pUID, and dUID
     * below has the same need.
     */
    @JsonProperty("pUID")
    public Object getPUID() {
        return pUID;
    }

    @JsonProperty("pUID")
    public void setPUID(Object pUID) {
        this.pUID = pUID;
    }

    @JsonProperty("dUID")
    public Object getDUID() {
        return dUID;
    }

    @JsonProperty("dUID")
    public void setDUID(Object dUID) {
        this.dUID = dUID;
    }
}
