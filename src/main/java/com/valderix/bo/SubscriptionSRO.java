/*
 * Holds a subscription's id, heading and message, filled from JSON through its annotated fields
 * and passed between Android components as a Parcelable.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SubscriptionSRO implements Parcelable {

    @JsonField(name = "id")
    public int id;
    @JsonField(name = "heading")
    public String heading;
    @JsonField(name = "message")
    public String message;

    public SubscriptionSRO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor below, which reads id, heading and
        // message in the same sequence; reordering either side shifts every value.
        dest.writeInt(this.id);
        dest.writeString(this.heading);
        dest.writeString(this.message);
    }

    protected SubscriptionSRO(Parcel in) {
        this.id = in.readInt();
        this.heading = in.readString();
        this.message = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<SubscriptionSRO> CREATOR = new Parcelable.Creator<SubscriptionSRO>() {
        @Override
        public SubscriptionSRO createFromParcel(Parcel source) {
            return new SubscriptionSRO(source);
        }

        @Override
        public SubscriptionSRO[] newArray(int size) {
            return new SubscriptionSRO[size];
        }
    };
}
