/*
 * Converts an AddPrescriptionResponse to and from JSON for LoganSquare, using a Jackson streaming
 * parser and generator. parse walks one JSON object and hands each field to parseField. parseField
 * fills prescriptionGroupSRO, prescriptionPath and status, and passes any other name to the
 * BaseResponseModel mapper. serialize writes the non-null fields of this class, then lets the
 * parent mapper add its own fields inside the same braces. The nested mappers are looked up once,
 * in static fields, and shared by every call.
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
public final class AddPrescriptionResponse$$JsonObjectMapper extends JsonMapper<AddPrescriptionResponse> {
  /**
   * Handles fields declared on BaseResponseModel. serialize calls it with writeStartAndEnd false
   * so that it adds fields to the object already open instead of opening a second one.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  private static final JsonMapper<PrescriptionGroupSRO> COM_VALDERIX_BO_PRESCRIPTIONGROUPSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrescriptionGroupSRO.class);

  private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public AddPrescriptionResponse parse(JsonParser jsonParser) throws IOException {
    AddPrescriptionResponse instance = new AddPrescriptionResponse();
    // A null current token means the parser has not been advanced yet, so it steps onto the first
    // token before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a JSON null or an array, is skipped as a whole and
    // gives null, not an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which is the token that parseField expects to
      // read.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, for example an unknown field passed to
      // the parent, this skips to its matching end so the loop resumes at the next field name.
      // After a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddPrescriptionResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("prescriptionGroupSRO".equals(fieldName)) {
      instance.prescriptionGroupSRO = COM_VALDERIX_BO_PRESCRIPTIONGROUPSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("prescriptionPath".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null or a structured value, and the text
      // form for numbers or booleans.
      instance.prescriptionPath = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Names this class does not know go to the parent mapper. Whatever the parent ignores is
      // skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AddPrescriptionResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out of the output rather than written as JSON null, so they are absent
    // again after a round trip.
    if (object.prescriptionGroupSRO != null) {
      jsonGenerator.writeFieldName("prescriptionGroupSRO");
      COM_VALDERIX_BO_PRESCRIPTIONGROUPSRO__JSONOBJECTMAPPER.serialize(object.prescriptionGroupSRO, jsonGenerator, true);
    }
    if (object.prescriptionPath != null) {
      jsonGenerator.writeStringField("prescriptionPath", object.prescriptionPath);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
