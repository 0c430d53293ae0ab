/*
 * Represents one person for chips and mentions, filled from JSON and carried through Parcels.
 * equals and hashCode treat personUid without regard to letter case. getLabel, toString, the
 * primary mention text and the FULL display mode all return displayName.
 */
package com.valderix.network.data.response;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.valderix.network.widget.chips.ChipInterface;

import java.util.Locale;

/**
 * One person, used both as a chip and as a mention suggestion. personUid is the identity for
 * getId, getSuggestibleId (spyglass wants an int: its hash) and equals.
 */
@JsonObject
public class Users implements ChipInterface, Parcelable, Mentionable {
    @JsonField(name = "personUid")
    public String personUid;
    @JsonField(name = "profilePicUrl")
    public String profilePicUrl;
    @JsonField(name = "title")
    public String title;
    @JsonField(name = "displayName")
    public String displayName;

    public Users() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them, so both must change together.
     */
    protected Users(Parcel in) {
        this.personUid = in.readString();
        this.profilePicUrl = in.readString();
        this.title = in.readString();
        this.displayName = in.readString();
    }

    @Override
    public Object getId() {
        return personUid;
    }

    @Override
    public Uri getAvatarUri() {
        // An empty or null profilePicUrl yields no avatar rather than an empty Uri.
        return !TextUtils.isEmpty(profilePicUrl) ? Uri.parse(profilePicUrl) : null;
    }

    @Override
    public String getLabel() {
        return displayName;
    }

    @Override
    public boolean equals(Object o) {
            // Two Users are equal when their personUid values match ignoring case, for example
            // "AbC" and "abc". A Users with a null personUid equals only itself.
            return o == this || (o != null && (o instanceof Users) && this.personUid != null && this.personUid.equalsIgnoreCase(((Users) o).personUid));
    }

    @Override
    public int hashCode() {
        // Upper-casing and then lower-casing in the root locale folds letter case, so "AbC" and
        // "abc" hash alike, matching equals. A null personUid hashes to 0.
        return personUid == null ? 0 : personUid.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return displayName;
    }

    public static final Creator<Users> CREATOR = new Creator<Users>() {
        @Override
        public Users createFromParcel(Parcel source) {
            return new Users(source);
        }

        @Override
        public Users[] newArray(int size) {
            return new Users[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order personUid, profilePicUrl, title, displayName must match the Parcel
        // constructor.
        dest.writeString(this.personUid);
        dest.writeString(this.profilePicUrl);
        dest.writeString(this.title);
        dest.writeString(this.displayName);
    }

    @Override
    public int getSuggestibleId() {
        // Lower-cases personUid before hashing, so ids that differ only in letter case give the
        // same suggestion id.
        return personUid.toLowerCase().hashCode();
    }

    @Override
    public String getSuggestiblePrimaryText() {
        return displayName;
    }

    @Override
    public String getTextForDisplayMode(MentionDisplayMode mode) {
        // Only FULL shows the name; every other mode shows an empty string.
        switch (mode) {
            case FULL:
                return displayName;
            default:
                return "";
        }
    }

    @Override
    public MentionDeleteStyle getDeleteStyle() {
        return MentionDeleteStyle.PARTIAL_NAME_DELETE;
    }
}
