/*
 * Converts Educations to and from JSON with Jackson streaming calls. parse builds an instance
 * through the public no-argument constructor, walks the object's fields and lets parseField fill
 * the four string properties, and serialize writes back the ones that are not null. A JSON value
 * that is not an object parses to null.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Educations$$JsonObjectMapper extends JsonMapper<Educations> {
  @Override
  public Educations parse(JsonParser jsonParser) throws IOException {
    com.valderix.network.data.response.profileDetail.Educations instance = new com.valderix.network.data.response.profileDetail.Educations();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps to its value, lets parseField take a scalar and skips
    // any nested structure, so unknown keys are tolerated.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(com.valderix.network.data.response.profileDetail.Educations instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("degree".equals(fieldName)) {
      instance.degree = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      // The id is kept as text, so a numeric id such as 42 is read as "42" and later written back
      // as a string, not a number.
      instance.id = jsonParser.getValueAsString(null);
    } else if ("institute".equals(fieldName)) {
      instance.institute = jsonParser.getValueAsString(null);
    } else if ("yearOfPassing".equals(fieldName)) {
      instance.yearOfPassing = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(com.valderix.network.data.response.profileDetail.Educations object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false writes only the fields, for embedding inside an object the caller has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.degree != null) {
      jsonGenerator.writeStringField("degree", object.degree);
    }
    if (object.id != null) {
      jsonGenerator.writeStringField("id", object.id);
    }
    if (object.institute != null) {
      jsonGenerator.writeStringField("institute", object.institute);
    }
    if (object.yearOfPassing != null) {
      jsonGenerator.writeStringField("yearOfPassing", object.yearOfPassing);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
