/*
 * Maps a CtasBean to and from one JSON object with five optional string fields, which parseField
 * fills and serialize writes back when not null.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SwanContentResponse$SwanContentBean$CtasBean$$JsonObjectMapper extends JsonMapper<SwanContentResponse.SwanContentBean.CtasBean> {
  @Override
  public SwanContentResponse.SwanContentBean.CtasBean parse(JsonParser jsonParser) throws IOException {
    SwanContentResponse.SwanContentBean.CtasBean instance = new SwanContentResponse.SwanContentBean.CtasBean();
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
  public void parseField(SwanContentResponse.SwanContentBean.CtasBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ctaText".equals(fieldName)) {
      instance.ctaText = jsonParser.getValueAsString(null);
    } else if ("dUrl".equals(fieldName)) {
      instance.dUrl = jsonParser.getValueAsString(null);
    } else if ("eventType".equals(fieldName)) {
      instance.eventType = jsonParser.getValueAsString(null);
    } else if ("redirectUrl".equals(fieldName)) {
      instance.redirectUrl = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SwanContentResponse.SwanContentBean.CtasBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String lplocalctaText = object.ctaText;
    if (lplocalctaText != null) {
      jsonGenerator.writeStringField("ctaText", lplocalctaText);
    }
    String lplocaldUrl = object.dUrl;
    if (lplocaldUrl != null) {
      jsonGenerator.writeStringField("dUrl", lplocaldUrl);
    }
    String lplocaleventType = object.eventType;
    if (lplocaleventType != null) {
      jsonGenerator.writeStringField("eventType", lplocaleventType);
    }
    String lplocalredirectUrl = object.redirectUrl;
    if (lplocalredirectUrl != null) {
      jsonGenerator.writeStringField("redirectUrl", lplocalredirectUrl);
    }
    String lplocaltype = object.type;
    if (lplocaltype != null) {
      jsonGenerator.writeStringField("type", lplocaltype);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
