/*
 * Converts GetFollowersRequest to and from JSON. parse reads one object and parseField sets
 * maxResults, personUid, start and username, passing other keys to the BaseServiceRequest mapper.
 * serialize writes the two ints every time and the two strings only when they are non-null, then
 * appends the base fields.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetFollowersRequest$$JsonObjectMapper extends JsonMapper<GetFollowersRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public GetFollowersRequest parse(JsonParser jsonParser) throws IOException {
    GetFollowersRequest instance = new GetFollowersRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any unread nested value so the next loop pass lands on a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetFollowersRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("maxResults".equals(fieldName)) {
      // Null or unreadable values give 0, replacing the default 10; an absent key keeps 10.
      instance.maxResults = jsonParser.getValueAsInt();
    } else if ("personUid".equals(fieldName)) {
      instance.personUid = jsonParser.getValueAsString(null);
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsInt();
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetFollowersRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The ints are always written, e.g. a new request sends "maxResults":10 and "start":0.
    jsonGenerator.writeNumberField("maxResults", object.maxResults);
    if  (object.personUid != null) {
      jsonGenerator.writeStringField("personUid", object.personUid);
    }
    jsonGenerator.writeNumberField("start", object.start);
    if  (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    // Base fields are written into the same object, before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
