/*
 * Holds a poll's data: its end time, its expiry flag, display text for the end and the list of
 * options, each option with its own media entries. The @JsonField names tie the public fields to
 * the JSON keys that the generated mappers read and write. All three classes also implement
 * Parcelable. For each one, the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and that order differs from the declaration order. The nested lists
 * travel through writeTypedList and createTypedArrayList using the nested class's CREATOR.
 */
package com.valderix.network.data.response.newFeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class PollIfoBean implements Parcelable {

    /**
     * Read from JSON as a long; the parser gives 0 when the value is null or not numeric.
     */
    @JsonField(name = "endDate")
    public long endDate;
    @JsonField(name = "expired")
    public boolean expired;
    @JsonField(name = "options")
    public List<OptionsBean> options;
    @JsonField(name = "pollEndDisplayString")
    public String pollEndDisplayString;

    /**
     * No-argument constructor that the JSON mapper calls before it fills the fields.
     */
    public PollIfoBean() {

    }

    /**
     * The order is endDate, pollEndDisplayString, expired as a byte, then options; adding a field
     * in only one of the two methods shifts every later read.
     */
    protected PollIfoBean(Parcel in) {
        endDate = in.readLong();
        pollEndDisplayString = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        expired = in.readByte() != 0;
        // A list written as null comes back null, and an empty list comes back empty.
        options = in.createTypedArrayList(OptionsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(endDate);
        dest.writeString(pollEndDisplayString);
        dest.writeByte((byte) (expired ? 1 : 0));
        dest.writeTypedList(options);
    }

    /**
     * Android finds this static field by name when it rebuilds a PollIfoBean from a parcel.
     */
    public static final Creator<PollIfoBean> CREATOR = new Creator<PollIfoBean>() {
        @Override
        public PollIfoBean createFromParcel(Parcel in) {
            return new PollIfoBean(in);
        }

        @Override
        public PollIfoBean[] newArray(int size) {
            return new PollIfoBean[size];
        }
    };

    @JsonObject
    public static class OptionsBean implements Parcelable {

        @JsonField(name = "displayName")
        public String displayName;
        @JsonField(name = "optionIndex")
        public int optionIndex;
        @JsonField(name = "barColor")
        public String barColor;
        @JsonField(name = "voteCount")
        public int voteCount;
        @JsonField(name = "votePercentage")
        public String votePercentage;
        @JsonField(name = "selected")
        public boolean selected;
        @JsonField(name = "pollOptionMedia")
        public List<PollOptionMediaBean> pollOptionMedia;

        public OptionsBean() {
        }

        /**
         * Reads optionIndex, displayName, voteCount, votePercentage, barColor, selected and
         * pollOptionMedia, matching writeToParcel rather than the declaration order.
         */
        protected OptionsBean(Parcel in) {
            optionIndex = in.readInt();
            displayName = in.readString();
            voteCount = in.readInt();
            votePercentage = in.readString();
            barColor = in.readString();
            selected = in.readByte() != 0;
            pollOptionMedia = in.createTypedArrayList(PollOptionMediaBean.CREATOR);
        }

        public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>() {
            @Override
            public OptionsBean createFromParcel(Parcel in) {
                return new OptionsBean(in);
            }

            @Override
            public OptionsBean[] newArray(int size) {
                return new OptionsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(optionIndex);
            dest.writeString(displayName);
            dest.writeInt(voteCount);
            dest.writeString(votePercentage);
            dest.writeString(barColor);
            dest.writeByte((byte) (selected ? 1 : 0));
            // Each media entry is written through its own writeToParcel, so the option's parcel
            // layout contains the media layout inside it.
            dest.writeTypedList(pollOptionMedia);
        }

        @JsonObject
        public static class PollOptionMediaBean implements Parcelable {

            @JsonField(name = "via")
            public String via;
            @JsonField(name = "mediaType")
            public String mediaType;
            @JsonField(name = "mediaSrc")
            public String mediaSrc;
            @JsonField(name = "absoluteMediaSrc")
            public String absoluteMediaSrc;
            @JsonField(name = "duration")
            public int duration;
            @JsonField(name = "rmp")
            public String rmp;
            @JsonField(name = "absoluteRmp")
            public String absoluteRmp;
            @JsonField(name = "downloadPath")
            public String downloadPath;


            public PollOptionMediaBean() {
            }

            /**
             * Reads eight fields in the order writeToParcel writes them: mediaType, mediaSrc,
             * absoluteMediaSrc, via, duration, rmp, absoluteRmp, downloadPath.
             */
            protected PollOptionMediaBean(Parcel in) {
                mediaType = in.readString();
                mediaSrc = in.readString();
                absoluteMediaSrc = in.readString();
                via = in.readString();
                duration = in.readInt();
                rmp = in.readString();
                absoluteRmp = in.readString();
                downloadPath = in.readString();
            }

            public static final Creator<PollOptionMediaBean> CREATOR = new Creator<PollOptionMediaBean>() {
                @Override
                public PollOptionMediaBean createFromParcel(Parcel in) {
                    return new PollOptionMediaBean(in);
                }

                @Override
                public PollOptionMediaBean[] newArray(int size) {
                    return new PollOptionMediaBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mediaType);
                dest.writeString(mediaSrc);
                dest.writeString(absoluteMediaSrc);
                dest.writeString(via);
                dest.writeInt(duration);
                dest.writeString(rmp);
                dest.writeString(absoluteRmp);
                dest.writeString(downloadPath);
            }
        }
    }
}
