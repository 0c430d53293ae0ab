/*
 * Converts a PYMK to and from JSON with Jackson's streaming parser and generator. parse requires
 * an object and hands each key with its value to parseField, which stores three plain strings
 * directly and builds the pymk list through a cached user mapper; unknown keys are skipped.
 * serialize writes the non-null fields in a fixed order.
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

public final class PYMK$$JsonObjectMapper extends JsonMapper<PYMK> {
	private static final JsonMapper<UserInfoBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfoBean.class);

	@Override 
	public PYMK parse(JsonParser jsonParser) throws IOException {
		PYMK instance = new PYMK();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A root that is not an object gives null; an array root is skipped past first.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips a nested value parseField did not read so the loop stays on key boundaries.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(PYMK instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("pageType".equals(fieldName)) {
			// A scalar is kept as its text, e.g. true becomes "true"; a JSON null gives null.
			instance.pageType = jsonParser.getValueAsString(null);
		} else if ("pymk".equals(fieldName)) {
			// A non-array value, such as JSON null, sets pymk to null; null elements from the user
			// mapper are kept in the list.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<UserInfoBean> collection1 = new ArrayList<UserInfoBean>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					UserInfoBean value1 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
					collection1.add(value1);
				}
				instance.pymk = collection1;
			} else {
				instance.pymk = null;
			}
		} else if ("sourceOS".equals(fieldName)) {
			instance.sourceOS = jsonParser.getValueAsString(null);
		} else if ("trackerCode".equals(fieldName)) {
			instance.trackerCode = jsonParser.getValueAsString(null);
		}
	}

	@Override
	public void serialize(PYMK object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		String pageType = object.pageType;
		if (pageType != null) {
			jsonGenerator.writeStringField("pageType", pageType);
		}
		List<UserInfoBean> lslocalpymk = object.pymk;
		if (lslocalpymk != null) {
			jsonGenerator.writeFieldName("pymk");
			jsonGenerator.writeStartArray();
			for (UserInfoBean element1 : lslocalpymk) {
				// Null users are left out, so a list read from [{...}, null] is written back with
				// one element.
				if (element1 != null) {
					COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		String sourceOS = object.sourceOS;
		if (sourceOS != null) {
			jsonGenerator.writeStringField("sourceOS", sourceOS);
		}
		String trackerCode = object.trackerCode;
		if (trackerCode != null) {
			jsonGenerator.writeStringField("trackerCode", trackerCode);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
