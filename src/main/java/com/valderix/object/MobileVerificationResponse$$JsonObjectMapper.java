/*
 * Converts between JSON and MobileVerificationResponse, whose status and data members are JSON
 * objects with their own mappers. parse loops over the outer object's keys and uses parseField to
 * send status and data to those mappers; other keys are skipped. serialize writes each non-null
 * member under its key and lets the child mapper add its own braces.
 */
package com.valderix.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for MobileVerificationResponse.
 */
public final class MobileVerificationResponse$$JsonObjectMapper extends JsonMapper<MobileVerificationResponse> {
  /**
   * Both child mappers are looked up once, when this class loads, and every parse and serialize
   * call shares them.
   */
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.Status.class);
  private static final JsonMapper<MobileVerificationResponse.Data> MOBILEVERIFICATIONRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(MobileVerificationResponse.Data.class);

  @Override
  public MobileVerificationResponse parse(JsonParser jsonParser) throws IOException {
    MobileVerificationResponse instance = new MobileVerificationResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null, is skipped and gives null, so a caller must
    // check for null before reading status or data.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a child mapper has run, the parser sits on that child's END_OBJECT, and skipChildren
      // does nothing there. For an unknown key it skips the whole value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MobileVerificationResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      // A status value that is not an object leaves status null instead of throwing.
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      instance.data = MOBILEVERIFICATIONRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(MobileVerificationResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      // true makes the child wrap its fields in braces, because only the field name has been
      // written for it so far.
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      MOBILEVERIFICATIONRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
