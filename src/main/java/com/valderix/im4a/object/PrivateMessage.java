/*
 * Holds one private message both as a JSON object and as an Android Parcelable. The annotated
 * fields are the JSON properties, which its JSON mapper reads and writes through the setters and
 * getters. messageSid, messageSendState, mediaPath, dataType and audioPlayedState carry local
 * state that never appears in JSON. writeToParcel and the Parcel constructor copy every field,
 * local ones included, so a message passed between Android components keeps its send state and
 * media path. CREATOR is the entry point Android uses to rebuild messages, and arrays of them,
 * from a Parcel.
 */
package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class PrivateMessage implements Parcelable {

    @JsonField(name = "body")
    public String body;

    @JsonField(name = "code")
    public String code;

    @JsonField(name = "created")
    public long created;

    @JsonField(name = "type")
    public String type;

    @JsonField(name = "answerCount")
    public int answerCount;

    @JsonField(name = "alreadyThanked")
    public boolean alreadyThanked;

    @JsonField(name = "valderixReply")
    public String valderixReply;

    @JsonField(name = "paid")
    public boolean paid;

    @JsonField(name = "editable")
    public boolean editable;

    @JsonField(name = "visibleToPatient")
    public boolean visibleToPatient;

    @JsonField(name = "read")
    public boolean read;

    @JsonField(name = "fromPUID")
    public String fromPUID;

    @JsonField(name = "fromType")
    public String fromType;

    @JsonField(name = "toPUID")
    public String toPUID;

    @JsonField(name = "deleted")
    public boolean deleted;

    @JsonField(name = "mediaSROs")
    public List<MediaSRO> mediaSROs;

    /**
     * These fields have no JSON name, so the JSON mapper never touches them. They are set only
     * through the setters below and carried only by the Parcel methods.
     */
    public String messageSid;
    public int messageSendState;

    public String mediaPath;

    public String dataType;
    public int audioPlayedState;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getCreated() { return created; }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public boolean isAlreadyThanked() {
        return alreadyThanked;
    }

    public void setAlreadyThanked(boolean alreadyThanked) {
        this.alreadyThanked = alreadyThanked;
    }

    public String getValderixReply() {
        return valderixReply;
    }

    public void setValderixReply(String valderixReply) {
        this.valderixReply = valderixReply;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isVisibleToPatient() {
        return visibleToPatient;
    }

    public void setVisibleToPatient(boolean visibleToPatient) {
        this.visibleToPatient = visibleToPatient;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getFromPUID() {
        return fromPUID;
    }

    public void setFromPUID(String fromPUID) {
        this.fromPUID = fromPUID;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getToPUID() {
        return toPUID;
    }

    public void setToPUID(String toPUID) {
        this.toPUID = toPUID;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public List<MediaSRO> getMediaSROs() {
        return mediaSROs;
    }

    public void setMediaSROs(List<MediaSRO> mediaSROs) {
        this.mediaSROs = mediaSROs;
    }

    public void setMessageSId(String messageSid) {
        this.messageSid = messageSid;
    }

    public String getMessageSId() {
        return this.messageSid;
    }

    public int getMessageSendState() {
        return this.messageSendState;
    }

    public void setMessageSendState(int messageSendState) {
        this.messageSendState = messageSendState;
    }

    /**
     * This accessor pair reads and writes mediaPath, which has no JSON counterpart.
     */
    public String getLocalMediaPath() {
        return this.mediaPath;
    }

    public void setLocalMediaPath(String mediaPath){
        this.mediaPath = mediaPath;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setAudioPlayedState(int state){
        this.audioPlayedState = state;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcelled form holds no file descriptors.
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back in the same order
     * and with the same types. Adding, removing or reordering a field here without the matching
     * change there shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.body);
        dest.writeString(this.code);
        dest.writeLong(this.created);
        dest.writeString(this.type);
        dest.writeInt(this.answerCount);
        // Each boolean goes out as one byte, 1 for true and 0 for false. On reading, any non-zero
        // byte counts as true.
        dest.writeByte(this.alreadyThanked ? (byte) 1 : (byte) 0);
        dest.writeString(this.valderixReply);
        dest.writeByte(this.paid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.editable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visibleToPatient ? (byte) 1 : (byte) 0);
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        dest.writeString(this.fromPUID);
        dest.writeString(this.fromType);
        dest.writeString(this.toPUID);
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
        // writeList stores each MediaSRO tagged with its type, which is why the reader passes a
        // class loader that can load MediaSRO.
        dest.writeList(this.mediaSROs);
        dest.writeString(this.messageSid);
        dest.writeInt(this.messageSendState);
        dest.writeString(this.mediaPath);
        dest.writeString(this.dataType);
        dest.writeInt(this.audioPlayedState);
    }

    /**
     * This no-argument constructor is the one the JSON mapper calls before setting each property.
     */
    public PrivateMessage() {
    }

    /**
     * Reads in the exact order writeToParcel wrote. For example, the byte after answerCount is
     * alreadyThanked, and the string after it is valderixReply.
     */
    protected PrivateMessage(Parcel in) {
        this.body = in.readString();
        this.code = in.readString();
        this.created = in.readLong();
        this.type = in.readString();
        this.answerCount = in.readInt();
        this.alreadyThanked = in.readByte() != 0;
        this.valderixReply = in.readString();
        this.paid = in.readByte() != 0;
        this.editable = in.readByte() != 0;
        this.visibleToPatient = in.readByte() != 0;
        this.read = in.readByte() != 0;
        this.fromPUID = in.readString();
        this.fromType = in.readString();
        this.toPUID = in.readString();
        this.deleted = in.readByte() != 0;
        // The list is created before readList, which appends into an existing list. As a result, a
        // message rebuilt from a Parcel always has a non-null mediaSROs, empty when nothing was
        // read.
        this.mediaSROs = new ArrayList<MediaSRO>();
        in.readList(this.mediaSROs, MediaSRO.class.getClassLoader());
        this.messageSid = in.readString();
        this.messageSendState = in.readInt();
        this.mediaPath = in.readString();
        this.dataType = in.readString();
        this.audioPlayedState = in.readInt();
    }

    /**
     * Android finds this static field by name. createFromParcel delegates to the Parcel
     * constructor, and newArray allocates an array of nulls of the requested size.
     */
    public static final Creator<PrivateMessage> CREATOR = new Creator<PrivateMessage>() {
        @Override
        public PrivateMessage createFromParcel(Parcel source) {
            return new PrivateMessage(source);
        }

        @Override
        public PrivateMessage[] newArray(int size) {
            return new PrivateMessage[size];
        }
    };
}
