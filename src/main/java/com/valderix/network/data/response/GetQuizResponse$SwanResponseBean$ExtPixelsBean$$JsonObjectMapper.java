/*
 * Reads and writes the extPixels object of SwanResponseBean, which carries two string fields, CLKD
 * and IMPR. parse starts at the opening brace and passes each field to parseField, skipping values
 * under other names. serialize emits each string only when it is non-null.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$SwanResponseBean$ExtPixelsBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.SwanResponseBean.ExtPixelsBean> {
  @Override
  public GetQuizResponse.SwanResponseBean.ExtPixelsBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.SwanResponseBean.ExtPixelsBean instance = new GetQuizResponse.SwanResponseBean.ExtPixelsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for JSON null or any non-object, so SwanResponseBean's extPixels then stays
    // null and is left out when serialized.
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
  public void parseField(GetQuizResponse.SwanResponseBean.ExtPixelsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("CLKD".equals(fieldName)) {
      // A JSON null or a nested value gives null here, which serialize then leaves out rather than
      // writing a null.
      instance.CLKD = jsonParser.getValueAsString(null);
    }
    else if ("IMPR".equals(fieldName)) {
      instance.IMPR = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetQuizResponse.SwanResponseBean.ExtPixelsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.CLKD != null) {
      jsonGenerator.writeStringField("CLKD", object.CLKD);
    }
    if (object.IMPR != null) {
      jsonGenerator.writeStringField("IMPR", object.IMPR);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
