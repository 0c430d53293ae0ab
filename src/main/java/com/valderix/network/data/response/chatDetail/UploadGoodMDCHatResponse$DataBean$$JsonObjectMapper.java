/*
 * A LoganSquare mapper for the data object of the upload response. parse reads one JSON object and
 * sends each field to parseField. parseField keeps mediaPath, mediaType and mimeType and ignores
 * every other name. serialize writes back only the strings that are non-null, and neither method
 * reads or writes duration.
 */
package com.valderix.network.data.response.chatDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UploadGoodMDCHatResponse$DataBean$$JsonObjectMapper extends JsonMapper<UploadGoodMDCHatResponse.DataBean> {

  @Override
  public UploadGoodMDCHatResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    UploadGoodMDCHatResponse.DataBean instance = new UploadGoodMDCHatResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, for example JSON null, gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField reads nothing for unknown fields, so any nested object or array they hold is
      // skipped here whole.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UploadGoodMDCHatResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("mediaPath".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null or for values that are not scalars, so
      // the field stays null in those cases.
      instance.mediaPath = jsonParser.getValueAsString(null);
    } else if ("mediaType".equals(fieldName)) {
      instance.mediaType = jsonParser.getValueAsString(null);
    } else if ("mimeType".equals(fieldName)) {
      instance.mimeType = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(UploadGoodMDCHatResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null string is left out of the output rather than written as JSON null, so parsing the
    // output again leaves that field null.
    String lmediaPath = object.mediaPath;
    if (lmediaPath != null) {
      jsonGenerator.writeStringField("mediaPath", lmediaPath);
    }
    String lmediaType = object.mediaType;
    if (lmediaType != null) {
      jsonGenerator.writeStringField("mediaType", lmediaType);
    }
    String lmimeType = object.mimeType;
    if (lmimeType != null) {
      jsonGenerator.writeStringField("mimeType", lmimeType);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
