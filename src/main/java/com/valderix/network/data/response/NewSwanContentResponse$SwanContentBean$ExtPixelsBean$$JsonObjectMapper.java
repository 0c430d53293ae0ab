/*
 * Converts an ExtPixelsBean, read from the extPixels key of SwanContentBean, to and from JSON with
 * two string fields, CLKD and IMPR, using the same parse, parseField and serialize pattern as the
 * other mappers.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NewSwanContentResponse$SwanContentBean$ExtPixelsBean$$JsonObjectMapper extends JsonMapper<NewSwanContentResponse.SwanContentBean.ExtPixelsBean> {

  public NewSwanContentResponse.SwanContentBean.ExtPixelsBean parse(JsonParser jsonParser) throws IOException {
    NewSwanContentResponse.SwanContentBean.ExtPixelsBean instance = new NewSwanContentResponse.SwanContentBean.ExtPixelsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null yields a null bean, so extPixelsBean stays null in the
    // parent.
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

  /**
   * Keys match case-sensitively, so clkd or impr are ignored.
   */
  public void parseField(NewSwanContentResponse.SwanContentBean.ExtPixelsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("CLKD".equals(fieldName)) {
      // A numeric value is kept as its text, e.g. 12 becomes "12".
      instance.CLKD = jsonParser.getValueAsString(null);
    }
    else if ("IMPR".equals(fieldName)) {
      instance.IMPR = jsonParser.getValueAsString(null);
    }
  }

  /**
   * Null fields are omitted, so a round trip keeps absent keys absent.
   */
  public void serialize(NewSwanContentResponse.SwanContentBean.ExtPixelsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
