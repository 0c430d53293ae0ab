/*
 * Converts a CtasBean, the element type of the ctas, headerCtas and footerCtas lists, to and from
 * JSON. parse reads one object and routes each key to parseField, which stores the five string
 * fields, and serialize writes back those that are not null.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NewSwanContentResponse$SwanContentBean$CtasBean$$JsonObjectMapper extends JsonMapper<NewSwanContentResponse.SwanContentBean.CtasBean> {

  /**
   * A value that is not an object, such as a null array element, yields null rather than an empty
   * bean, leaving the parser on that value.
   */
  public NewSwanContentResponse.SwanContentBean.CtasBean parse(JsonParser jsonParser) throws IOException {
    NewSwanContentResponse.SwanContentBean.CtasBean instance = new NewSwanContentResponse.SwanContentBean.CtasBean();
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
      // Skips any object or array given for one of these string keys or for an unknown key, since
      // getValueAsString(null) leaves it unread.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(NewSwanContentResponse.SwanContentBean.CtasBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ctaText".equals(fieldName)) {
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

  /**
   * Every field is a string, so an all-null bean writes just {} when writeStartAndEnd is true, and
   * nothing at all when it is false.
   */
  public void serialize(NewSwanContentResponse.SwanContentBean.CtasBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
