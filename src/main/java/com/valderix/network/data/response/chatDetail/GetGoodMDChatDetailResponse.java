/*
 * Holds the chat-detail response: background colour and logo, a reply flag, sid, and a list of
 * chat messages. Each message can have media, a sender and recipient, a survey and a parent
 * message. LoganSquare annotations name the JSON keys that the two mapper classes read and write.
 * ChatsBean and MediaBean also implement Parcelable so a message can pass through an Android
 * Parcel. Each writeToParcel and its Parcel constructor must handle fields in the same order and
 * with matching types, because a Parcel carries no field names.
 */
package com.valderix.network.data.response.chatDetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.data.response.SurveyResponse;

import java.util.List;

/**
 * Extends BaseResponseModel, whose mapper fills and writes the inherited fields alongside those
 * below.
 */
@JsonObject
public class GetGoodMDChatDetailResponse extends BaseResponseModel {

    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "status")
    public BaseResponseModel.Status status;
    @JsonField(name = "bgColour")
    public String bgColour;
    @JsonField(name = "bgLogo")
    public String bgLogo;
    /**
     * Left false and 0 when the key is absent or unconvertible, and always written back.
     */
    @JsonField(name = "replyAllowed")
    public boolean replyAllowed;
    @JsonField(name = "sid")
    public int sid;
    /**
     * Null unless the JSON value is an array; an empty array gives an empty list.
     */
    @JsonField(name = "chats")
    public List<ChatsBean> chats;

    // The "data" object is parsed but none of its fields are mapped.
    @JsonObject
    public static class DataBean {

    }

    /**
     * Only part of the message crosses a Parcel: actionTypesAvail, reactActionType and survey are
     * not written, so an unparcelled copy has them null.
     */
    @JsonObject
    public static class ChatsBean implements Parcelable {

        @JsonField(name = "created")
        public long created;
        @JsonField(name = "readTime")
        public String readTime;
        @JsonField(name = "deliveredTime")
        public String deliveredTime;
        @JsonField(name = "read")
        public boolean read;
        @JsonField(name = "from")
        public GoodMDChatUser from;
        @JsonField(name = "to")
        public GoodMDChatUser to;
        @JsonField(name = "body")
        public String body;
        @JsonField(name = "media")
        public MediaBean media;
        @JsonField(name = "code")
        public String code;
        @JsonField(name = "conversationCode")
        public String conversationCode;
        /**
         * A reply can hold its parent message here; it is nested in JSON and parcelled recursively
         * through this class's CREATOR.
         */
        @JsonField(name = "parentChat")
        public ChatsBean parentChat;
        @JsonField(name = "reactActionType")
        public String reactActionType;
        @JsonField(name = "survey")
        public SurveyResponse.Survey survey;
        @JsonField(name = "deleted")
        public boolean deleted;
        @JsonField(name = "actionTypesAvail")
        public List<String> actionTypesAvail;


        /**
         * The mappers need this no-argument constructor to create an instance before filling it.
         */
        public ChatsBean() {
        }

        @JsonObject
        public static class MediaBean implements Parcelable {

            @JsonIgnore
            public long startVideoFrom = 0;

            @JsonField(name = "mediaPath")
            public String mediaPath;
            @JsonField(name = "thumbnailPath")
            public String thumbnailPath;
            @JsonField(name = "relativeMediaPath")
            public String relativeMediaPath;
            @JsonField(name = "relativeThumbnailPath")
            public String relativeThumbnailPath;
            @JsonField(name = "mediaType")
            public String mediaType;
            @JsonField(name = "mimeType")
            public String mimeType;
            @JsonField(name = "source")
            public String source;
            @JsonField(name = "duration")
            public int duration;

            public MediaBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Field order is mediaPath, mediaType, mimeType, source, duration, then the three
             * remaining paths, and the Parcel constructor must read in the same order; a swap
             * would assign values to the wrong fields.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.mediaPath);
                dest.writeString(this.mediaType);
                dest.writeString(this.mimeType);
                dest.writeString(this.source);
                dest.writeInt(this.duration);
                dest.writeString(this.thumbnailPath);
                dest.writeString(this.relativeMediaPath);
                dest.writeString(this.relativeThumbnailPath);
            }

            protected MediaBean(Parcel in) {
                this.mediaPath = in.readString();
                this.mediaType = in.readString();
                this.mimeType = in.readString();
                this.source = in.readString();
                this.duration = in.readInt();
                this.thumbnailPath = in.readString();
                this.relativeMediaPath = in.readString();
                this.relativeThumbnailPath = in.readString();
            }

            /**
             * Android looks up this static CREATOR to rebuild MediaBean from a Parcel; newArray
             * only allocates an array of nulls.
             */
            public static final Parcelable.Creator<MediaBean> CREATOR = new Parcelable.Creator<MediaBean>() {
                @Override
                public MediaBean createFromParcel(Parcel source) {
                    return new MediaBean(source);
                }

                @Override
                public MediaBean[] newArray(int size) {
                    return new MediaBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Booleans go out as one byte, 1 or 0. Nested objects use writeParcelable, which also
         * writes the class name, and for a null reference writes a marker that reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(this.body);
            dest.writeLong(this.created);
            dest.writeString(this.readTime);
            dest.writeString(this.deliveredTime);
            dest.writeParcelable(this.media, flags);
            dest.writeParcelable(this.from, flags);
            dest.writeParcelable(this.to, flags);
            dest.writeByte(read ? (byte) 1 : (byte) 0);
            dest.writeString(this.code);
            dest.writeParcelable(this.parentChat, flags);
            dest.writeString(this.conversationCode);
            dest.writeByte(deleted ? (byte) 1 : (byte) 0);
        }

        /**
         * Must mirror writeToParcel step by step; each readParcelable is given a class loader that
         * can find the nested class, and any byte other than 0 reads as true.
         */
        protected ChatsBean(Parcel in) {

            this.body = in.readString();
            this.created = in.readLong();
            this.readTime = in.readString();
            this.deliveredTime = in.readString();
            this.media = in.readParcelable(MediaBean.class.getClassLoader());
            this.from = in.readParcelable(GoodMDChatUser.class.getClassLoader());
            this.to = in.readParcelable(GoodMDChatUser.class.getClassLoader());
            this.read = in.readByte() != 0;
            this.code = in.readString();
            this.parentChat = in.readParcelable(ChatsBean.class.getClassLoader());
            this.conversationCode = in.readString();
            this.deleted = in.readByte() != 0;
        }

        /**
         * Found through reflection when a ChatsBean is read from a Parcel, including the nested
         * parentChat.
         */
        public static final Creator<ChatsBean> CREATOR = new Creator<ChatsBean>() {
            @Override
            public ChatsBean createFromParcel(Parcel source) {
                return new ChatsBean(source);
            }

            @Override
            public ChatsBean[] newArray(int size) {
                return new ChatsBean[size];
            }
        };
    }
}
