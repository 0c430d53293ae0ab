/*
 * Holds one comment or reply from a feed response. LoganSquare fills the @JsonField fields from
 * JSON, while the @JsonIgnore fields are set only by app code. The class is also Parcelable, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order; one
 * mismatch shifts every later value. getType picks its code from isReply alone.
 */
package com.valderix.network.data.response.newFeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class CommentBean extends NewBaseFeedModel implements Parcelable {
    @JsonField(name = "actionIconURL")
    public String actionIconURL;
    @JsonField(name = "code")
    public String code;
    @JsonField(name = "commentType")
    public String commentType;
    @JsonField(name = "created")
    public String created;
    @JsonField(name = "likeCount")
    public int likeCount;
    @JsonField(name = "liked")
    public boolean liked;
    @JsonField(name = "likedInteractions")
    public List<LikedInteractionsBean> likedInteractions;
    @JsonField(name = "media")
    public PostMediaBean media;
    @JsonField(name = "pinned")
    public boolean pinned;
    @JsonField(name = "postCode")
    public String postCode;
    @JsonField(name = "replies")
    public List<CommentBean> replies;
    @JsonField(name = "replyCount")
    public int replyCount;
    @JsonField(name = "richComment")
    public String richComment;
    @JsonField(name = "userInfo")
    public UserInfoBean userInfo;
    /**
     * Not part of the JSON. It selects the type code in getType and is carried through parcelling.
     */
    @JsonIgnore
    public boolean isReply;
    @JsonIgnore
    public String commentCode;

    @JsonIgnore
    public String contentType;
    /**
     * Not written to the Parcel, so a bean rebuilt from a Parcel always has this false.
     */
    @JsonIgnore
    public boolean isPostDetail;

    public CommentBean() {
        this.isReply = false;
        this.contentType = "";
        this.isPostDetail = false;
    }

    /**
     * Sets the same defaults as the no-arg constructor, then overwrites isReply and contentType
     * from the Parcel. contentType reads back null if null was written.
     */
    protected CommentBean(Parcel in) {
        this.isReply = false;
        this.contentType = "";
        this.isPostDetail = false;

        code = in.readString();
        postCode = in.readString();
        userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        richComment = in.readString();
        likeCount = in.readInt();
        replyCount = in.readInt();
        commentType = in.readString();
        media = in.readParcelable(PostMediaBean.class.getClassLoader());
        created = in.readString();
        liked = in.readByte() != 0;
        actionIconURL = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // list stays null across parcelling.
        likedInteractions = in.createTypedArrayList(LikedInteractionsBean.CREATOR);
        // Nested replies are rebuilt recursively through this class's own CREATOR.
        replies = in.createTypedArrayList(CommentBean.CREATOR);
        isReply = in.readByte() != 0;
        commentCode = in.readString();
        contentType = in.readString();
        pinned = in.readByte() != 0;
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    /**
     * The result depends only on isReply; none of the JSON fields affect it.
     */
    @Override
    public int getType() {
        if (isReply)
            return 973;
        else
            return 114;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. Each boolean goes as
     * one byte, 1 for true and 0 for false. isPostDetail is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(postCode);
        dest.writeParcelable(userInfo, flags);
        dest.writeString(richComment);
        dest.writeInt(likeCount);
        dest.writeInt(replyCount);
        dest.writeString(commentType);
        dest.writeParcelable(media, flags);
        dest.writeString(created);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeString(actionIconURL);
        dest.writeTypedList(likedInteractions);
        dest.writeTypedList(replies);
        dest.writeByte((byte) (isReply ? 1 : 0));
        dest.writeString(commentCode);
        dest.writeString(contentType);
        dest.writeByte((byte) (pinned ? 1 : 0));
    }
}
