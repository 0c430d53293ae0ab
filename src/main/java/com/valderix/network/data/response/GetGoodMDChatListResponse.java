/*
 * Declares the LoganSquare models for the chat-list response: the top-level response with its
 * chat, follower and suggested-user lists and two counts, each chat entry, that entry's last
 * message, and the message sender. The @JsonField names must match the keys handled by the mapper
 * classes, which read and write these public fields directly.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;

import java.util.List;

@JsonObject
public class GetGoodMDChatListResponse extends BaseResponseModel {

	/**
	 * Stays null, not empty, when the key is missing or its value is not an array.
	 */
	@JsonField(name = "chats")
	public List<ChatsBean> chats;
	@JsonField(name = "data")
	public DataBean data;
	@JsonField(name = "followers")
	public List<GoodMDChatUser> followers;
	@JsonField(name = "status")
	public BaseResponseModel.Status status;
	@JsonField(name = "suggested")
	public List<GoodMDChatUser> suggested;
	/**
	 * Primitive counts default to 0 when absent from the JSON.
	 */
	@JsonField(name = "suggestedCount")
	public int suggestedCount;
	@JsonField(name = "unreadChatCount")
	public int unreadChatCount;

	/**
	 * Declares no fields, so a "data" value carries no content into this model.
	 */
	@JsonObject
	public static class DataBean {
	}

	@JsonObject
	public static class ChatsBean {
		@JsonField(name = "conversationCode")
		public String conversationCode;
		@JsonField(name = "lastMessageDetail")
		public LastMessageDetailBean lastMessageDetail;
		@JsonField(name = "unreadMessageCount")
		public int unreadMessageCount;
		@JsonField(name = "user")
		public GoodMDChatUser user;

		@JsonObject
		public static class LastMessageDetailBean {
			@JsonField(name = "body")
			public String body;
			@JsonField(name = "code")
			public String code;
			/**
			 * Held as long so values above 2147483647 are kept.
			 */
			@JsonField(name = "created")
			public long created;
			@JsonField(name = "deleted")
			public boolean deleted;
			@JsonField(name = "deliveredTime")
			public String deliveredTime;
			@JsonField(name = "from")
			public FromBean from;
			@JsonField(name = "media")
			public GetGoodMDChatDetailResponse.ChatsBean.MediaBean media;
			/**
			 * Typed as Object, so callers must cast or inspect whatever the Object mapper
			 * produced.
			 */
			@JsonField(name = "parentChat")
			public Object parentChat;
			@JsonField(name = "read")
			public boolean read;
			@JsonField(name = "readTime")
			public String readTime;
			@JsonField(name = "to")
			public Object to;

			/**
			 * Sender profile of the last message; its int and boolean fields keep Java's defaults
			 * of 0 and false when their keys are absent.
			 */
			@JsonObject
			public static class FromBean {
				@JsonField(name = "city")
				public String city;
				@JsonField(name = "country")
				public String country;
				@JsonField(name = "firstName")
				public String firstName;
				@JsonField(name = "followerCount")
				public int followerCount;
				@JsonField(name = "gender")
				public String gender;
				@JsonField(name = "lastName")
				public String lastName;
				@JsonField(name = "name")
				public String name;
				@JsonField(name = "nameInitials")
				public String nameInitials;
				@JsonField(name = "namePrefix")
				public String namePrefix;
				@JsonField(name = "networkAllowed")
				public boolean networkAllowed;
				@JsonField(name = "networkUserId")
				public int networkUserId;
				@JsonField(name = "nwNuxCompleted")
				public boolean nwNuxCompleted;
				@JsonField(name = "personId")
				public String personId;
				@JsonField(name = "personUid")
				public String personUid;
				@JsonField(name = "postCount")
				public int postCount;
				@JsonField(name = "preSlugUrl")
				public String preSlugUrl;
				@JsonField(name = "profilePicUrl")
				public String profilePicUrl;
				@JsonField(name = "specialityName")
				public String specialityName;
				@JsonField(name = "title")
				public String title;
				@JsonField(name = "userId")
				public int userId;
				@JsonField(name = "username")
				public String username;
			}
		}
	}
}
