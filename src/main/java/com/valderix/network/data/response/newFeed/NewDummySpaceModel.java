/*
 * Feed row carrying one int color, with type 638, made Parcelable so it can pass through an
 * Android Parcel. writeToParcel writes the int, and the Parcel constructor, used by CREATOR, reads
 * it back.
 */
package com.valderix.network.data.response.newFeed;

import android.os.Parcel;
import android.os.Parcelable;

public class NewDummySpaceModel extends NewBaseFeedModel implements Parcelable {

    public int color;

    public NewDummySpaceModel(int color) {
        this.color = color;
    }

    @Override
    public int getType() {
        return 638;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.color);
    }

    protected NewDummySpaceModel(Parcel in) {
        // Reads must mirror writeToParcel in count and order, so a new field has to be added to
        // both sides together.
        this.color = in.readInt();
    }

    public static final Creator<NewDummySpaceModel> CREATOR = new Creator<NewDummySpaceModel>() {
        @Override
        public NewDummySpaceModel createFromParcel(Parcel source) {
            return new NewDummySpaceModel(source);
        }

        @Override
        public NewDummySpaceModel[] newArray(int size) {
            return new NewDummySpaceModel[size];
        }
    };
}
