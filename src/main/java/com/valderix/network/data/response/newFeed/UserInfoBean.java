/*
 * Holds a user's profile data for the feed and can move as JSON, through LoganSquare and only its
 * JsonField fields, or as an Android Parcel. The JsonIgnore fields (post flags, liveDate,
 * parentPost, postCode) never appear in JSON. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, and CREATOR rebuilds instances from a parcel through that
 * constructor.
 */
package com.valderix.network.data.response.newFeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UserInfoBean extends NewBaseFeedModel implements Parcelable {

    @JsonField(name = "displayName")
    public String displayName;
    @JsonField(name = "profilePicUrl")
    public String profilePicUrl;
    @JsonField(name = "personUid")
    public String personUid;
    @JsonField(name = "title")
    public String title;
    /**
     * Defaults to true. After parsing it stays true only when the JSON has no followee key.
     */
    @JsonField(name = "followee")
    public boolean followee = true;
    @JsonField(name = "nonValderixUser")
    public boolean nonValderixUser;
    @JsonField(name = "currentUserType")
    public String currentUserType;
    @JsonField(name = "membershipType")
    public String membershipType;
    @JsonField(name = "nonValderixUserReferenceCode")
    public Object nonValderixUserReferenceCode;

    @JsonField(name = "created")
    public String created;
    @JsonIgnore
    public boolean isAnonymousPost = false;
    @JsonIgnore
    public boolean isSharedPost = false;
    @JsonIgnore
    public String liveDate;
    @JsonIgnore
    public StoryBean parentPost;
    @JsonIgnore
    public boolean isSwanPost = false;
    @JsonIgnore
    public String postCode;


    /**
     * The generated mapper creates instances through this no-argument constructor before it fills
     * in fields.
     */
    public UserInfoBean() {

    }

    /**
     * Must read in exactly the order writeToParcel writes. Booleans travel as one byte, 1 or 0.
     * currentUserType, membershipType, nonValderixUserReferenceCode, parentPost and postCode are
     * not in the parcel. They come back null after a round trip.
     */
    protected UserInfoBean(Parcel in) {
        displayName = in.readString();
        profilePicUrl = in.readString();
        personUid = in.readString();
        title = in.readString();
        followee = in.readByte() != 0;
        nonValderixUser = in.readByte() != 0;
        created = in.readString();
        isAnonymousPost = in.readByte() != 0;
        isSharedPost = in.readByte() != 0;
        liveDate = in.readString();
        isSwanPost = in.readByte() != 0;
    }

    @Override
    public int getType() {
        // Fixed feed type code 945, which differs from the codes of the other models here.
        return 945;
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR. createFromParcel passes the
     * parcel to the protected constructor, and newArray allocates an array of null slots.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 11 values in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write without the same change there makes every later read
     * take the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeString(profilePicUrl);
        dest.writeString(personUid);
        dest.writeString(title);
        dest.writeByte((byte) (followee ? 1 : 0));
        dest.writeByte((byte) (nonValderixUser ? 1 : 0));
        dest.writeString(created);
        dest.writeByte((byte) (isAnonymousPost ? 1 : 0));
        dest.writeByte((byte) (isSharedPost ? 1 : 0));
        dest.writeString(liveDate);
        dest.writeByte((byte) (isSwanPost ? 1 : 0));
    }
}
