/*
 * Maps UserSettingsResponse, a top-level object with status and data, to and from JSON. parse
 * loops over the keys and parseField hands status and data to their own static mappers. This type
 * does not extend BaseResponseModel, so there is no parent mapper to pass other keys to, and they
 * are dropped.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for UserSettingsResponse.
 */
public final class UserSettingsResponse$$JsonObjectMapper extends JsonMapper<UserSettingsResponse> {
  /**
   * Fetched once from the LoganSquare registry and reused for every parse and serialize call.
   */
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.Status.class);
  private static final JsonMapper<UserSettingsResponse.Data> USERSETTINGSRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserSettingsResponse.Data.class);

  @Override
  public UserSettingsResponse parse(JsonParser jsonParser) throws IOException {
    UserSettingsResponse instance = new UserSettingsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a null body, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, so the next token is a field
      // name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserSettingsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      instance.data = USERSETTINGSRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(UserSettingsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // status and data are each written only when non-null, each inside its own braces.
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      USERSETTINGSRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
