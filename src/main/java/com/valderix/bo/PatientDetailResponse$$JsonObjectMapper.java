/*
 * Reads and writes the patient-details reply, a status plus a data object, through the mappers for
 * BaseResponseModel.Status and PatientDetailResponse.Data. parse loops over keys and parseField
 * routes each one; keys other than data and status go to the BaseResponseModel mapper. serialize
 * writes data, then status, then lets the BaseResponseModel mapper add its fields to the same open
 * object.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import java.io.IOException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;

@SuppressWarnings("unsafe,unchecked")
public final class PatientDetailResponse$$JsonObjectMapper extends JsonMapper<PatientDetailResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  private static final JsonMapper<PatientDetailResponse.Data> COM_VALDERIX_BO_PATIENTDETAILRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(PatientDetailResponse.Data.class);

  @Override
  public PatientDetailResponse parse(JsonParser jsonParser) throws IOException {
    PatientDetailResponse instance = new PatientDetailResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn reads a key, steps onto its value and lets parseField consume it. skipChildren
    // then skips an object or array value nobody consumed; after a consumed one the parser sits on
    // its closing token and skipChildren does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PatientDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A repeated key overwrites the earlier value, so the last one wins.
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_BO_PATIENTDETAILRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PatientDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_BO_PATIENTDETAILRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    if (object.getStatus() != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.getStatus(), jsonGenerator, true);
    }
    // false keeps the parent mapper from opening or closing an object of its own, so its fields
    // land inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
