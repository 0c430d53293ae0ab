/*
 * Converts a single push notification entry to and from JSON, used for each element of the
 * pushNotifications list. parse steps through the fields of one object and calls parseField for
 * each one; parseField sets one of nine fields and ignores any other name. serialize writes the
 * nine fields in alphabetical order. It writes the three primitive fields every time and skips a
 * string field that is null.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NotificationsResponse$PushNotifications$$JsonObjectMapper extends JsonMapper<NotificationsResponse.PushNotifications> {
  @Override
  public NotificationsResponse.PushNotifications parse(JsonParser jsonParser) throws IOException {
    NotificationsResponse.PushNotifications instance = new NotificationsResponse.PushNotifications();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, for example a null array element, returns null, and the caller stores
    // that null as it is.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown fields are ignored by parseField, so if such a field holds an object or array,
      // skipChildren reads past it here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NotificationsResponse.PushNotifications instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("created".equals(fieldName)) {
      // getValueAsLong gives 0 when the value cannot be turned into a number, so a missing or null
      // timestamp and a zero timestamp look the same.
      instance.created = jsonParser.getValueAsLong();
    }
    else if ("deepLink".equals(fieldName)) {
      // Passing null as the default makes a JSON null or a non-scalar value come back as null
      // rather than an empty string.
      instance.deepLink = jsonParser.getValueAsString(null);
    }
    else if ("iconUrl".equals(fieldName)) {
      instance.iconUrl = jsonParser.getValueAsString(null);
    }
    else if ("pnCode".equals(fieldName)) {
      instance.pnCode = jsonParser.getValueAsString(null);
    }
    else if ("read".equals(fieldName)) {
      // getValueAsBoolean is lenient: true, a nonzero integer or the string "true" give true, and
      // anything else gives false.
      instance.read = jsonParser.getValueAsBoolean();
    }
    else if ("richContent".equals(fieldName)) {
      instance.richContent = jsonParser.getValueAsString(null);
    }
    else if ("seen".equals(fieldName)) {
      instance.seen = jsonParser.getValueAsBoolean();
    }
    else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString(null);
    }
    else if ("updated".equals(fieldName)) {
      instance.updated = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(NotificationsResponse.PushNotifications object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // created, read, seen and updated are primitives, so they are always written; null string
    // fields are left out, not written as JSON null.
    jsonGenerator.writeNumberField("created", object.created);
    if (object.deepLink != null) {
      jsonGenerator.writeStringField("deepLink", object.deepLink);
    }
    if (object.iconUrl != null) {
      jsonGenerator.writeStringField("iconUrl", object.iconUrl);
    }
    if (object.pnCode != null) {
      jsonGenerator.writeStringField("pnCode", object.pnCode);
    }
    jsonGenerator.writeBooleanField("read", object.read);
    if (object.richContent != null) {
      jsonGenerator.writeStringField("richContent", object.richContent);
    }
    jsonGenerator.writeBooleanField("seen", object.seen);
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    jsonGenerator.writeNumberField("updated", object.updated);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
