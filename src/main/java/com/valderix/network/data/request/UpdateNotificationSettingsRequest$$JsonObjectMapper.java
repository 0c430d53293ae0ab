/*
 * Converts UpdateNotificationSettingsRequest to and from JSON. Its one field, notificationSetting,
 * is a nested object handled by the NotificationSetting mapper, and all other keys go to the
 * BaseServiceRequest mapper. serialize writes the nested object first and then the parent fields
 * into the same outer object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateNotificationSettingsRequest$$JsonObjectMapper extends JsonMapper<UpdateNotificationSettingsRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);
  /**
   * Both mappers are fetched once when the class loads and reused by every parse and serialize
   * call.
   */
  private static final JsonMapper<UpdateNotificationSettingsRequest.NotificationSetting> UPDATENOTIFICATIONSETTINGSREQUEST_NOTIFICATIONSETTING_MAPPER = LoganSquare.mapperFor(UpdateNotificationSettingsRequest.NotificationSetting.class);

  @Override
  public UpdateNotificationSettingsRequest parse(JsonParser jsonParser) throws IOException {
    UpdateNotificationSettingsRequest instance = new UpdateNotificationSettingsRequest();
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
  public void parseField(UpdateNotificationSettingsRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("notificationSetting".equals(fieldName)) {
      // The nested mapper starts on the value token; for an object it reads through the matching
      // close brace, so the skipChildren in parse has nothing left to skip. A JSON null here
      // yields a null notificationSetting.
      instance.notificationSetting = UPDATENOTIFICATIONSETTINGSREQUEST_NOTIFICATIONSETTING_MAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UpdateNotificationSettingsRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.notificationSetting != null) {
      jsonGenerator.writeFieldName("notificationSetting");
      // true makes the nested mapper write its own braces after the key written just before.
      UPDATENOTIFICATIONSETTINGSREQUEST_NOTIFICATIONSETTING_MAPPER.serialize(object.notificationSetting, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
