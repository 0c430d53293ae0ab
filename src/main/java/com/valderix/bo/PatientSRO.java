/*
 * Holds one patient's contact, demographic and billing details, filled from a database row,
 * rebuilt from a Parcel, or set field by field. Most text setters pass input through
 * Utils.validate, and the cursor constructor relies on that because missing columns arrive as
 * null. Age has one ordering dependency: setPatientAge stores the ageSRO view instead of its
 * argument when one is present, so setAgeSRO must come first for that to apply. getFormattedAge
 * and getFormattedProfileInfo build display text from these fields. writeToParcel and the Parcel
 * constructor must move the same fields in the same order.
 */
package com.valderix.bo;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.valderix.object.AgeSRO;
import com.valderix.utils.Utils;

public class PatientSRO implements Parcelable {

	/**
	 * These start as "", so a patient built with the no-argument constructor returns "" from their
	 * getters, while cId, firstName, lastName and preferredLang start null.
	 */
	String id = "", landline = "", mobile = "", name = "", email = "";
	String gender = "", dateOfBirth = "";
	String referredBy = "";
	String patientAge = "";
	String profilePic = "";
	String cId;
	String clinicLocationId = "";
	String recommendationStatus = "";
	private boolean isDndActive;
	private boolean shareDataEnabled;
	int paymentDue = 0;
	int credit = 0;
	int debit = 0;
	long paymentDueDate = 0;
	/**
	 * When set and carrying a view, this takes precedence over patientAge both in setPatientAge
	 * and in getFormattedAge.
	 */
	private AgeSRO ageSRO;
	String firstName;
	String lastName;
	String preferredLang;

	public PatientSRO() {
	}

	/**
	 * Reads a row of the PatientSRO table. Columns the cursor does not carry keep their defaults.
	 */
	public PatientSRO(Cursor cursor) {
		setId(getString(cursor, "patientId"));
		setName(getString(cursor, "name"));
		setLandline(getString(cursor, "landline"));
		setMobile(getString(cursor, "mobile"));
		setEmail(getString(cursor, "email"));
		setGender(getString(cursor, "gender"));
		setProfilePic(getString(cursor, "profilePic"));
		setDateOfBirth(getString(cursor, "dateOfBirth"));
		setCredit(getString(cursor, "credit"));
		setDebit(getString(cursor, "debit"));
		setReferredBy(getString(cursor, "referredBy"));
		// The cursor constructor never sets ageSRO, so here the age is always the validated column
		// value, not a server view.
		setPatientAge(getString(cursor, "patientAge"));
		setPaymentDueDate(getString(cursor, "paymentDueDate"));
		// payment_due is read as text and converted with Utils.validateInteger, the same path
		// credit and debit take through their String setters.
		setPaymentDue(Utils.validateInteger(getString(cursor, "payment_due")));
		setClinicLocationId(getString(cursor, "clinic_location_id"));
		setDocRecoState(getString(cursor, "recommendation_status"));
		setCId(getString(cursor, "cId"));
		// Only the exact text "1" gives true; "0", "true" or a missing column (null) all give
		// false.
		setShareDataEnabled("1".equals(getString(cursor, "shareDataEnabled")));
		setDndActive("1".equals(getString(cursor, "dndActive")));
	}

	private static String getString(Cursor cursor, String column) {
		// getColumnIndex returns -1 for a column absent from the cursor; returning null then
		// avoids reading index -1, so every setter the constructor calls must accept null.
		int index = cursor.getColumnIndex(column);
		return index == -1 ? null : cursor.getString(index);
	}

	public boolean isDndActive() {
		return isDndActive;
	}

	public boolean isShareDataEnabled() {
		return shareDataEnabled;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPreferredLang() {
		return preferredLang;
	}

	public void setPreferredLang(String preferredLang) {
		this.preferredLang = preferredLang;
	}

	public void setCredit(long credit) {
		// The narrowing cast keeps only the low 32 bits, so a long outside the int range wraps,
		// e.g. 4294967301 (2^32 + 5) becomes 5.
		this.credit = (int) credit;
	}

	public void setDebit(long debit) {
		this.debit = (int) debit;
	}

	public void setPatientAge(int patientAge) {
		// Goes through the String setter so the ageSRO preference still applies; 30 is passed on
		// as "30".
		setPatientAge(String.valueOf(patientAge));
	}

	public void setPaymentDueDate(long paymentDueDate) {
		this.paymentDueDate = paymentDueDate;
	}

	public SpannableString getFormattedName(Context context) {
		// A null name gives an empty span instead of failing.
		return new SpannableString(name == null ? "" : name);
	}

	/**
	 * The age as the server shows it when known, else the stored age in years, else "".
	 */
	public String getFormattedAge() {
		if (ageSRO != null && !TextUtils.isEmpty(ageSRO.getView())) {
			return ageSRO.getView();
		}
		// "0" counts as unknown, so patientAge "0" yields "" while "30" yields "30 Years".
		if (!TextUtils.isEmpty(patientAge) && !"0".equals(patientAge)) {
			return patientAge + " Years";
		}
		return "";
	}

	/**
	 * Gender and age joined by ", ", for example "Male, 30 Years"; "" when neither is known.
	 */
	public String getFormattedProfileInfo() {
		StringBuilder info = new StringBuilder();
		if (!TextUtils.isEmpty(gender)) {
			info.append(gender);
		}
		String age = getFormattedAge();
		if (!TextUtils.isEmpty(age)) {
			// The separator is added only when gender was appended: gender "" with age "30 Years"
			// gives "30 Years", and "Female" with no age gives "Female".
			if (info.length() > 0) {
				info.append(", ");
			}
			info.append(age);
		}
		return info.toString();
	}

	public void setDndActive(boolean isDndActive) {
		this.isDndActive = isDndActive;
	}

	public void setShareDataEnabled(boolean shareDataEnabled) {
		this.shareDataEnabled = shareDataEnabled;
	}

	public void setPaymentDue(int due) {
		paymentDue = due;
	}

	public String getProfilePic() {
		return profilePic;
	}

	public void setProfilePic(String profilePic) {
		this.profilePic = Utils.validate(profilePic);
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the landline
	 */
	public String getLandline() {
		return landline;
	}

	/**
	 * @param landline
	 *            the landline to set
	 */
	public void setLandline(String landline) {
		this.landline = Utils.validate(landline);
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * @param mobile
	 *            the mobile to set
	 */
	public void setMobile(String mobile) {
		// null, "" and the literal text "null" in any letter case are all stored as "", so "NULL"
		// becomes "".
		this.mobile = !TextUtils.isEmpty(mobile) && !mobile.equalsIgnoreCase("null") ? mobile : "";
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = Utils.validate(name);
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email
	 *            the email to set
	 */
	public void setEmail(String email) {
		this.email = Utils.validate(email);
	}

	/**
	 * @return the gender
	 */
	public String getGender() {
		return gender;
	}

	/**
	 * @param gender
	 *            the gender to set
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * @return the dateOfBirth
	 */
	public String getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * @param dateOfBirth
	 *            the dateOfBirth to set
	 */
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = Utils.validate(dateOfBirth);
	}

	/**
	 * @return the credit
	 */
	public int getCredit() {
		return credit;
	}

	/**
	 * @param credit
	 *            the credit to set
	 */
	public void setCredit(String credit) {
		this.credit = Utils.validateInteger(credit);
	}

	/**
	 * @return the debit
	 */
	public int getDebit() {
		return debit;
	}

	/**
	 * @param debit
	 *            the debit to set
	 */
	public void setDebit(String debit) {
		this.debit = Utils.validateInteger(debit);
	}

	public String getReferredBy() {
		return referredBy;
	}

	public void setReferredBy(String referredBy) {
		this.referredBy = Utils.validate(referredBy);
	}

	public String getPatientAge() {
		return patientAge;
	}

	public void setPatientAge(String patientAge) {
		AgeSRO age = getAgeSRO();
		// With a non-null ageSRO view the argument is ignored and the view is stored. An empty
		// view is stored as "" here, although getFormattedAge would skip it.
		if (age != null && age.getView() != null) {
			this.patientAge = age.getView();
		} else {
			this.patientAge = Utils.validate(patientAge);
		}
	}

	public long getPaymentDueDate() {
		return paymentDueDate;
	}

	public void setPaymentDueDate(String paymentDueDays) {
		paymentDueDate = Utils.validateLong(paymentDueDays);
	}

	public int getPaymentDue() {
		return paymentDue;
	}

	public String getPaymentDaysAgo() {

		String daysAgoString = "";
		// A due date of 0 means none and gives ""; otherwise the value from
		// Utils.getDateDiffInDays is inserted, e.g. "5 days ago" when it returns 5.
		if (getPaymentDueDate() != 0) {
			daysAgoString = String.format("%s days ago", Utils.getDateDiffInDays(System.currentTimeMillis(), getPaymentDueDate()));
		}

		return daysAgoString;
	}

	public String getClinicLocationId() {
		return clinicLocationId;
	}

	public void setClinicLocationId(String clinicLocationId) {
		this.clinicLocationId = clinicLocationId;
	}

	public String getDocRecoState() {
		return recommendationStatus;
	}

	public void setDocRecoState(String recommendationStatus) {
		this.recommendationStatus = recommendationStatus;
	}

	public AgeSRO getAgeSRO() {
		return ageSRO;
	}

	public void setAgeSRO(AgeSRO ageSRO) {
		this.ageSRO = ageSRO;
	}

	public String getCId() {
		return cId;
	}

	public void setCId(String cId) {
		this.cId = cId;
	}

	protected PatientSRO(Parcel in) {
		// Parcel values carry no names, so fields must be read in exactly the order writeToParcel
		// wrote them; any field added, removed or moved must change identically in both methods or
		// every later field is misread.
		id = in.readString();
		landline = in.readString();
		mobile = in.readString();
		name = in.readString();
		email = in.readString();
		gender = in.readString();
		dateOfBirth = in.readString();
		referredBy = in.readString();
		patientAge = in.readString();
		profilePic = in.readString();
		cId = in.readString();
		clinicLocationId = in.readString();
		recommendationStatus = in.readString();
		// Each boolean travels as one byte, 1 for true and 0 for false.
		isDndActive = in.readByte() != 0;
		shareDataEnabled = in.readByte() != 0;
		paymentDue = in.readInt();
		credit = in.readInt();
		debit = in.readInt();
		paymentDueDate = in.readLong();
		// ageSRO goes through Java serialization and comes back null if it was written as null.
		ageSRO = (AgeSRO) in.readSerializable();
		firstName = in.readString();
		lastName = in.readString();
		preferredLang = in.readString();
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(landline);
		dest.writeString(mobile);
		dest.writeString(name);
		dest.writeString(email);
		dest.writeString(gender);
		dest.writeString(dateOfBirth);
		dest.writeString(referredBy);
		dest.writeString(patientAge);
		dest.writeString(profilePic);
		dest.writeString(cId);
		dest.writeString(clinicLocationId);
		dest.writeString(recommendationStatus);
		dest.writeByte((byte) (isDndActive ? 1 : 0));
		dest.writeByte((byte) (shareDataEnabled ? 1 : 0));
		dest.writeInt(paymentDue);
		dest.writeInt(credit);
		dest.writeInt(debit);
		dest.writeLong(paymentDueDate);
		dest.writeSerializable(ageSRO);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(preferredLang);
	}

	/**
	 * Android finds this public static CREATOR field by name to rebuild instances from a parcel.
	 */
	public static final Creator<PatientSRO> CREATOR = new Creator<PatientSRO>() {
		@Override
		public PatientSRO createFromParcel(Parcel source) {
			return new PatientSRO(source);
		}

		@Override
		public PatientSRO[] newArray(int size) {
			return new PatientSRO[size];
		}
	};

	@Override
	public String toString() {
		// name is printed under the label "keyword"; firstName, lastName, preferredLang and the
		// two boolean flags are left out.
		return "PatientSRO [id=" + id + ", landline=" + landline + ", mobile=" + mobile + ", keyword=" + name + ", email=" + email + ", gender=" + gender + ", dateOfBirth=" + dateOfBirth + ", referredBy=" + referredBy + ", patientAge=" + patientAge + ", profilePic=" + profilePic + ", clinicLocationId=" + clinicLocationId + ", recommendationStatus=" + recommendationStatus + ", cId=" + cId + ", paymentDue=" + paymentDue + ", credit=" + credit + ", debit=" + debit + ", paymentDueDate=" + paymentDueDate + ", ageSRO=" + ageSRO + "]";
	}
}
