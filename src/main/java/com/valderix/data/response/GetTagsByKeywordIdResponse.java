/*
 * Holds the reply listing prescription instruction tags for a keyword, where each tag has an int
 * id and a name that can be read from JSON and passed between Android components in a Parcel.
 */
package com.valderix.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of prescription/getTagsByKeywordId: the instruction tags known for a keyword.
 */
@JsonObject
public class GetTagsByKeywordIdResponse extends BaseResponseModel {

    /**
     * Starts as an empty list rather than null.
     */
    @JsonField(name = "prescriptionTagList")
    public List<PrescriptionTag> prescriptionTagList = new ArrayList<>();

    /**
     * Travels inside the parcelled addition, so it is Parcelable: id, then name.
     */
    @JsonObject
    public static class PrescriptionTag implements Parcelable {
        @JsonField(name = "id")
        public int id;
        @JsonField(name = "name")
        public String name;

        /**
         * The tag mappers create an empty tag with this constructor and then set its fields.
         */
        public PrescriptionTag() {
        }

        /**
         * Must read in exactly the order writeToParcel writes, the int before the string, or every
         * value shifts into the wrong field.
         */
        protected PrescriptionTag(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        /**
         * Android rebuilds tags through this, including when Addition reads its instructionsList
         * with createTypedArrayList.
         */
        public static final Creator<PrescriptionTag> CREATOR = new Creator<PrescriptionTag>() {
            @Override
            public PrescriptionTag createFromParcel(Parcel in) {
                return new PrescriptionTag(in);
            }

            @Override
            public PrescriptionTag[] newArray(int size) {
                return new PrescriptionTag[size];
            }
        };
    }
}
