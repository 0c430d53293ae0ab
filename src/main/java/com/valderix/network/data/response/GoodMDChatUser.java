/*
 * Chat user record that LoganSquare fills from JSON and that Android can pass between components
 * as a Parcelable. The constructor taking a Parcel must read fields in exactly the order
 * writeToParcel writes them, because a Parcel holds values without names.
 */
package com.valderix.network.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GoodMDChatUser implements Parcelable {

    @JsonField(name = "displayName")
    public String displayName;

    @JsonField(name = "profilePicUrl")
    public String profilePicUrl;

    @JsonField(name = "personUid")
    public String personUid;

    @JsonField(name = "title")
    public String title;

    @JsonField(name = "nonValderixUser")
    public boolean nonValderixUser;

    @JsonField(name = "nonValderixUserReferenceCode")
    public String nonValderixUserReferenceCode;

    @JsonField(name = "contactId")
    public Integer contactId = null;

    @JsonField(name = "userName")
    public String userName;

    /**
     * Excluded from JSON but still written to the parcel, so it survives parceling but not a JSON
     * round trip.
     */
    @JsonIgnore
    public boolean isInviteDone = false;

    public GoodMDChatUser() {

    }
    protected GoodMDChatUser(Parcel in) {
        displayName = in.readString();
        profilePicUrl = in.readString();
        personUid = in.readString();
        title = in.readString();
        nonValderixUser = in.readByte() != 0;
        nonValderixUserReferenceCode = in.readString();
        userName = in.readString();
        // A leading byte marks whether contactId is present: 0 means null, otherwise an int
        // follows.
        if (in.readByte() == 0) {
            contactId = null;
        } else {
            contactId = in.readInt();
        }
        isInviteDone = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<GoodMDChatUser> CREATOR = new Creator<GoodMDChatUser>() {
        @Override
        public GoodMDChatUser createFromParcel(Parcel in) {
            return new GoodMDChatUser(in);
        }

        @Override
        public GoodMDChatUser[] newArray(int size) {
            return new GoodMDChatUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeString(profilePicUrl);
        dest.writeString(personUid);
        dest.writeString(title);
        dest.writeByte((byte) (nonValderixUser ? 1 : 0));
        dest.writeString(nonValderixUserReferenceCode);
        dest.writeString(userName);
        // A null Integer cannot go through writeInt, so a presence byte comes first. For example,
        // 42 is stored as byte 1 followed by 42, and null as byte 0 alone; the Parcel constructor
        // mirrors this.
        if (contactId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(contactId);
        }
        dest.writeByte((byte) (isInviteDone ? 1 : 0));
    }
}
