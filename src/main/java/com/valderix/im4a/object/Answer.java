/*
 * Holds an answer's sender and recipient contacts, the message it replies to, counts, timestamps,
 * an editable flag and attached media, mapped to JSON by key through the annotations and writable
 * to an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order and with the same types, because a Parcel is read back by position. CREATOR is
 * the entry point Android uses to rebuild instances from a Parcel.
 */
package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class Answer implements Parcelable {
    @JsonField(name = "code")
    public String code;
    @JsonField(name = "from")
    public Contact from;
    @JsonField(name = "to")
    public Contact to;
    @JsonField(name = "title")
    public String title;
    @JsonField(name = "body")
    public String body;
    @JsonField(name = "tuCount")
    public int tuCount;
    @JsonField(name = "parentMessage")
    public PublicMessage parentMessage;
    @JsonField(name = "created")
    public long created;
    @JsonField(name = "updated")
    public long updated;
    @JsonField(name = "thanksCount")
    public int thanksCount;
    @JsonField(name = "valderixReply")
    public String valderixReply;
    @JsonField(name = "editable")
    public boolean editable;
    @JsonField(name = "messageMediaSet")
    public List<MediaSRO> messageMediaSet;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeInt(this.tuCount);
        dest.writeParcelable(this.parentMessage, flags);
        dest.writeLong(this.created);
        dest.writeLong(this.updated);
        dest.writeInt(this.thanksCount);
        dest.writeString(this.valderixReply);
        // The boolean travels as one byte, 1 for true and 0 for false; the constructor reads any
        // non-zero byte as true.
        dest.writeByte(this.editable ? (byte) 1 : (byte) 0);
        // writeTypedList records a length of -1 for null, so a null messageMediaSet is rebuilt as
        // null by createTypedArrayList rather than as an empty list; this pair relies on MediaSRO
        // being Parcelable.
        dest.writeTypedList(this.messageMediaSet);
    }

    public Answer() {
    }

    protected Answer(Parcel in) {
        this.code = in.readString();
        this.from = in.readParcelable(Contact.class.getClassLoader());
        this.to = in.readParcelable(Contact.class.getClassLoader());
        this.title = in.readString();
        this.body = in.readString();
        this.tuCount = in.readInt();
        this.parentMessage = in.readParcelable(PublicMessage.class.getClassLoader());
        this.created = in.readLong();
        this.updated = in.readLong();
        this.thanksCount = in.readInt();
        this.valderixReply = in.readString();
        this.editable = in.readByte() != 0;
        this.messageMediaSet = in.createTypedArrayList(MediaSRO.CREATOR);
    }

    public static final Parcelable.Creator<Answer> CREATOR = new Parcelable.Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
