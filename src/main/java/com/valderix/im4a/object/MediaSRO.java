/*
 * Describes one media item for both JSON and Android parcelling. Path, media type, mime type,
 * source, duration and rmp travel in both forms. Name, dateAdded and the public selected flag are
 * ignored by JSON, so they live only in memory and in parcels. writeToParcel and the Parcel
 * constructor must handle fields in exactly the same sequence, because a Parcel holds no field
 * names.
 */
package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class MediaSRO implements Parcelable {

    @JsonField(name = "duration")
    private int duration;

    @JsonField(name = "mediaPath")
    private String mediaPath;

    @JsonField(name = "mediaType")
    private String mediaType;

    @JsonField(name = "mimeType")
    private String mimeType;

    @JsonField(name = "rmp")
    private String rmp;

    @JsonField(name = "source")
    private String source;

    /**
     * These fields are kept out of JSON, so an instance parsed from JSON holds null, 0 and false
     * here until they are set.
     */
    @JsonIgnore
    private String name;

    @JsonIgnore
    private long dateAdded;

    @JsonIgnore
    public boolean selected;

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRmp() {
        return rmp;
    }

    public void setRmp(String rmp) {
        this.rmp = rmp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mediaPath);
        dest.writeString(this.mediaType);
        dest.writeString(this.mimeType);
        dest.writeString(this.source);
        dest.writeInt(this.duration);
        dest.writeString(this.rmp);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the constructor
        // treats any nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeLong(this.dateAdded);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays. It
     * must be public static and named exactly CREATOR.
     */
    public static final Parcelable.Creator<MediaSRO> CREATOR = new Parcelable.Creator<MediaSRO>() {
        @Override
        public MediaSRO createFromParcel(Parcel source) {
            return new MediaSRO(source);
        }

        @Override
        public MediaSRO[] newArray(int size) {
            return new MediaSRO[size];
        }
    };

    public MediaSRO() {
    }

    /**
     * Reads fields back in writeToParcel's order: mediaPath, mediaType, mimeType, source,
     * duration, rmp, selected, name, dateAdded. A new field must be inserted at the same position
     * in both methods.
     */
    public MediaSRO(Parcel in) {
        this.mediaPath = in.readString();
        this.mediaType = in.readString();
        this.mimeType = in.readString();
        this.source = in.readString();
        this.duration = in.readInt();
        this.rmp = in.readString();
        this.selected = in.readByte() != 0;
        this.name = in.readString();
        this.dateAdded = in.readLong();
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }
}
