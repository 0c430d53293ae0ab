/*
 * Reads and writes a NewPostInteractionUsersResponse as JSON using Jackson's streaming API. parse
 * expects an object, reads it key by key and lets parseField store each recognised value,
 * delegating nested values to mappers kept in static constants; unknown keys are skipped.
 * serialize emits the non-null fields in a fixed order, with the userInfo list written as an array
 * of objects.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.response.newFeedInteraction.StatusBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NewPostInteractionUsersResponse$$JsonObjectMapper extends JsonMapper<NewPostInteractionUsersResponse> {
	/**
	 * Looked up once per class load and shared across every parse and serialize call.
	 */
	private static final JsonMapper<StatusBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(StatusBean.class);
	private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
	private static final JsonMapper<UserInfoBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfoBean.class);
	private static final JsonMapper<DataBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(DataBean.class);

	@Override 
	public NewPostInteractionUsersResponse parse(JsonParser jsonParser) throws IOException {
		NewPostInteractionUsersResponse instance = new NewPostInteractionUsersResponse();
		// Steps onto the first token only when the parser has not been advanced yet, so nested use
		// keeps the caller's position.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Input whose root is not an object returns null; skipChildren moves past an array root.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Moves past an object or array value left unread, e.g. under an unrecognised key, so
			// the next nextToken returns a key or END_OBJECT.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(NewPostInteractionUsersResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("data".equals(fieldName)) {
			instance.data = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("sid".equals(fieldName)) {
			instance.sid = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
		} else if ("status".equals(fieldName)) {
			instance.status = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("userInfo".equals(fieldName)) {
			// Anything other than an array, including JSON null, sets userInfo to null; elements
			// that parse to null are kept, so [{...}, null] yields a list of two.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<UserInfoBean> collection1 = new ArrayList<UserInfoBean>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					UserInfoBean value1 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
					collection1.add(value1);
				}
				instance.userInfo = collection1;
			} else {
				instance.userInfo = null;
			}
		}
	}

	@Override
	public void serialize(NewPostInteractionUsersResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// With writeStartAndEnd false, these fields are added to an object the caller has already
		// opened.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.data != null) {
			jsonGenerator.writeFieldName("data");
			COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
		}
		Object sid = object.sid;
		if (sid != null) {
			jsonGenerator.writeFieldName("sid");
			COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(sid, jsonGenerator, true);
		}
		if (object.status != null) {
			jsonGenerator.writeFieldName("status");
			COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
		}
		List<UserInfoBean> lslocaluserInfo = object.userInfo;
		if (lslocaluserInfo != null) {
			jsonGenerator.writeFieldName("userInfo");
			jsonGenerator.writeStartArray();
			for (UserInfoBean element1 : lslocaluserInfo) {
				// Null users are skipped on output, so a parsed list with a null entry comes back
				// shorter.
				if (element1 != null) {
					COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
