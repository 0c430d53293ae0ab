/*
 * Holds one response that extends BaseResponseModel with consultant, patient, medicine,
 * prescription, appointment, file and data fields. Each public field carries a JsonField name, and
 * the mapper reads and writes it under that same key.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class ProfileData extends BaseResponseModel {
	
	@JsonField(name = "consultantSRO")
	public ConsultantSRO consultantSRO;
	
	@JsonField(name = "data")
	public Data data;
	
	@JsonField(name = "file")
	public File file;
	
	@JsonField(name = "medicineSRO")
	public MedicineSRO medicineSRO;
	
	@JsonField(name = "patientSRO")
	public PatientSRO patientSRO;
	
	@JsonField(name = "prescriptionGroupSRO")
	public PrescriptionGroupSRO prescriptionGroupSRO;
	
	@JsonField(name = "shortUrl")
	public String shortUrl;
	
	@JsonField(name = "status")
	public Status status;
	
	/**
	 * Stays 0 when the key is absent from the parsed JSON.
	 */
	@JsonField(name = "updated")
	public long updated;
	
	/**
	 * The list fields start as empty lists, so a new object, or one parsed from JSON that lacks
	 * the key, has an empty list. A key that is present with a non-array value sets the list to
	 * null.
	 */
	@JsonField(name = "medicineSearchSROs")
    public List<MedicineSRO> medicineSearchSROs = new ArrayList<MedicineSRO>();
	
	@JsonField(name = "consultantSROs")
    public List<ConsultantSRO> consultantSROs = new ArrayList<ConsultantSRO>();

	@JsonField(name = "medicineMasterSearchSROs")
	public List<MedicineMasterSearchSRO> medicineMasterSearchSROs = new ArrayList<MedicineMasterSearchSRO>();

	@JsonField(name = "rfAppointmentDTOs")
	public List<RfAppointmentDTO> rfAppointmentDTOs = new ArrayList<RfAppointmentDTO>();

	@JsonField(name = "medicineGroupSROs")
	public List<MedicineGroupSRO> medicineGroupSROs = new ArrayList<MedicineGroupSRO>();
}
