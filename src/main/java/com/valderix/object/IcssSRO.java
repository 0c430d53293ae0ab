/*
 * Holds one phone contact for the invite screens and lets it cross an Android Parcel. The
 * constructor keeps the lists it is given, but replaces a null phone or email list with an empty
 * one; the two type lists stay as given. writeToParcel and the Parcel constructor handle the same
 * fields in the same order, ending with the selected flag as a byte, and CREATOR rebuilds
 * instances from that stream. selected is the only field that can change after construction.
 */
package com.valderix.object;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A phone contact offered for inviting: its id, name, photo, phone numbers and emails, and
 * whether the user has it selected. Parcelable, because the picked contacts travel between screens
 * in an intent.
 */
public class IcssSRO implements Parcelable {

    private final long icssId;
    private final String icssName;
    private final Bitmap contactImage;
    private final String nickName;
    private final ArrayList<String> phoneNumbers;
    private final ArrayList<String> emails;
    private final ArrayList<String> emailTypes;
    private final ArrayList<String> phoneNumberTypes;
    /**
     * Starts false. It is set through setSelected and survives the trip through a parcel.
     */
    private boolean selected;

    public IcssSRO(long icssId, String icssName, Bitmap contactImage, String nickName,
                   ArrayList<String> phoneNumbers, ArrayList<String> emails,
                   ArrayList<String> emailTypes, ArrayList<String> phoneNumberTypes) {
        this.icssId = icssId;
        this.icssName = icssName;
        this.contactImage = contactImage;
        this.nickName = nickName;
        // getPhoneNumbers and getEmails therefore never return null for an object built with this
        // constructor.
        this.phoneNumbers = phoneNumbers == null ? new ArrayList<String>() : phoneNumbers;
        this.emails = emails == null ? new ArrayList<String>() : emails;
        // The type lists get no default and may stay null; a null list is written to the parcel as
        // null and createStringArrayList reads it back as null.
        this.emailTypes = emailTypes;
        this.phoneNumberTypes = phoneNumberTypes;
    }

    public long getICSSId() {
        return icssId;
    }

    public String getICSSName() {
        return icssName;
    }

    public Bitmap getContactImage() {
        return contactImage;
    }

    public ArrayList<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public ArrayList<String> getEmails() {
        return emails;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads must follow exactly the order writeToParcel uses; swapping any pair would shift every
     * later value.
     */
    protected IcssSRO(Parcel in) {
        icssId = in.readLong();
        icssName = in.readString();
        // Gives null when a null image was written.
        contactImage = in.readParcelable(Bitmap.class.getClassLoader());
        nickName = in.readString();
        phoneNumbers = in.createStringArrayList();
        emails = in.createStringArrayList();
        emailTypes = in.createStringArrayList();
        phoneNumberTypes = in.createStringArrayList();
        // Any non-zero byte counts as selected, matching the 1 or 0 written at the end of
        // writeToParcel.
        selected = in.readByte() != 0;
    }

    public static final Creator<IcssSRO> CREATOR = new Creator<IcssSRO>() {
        @Override
        public IcssSRO createFromParcel(Parcel in) {
            return new IcssSRO(in);
        }

        @Override
        public IcssSRO[] newArray(int size) {
            return new IcssSRO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(icssId);
        dest.writeString(icssName);
        // flags are passed on unchanged to the bitmap's own writeToParcel.
        dest.writeParcelable(contactImage, flags);
        dest.writeString(nickName);
        dest.writeStringList(phoneNumbers);
        dest.writeStringList(emails);
        dest.writeStringList(emailTypes);
        dest.writeStringList(phoneNumberTypes);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
