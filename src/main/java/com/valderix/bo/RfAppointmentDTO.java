/*
 * Jackson-bound data object for one appointment record that can also go through Java
 * serialization. Its fields are private and bound by their @JsonProperty names, and only code has
 * a getter.
 */
package com.valderix.bo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL leaves null fields out of the output, but rfPatientId is a primitive long and is always
 * written, as 0 when unset.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"code", "rfPatientId", "rfPatientName", "rfPatientMobile", "start", "end", "status", "clName", "clFrndlyName", "doctorName", "appointmentTimeForDisplay"
})
public class RfAppointmentDTO implements Serializable{

	@JsonProperty("code")
	private String code;
	@JsonProperty("rfPatientId")
	private long rfPatientId;
	@JsonProperty("rfPatientName")
	private String rfPatientName;
	@JsonProperty("rfPatientMobile")
	private String rfPatientMobile;
	@JsonProperty("start")
	private String start;
	@JsonProperty("end")
	private String end;
	@JsonProperty("status")
	private String status;
	@JsonProperty("clName")
	private String clName;
	@JsonProperty("clFrndlyName")
	private String clFrndlyName;
	// Declared as Object, so Jackson binds whatever JSON type arrives here, such as a string, map
	// or list.
	@JsonProperty("doctorName")
	private Object doctorName;
	@JsonProperty("appointmentTimeForDisplay")
	private String appointmentTimeForDisplay;

	// @JsonIgnore keeps this map out of JSON binding, yet toString prints it and Java
	// serialization carries it.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@JsonProperty("code")
	public String getCode() {
		return code;
	}


	@Override
	public String toString() {
		return "RfAppointmentDTO [code=" + code + ", rfPatientId=" + rfPatientId + ", rfPatientName=" + rfPatientName
				+ ", rfPatientMobile=" + rfPatientMobile + ", start=" + start + ", end=" + end + ", status=" + status
				+ ", clName=" + clName + ", clFrndlyName=" + clFrndlyName + ", doctorName=" + doctorName
				+ ", appointmentTimeForDisplay=" + appointmentTimeForDisplay + ", additionalProperties="
				+ additionalProperties + "]";
	}


}
