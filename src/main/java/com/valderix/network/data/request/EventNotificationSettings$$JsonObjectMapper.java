/*
 * Converts EventNotificationSettings to and from JSON with a streaming Jackson parser and
 * generator. parse reads one JSON object and passes each field to parseField, which sets the three
 * flags and the event name and ignores any other names; serialize writes these four back.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class EventNotificationSettings$$JsonObjectMapper extends JsonMapper<EventNotificationSettings> {

  @Override
  public EventNotificationSettings parse(JsonParser jsonParser) throws IOException {
    EventNotificationSettings instance = new EventNotificationSettings();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, moves to its value, stores it, and then skips any nested
    // object or array value left unread.
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventNotificationSettings instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("sendEmail".equals(fieldName)) {
      // getValueAsBoolean yields true for JSON true, a non-zero integer or the string "true", and
      // false for anything else, including null.
      instance.sendEmail = jsonParser.getValueAsBoolean();
    } else if ("sendPn".equals(fieldName)) {
      instance.sendPn = jsonParser.getValueAsBoolean();
    } else if ("sendSms".equals(fieldName)) {
      instance.sendSms = jsonParser.getValueAsBoolean();
    } else if ("userNotificationEvent".equals(fieldName)) {
      instance.userNotificationEvent = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(EventNotificationSettings object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The flags are primitives and are always written; only the event name is left out when it is
    // null.
    jsonGenerator.writeBooleanField("sendEmail", object.sendEmail());
    jsonGenerator.writeBooleanField("sendPn", object.sendPn());
    jsonGenerator.writeBooleanField("sendSms", object.sendSms());
    if (object.userNotificationEvent != null) {
      jsonGenerator.writeStringField("userNotificationEvent", object.userNotificationEvent);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
