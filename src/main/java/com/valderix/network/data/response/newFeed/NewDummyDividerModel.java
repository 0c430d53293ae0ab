/*
 * Feed row with a single isInternal flag and type 258, which can also travel through an Android
 * Parcel. writeToParcel stores the flag as one byte. The Parcel constructor, reached through
 * CREATOR, reads that byte back in the same order.
 */
package com.valderix.network.data.response.newFeed;

import android.os.Parcel;
import android.os.Parcelable;

public class NewDummyDividerModel extends NewBaseFeedModel implements Parcelable {

    public boolean isInternal;

    @Override
    public int getType() {
        return 258;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isInternal ? (byte) 1 : (byte) 0);
    }

    protected NewDummyDividerModel(Parcel in) {
        // Any nonzero byte counts as true, which matches the 1 or 0 written by writeToParcel.
        this.isInternal = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NewDummyDividerModel> CREATOR = new Parcelable.Creator<NewDummyDividerModel>() {
        @Override
        public NewDummyDividerModel createFromParcel(Parcel source) {
            return new NewDummyDividerModel(source);
        }

        @Override
        public NewDummyDividerModel[] newArray(int size) {
            return new NewDummyDividerModel[size];
        }
    };
}
