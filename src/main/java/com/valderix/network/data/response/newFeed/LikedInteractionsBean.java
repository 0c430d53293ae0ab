/*
 * One entry of a comment's likedInteractions list: a long interactionTime and the UserInfoBean of
 * the user, filled from JSON by LoganSquare. It is Parcelable, and the Parcel constructor reads
 * the long and then the nested user, in the same order writeToParcel writes them.
 */
package com.valderix.network.data.response.newFeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LikedInteractionsBean implements Parcelable{
    @JsonField(name = "interactionTime")
    public long interactionTime;
    @JsonField(name = "userInfo")
    public UserInfoBean userInfo;

    public LikedInteractionsBean() {
    }

    protected LikedInteractionsBean(Parcel in) {
        interactionTime = in.readLong();
        // Uses UserInfoBean's class loader so the nested Parcelable class can be found. A user
        // written as null reads back as null.
        userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public static final Creator<LikedInteractionsBean> CREATOR = new Creator<LikedInteractionsBean>() {
        @Override
        public LikedInteractionsBean createFromParcel(Parcel in) {
            return new LikedInteractionsBean(in);
        }

        @Override
        public LikedInteractionsBean[] newArray(int size) {
            return new LikedInteractionsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(interactionTime);
        dest.writeParcelable(userInfo, flags);
    }
}
