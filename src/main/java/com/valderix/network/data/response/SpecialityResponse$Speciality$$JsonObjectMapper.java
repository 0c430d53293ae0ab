/*
 * Reads and writes one speciality object with id, name, som and mrnRequired. Keys other than these
 * four are read past and dropped, since there is no parent mapper to pass them to.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SpecialityResponse$Speciality$$JsonObjectMapper extends JsonMapper<SpecialityResponse.Speciality> {

  @Override
  public SpecialityResponse.Speciality parse(JsonParser jsonParser) throws IOException {
    SpecialityResponse.Speciality instance = new SpecialityResponse.Speciality();
    // Advances only a fresh parser; an outer mapper has already placed the parser on this element.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null element gives null, which the list mapper keeps in its list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value under an ignored key, so the next nextToken reaches a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SpecialityResponse.Speciality instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsInt gives 0 for JSON null or a value that is not a number.
      instance.id = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("som".equals(fieldName)) {
      instance.som = jsonParser.getValueAsString(null);
    } else if ("mrnRequired".equals(fieldName)) {
      // getValueAsBoolean gives true for true, a non-zero integer such as 1 or the string "true",
      // and false for null, 0 or other text; a missing key leaves the field false.
      instance.mrnRequired = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(SpecialityResponse.Speciality object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id and mrnRequired are primitives and are always written, so a speciality parsed without
    // them is written back with 0 and false.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    // A null som, like a null name, is left out of the output.
    if (object.som != null) {
      jsonGenerator.writeStringField("som", object.som);
    }
    jsonGenerator.writeBooleanField("mrnRequired", object.mrnRequired);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
