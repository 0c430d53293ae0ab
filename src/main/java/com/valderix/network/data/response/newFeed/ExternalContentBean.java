/*
 * Holds four strings describing an external link, filled from JSON by LoganSquare through the
 * @JsonField names. It is also Parcelable. The Parcel constructor reads the strings in the same
 * order writeToParcel writes them, and that order differs from the JSON key order.
 */
package com.valderix.network.data.response.newFeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ExternalContentBean implements Parcelable{
    @JsonField(name = "externalUrl")
    public String externalUrl;
    @JsonField(name = "externalUrlTitle")
    public String externalUrlTitle;
    @JsonField(name = "externalUrlDescription")
    public String externalUrlDescription;
    @JsonField(name = "externalUrlWebsite")
    public String externalUrlWebsite;

    public ExternalContentBean() {
    }

    /**
     * Reads url, title, description, then website. Swapping any two here without changing
     * writeToParcel would silently exchange their values.
     */
    protected ExternalContentBean(Parcel in) {
        externalUrl = in.readString();
        externalUrlTitle = in.readString();
        externalUrlDescription = in.readString();
        externalUrlWebsite = in.readString();
    }

    public static final Creator<ExternalContentBean> CREATOR = new Creator<ExternalContentBean>() {
        @Override
        public ExternalContentBean createFromParcel(Parcel in) {
            return new ExternalContentBean(in);
        }

        @Override
        public ExternalContentBean[] newArray(int size) {
            return new ExternalContentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(externalUrl);
        dest.writeString(externalUrlTitle);
        dest.writeString(externalUrlDescription);
        dest.writeString(externalUrlWebsite);
    }
}
