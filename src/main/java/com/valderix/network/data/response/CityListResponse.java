/*
 * Response model for the city list: a status plus two lists of City, read and written through its
 * JSON mapper. City holds only a name and implements Parcelable so it can be passed in an Android
 * Parcel.
 */
package com.valderix.network.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * The cities a doctor can pick: the most searched first, then the others. Each city is a list row
 * (type 197).
 */
@JsonObject
public class CityListResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "recentlySearched")
    public List<City> recentlySearched;

    @JsonField(name = "others")
    public List<City> others;

    @JsonObject
    public static class City extends BaseListModel implements Parcelable {

        @JsonField(name = "name")
        public String name;

        public City(String name) {
            this.name = name;
        }

        public City() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them; with the single name string,
         * any added field has to go in the same position in both methods.
         */
        protected City(Parcel in) {
            this.name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild City instances and arrays from a
         * Parcel.
         */
        public static final Creator<City> CREATOR = new Creator<City>() {
            @Override
            public City createFromParcel(Parcel source) {
                return new City(source);
            }

            @Override
            public City[] newArray(int size) {
                return new City[size];
            }
        };

        @Override
        public int getType() {
            return 197;
        }
    }
}
