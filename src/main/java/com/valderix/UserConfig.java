package com.valderix;

import android.text.TextUtils;

import com.valderix.bo.UserInfoModel;

/**
 * The signed-in user as stored in the user_info table.
 */
public class UserConfig implements UserInfoModel {

    public static final Factory<UserConfig> FACTORY = new Factory<>(UserConfig::new);

    public static final Mapper<UserConfig> USER_CONFIG_ROW_MAPPER = FACTORY.select_user_infoMapper();

    private final String userId;
    private final String namePrefix;
    private final String fullName;
    private final String profilePicURL;
    private final String nameInitials;
    private final String city;
    private final String mobile;
    private final String verificationStatus;
    private final Long clinicCount;
    private final boolean mrnRequired;
    private final boolean networkAllowed;
    private final boolean isStudent;
    private final boolean skipWorkDetail;
    private final boolean showOnPatientWeb;

    private UserConfig(String userId, String personId, String namePrefix, String fullName,
                       String profilePicURL, String nameInitials, String city, String mobile,
                       String verificationStatus, String primaryClincId, String mrnStatus,
                       String mrnNumber, Long clinicCount, String medicalRegistrationCouncil,
                       boolean mrnRequired, boolean networkAllowed, boolean isStudent,
                       boolean skipWorkDetail, boolean showOnPatientWeb) {
        this.userId = userId;
        this.namePrefix = namePrefix;
        this.fullName = fullName;
        this.profilePicURL = profilePicURL;
        this.nameInitials = nameInitials;
        this.city = city;
        this.mobile = mobile;
        this.verificationStatus = verificationStatus;
        this.clinicCount = clinicCount;
        this.mrnRequired = mrnRequired;
        this.networkAllowed = networkAllowed;
        this.isStudent = isStudent;
        this.skipWorkDetail = skipWorkDetail;
        this.showOnPatientWeb = showOnPatientWeb;
    }

    public String userId() {
        return userId;
    }

    public String profilePicURL() {
        return profilePicURL;
    }

    public String nameInitials() {
        return nameInitials;
    }

    public String city() {
        return city;
    }

    public String mobile() {
        return mobile;
    }

    public String verificationStatus() {
        return verificationStatus;
    }

    /**
     * @return the number of clinics, 0 when not stored.
     */
    public long clinicCount() {
        return clinicCount == null ? 0 : clinicCount;
    }

    public boolean mrnRequired() {
        return mrnRequired;
    }

    public boolean networkAllowed() {
        return networkAllowed;
    }

    public boolean isStudent() {
        return isStudent;
    }

    public boolean skipWorkDetail() {
        return skipWorkDetail;
    }

    public boolean showOnPatientWeb() {
        return showOnPatientWeb;
    }

    /**
     * The name prefix and full name, for example "Dr. Asha Rao"; the full name alone when there is
     * no prefix.
     */
    public String getFormattedName() {
        String name = fullName == null ? "" : fullName;
        return TextUtils.isEmpty(namePrefix) ? name : namePrefix + " " + name;
    }
}
