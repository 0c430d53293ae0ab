/*
 * Converts CommentBean objects to and from JSON with the Jackson streaming API, in the form
 * LoganSquare mappers take. parse walks one JSON object token by token and hands each key to
 * parseField, which fills the matching bean field and passes nested objects and arrays to the
 * mappers held in the static fields. serialize writes the fields back in a fixed order. Replies
 * are CommentBean objects themselves, so both directions recurse through the same mapper for
 * nested reply lists. Unknown keys are skipped, and null strings, objects and lists are left out
 * of the output, while numbers and booleans are always written.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CommentBean$$JsonObjectMapper extends JsonMapper<CommentBean> {
	private static final JsonMapper<LikedInteractionsBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_LIKEDINTERACTIONSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(LikedInteractionsBean.class);
	private static final JsonMapper<PostMediaBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_POSTMEDIABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(PostMediaBean.class);
	/**
	 * Mapper for CommentBean itself, so each entry of the replies array is parsed and written with
	 * the same rules as the top-level comment.
	 */
	private static final JsonMapper<CommentBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(CommentBean.class);
	private static final JsonMapper<UserInfoBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfoBean.class);

	/**
	 * Expects the parser to be positioned at, or just before, the object's START_OBJECT. Returns a
	 * new bean, or returns null after skipping the value when it is not an object, for example a
	 * JSON null.
	 */
	@Override
	public CommentBean parse(JsonParser jsonParser) throws IOException {
		CommentBean instance = new CommentBean();
		// A fresh parser has no current token yet, so it is advanced once to reach the first token
		// of the input.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass reads one FIELD_NAME token. The loop stops at this object's own END_OBJECT
		// because every nested value is fully consumed inside the body.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			// Moves from the key onto its value, so parseField sees the value as the current
			// token.
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// For an unknown key whose value is an object or array, this skips the whole subtree.
			// After a scalar, or after a value already read to its end token, it does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	/**
	 * Fills only the field whose JSON key matches exactly, including case. Any other key leaves
	 * the bean unchanged.
	 */
	@Override
	public void parseField(CommentBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("actionIconURL".equals(fieldName)) {
			// A JSON null or a structured value yields the null default here. Numbers and booleans
			// come back as their text.
			instance.actionIconURL = jsonParser.getValueAsString(null);
		} else if ("code".equals(fieldName)) {
			instance.code = jsonParser.getValueAsString(null);
		} else if ("commentType".equals(fieldName)) {
			instance.commentType = jsonParser.getValueAsString(null);
		} else if ("created".equals(fieldName)) {
			instance.created = jsonParser.getValueAsString(null);
		} else if ("likeCount".equals(fieldName)) {
			// Jackson coercion applies: a numeric string converts, while null or an unconvertible
			// value gives 0. The boolean reads below give false in the same cases.
			instance.likeCount = jsonParser.getValueAsInt();
		} else if ("liked".equals(fieldName)) {
			instance.liked = jsonParser.getValueAsBoolean();
		} else if ("likedInteractions".equals(fieldName)) {
			// Any value other than an array, a JSON null included, sets the list to null instead
			// of keeping its earlier value.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<LikedInteractionsBean> collection1 = new ArrayList<LikedInteractionsBean>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// The element mapper returns null for a null array entry, and that null is
					// kept in the list.
					LikedInteractionsBean value1 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_LIKEDINTERACTIONSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
					collection1.add(value1);
				}
				instance.likedInteractions = collection1;
			} else {
				instance.likedInteractions = null;
			}
		} else if ("media".equals(fieldName)) {
			// A value that is not an object gives null through the nested mapper's parse.
			instance.media = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_POSTMEDIABEAN__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("pinned".equals(fieldName)) {
			instance.pinned = jsonParser.getValueAsBoolean();
		} else if ("postCode".equals(fieldName)) {
			instance.postCode = jsonParser.getValueAsString(null);
		} else if ("replies".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<CommentBean> collection2 = new ArrayList<CommentBean>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// Replies may hold further replies, so the recursion goes as deep as the JSON
					// nesting.
					CommentBean value2 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER.parse(jsonParser);
					collection2.add(value2);
				}
				instance.replies = collection2;
			} else {
				instance.replies = null;
			}
		} else if ("replyCount".equals(fieldName)) {
			instance.replyCount = jsonParser.getValueAsInt();
		} else if ("richComment".equals(fieldName)) {
			instance.richComment = jsonParser.getValueAsString(null);
		} else if ("userInfo".equals(fieldName)) {
			instance.userInfo = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
		}
	}

	/**
	 * With writeStartAndEnd false, only the fields are written, so a caller can place them inside
	 * an object it has already opened.
	 */
	@Override
	public void serialize(CommentBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// A null string is left out entirely rather than written as JSON null, so parsing the
		// output leaves that field null again.
		if (object.actionIconURL != null) {
			jsonGenerator.writeStringField("actionIconURL", object.actionIconURL);
		}
		if (object.code != null) {
			jsonGenerator.writeStringField("code", object.code);
		}
		if (object.commentType != null) {
			jsonGenerator.writeStringField("commentType", object.commentType);
		}
		if (object.created != null) {
			jsonGenerator.writeStringField("created", object.created);
		}
		// Primitives have no null state, so likeCount and liked are always emitted, as 0 and false
		// when unset.
		jsonGenerator.writeNumberField("likeCount", object.likeCount);
		jsonGenerator.writeBooleanField("liked", object.liked);
		List<LikedInteractionsBean> llikedInteractions = object.likedInteractions;
		if (llikedInteractions != null) {
			jsonGenerator.writeFieldName("likedInteractions");
			jsonGenerator.writeStartArray();
			for (LikedInteractionsBean element : llikedInteractions) {
				// Null list entries are dropped on output: a list [a, null, b] is written as two
				// objects and reads back with two elements.
				if (element != null) {
					COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_LIKEDINTERACTIONSBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.media != null) {
			jsonGenerator.writeFieldName("media");
			COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_POSTMEDIABEAN__JSONOBJECTMAPPER.serialize(object.media, jsonGenerator, true);
		}
		jsonGenerator.writeBooleanField("pinned", object.pinned);
		if (object.postCode != null) {
			jsonGenerator.writeStringField("postCode", object.postCode);
		}
		List<CommentBean> lreplies = object.replies;
		if (lreplies != null) {
			jsonGenerator.writeFieldName("replies");
			jsonGenerator.writeStartArray();
			for (CommentBean element : lreplies) {
				if (element != null) {
					COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_COMMENTBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		jsonGenerator.writeNumberField("replyCount", object.replyCount);
		if (object.richComment != null) {
			jsonGenerator.writeStringField("richComment", object.richComment);
		}
		if (object.userInfo != null) {
			jsonGenerator.writeFieldName("userInfo");
			COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER.serialize(object.userInfo, jsonGenerator, true);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
