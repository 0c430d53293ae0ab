/*
 * Converts DoctorRecos to and from JSON with Jackson streaming calls. parse requires an object,
 * iterates over its fields and calls parseField, which stores each of the nine known keys as a
 * string, and serialize writes the non-null ones back. Here the JSON keys match the Java field
 * names, so a round trip keeps every non-null value, written out as a string.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DoctorRecos$$JsonObjectMapper extends JsonMapper<DoctorRecos> {
  @Override
  public DoctorRecos parse(JsonParser jsonParser) throws IOException {
    com.valderix.network.data.response.profileDetail.DoctorRecos instance = new com.valderix.network.data.response.profileDetail.DoctorRecos();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null returns null instead of an empty instance; skipChildren
    // moves past an array or object so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      // The loop's advance leaves the parser on a field name; the next nextToken moves onto that
      // field's value before parseField reads it.
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested objects or arrays, which parseField never consumes, so the loop's next token
      // is the following field name or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(com.valderix.network.data.response.profileDetail.DoctorRecos instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("byDegrees".equals(fieldName)) {
      // getValueAsString(null) turns any scalar into text, so the number 3 becomes "3", and yields
      // null for JSON null or a nested structure; an unrecognised key matches no branch and
      // changes nothing.
      instance.byDegrees = jsonParser.getValueAsString(null);
    } else if ("byFirstName".equals(fieldName)) {
      instance.byFirstName = jsonParser.getValueAsString(null);
    } else if ("byLastName".equals(fieldName)) {
      instance.byLastName = jsonParser.getValueAsString(null);
    } else if ("byNamePrefix".equals(fieldName)) {
      instance.byNamePrefix = jsonParser.getValueAsString(null);
    } else if ("byPreSlug".equals(fieldName)) {
      instance.byPreSlug = jsonParser.getValueAsString(null);
    } else if ("byProfilePic".equals(fieldName)) {
      instance.byProfilePic = jsonParser.getValueAsString(null);
    } else if ("bySubSpecialities".equals(fieldName)) {
      instance.bySubSpecialities = jsonParser.getValueAsString(null);
    } else if ("byUserName".equals(fieldName)) {
      instance.byUserName = jsonParser.getValueAsString(null);
    } else if ("recoText".equals(fieldName)) {
      instance.recoText = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(com.valderix.network.data.response.profileDetail.DoctorRecos object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false the caller owns the enclosing braces, so these fields can be written into an
    // object it has already started.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.byDegrees != null) {
      jsonGenerator.writeStringField("byDegrees", object.byDegrees);
    }
    if (object.byFirstName != null) {
      jsonGenerator.writeStringField("byFirstName", object.byFirstName);
    }
    if (object.byLastName != null) {
      jsonGenerator.writeStringField("byLastName", object.byLastName);
    }
    if (object.byNamePrefix != null) {
      jsonGenerator.writeStringField("byNamePrefix", object.byNamePrefix);
    }
    if (object.byPreSlug != null) {
      jsonGenerator.writeStringField("byPreSlug", object.byPreSlug);
    }
    if (object.byProfilePic != null) {
      jsonGenerator.writeStringField("byProfilePic", object.byProfilePic);
    }
    if (object.bySubSpecialities != null) {
      jsonGenerator.writeStringField("bySubSpecialities", object.bySubSpecialities);
    }
    if (object.byUserName != null) {
      jsonGenerator.writeStringField("byUserName", object.byUserName);
    }
    if (object.recoText != null) {
      jsonGenerator.writeStringField("recoText", object.recoText);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
