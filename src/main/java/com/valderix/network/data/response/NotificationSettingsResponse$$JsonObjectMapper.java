/*
 * Maps NotificationSettingsResponse to and from JSON: a status object, a single
 * userNotificationSetting object and any fields inherited from BaseResponseModel. parse feeds each
 * key to parseField, which uses the nested mappers for the two known keys and the parent mapper
 * for the rest. serialize writes the two nested objects when they are non-null, then the parent's
 * fields into the same object.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.request.UpdateNotificationSettingsRequest;

import java.io.IOException;

public final class NotificationSettingsResponse$$JsonObjectMapper extends JsonMapper<NotificationSettingsResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<UpdateNotificationSettingsRequest.NotificationSetting> notificationSettingMapper = LoganSquare.mapperFor(UpdateNotificationSettingsRequest.NotificationSetting.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public NotificationSettingsResponse parse(JsonParser jsonParser) throws IOException {
    NotificationSettingsResponse instance = new NotificationSettingsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input such as JSON null is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Drops any nested value a field handler left unread, so the next nextToken lands on a field
      // name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NotificationSettingsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else if ("userNotificationSetting".equals(fieldName)) {
      // The setting object reuses the mapper of the request type's nested class, so request and
      // response share one JSON shape for it.
      instance.userNotificationSetting = notificationSettingMapper.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(NotificationSettingsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    if (object.userNotificationSetting != null) {
      jsonGenerator.writeFieldName("userNotificationSetting");
      notificationSettingMapper.serialize(object.userNotificationSetting, jsonGenerator, true);
    }
    // false stops the parent from opening its own object, so its keys merge into this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
