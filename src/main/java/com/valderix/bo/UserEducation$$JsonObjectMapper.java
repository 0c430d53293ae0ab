/*
 * Converts UserEducation to and from JSON as a LoganSquare JsonMapper on Jackson's streaming API.
 * parse checks that the value is an object, then loops over its fields and passes each value to
 * parseField, which matches the name against known keys and assigns the field; unknown keys are
 * skipped. serialize writes the three int fields every time and each string field only when it is
 * non-null.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserEducation$$JsonObjectMapper extends JsonMapper<UserEducation> {

  @Override
  public UserEducation parse(JsonParser jsonParser) throws IOException {
    UserEducation instance = new UserEducation();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value gives null instead of an empty UserEducation.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves onto the value, so that parseField reads the value rather than the field name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that parseField left unread, which keeps the loop aligned
      // on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserEducation instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("degree".equals(fieldName)) {
      instance.degree = jsonParser.getValueAsString(null);
    } else if ("degreeId".equals(fieldName)) {
      // getValueAsInt gives 0 when the value cannot be converted, such as JSON null or non-numeric
      // text, so a missing id cannot be told apart from an id of 0.
      instance.degreeId = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("institute".equals(fieldName)) {
      instance.institute = jsonParser.getValueAsString(null);
    } else if ("instituteId".equals(fieldName)) {
      instance.instituteId = jsonParser.getValueAsInt();
    } else if ("userEducationDegreeSelectedValue".equals(fieldName)) {
      instance.userEducationDegreeSelectedValue = jsonParser.getValueAsString(null);
    } else if ("userEducationInstituteSelectedValue".equals(fieldName)) {
      instance.userEducationInstituteSelectedValue = jsonParser.getValueAsString(null);
    } else if ("yearOfPassing".equals(fieldName)) {
      // yearOfPassing is kept as a string, so a numeric JSON value is stored as its text: 2010
      // becomes "2010".
      instance.yearOfPassing = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(UserEducation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.degree != null) {
      jsonGenerator.writeStringField("degree", object.degree);
    }
    // Ints are always written, so a degreeId that was never set is written as 0.
    jsonGenerator.writeNumberField("degreeId", object.degreeId);
    jsonGenerator.writeNumberField("id", object.id);
    if (object.institute != null) {
      jsonGenerator.writeStringField("institute", object.institute);
    }
    jsonGenerator.writeNumberField("instituteId", object.instituteId);
    if (object.userEducationDegreeSelectedValue != null) {
      jsonGenerator.writeStringField("userEducationDegreeSelectedValue", object.userEducationDegreeSelectedValue);
    }
    if (object.userEducationInstituteSelectedValue != null) {
      jsonGenerator.writeStringField("userEducationInstituteSelectedValue", object.userEducationInstituteSelectedValue);
    }
    if (object.yearOfPassing != null) {
      jsonGenerator.writeStringField("yearOfPassing", object.yearOfPassing);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
