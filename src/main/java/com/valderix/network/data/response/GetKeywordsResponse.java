/*
 * Holds a keywords reply made of a status and a list of keyword entries. Each entry can be shown
 * as a chip, passed between Android components as a Parcelable, and built from a request-side
 * keyword with the same three fields. Entries compare equal by keyword text alone.
 */
package com.valderix.network.data.response;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.request.CreatePostRequest;
import com.valderix.network.widget.chips.ChipInterface;

import java.util.List;

@JsonObject
public class GetKeywordsResponse extends BaseResponseModel {

    @JsonField(name = "keywords")
    public List<Keywords> keywords;

    @JsonField(name = "status")
    public Status status;

    @JsonObject
    public static class Keywords implements ChipInterface, Parcelable {

        @JsonField(name = "keywordId")
        public int keywordId;

        @JsonField(name = "keyword")
        public String keyword;

        @JsonField(name = "type")
        public String type;

        public Keywords() {
        }

        /**
         * Copies the three fields one by one; a null argument throws NullPointerException.
         */
        public Keywords(CreatePostRequest.Keywords keywords) {
            this.keywordId = keywords.keywordId;
            this.keyword = keywords.keyword;
            this.type = keywords.type;
        }

        /**
         * Reads in the same order writeToParcel writes (int, then keyword, then type); changing
         * one order without the other mixes up the fields.
         */
        protected Keywords(Parcel in) {
            this.keywordId = in.readInt();
            this.keyword = in.readString();
            this.type = in.readString();
        }

        /**
         * The keyword text is the chip id, so a chip is matched back to its keyword by text.
         */
        @Override
        public Object getId() {
            return keyword;
        }

        @Override
        public Uri getAvatarUri() {
            // Keyword chips carry no image.
            return null;
        }

        @Override
        public String getLabel() {
            return keyword;
        }

        @Override
        public boolean equals(Object o) {
            // keywordId and type are ignored, so two entries with the same text but different ids
            // are equal, and two entries with a null keyword are equal as well.
            return o instanceof Keywords && TextUtils.equals(((Keywords) o).keyword, keyword);
        }

        @Override
        public int hashCode() {
            // Hashes only keyword so it stays consistent with equals; a null keyword hashes to 0.
            return keyword != null ? keyword.hashCode() : 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(keywordId);
            dest.writeString(keyword);
            dest.writeString(type);
        }

        public static final Creator<Keywords> CREATOR = new Creator<Keywords>() {
            @Override
            public Keywords createFromParcel(Parcel source) {
                return new Keywords(source);
            }

            @Override
            public Keywords[] newArray(int size) {
                return new Keywords[size];
            }
        };
    }
}
