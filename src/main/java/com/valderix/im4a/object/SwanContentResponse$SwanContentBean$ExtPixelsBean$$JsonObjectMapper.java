/*
 * Maps an ExtPixelsBean to and from a JSON object with two optional string fields, CLKD and IMPR.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SwanContentResponse$SwanContentBean$ExtPixelsBean$$JsonObjectMapper extends JsonMapper<SwanContentResponse.SwanContentBean.ExtPixelsBean> {
  @Override
  public SwanContentResponse.SwanContentBean.ExtPixelsBean parse(JsonParser jsonParser) throws IOException {
    SwanContentResponse.SwanContentBean.ExtPixelsBean instance = new SwanContentResponse.SwanContentBean.ExtPixelsBean();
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
  public void parseField(SwanContentResponse.SwanContentBean.ExtPixelsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("CLKD".equals(fieldName)) {
      instance.CLKD = jsonParser.getValueAsString(null);
    } else if ("IMPR".equals(fieldName)) {
      instance.IMPR = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SwanContentResponse.SwanContentBean.ExtPixelsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String lplocalCLKD = object.CLKD;
    if (lplocalCLKD != null) {
      jsonGenerator.writeStringField("CLKD", lplocalCLKD);
    }
    String lplocalIMPR = object.IMPR;
    if (lplocalIMPR != null) {
      jsonGenerator.writeStringField("IMPR", lplocalIMPR);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
