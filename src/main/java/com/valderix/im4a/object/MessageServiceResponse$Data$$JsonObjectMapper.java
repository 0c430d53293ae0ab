/*
 * Converts MessageServiceResponse.Data to and from JSON for LoganSquare, covering the jid and
 * authToken strings. parse walks one object and calls parseField for each key. serialize writes
 * authToken and then jid, each only when set, so the key order in the output does not follow the
 * input order.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class MessageServiceResponse$Data$$JsonObjectMapper extends JsonMapper<MessageServiceResponse.Data> {

  @Override
  public MessageServiceResponse.Data parse(JsonParser jsonParser) throws IOException {
    MessageServiceResponse.Data instance = new MessageServiceResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for anything but an object. The MessageServiceResponse mapper then stores that
    // null in its data field.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array under an unknown key, so the loop ends on this object's own
      // closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MessageServiceResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("authToken".equals(fieldName)) {
      instance.authToken = jsonParser.getValueAsString(null);
    } else if ("jid".equals(fieldName)) {
      instance.jid = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MessageServiceResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.authToken != null) {
      jsonGenerator.writeStringField("authToken", object.authToken);
    }
    if (object.jid != null) {
      jsonGenerator.writeStringField("jid", object.jid);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
