/*
 * AddPatientResponse.Data has no JSON fields. parse returns an empty Data for any object and null
 * for anything else, and serialize writes {} or nothing.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for AddPatientResponse.Data.
 */
public final class AddPatientResponse$Data$$JsonObjectMapper extends JsonMapper<AddPatientResponse.Data> {

  @Override
  public AddPatientResponse.Data parse(JsonParser jsonParser) throws IOException {
    AddPatientResponse.Data instance = new AddPatientResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField ignores every field name, so this call skips each nested value whole and the
      // loop ends at the object's closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddPatientResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(AddPatientResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd true the output is an empty object {}; with false nothing is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
