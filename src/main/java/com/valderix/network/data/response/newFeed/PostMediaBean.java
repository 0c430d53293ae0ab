/*
 * Holds one media item of a post; the generated PostMediaBean mapper converts it to and from JSON,
 * and it passes between Android components as a Parcelable. Only mediaType, mediaSrc,
 * absoluteMediaSrc and via are written to a parcel, in that order. After unparceling, the other
 * fields keep the values set when the object is constructed.
 */
package com.valderix.network.data.response.newFeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PostMediaBean implements Parcelable {

    @JsonField(name = "mediaSrc")
    public String mediaSrc;
    @JsonField(name = "via")
    public String via;
    @JsonField(name = "absoluteMediaSrc")
    public String absoluteMediaSrc;
    @JsonField(name = "mediaType")
    public String mediaType;
    @JsonField(name = "rmp")
    public String rmp;
    @JsonField(name = "absoluteRmp")
    public String absoluteRmp;
    @JsonField(name = "duration")
    public int duration;
    @JsonField(name = "downloadPath")
    public Object downloadPath;
    @JsonIgnore
    public long startVideoFrom = 0;

    public PostMediaBean() {
    }

    /**
     * Reads the four strings in the same order that writeToParcel writes them.
     */
    PostMediaBean(Parcel in) {
        mediaType = in.readString();
        mediaSrc = in.readString();
        absoluteMediaSrc = in.readString();
        via = in.readString();
    }

    public static final Creator<PostMediaBean> CREATOR = new Creator<PostMediaBean>() {
        @Override
        public PostMediaBean createFromParcel(Parcel in) {
            return new PostMediaBean(in);
        }

        @Override
        public PostMediaBean[] newArray(int size) {
            return new PostMediaBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaType);
        dest.writeString(mediaSrc);
        dest.writeString(absoluteMediaSrc);
        dest.writeString(via);
    }
}
