/*
 * Converts UpdateProfileRequest.EducationDetails to and from JSON for LoganSquare; the request
 * mapper calls it for each element of the educationDetails array. parse steps through the object's
 * fields and parseField assigns each known name, while serialize writes the fields back in a fixed
 * order.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateProfileRequest$EducationDetails$$JsonObjectMapper extends JsonMapper<UpdateProfileRequest.EducationDetails> {

  @Override
  public UpdateProfileRequest.EducationDetails parse(JsonParser jsonParser) throws IOException {
    UpdateProfileRequest.EducationDetails instance = new UpdateProfileRequest.EducationDetails();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returning null here is how a JSON null element becomes a null list entry in the outer
    // mapper.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField ignores unknown fields. This skip moves past any nested object or array they
      // hold, so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UpdateProfileRequest.EducationDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("degree".equals(fieldName)) {
      instance.degree = jsonParser.getValueAsString(null);
    } else if ("degreeId".equals(fieldName)) {
      // Missing or unreadable numbers give 0 through Jackson's getValueAsInt, and
      // getValueAsBoolean below gives false the same way.
      instance.degreeId = jsonParser.getValueAsInt();
    } else if ("endDate".equals(fieldName)) {
      instance.endDate = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsString(null);
    } else if ("institute".equals(fieldName)) {
      instance.institute = jsonParser.getValueAsString(null);
    } else if ("instituteId".equals(fieldName)) {
      instance.instituteId = jsonParser.getValueAsInt();
    } else if ("isCurrent".equals(fieldName)) {
      instance.isCurrent = jsonParser.getValueAsBoolean();
    } else if ("startDate".equals(fieldName)) {
      instance.startDate = jsonParser.getValueAsString(null);
    } else if ("yearOfPassing".equals(fieldName)) {
      instance.yearOfPassing = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(UpdateProfileRequest.EducationDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the caller must already have opened the object and must close it afterwards.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String degree = object.degree;
    if (degree != null) {
      jsonGenerator.writeStringField("degree", degree);
    }
    // degreeId, instituteId and isCurrent are primitives and always appear in the output, as 0 or
    // false when unset, while null strings are omitted.
    jsonGenerator.writeNumberField("degreeId", object.degreeId);
    String endDate = object.endDate;
    if (endDate != null) {
      jsonGenerator.writeStringField("endDate", endDate);
    }
    String id = object.id;
    if (id != null) {
      jsonGenerator.writeStringField("id", id);
    }
    String institute = object.institute;
    if (institute != null) {
      jsonGenerator.writeStringField("institute", institute);
    }
    jsonGenerator.writeNumberField("instituteId", object.instituteId);
    jsonGenerator.writeBooleanField("isCurrent", object.isCurrent);
    String startDate = object.startDate;
    if (startDate != null) {
      jsonGenerator.writeStringField("startDate", startDate);
    }
    String yearOfPassing = object.yearOfPassing;
    if (yearOfPassing != null) {
      jsonGenerator.writeStringField("yearOfPassing", yearOfPassing);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
