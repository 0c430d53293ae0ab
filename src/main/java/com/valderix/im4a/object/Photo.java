/*
 * Holds a photo id and two paths, filled by LoganSquare from JSON and passed between Android
 * components as a Parcel.
 */
package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A photo of a clinic: its id and the paths of its thumbnail and full image.
 */
@JsonObject
public class Photo implements Parcelable {

    @JsonField(name = "id")
    public long id;

    @JsonField(name = "thumbnailPath")
    public String thumbnailPath;

    @JsonField(name = "contentPath")
    public String contentPath;

    public Photo() {
    }

    /**
     * Reads id, thumbnailPath and contentPath in the same order writeToParcel writes them.
     * Swapping the two strings in either place would swap the paths after a round trip.
     */
    protected Photo(Parcel in) {
        this.id = in.readLong();
        this.thumbnailPath = in.readString();
        this.contentPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.contentPath);
    }

    /**
     * Android uses this to rebuild a Photo, or an array of them, from a Parcel.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
