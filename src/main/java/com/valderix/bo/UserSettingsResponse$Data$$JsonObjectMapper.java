/*
 * Maps the data wrapper of the settings response. Its single known key, settingSRO, is handed to
 * the SettingSRO mapper in both directions, and the parse loop skips all other keys.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for UserSettingsResponse.Data.
 */
public final class UserSettingsResponse$Data$$JsonObjectMapper extends JsonMapper<UserSettingsResponse.Data> {
  private static final JsonMapper<SettingSRO> SETTINGSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SettingSRO.class);

  @Override
  public UserSettingsResponse.Data parse(JsonParser jsonParser) throws IOException {
    UserSettingsResponse.Data instance = new UserSettingsResponse.Data();
    // Advances only a parser that has not started; when called for the data field, the parser
    // already sits on its value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A data value that is null or not an object yields null here.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values that were not read, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserSettingsResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("settingSRO".equals(fieldName)) {
      instance.settingSRO = SETTINGSRO__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(UserSettingsResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null settingSRO is left out, which gives an empty object for an empty Data.
    if (object.settingSRO != null) {
      jsonGenerator.writeFieldName("settingSRO");
      SETTINGSRO__JSONOBJECTMAPPER.serialize(object.settingSRO, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
