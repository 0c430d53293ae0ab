/*
 * Maps one content item between a JSON object and a ContentSROs: parse walks the keys and passes
 * each value to parseField, and serialize writes the fields back in a fixed order.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes ContentPanelResponse.ContentSROs. Unknown keys are skipped.
 */
public final class ContentPanelResponse$ContentSROs$$JsonObjectMapper extends JsonMapper<ContentPanelResponse.ContentSROs> {

  @Override
  public ContentPanelResponse.ContentSROs parse(JsonParser jsonParser) throws IOException {
    ContentPanelResponse.ContentSROs instance = new ContentPanelResponse.ContentSROs();
    // A fresh parser has no current token, so it is advanced once; one already on the object, as
    // from an outer mapper, is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, number or array gives null, not an empty item, and skipChildren steps over a
    // whole array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an ignored value such as {"extra":{"a":1}} this jumps to its closing brace, so its
      // inner keys are never read as ours.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ContentPanelResponse.ContentSROs instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // Numeric strings are converted and null gives 0, so {"id":"7"} sets 7.
      instance.id = jsonParser.getValueAsInt();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("plainText".equals(fieldName)) {
      instance.plainText = jsonParser.getValueAsString(null);
    } else if ("contentType".equals(fieldName)) {
      instance.contentType = jsonParser.getValueAsString(null);
    } else if ("created".equals(fieldName)) {
      instance.created = jsonParser.getValueAsLong();
    } else if ("liveTime".equals(fieldName)) {
      instance.liveTime = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(ContentPanelResponse.ContentSROs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitives are always written, so an absent id comes back out as 0; null strings are left
    // out.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.plainText != null) {
      jsonGenerator.writeStringField("plainText", object.plainText);
    }
    if (object.contentType != null) {
      jsonGenerator.writeStringField("contentType", object.contentType);
    }
    jsonGenerator.writeNumberField("created", object.created);
    jsonGenerator.writeNumberField("liveTime", object.liveTime);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
