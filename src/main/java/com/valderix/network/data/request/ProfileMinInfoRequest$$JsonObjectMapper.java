/*
 * Maps ProfileMinInfoRequest to and from JSON: personUid and username are read and written here,
 * and every other key goes to the BaseServiceRequest mapper. Either field may be absent, and a
 * null field is left out on write, so a request with only username set sends no personUid key.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProfileMinInfoRequest$$JsonObjectMapper extends JsonMapper<ProfileMinInfoRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public ProfileMinInfoRequest parse(JsonParser jsonParser) throws IOException {
    ProfileMinInfoRequest instance = new ProfileMinInfoRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key, moves to its value and fills the instance; skipChildren afterwards
    // jumps over an object or array value that parseField did not consume, so the next pass lands
    // on a key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileMinInfoRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("personUid".equals(fieldName)) {
      // getValueAsString turns a number or boolean into its text, so a personUid of 42 becomes
      // "42"; a JSON null gives null.
      instance.personUid = jsonParser.getValueAsString(null);
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ProfileMinInfoRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.personUid != null) {
      jsonGenerator.writeStringField("personUid", object.personUid);
    }
    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
