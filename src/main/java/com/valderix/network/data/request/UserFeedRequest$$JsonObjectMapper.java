/*
 * Converts UserFeedRequest to and from JSON with Jackson's streaming API. parse reads one object
 * through parseField, which fills the six own fields and hands other keys to the
 * BaseServiceRequest mapper. serialize writes the own fields in alphabetical key order, always
 * including the two ints and the boolean, then the inherited fields in the same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserFeedRequest$$JsonObjectMapper extends JsonMapper<UserFeedRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public UserFeedRequest parse(JsonParser jsonParser) throws IOException {
    UserFeedRequest instance = new UserFeedRequest();
    // Only a parser with no current token is advanced; one already on the object's start is used
    // as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(UserFeedRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("maxResults".equals(fieldName)) {
      instance.maxResults = jsonParser.getValueAsInt();
    } else if ("personUid".equals(fieldName)) {
      instance.personUid = jsonParser.getValueAsString(null);
    } else if ("self".equals(fieldName)) {
      // Numbers and the string "true" are converted too; anything else gives false.
      instance.self = jsonParser.getValueAsBoolean();
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsInt();
    } else if ("trackerCode".equals(fieldName)) {
      // The JSON key is trackerCode while the field is trackCode; parseField and serialize must
      // keep this pairing.
      instance.trackCode = jsonParser.getValueAsString(null);
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserFeedRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("maxResults", object.maxResults);
    if (object.personUid != null) {
      jsonGenerator.writeStringField("personUid", object.personUid);
    }
    // For a new instance with only username set, the own fields come out as maxResults 10, self
    // false, start 0, then username.
    jsonGenerator.writeBooleanField("self", object.self);
    jsonGenerator.writeNumberField("start", object.start);
    if (object.trackCode != null) {
      jsonGenerator.writeStringField("trackerCode", object.trackCode);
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
