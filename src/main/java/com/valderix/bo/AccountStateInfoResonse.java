/*
 * Declares the account state response and its nested data, account-state, subscription-state and
 * status types as public fields, each bound by @JsonField to the JSON key of the same name. The
 * response, data and account-state mappers construct these with new and set or read the fields
 * directly, so no getters, setters or checks run between JSON and the object. Primitive fields
 * start at 0 or false, so a key missing from the JSON cannot be told apart from one sent as zero
 * or false, while reference fields stay null when absent.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.OperatingClinicLocationSROs;

import java.util.List;

@JsonObject
public class AccountStateInfoResonse {

	@JsonField(name = "data")
	public Data data;

	@JsonField(name = "sid")
	public Object sid;

	@JsonField(name = "status")
	public Status status;

	/**
	 * Static nested classes, so the mappers can create them with new without an enclosing
	 * instance.
	 */
	@JsonObject
	public static class Data {

		@JsonField(name = "accountStateSRO")
		public AccountStateSRO accountStateSRO;

		@JsonField(name = "upec")
		public String upec;

		@JsonObject
		public static class AccountStateSRO {

			@JsonField(name = "clinicId")
			public String clinicId;

			@JsonField(name = "currencyType")
			public String currencyType;

			@JsonField(name = "defaultClinicLocationId")
			public String defaultClinicLocationId;

			@JsonField(name = "icEnabled")
			public boolean icEnabled;

			@JsonField(name = "icEnabledVisible")
			public boolean icEnabledVisible;

			@JsonField(name = "icssfpde")
			public boolean icssfpde;

			@JsonField(name = "valderixCut")
			public int valderixCut;

			@JsonField(name = "maxConsultationFee")
			public int maxConsultationFee;

			@JsonField(name = "maxOperatingClsAllowed")
			public int maxOperatingClsAllowed;

			@JsonField(name = "medicalRegistrationNumber")
			public String medicalRegistrationNumber;

			@JsonField(name = "mrnIssuingAuth")
			public String mrnIssuingAuth;

			@JsonField(name = "mrnRequired")
			public boolean mrnRequired;

			@JsonField(name = "onlineFee")
			public int onlineFee;

			@JsonField(name = "operatingClinicLocationSROs")
			public List<OperatingClinicLocationSROs> operatingClinicLocationSROs;

			@JsonField(name = "paid")
			public boolean paid;

			@JsonField(name = "paymentFor")
			public List<String> paymentFor;

			@JsonField(name = "phxMyDocProfilePic")
			public String phxMyDocProfilePic;

			@JsonField(name = "phxMyDoctorCode")
			public String phxMyDoctorCode;

			@JsonField(name = "publicProfileCreated")
			public boolean publicProfileCreated;

			@JsonField(name = "ravenNotificationSent")
			public int ravenNotificationSent;

			@JsonField(name = "referCode")
			public String referCode;

			@JsonField(name = "referValue")
			public double referValue;

			@JsonField(name = "scheduleEnabled")
			public boolean scheduleEnabled;

			@JsonField(name = "subscriptionStateSRO")
			public SubscriptionStateSRO subscriptionStateSRO;

			@JsonField(name = "totalPatientCount")
			public int totalPatientCount;

			@JsonField(name = "uid")
			public String uid;

			@JsonField(name = "userId")
			public String userId;

			/**
			 * Elements are boxed Integers so a null element in the JSON array can be kept as null
			 * instead of becoming 0.
			 */
			@JsonField(name = "userSpecialtyIds")
			public List<Integer> userSpecialtyIds;

			@JsonField(name = "userVerificationStatus")
			public String userVerificationStatus;

			@JsonField(name = "username")
			public String username;

			@JsonField(name = "writeDisabled")
			public boolean writeDisabled;

			@JsonField(name = "xmppsynced")
			public boolean xmppsynced;

			@JsonObject
			public static class SubscriptionStateSRO {

				/**
				 * long holds values beyond the int range used by the other numeric fields.
				 */
				@JsonField(name = "created")
				public long created;

				@JsonField(name = "planCode")
				public String planCode;

			}

		}

	}

	@JsonObject
	public static class Status {

		@JsonField(name = "code")
		public int code;

		@JsonField(name = "message")
		public String message;

	}

}
