/*
 * Groups user, clinic, subscription, clinic address, SMS and email setting objects with an
 * available SMS count. LoganSquare fills it from JSON by the annotated keys, and Android's Parcel
 * carries it between components.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SettingSRO implements Parcelable {
    @JsonField(name = "userSRO")
    public UserSRO userSRO;
    @JsonField(name = "clinicSRO")
    public ClinicSRO clinicSRO;
    @JsonField(name = "subscriptionSRO")
    public SubscriptionSRO subscriptionSRO;
    @JsonField(name = "clinicAddressSRO")
    public ClinicAddressSRO clinicAddressSRO;
    @JsonField(name = "userSubscriptionSRO")
    public UserSubscriptionSRO userSubscriptionSRO;
    /**
     * Stays 0 when the key is absent from the JSON.
     */
    @JsonField(name = "availableSmsCount")
    public int availableSmsCount;
    @JsonField(name = "smsSettingsSRO")
    public SmsSettingsSRO smsSettingsSRO;

    @JsonField(name = "emailSettingSRO")
    public EmailSettingSRO emailSettingSRO;

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in the same
        // order. Adding or moving a field means changing both places, or later values land in the
        // wrong fields. A null nested object is written as a null marker and read back as null.
        dest.writeParcelable(this.userSRO, flags);
        dest.writeParcelable(this.clinicSRO, flags);
        dest.writeParcelable(this.subscriptionSRO, flags);
        dest.writeParcelable(this.clinicAddressSRO, flags);
        dest.writeParcelable(this.userSubscriptionSRO, flags);
        dest.writeInt(this.availableSmsCount);
        dest.writeParcelable(this.smsSettingsSRO, flags);
        dest.writeParcelable(this.emailSettingSRO, flags);
    }

    /**
     * The JSON mapper's parse starts from this empty instance.
     */
    public SettingSRO() {
    }
    protected SettingSRO(Parcel in) {
        // Each nested type's class loader is passed so the parcel can locate that type's CREATOR.
        this.userSRO = in.readParcelable(UserSRO.class.getClassLoader());
        this.clinicSRO = in.readParcelable(ClinicSRO.class.getClassLoader());
        this.subscriptionSRO = in.readParcelable(SubscriptionSRO.class.getClassLoader());
        this.clinicAddressSRO = in.readParcelable(ClinicAddressSRO.class.getClassLoader());
        this.userSubscriptionSRO = in.readParcelable(UserSubscriptionSRO.class.getClassLoader());
        this.availableSmsCount = in.readInt();
        this.smsSettingsSRO = in.readParcelable(SmsSettingsSRO.class.getClassLoader());
        this.emailSettingSRO = in.readParcelable(EmailSettingSRO.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SettingSRO> CREATOR = new Parcelable.Creator<SettingSRO>() {
        @Override
        public SettingSRO createFromParcel(Parcel source) {
            return new SettingSRO(source);
        }

        @Override
        public SettingSRO[] newArray(int size) {
            return new SettingSRO[size];
        }
    };
}
