/*
 * Converts HeaderStrip to and from JSON with Jackson streaming calls, for the LoganSquare library.
 * parse walks one JSON object key by key and hands each value to parseField, which fills title,
 * desc and iconUrl. serialize writes the three strings back and leaves out any that are null.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class HeaderStrip$$JsonObjectMapper extends JsonMapper<HeaderStrip> {

  @Override
  public HeaderStrip parse(JsonParser jsonParser) throws IOException {
    HeaderStrip instance = new HeaderStrip();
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
      // For the three string keys this does nothing. For an unknown key whose value is an object
      // or array, it skips that whole nested value, so the next nextToken lands on the following
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HeaderStrip instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("desc".equals(fieldName)) {
      // A JSON null gives null, and a number such as 3 is kept as the text "3".
      instance.desc = jsonParser.getValueAsString(null);
    } else if ("iconUrl".equals(fieldName)) {
      instance.iconUrl = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(HeaderStrip object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.desc != null) {
      jsonGenerator.writeStringField("desc", object.desc);
    }
    if (object.iconUrl != null) {
      jsonGenerator.writeStringField("iconUrl", object.iconUrl);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
