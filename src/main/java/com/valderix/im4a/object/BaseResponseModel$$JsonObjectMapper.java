/*
 * Maps the field-less BaseResponseModel: parse returns an empty instance for any JSON object and
 * null for anything else, and serialize writes at most an empty pair of braces.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for BaseResponseModel, which declares no fields: subclass mappers hand it the keys they do
 * not know, and it skips them.
 */
public final class BaseResponseModel$$JsonObjectMapper extends JsonMapper<BaseResponseModel> {

  @Override
  public BaseResponseModel parse(JsonParser jsonParser) throws IOException {
    BaseResponseModel instance = new BaseResponseModel();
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
      // parseField consumes nothing, so any object or array value is skipped here, which keeps the
      // parser aligned with the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BaseResponseModel instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(BaseResponseModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Subclass mappers call this with false so it can add base fields inside their object; in that
    // case nothing is written. Only a call with true writes {}.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
      jsonGenerator.writeEndObject();
    }
  }
}
