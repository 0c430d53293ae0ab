/*
 * Maps UpdateNotificationSettingsRequest.NotificationSetting, an object whose only field is a list
 * of EventNotificationSettings, each read and written by that type's mapper. There is no parent
 * mapper here, so unknown keys are ignored by parseField and skipped by the parse loop.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class UpdateNotificationSettingsRequest$NotificationSetting$$JsonObjectMapper extends JsonMapper<UpdateNotificationSettingsRequest.NotificationSetting> {
  private static final JsonMapper<EventNotificationSettings> EVENTNOTIFICATIONSETTINGS_MAPPER = LoganSquare.mapperFor(EventNotificationSettings.class);

  @Override
  public UpdateNotificationSettingsRequest.NotificationSetting parse(JsonParser jsonParser) throws IOException {
    UpdateNotificationSettingsRequest.NotificationSetting instance = new UpdateNotificationSettingsRequest.NotificationSetting();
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
  public void parseField(UpdateNotificationSettingsRequest.NotificationSetting instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("eventNotificationSettings".equals(fieldName)) {
      // Any value other than an array, including null or an object, sets the list to null rather
      // than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<EventNotificationSettings> collection = new ArrayList<EventNotificationSettings>();
        // Each nextToken lands on the start of an element and the element mapper consumes it; a
        // null element comes back as null and is kept in the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(EVENTNOTIFICATIONSETTINGS_MAPPER.parse(jsonParser));
        }
        instance.eventNotificationSettings = collection;
      } else {
        instance.eventNotificationSettings = null;
      }
    }
  }

  @Override
  public void serialize(UpdateNotificationSettingsRequest.NotificationSetting object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list writes no key at all, while an empty list writes an empty array.
    if (object.eventNotificationSettings != null) {
      jsonGenerator.writeFieldName("eventNotificationSettings");
      jsonGenerator.writeStartArray();
      for (EventNotificationSettings element : object.eventNotificationSettings) {
        // Null elements are dropped on write, so a list read from [{...}, null] is sent back with
        // one element.
        if (element != null) {
          EVENTNOTIFICATIONSETTINGS_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
