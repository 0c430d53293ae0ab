/*
 * Converts a PAN-detail reply between JSON and its object form. parseField reads consent,
 * panImage, panNumber, url and a status object, and forwards any other key to the base response
 * mapper. serialize writes these fields, then lets the base mapper add its own fields to the same
 * JSON object.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class GetPanDetailResponse$$JsonObjectMapper extends JsonMapper<GetPanDetailResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * Status has its own mapper, so the status value is parsed and written as a nested object.
   */
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public GetPanDetailResponse parse(JsonParser jsonParser) throws IOException {
    GetPanDetailResponse instance = new GetPanDetailResponse();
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
  public void parseField(GetPanDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("consent".equals(fieldName)) {
      // consent becomes false for null or unconvertible values, so an absent flag cannot be told
      // apart from an explicit false.
      instance.consent = jsonParser.getValueAsBoolean();
    } else if ("panImage".equals(fieldName)) {
      instance.panImage = jsonParser.getValueAsString(null);
    } else if ("panNumber".equals(fieldName)) {
      instance.panNumber = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    } else {
      // Keys not named above are passed to the base mapper with the parser on their value;
      // whatever it leaves unread is skipped by parse's loop.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetPanDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // consent is written every time, as true or false, while the string fields and status appear
    // only when non-null.
    jsonGenerator.writeBooleanField("consent", object.consent);
    if (object.panImage != null) {
      jsonGenerator.writeStringField("panImage", object.panImage);
    }
    if (object.panNumber != null) {
      jsonGenerator.writeStringField("panNumber", object.panNumber);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    // Appends the base type's fields without opening a second object, before this object is
    // closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
