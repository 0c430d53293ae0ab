/*
 * Maps one JSON response body to and from Java through Jackson annotations, one field per
 * top-level key, covering status, data, file, medicine, prescription, consultant and appointment
 * payloads. Unknown keys are skipped when reading, and null fields are left out when writing. The
 * list fields start empty, so a response without a given key still returns an empty list. Nothing
 * here reads from or writes to additionalProperties; it is only written out through the
 * any-getter.
 */
package com.valderix.object;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valderix.bo.ConsultantSRO;
import com.valderix.bo.Data;
import com.valderix.bo.File;
import com.valderix.bo.MedicineGroupSRO;
import com.valderix.bo.MedicineMasterSearchSRO;
import com.valderix.bo.MedicineSRO;
import com.valderix.bo.PrescriptionGroupSRO;
import com.valderix.bo.RfAppointmentDTO;
import com.valderix.im4a.object.BaseResponseModel.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ignoreUnknown lets responses carry keys this class lacks. NON_NULL omits null fields on output.
 * The order list fixes output order for the named keys; consultantSROs is not listed, so Jackson
 * writes it after them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "status", "data", "shortUrl", "rfAppointmentDTOs", "file", "medicineSRO", "prescriptionGroupSRO", "consultantSRO", "medicineMasterSearchSROs", "updated", "medicineSearchSROs", "medicineGroupSROs" })
public class ProfileData {

	@JsonProperty("status")
	private Status status;

	@JsonProperty("data")
	private Data data;
	// This is com.valderix.bo.File, not java.io.File.
	@JsonProperty("file")
	private File file;

	@JsonProperty("medicineSRO")
	private MedicineSRO medicineSRO;

	@JsonProperty("medicineSearchSROs")
	private List<MedicineSRO> medicineSearchSROs = new ArrayList<MedicineSRO>();

	@JsonProperty("shortUrl")
	private String shortUrl;

	@JsonProperty("medicineMasterSearchSROs")
	private List<MedicineMasterSearchSRO> medicineMasterSearchSROs = new ArrayList<MedicineMasterSearchSRO>();

	@JsonProperty("rfAppointmentDTOs")
	private List<RfAppointmentDTO> rfAppointmentDTOs = new ArrayList<RfAppointmentDTO>();

	@JsonProperty("consultantSROs")
	private List<ConsultantSRO> consultantSROs = new ArrayList<ConsultantSRO>();

	@JsonProperty("prescriptionGroupSRO")
	private PrescriptionGroupSRO prescriptionGroupSRO;

	@JsonProperty("consultantSRO")
	private ConsultantSRO consultantSRO;

	@JsonProperty("updated")
	private long updated;
	@JsonProperty("medicineGroupSROs")
	private List<MedicineGroupSRO> medicineGroupSROs = new ArrayList<MedicineGroupSRO>();

	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@JsonProperty("consultantSROs")
	public List<ConsultantSRO> getConsultantSROs() {
		return consultantSROs;
	}

	@JsonProperty("consultantSROs")
	public void setConsultantSROs(List<ConsultantSRO> consultantSROs) {
		this.consultantSROs = consultantSROs;
	}

	@JsonProperty("updated")
	public long getUpdated() {
		return updated;
	}

	@JsonProperty("updated")
	public void setUpdated(long updated) {
		this.updated = updated;
	}

	@JsonProperty("medicineGroupSROs")
	public List<MedicineGroupSRO> getMedicineGroupSROs() {
		return medicineGroupSROs;
	}

	@JsonProperty("medicineGroupSROs")
	public void setMedicineGroupSROs(List<MedicineGroupSRO> medicineGroupSROs) {
		this.medicineGroupSROs = medicineGroupSROs;
	}

	@JsonProperty("prescriptionGroupSRO")
	public PrescriptionGroupSRO getPrescriptionGroupSRO() {
		return prescriptionGroupSRO;
	}

	@JsonProperty("prescriptionGroupSRO")
	public void setPrescriptionGroupSRO(PrescriptionGroupSRO prescriptionGroupSRO) {
		this.prescriptionGroupSRO = prescriptionGroupSRO;
	}

	@JsonProperty("consultantSRO")
	public ConsultantSRO getConsultantSRO() {
		return consultantSRO;
	}

	@JsonProperty("consultantSRO")
	public void setConsultantSRO(ConsultantSRO consultantSRO) {
		this.consultantSRO = consultantSRO;
	}

	@JsonProperty("medicineSearchSROs")
	public List<MedicineSRO> getMedicineSearchSROs() {
		return medicineSearchSROs;
	}

	@JsonProperty("medicineSearchSROs")
	public void setMedicineSearchSROs(List<MedicineSRO> medicineSearchSROs) {
		this.medicineSearchSROs = medicineSearchSROs;
	}

	@JsonProperty("shortUrl")
	public String getShortUrl() {
		return shortUrl;
	}

	@JsonProperty("medicineMasterSearchSROs")
	public List<MedicineMasterSearchSRO> getMedicineMasterSearchSROs() {
		return medicineMasterSearchSROs;
	}

	@JsonProperty("medicineMasterSearchSROs")
	public void setMedicineMasterSearchSROs(List<MedicineMasterSearchSRO> medicineMasterSearchSROs) {
		this.medicineMasterSearchSROs = medicineMasterSearchSROs;
	}

	@JsonProperty("file")
	public File getFile() {
		return file;
	}

	@JsonProperty("file")
	public void setFile(File file) {
		this.file = file;
	}

	@JsonProperty("shortUrl")
	public void setShortUrl(String shortUrl) {
		this.shortUrl = shortUrl;
	}

	@JsonProperty("rfAppointmentDTOs")
	public List<RfAppointmentDTO> getRfAppointmentDTOs() {
		return rfAppointmentDTOs;
	}

	@JsonProperty("rfAppointmentDTOs")
	public void setRfAppointmentDTOs(List<RfAppointmentDTO> rfAppointmentDTOs) {
		this.rfAppointmentDTOs = rfAppointmentDTOs;
	}

	/**
	 * @return the status
	 */
	@JsonProperty("status")
	public Status getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	@JsonProperty("status")
	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * @return the data
	 */
	@JsonProperty("data")
	public Data getData() {
		return data;
	}

	@JsonProperty("data")
	public void setData(Data data) {
		this.data = data;
	}

	@JsonProperty("medicineSRO")
	public MedicineSRO getMedicineSRO() {
		return medicineSRO;
	}

	@JsonProperty("medicineSRO")
	public void setMedicineSRO(MedicineSRO medicineSRO) {
		this.medicineSRO = medicineSRO;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@Override
	public String toString() {
		// additionalProperties is included, so any entries added to the map appear here too.
		return "ProfileData [medicineSearchSROs=" + medicineSearchSROs + ", status=" + status + ", updated=" + updated + ", consultantSRO=" + consultantSRO + ", consultantSROs=" + consultantSROs + ", data=" + data + ", shortUrl=" + shortUrl + ", medicineSRO=" + medicineSRO + ", medicineMasterSearchSROs=" + medicineMasterSearchSROs + ", file=" + file + ", rfAppointmentDTOs=" + rfAppointmentDTOs + ", prescriptionGroupSRO=" + prescriptionGroupSRO + ", medicineGroupSROs=" + medicineGroupSROs + ", additionalProperties=" + additionalProperties + "]";
	}
}
