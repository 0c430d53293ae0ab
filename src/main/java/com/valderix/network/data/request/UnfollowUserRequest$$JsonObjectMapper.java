/*
 * Converts UnfollowUserRequest to and from JSON. parse reads one object key by key through
 * parseField, which sets the two string fields and defers any other key to the shared
 * BaseServiceRequest mapper. serialize writes the strings that are set, followed by the parent's
 * fields.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UnfollowUserRequest$$JsonObjectMapper extends JsonMapper<UnfollowUserRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public UnfollowUserRequest parse(JsonParser jsonParser) throws IOException {
    UnfollowUserRequest instance = new UnfollowUserRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a bare value, is skipped whole and gives
    // null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UnfollowUserRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("reason".equals(fieldName)) {
      // A JSON null or a nested object gives null here, because getValueAsString falls back to the
      // given default.
      instance.reason = jsonParser.getValueAsString(null);
    } else if ("userUidToUnfollow".equals(fieldName)) {
      instance.userUidToUnfollow = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UnfollowUserRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out, so a request without a reason produces no reason key at all.
    if (object.reason != null) {
      jsonGenerator.writeStringField("reason", object.reason);
    }
    if (object.userUidToUnfollow != null) {
      jsonGenerator.writeStringField("userUidToUnfollow", object.userUidToUnfollow);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
