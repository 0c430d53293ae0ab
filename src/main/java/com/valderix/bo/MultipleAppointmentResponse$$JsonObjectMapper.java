/*
 * Reads and writes MultipleAppointmentResponse: a data object handled by the mapper for its nested
 * Data class, a status object, and any keys known to the BaseResponseModel mapper. parse walks the
 * object key by key, giving data and status to their own mappers and every other key to the parent
 * mapper, then skips whatever value was left unread.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class MultipleAppointmentResponse$$JsonObjectMapper extends JsonMapper<MultipleAppointmentResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<MultipleAppointmentResponse.Data> MULTIPLEAPPOINTMENTRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(MultipleAppointmentResponse.Data.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public MultipleAppointmentResponse parse(JsonParser jsonParser) throws IOException {
    MultipleAppointmentResponse instance = new MultipleAppointmentResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // An array, scalar or JSON null is skipped and gives null, so no half-filled response is
      // built.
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
  public void parseField(MultipleAppointmentResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = MULTIPLEAPPOINTMENTRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Other keys are not dropped here; the parent mapper sets any BaseResponseModel field it
      // recognises on this instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MultipleAppointmentResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null data or status is left out rather than written as JSON null.
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      MULTIPLEAPPOINTMENTRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Runs after data and status with false, so the base fields are written into this same object
    // before it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
