/*
 * Carries one topic name, which LoganSquare maps to JSON and which can be packed into an Android
 * Parcel and rebuilt from it.
 */
package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A topic a public question is filed under.
 */
@JsonObject
public class Topics implements Parcelable {

    @JsonField(name = "topicName")
    public String topicName;

    public Topics() {
    }

    protected Topics(Parcel in) {
        // Must read fields in the order writeToParcel writes them; with one string there is only
        // topicName, and a null name comes back as null.
        this.topicName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicName);
    }

    public static final Creator<Topics> CREATOR = new Creator<Topics>() {
        @Override
        public Topics createFromParcel(Parcel source) {
            return new Topics(source);
        }

        @Override
        public Topics[] newArray(int size) {
            return new Topics[size];
        }
    };
}
