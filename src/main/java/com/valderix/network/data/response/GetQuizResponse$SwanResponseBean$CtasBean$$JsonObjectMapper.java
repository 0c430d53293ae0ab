/*
 * Converts one call-to-action entry of SwanResponseBean to and from JSON; all five of its fields
 * are strings. parse positions on the object and feeds each field name and value to parseField,
 * which copies a known field and ignores the rest. serialize writes only non-null fields, so a
 * field missing on input is also missing on output.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$SwanResponseBean$CtasBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.SwanResponseBean.CtasBean> {
  @Override
  public GetQuizResponse.SwanResponseBean.CtasBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.SwanResponseBean.CtasBean instance = new GetQuizResponse.SwanResponseBean.CtasBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null element inside the ctas array ends here: the method returns null, and the outer list
    // keeps that null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past a nested object or array under an unknown name so the loop resumes at the next
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetQuizResponse.SwanResponseBean.CtasBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ctaText".equals(fieldName)) {
      // Text values are copied as they are. JSON null, objects and arrays give null, and numbers
      // or booleans give their text.
      instance.ctaText = jsonParser.getValueAsString(null);
    }
    else if ("dUrl".equals(fieldName)) {
      instance.dUrl = jsonParser.getValueAsString(null);
    }
    else if ("eventType".equals(fieldName)) {
      instance.eventType = jsonParser.getValueAsString(null);
    }
    else if ("redirectUrl".equals(fieldName)) {
      instance.redirectUrl = jsonParser.getValueAsString(null);
    }
    else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetQuizResponse.SwanResponseBean.CtasBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.ctaText != null) {
      jsonGenerator.writeStringField("ctaText", object.ctaText);
    }
    if (object.dUrl != null) {
      jsonGenerator.writeStringField("dUrl", object.dUrl);
    }
    if (object.eventType != null) {
      jsonGenerator.writeStringField("eventType", object.eventType);
    }
    if (object.redirectUrl != null) {
      jsonGenerator.writeStringField("redirectUrl", object.redirectUrl);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
