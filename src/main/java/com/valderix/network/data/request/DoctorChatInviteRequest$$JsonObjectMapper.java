/*
 * Maps DoctorChatInviteRequest to JSON by handling its own contactId and passing every other key,
 * in both directions, to the BaseServiceRequest mapper. parse walks one object through parseField,
 * where each key other than contactId goes to the parent's parseField. serialize writes contactId
 * first and then lets the parent add its fields inside the same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class DoctorChatInviteRequest$$JsonObjectMapper extends JsonMapper<DoctorChatInviteRequest> {
  /**
   * Looked up once when this class loads; it handles the keys declared on BaseServiceRequest.
   */
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public DoctorChatInviteRequest parse(JsonParser jsonParser) throws IOException {
    DoctorChatInviteRequest instance = new DoctorChatInviteRequest();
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
  public void parseField(DoctorChatInviteRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("contactId".equals(fieldName)) {
      // A value that cannot be read as a number gives 0, and a missing key leaves the default 0,
      // which serialize then writes.
      instance.contactId = jsonParser.getValueAsInt();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DoctorChatInviteRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("contactId", object.contactId);
    // Passing false stops the parent from opening and closing an object of its own, so its fields
    // land inside the same braces as contactId.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
