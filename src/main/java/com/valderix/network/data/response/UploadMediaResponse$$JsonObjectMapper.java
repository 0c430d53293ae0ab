/*
 * Maps an UploadMediaResponse to and from JSON with two keys: status, handled by the Status
 * mapper, and data, handled by the Data mapper. parse loops over the object, and parseField
 * ignores any other key. serialize writes each of the two only when it is non-null.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class UploadMediaResponse$$JsonObjectMapper extends JsonMapper<UploadMediaResponse> {
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS_MAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<UploadMediaResponse.Data> UPLOADMEDIARESPONSE_DATA_MAPPER = LoganSquare.mapperFor(UploadMediaResponse.Data.class);

  @Override
  public UploadMediaResponse parse(JsonParser jsonParser) throws IOException {
    UploadMediaResponse instance = new UploadMediaResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Returning null means a caller that finds null, or anything but an object, stores null for
      // the whole response.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes an unread object or array under an unknown key so that it is not mistaken for
      // keys of this object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UploadMediaResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS_MAPPER.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      // A data value that is null or not an object leaves data null, since the Data mapper returns
      // null for it.
      instance.data = UPLOADMEDIARESPONSE_DATA_MAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(UploadMediaResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS_MAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      // Passing true gives the nested object its own braces under the data key.
      UPLOADMEDIARESPONSE_DATA_MAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
