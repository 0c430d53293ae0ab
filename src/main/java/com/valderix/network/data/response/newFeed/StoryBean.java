/*
 * Holds one feed story parsed from JSON and carries it between Android components as a Parcelable.
 * Fields marked JsonField are filled and written by the LoganSquare mapper, while JsonIgnore
 * fields hold client-side state. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. They cover only a subset of the JSON fields, so the others come back
 * at their defaults after parcelling.
 */
package com.valderix.network.data.response.newFeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.network.data.response.NewSwanContentResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonObject
public class StoryBean
        extends NewBaseFeedModel
        implements Parcelable
{

    /**
     * Stays an empty string when the JSON omits the key. An explicit JSON null or other non-string
     * value sets it to null during parsing.
     */
    @JsonField(name = "clickURL")
    public String clickURL = "";

    /**
     * Shares the JSON name swanResponse with swanContentBean below; parsing fills swanContentBean
     * from that key. This field is not parcelled.
     */
    @JsonField(name = "swanResponse")
    public Object swanResponse;

    @JsonField(name = "source")
    public String source;

    @JsonField(name = "sourceUrl")
    public String sourceUrl;

    @JsonField(name = "swanResponse")
    public NewSwanContentResponse.SwanContentBean swanContentBean;

    @JsonField(name = "pymk")
    public PYMK pymk;

    @JsonField(name = "postThumbnailUrl")
    public String postThumbnailUrl;

    @JsonField(name = "showCommentBox")
    public boolean showCommentBox;

    @JsonField(name = "easyComments")
    public List<String> easyComments;

    @JsonField(name = "webinarUrl")
    public String webinarUrl;

    @JsonField(name = "webinarTitle")
    public String webinarTitle;

    @JsonField(name = "views")
    public int views;

    @JsonField(name = "webinarOn")
    public long webinarOn;


    /**
     * Starts as an empty map, but the mapper replaces it with null when the key holds a non-object
     * value. writeToParcel treats null as empty.
     */
    @JsonField(name = "keywordIdToKeyword")
    public Map<String, String> keywordIdToKeyword = new HashMap<>();

    /**
     * start, end and pollOptionSelected appear neither in JSON nor in the parcel. They come back
     * as 0, 0 and -1 after every parse or unparcel.
     */
    @JsonIgnore
    public int start;

    @JsonIgnore
    public int end;

    /**
     * Not part of the JSON, but it is parcelled, so it survives a Parcel round trip.
     */
    @JsonIgnore
    public String actionIconURL;

    @JsonField(name = "postCode")
    public String postCode;
    @JsonField(name = "anonymous")
    public boolean anonymous;
    @JsonField(name = "postedBy")
    public UserInfoBean postedBy;
    @JsonField(name = "postType")
    public String postType;
    @JsonField(name = "title")
    public String title;
    @JsonField(name = "richText")
    public String richText;
    @JsonField(name = "parentPost")
    public StoryBean parentPost;
    @JsonField(name = "likeCount")
    public int likeCount;
    @JsonField(name = "sharedCount")
    public int sharedCount;
    @JsonField(name = "commentCount")
    public int commentCount;
    @JsonField(name = "replyCount")
    public int replyCount;
    @JsonField(name = "externalLinkPresent")
    public boolean externalLinkPresent;
    @JsonField(name = "externalContent")
    public ExternalContentBean externalContent;
    @JsonField(name = "liveDate")
    public String liveDate;
    @JsonField(name = "alreadyLiked")
    public boolean alreadyLiked;
    @JsonField(name = "voteCount")
    public int voteCount;
    @JsonField(name = "postMedia")
    public List<PostMediaBean> postMedia;
    @JsonField(name = "selectiveComments")
    public List<CommentBean> selectiveComments;
    @JsonField(name = "voted")
    public boolean voted;
    @JsonField(name = "pollInfo")
    public PollIfoBean pollInfo;
    @JsonIgnore
    public int pollOptionSelected = -1;

    /**
     * The mapper's parse creates instances through this no-arg constructor and then assigns the
     * fields directly.
     */
    public StoryBean()
    {
    }

    @Override
    public int getType()
    {
        return 958;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This write order is the wire format. Each value must be read back at the same position
        // in StoryBean(Parcel), or every later field is misread.
        dest.writeString(this.postCode);
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.postedBy, flags);
        dest.writeString(this.postType);
        dest.writeString(this.title);
        dest.writeString(this.richText);
        // The parent story is written recursively through its own writeToParcel. A null parent is
        // recorded so that it reads back as null.
        dest.writeParcelable(this.parentPost, flags);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.sharedCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.replyCount);
        dest.writeByte(this.externalLinkPresent ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.externalContent, flags);
        // The JSON mapper may leave the map null; write it as empty then
        if (this.keywordIdToKeyword == null)
        {
            dest.writeInt(0);
        }
        else
        {
            dest.writeInt(this.keywordIdToKeyword.size());
            for (Map.Entry<String, String> entry : this.keywordIdToKeyword.entrySet())
            {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeString(this.liveDate);
        dest.writeByte(this.alreadyLiked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.voteCount);
        // writeTypedList marks a null list differently from an empty one, so createTypedArrayList
        // returns null for it on the reading side.
        dest.writeTypedList(this.postMedia);
        dest.writeString(this.clickURL);
        dest.writeTypedList(this.selectiveComments);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.source);
        dest.writeParcelable(this.swanContentBean, flags);
        dest.writeByte(this.showCommentBox ? (byte) 1 : (byte) 0);
        dest.writeString(this.actionIconURL);
        dest.writeParcelable(this.pollInfo, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them and is reached through
     * CREATOR.
     */
    protected StoryBean(Parcel in)
    {
        this.postCode = in.readString();
        this.anonymous = in.readByte() != 0;
        this.postedBy = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.postType = in.readString();
        this.title = in.readString();
        this.richText = in.readString();
        this.parentPost = in.readParcelable(StoryBean.class.getClassLoader());
        this.likeCount = in.readInt();
        this.sharedCount = in.readInt();
        this.commentCount = in.readInt();
        this.replyCount = in.readInt();
        this.externalLinkPresent = in.readByte() != 0;
        this.externalContent = in.readParcelable(ExternalContentBean.class.getClassLoader());
        int keywordIdToKeywordSize = in.readInt();
        // A null map was written with size 0, so it comes back as an empty map, never null. For a
        // size of 2, the loop reads key, value, key, value.
        this.keywordIdToKeyword = new HashMap<String, String>(keywordIdToKeywordSize);
        for (int i = 0; i < keywordIdToKeywordSize; i++)
        {
            String key = in.readString();
            String value = in.readString();
            this.keywordIdToKeyword.put(key, value);
        }
        this.liveDate = in.readString();
        this.alreadyLiked = in.readByte() != 0;
        this.voteCount = in.readInt();
        this.postMedia = in.createTypedArrayList(PostMediaBean.CREATOR);
        this.clickURL = in.readString();
        this.selectiveComments = in.createTypedArrayList(CommentBean.CREATOR);
        this.sourceUrl = in.readString();
        this.source = in.readString();
        this.swanContentBean = in.readParcelable(NewSwanContentResponse.SwanContentBean.class.getClassLoader());
        this.showCommentBox = in.readByte() != 0;
        this.actionIconURL = in.readString();
        this.pollInfo = in.readParcelable(PollIfoBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this creator. Android uses it to rebuild StoryBean instances and arrays,
     * including the nested parentPost read through readParcelable.
     */
    public static final Parcelable.Creator<StoryBean> CREATOR = new Parcelable.Creator<StoryBean>()
    {
        @Override
        public StoryBean createFromParcel(Parcel source)
        {
            return new StoryBean(source);
        }

        @Override
        public StoryBean[] newArray(int size)
        {
            return new StoryBean[size];
        }
    };
}
