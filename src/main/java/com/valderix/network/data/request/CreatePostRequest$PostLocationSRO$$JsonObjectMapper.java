/*
 * Maps the field-less PostLocationSRO type. parse accepts any JSON object, ignores every key and
 * returns an empty instance. serialize writes only the braces, or nothing at all when
 * writeStartAndEnd is false.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes CreatePostRequest.PostLocationSRO. Unknown keys are skipped.
 */
public final class CreatePostRequest$PostLocationSRO$$JsonObjectMapper extends JsonMapper<CreatePostRequest.PostLocationSRO> {

  @Override
  public CreatePostRequest.PostLocationSRO parse(JsonParser jsonParser) throws IOException {
    CreatePostRequest.PostLocationSRO instance = new CreatePostRequest.PostLocationSRO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, JSON null included, gives null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Since parseField does nothing, this skip is what steps over nested object and array
      // values, so the loop only sees this object's own keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Has no fields to set, so every key's value is dropped.
   */
  @Override
  public void parseField(CreatePostRequest.PostLocationSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(CreatePostRequest.PostLocationSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
