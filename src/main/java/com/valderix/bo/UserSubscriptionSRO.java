/*
 * Holds a subscription's current plan and a list of later plans, filled by LoganSquare from the
 * JSON keys "currentPlan" and "futurePlans" and passed between Android components as a Parcel. The
 * outer class and its nested plan type each write their fields to a Parcel in a fixed order. Each
 * reads them back in that same order through its protected Parcel constructor, which its CREATOR
 * calls.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's current plan and any plans that start later. Part of SettingSRO, so it is both read
 * from JSON and passed as a Parcelable.
 */
@JsonObject
public class UserSubscriptionSRO implements Parcelable {
    @JsonField(name = "currentPlan")
    public CurrentPlan currentPlan;
    @JsonField(name = "futurePlans")
    public List<CurrentPlan> futurePlans;

    public UserSubscriptionSRO() {
    }

    protected UserSubscriptionSRO(Parcel in) {
        // The read order must match writeToParcel: the current plan first, then the list. Changing
        // only one side would misread the parcel.
        this.currentPlan = in.readParcelable(CurrentPlan.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList below and rebuilds each element through
        // CurrentPlan.CREATOR. A null list written there comes back as null.
        this.futurePlans = in.createTypedArrayList(CurrentPlan.CREATOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.currentPlan, flags);
        dest.writeTypedList(this.futurePlans);
    }

    /**
     * Android looks up this static field by name when it rebuilds the object from a parcel, for
     * example through readParcelable.
     */
    public static final Creator<UserSubscriptionSRO> CREATOR = new Creator<UserSubscriptionSRO>() {
        @Override
        public UserSubscriptionSRO createFromParcel(Parcel source) {
            return new UserSubscriptionSRO(source);
        }

        @Override
        public UserSubscriptionSRO[] newArray(int size) {
            return new UserSubscriptionSRO[size];
        }
    };

    /**
     * One plan: its name and the dates it starts and ends, as display text.
     */
    @JsonObject
    public static class CurrentPlan implements Parcelable {
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "startTime")
        public String startTime;
        @JsonField(name = "endTime")
        public String endTime;

        public CurrentPlan() {
        }

        protected CurrentPlan(Parcel in) {
            // The three strings are read in the order writeToParcel writes them: name, start, end.
            this.name = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with the Parcel constructor above, so adding a field
            // means changing both places.
            dest.writeString(this.name);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
        }

        public static final Creator<CurrentPlan> CREATOR = new Creator<CurrentPlan>() {
            @Override
            public CurrentPlan createFromParcel(Parcel source) {
                return new CurrentPlan(source);
            }

            @Override
            public CurrentPlan[] newArray(int size) {
                return new CurrentPlan[size];
            }
        };
    }
}
