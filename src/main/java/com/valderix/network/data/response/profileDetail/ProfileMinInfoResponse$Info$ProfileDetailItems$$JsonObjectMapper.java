/*
 * Reads and writes one profileDetailItems entry, an object holding the icon and desc strings.
 * Parsing uses the same token walk as the Info mapper: a non-object value gives null, and nested
 * values under unknown keys are skipped.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProfileMinInfoResponse$Info$ProfileDetailItems$$JsonObjectMapper extends JsonMapper<ProfileMinInfoResponse.Info.ProfileDetailItems> {

  @Override
  public ProfileMinInfoResponse.Info.ProfileDetailItems parse(JsonParser jsonParser) throws IOException {
    ProfileMinInfoResponse.Info.ProfileDetailItems instance = new ProfileMinInfoResponse.Info.ProfileDetailItems();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn reads the value token after the field name, so parseField sees the value itself.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An object or array value is stepped over here as a whole. This covers unknown keys, and
      // also icon or desc when they hold a structure rather than a string.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileMinInfoResponse.Info.ProfileDetailItems instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Any other key is ignored. A JSON null or a non-scalar value sets the field to null.
    if ("icon".equals(fieldName)) {
      instance.icon = jsonParser.getValueAsString(null);
    } else if ("desc".equals(fieldName)) {
      instance.desc = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ProfileMinInfoResponse.Info.ProfileDetailItems object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted, so an entry with both fields null writes {} when writeStartAndEnd
    // is true.
    if (object.icon != null) {
      jsonGenerator.writeStringField("icon", object.icon);
    }
    if (object.desc != null) {
      jsonGenerator.writeStringField("desc", object.desc);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
