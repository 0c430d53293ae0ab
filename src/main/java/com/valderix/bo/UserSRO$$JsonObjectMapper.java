/*
 * Converts UserSRO to and from JSON with Jackson's streaming API for LoganSquare. parse steps
 * through the keys of one JSON object and hands each value to parseField, which sets the public
 * field of the same name and ignores unknown keys; serialize writes those fields back under the
 * same keys.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserSRO$$JsonObjectMapper extends JsonMapper<UserSRO> {
	@Override
	public UserSRO parse(JsonParser jp) throws IOException {
		com.valderix.bo.UserSRO instance = new com.valderix.bo.UserSRO();
		if (jp.getCurrentToken() == null) {
			jp.nextToken();
		}
		// A top-level value that is not an object, such as an array, is skipped and yields null
		// rather than an empty UserSRO.
		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
			jp.skipChildren();
			return null;
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			jp.nextToken();
			parseField(instance, fieldName, jp);
			// When the value is a nested object or array that parseField left unread, this moves
			// to its end so the next loop pass reads the following key; scalars are unaffected.
			jp.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(com.valderix.bo.UserSRO instance, String fieldName, JsonParser jp) throws IOException {
		if ("email".equals(fieldName)) {
			instance.email = jp.getValueAsString(null);
		} else if ("firstName".equals(fieldName)) {
			instance.firstName = jp.getValueAsString(null);
		} else if ("gender".equals(fieldName)) {
			instance.gender = jp.getValueAsString(null);
		} else if ("id".equals(fieldName)) {
			// getValueAsInt converts a numeric string such as "42" to 42 and falls back to 0 for
			// null or non-numeric values.
			instance.id = jp.getValueAsInt();
		} else if ("lastName".equals(fieldName)) {
			instance.lastName = jp.getValueAsString(null);
		} else if ("medicalRegistrationNumber".equals(fieldName)) {
			instance.medicalRegistrationNumber = jp.getValueAsString(null);
		} else if ("mobile".equals(fieldName)) {
			instance.mobile = jp.getValueAsString(null);
		} else if ("namePrefix".equals(fieldName)) {
			instance.namePrefix = jp.getValueAsString(null);
		}
	}

	@Override
	public void serialize(UserSRO object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		if (object.email != null) {
			jgen.writeStringField("email", object.email);
		}
		if (object.firstName != null) {
			jgen.writeStringField("firstName", object.firstName);
		}
		if (object.gender != null) {
			jgen.writeStringField("gender", object.gender);
		}
		// id is written even when unset, as 0, because an int has no null; null strings are left
		// out.
		jgen.writeNumberField("id", object.id);
		if (object.lastName != null) {
			jgen.writeStringField("lastName", object.lastName);
		}
		if (object.medicalRegistrationNumber != null) {
			jgen.writeStringField("medicalRegistrationNumber", object.medicalRegistrationNumber);
		}
		if (object.mobile != null) {
			jgen.writeStringField("mobile", object.mobile);
		}
		if (object.namePrefix != null) {
			jgen.writeStringField("namePrefix", object.namePrefix);
		}
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}
}
