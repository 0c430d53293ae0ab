/*
 * Reads and writes the status object of a server reply. parse fills code and message from their
 * keys and skips the rest; serialize writes code every time and writes message only when it is
 * set.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for BaseResponseModel.Status: "code" and "message".
 */
public final class BaseResponseModel$Status$$JsonObjectMapper extends JsonMapper<BaseResponseModel.Status> {

  @Override
  public BaseResponseModel.Status parse(JsonParser jsonParser) throws IOException {
    BaseResponseModel.Status instance = new BaseResponseModel.Status();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BaseResponseModel.Status instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // getValueAsInt accepts a number or a numeric string, so "200" gives 200; JSON null or an
      // object sets 0, and a missing key leaves the default 0.
      instance.code = jsonParser.getValueAsInt();
    } else if ("message".equals(fieldName)) {
      // message stays null when the JSON holds null, an object or an array.
      instance.message = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(BaseResponseModel.Status object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // code is a primitive int, so an unset code still goes out as "code":0.
    jsonGenerator.writeNumberField("code", object.code);
    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
