/*
 * Parses and writes an AddPatientResponse with two fields, status and patientSRO, each handled by
 * its own mapper fetched once from LoganSquare. Any other field name is skipped and no superclass
 * mapper is consulted. serialize writes only the non-null fields.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for AddPatientResponse.
 */
public final class AddPatientResponse$$JsonObjectMapper extends JsonMapper<AddPatientResponse> {
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.Status.class);
  private static final JsonMapper<PatientSRO> PATIENTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PatientSRO.class);

  @Override
  public AddPatientResponse parse(JsonParser jsonParser) throws IOException {
    AddPatientResponse instance = new AddPatientResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than a JSON object, for example a bare null, returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren moves past a nested value that parseField did not read, such as an unknown
      // object field.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddPatientResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      // The status mapper reads the nested object to its end; a JSON null gives null.
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("patientSRO".equals(fieldName)) {
      // Likewise, patientSRO becomes null when the value is not an object.
      instance.patientSRO = PATIENTSRO__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(AddPatientResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted, so a response with only status writes {"status":{...}}.
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (object.patientSRO != null) {
      jsonGenerator.writeFieldName("patientSRO");
      PATIENTSRO__JSONOBJECTMAPPER.serialize(object.patientSRO, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
