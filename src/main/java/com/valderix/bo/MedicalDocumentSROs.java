/*
 * Holds one medical document record: ids, content and thumbnail paths, a tag-names string and an
 * updated value. LoganSquare fills and reads it through the setters and getters, and it travels
 * between Android components as a Parcelable.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class MedicalDocumentSROs implements Parcelable {

    @JsonField(name = "id")
    private int id;

    @JsonField(name = "contentPath")
    private String contentPath;

    @JsonField(name = "thumbnailPath")
    private String thumbnailPath;

    /**
     * All tag names share one string, and this class does no splitting.
     */
    @JsonField(name = "tagNames")
    private String tagNames;

    @JsonField(name = "updated")
    private long updated;

    @JsonField(name = "patientId")
    private int patientId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContentPath() {
        return contentPath;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getTagNames() {
        return tagNames;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, contentPath, thumbnailPath, tagNames, updated and patientId in that order; the
     * Parcel constructor must read them in the same order and with the same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.contentPath);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.tagNames);
        dest.writeLong(this.updated);
        dest.writeInt(this.patientId);
    }

    /**
     * The JSON mapper creates instances through this constructor before calling setters, so it
     * must stay accessible and take no arguments.
     */
    public MedicalDocumentSROs() {
    }

    /**
     * Reads fields back in writeToParcel's order; strings written as null come back as null.
     */
    protected MedicalDocumentSROs(Parcel in) {
        this.id = in.readInt();
        this.contentPath = in.readString();
        this.thumbnailPath = in.readString();
        this.tagNames = in.readString();
        this.updated = in.readLong();
        this.patientId = in.readInt();
    }

    /**
     * Android uses this static CREATOR field to rebuild instances from a parcel and to size typed
     * arrays.
     */
    public static final Parcelable.Creator<MedicalDocumentSROs> CREATOR = new Parcelable.Creator<MedicalDocumentSROs>() {
        @Override
        public MedicalDocumentSROs createFromParcel(Parcel source) {
            return new MedicalDocumentSROs(source);
        }

        @Override
        public MedicalDocumentSROs[] newArray(int size) {
            return new MedicalDocumentSROs[size];
        }
    };
}
