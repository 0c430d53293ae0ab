/*
 * Converts Availability to and from a JSON object whose four keys, id, dayOfWeeks, startTime and
 * endTime, are all strings. parse checks for an object, passes each key and value to parseField
 * and skips anything left unread. serialize writes the strings that are not null.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for Availability.
 */
public final class Availability$$JsonObjectMapper extends JsonMapper<Availability> {

  @Override
  public Availability parse(JsonParser jsonParser) throws IOException {
    Availability instance = new Availability();
    // Moves a fresh parser onto its first token; a parser that a caller has already placed on the
    // object is not advanced.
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
      // Without this skip, an object or array under an unknown key would have its inner tokens
      // read as field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Availability instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsString(null);
    } else if ("dayOfWeeks".equals(fieldName)) {
      instance.dayOfWeeks = jsonParser.getValueAsString(null);
    } else if ("startTime".equals(fieldName)) {
      // The times are kept as the text the server sends; nothing here parses them or checks their
      // format.
      instance.startTime = jsonParser.getValueAsString(null);
    } else if ("endTime".equals(fieldName)) {
      instance.endTime = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Availability object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null, so parsing the output gives back
    // null for them.
    if (object.id != null) {
      jsonGenerator.writeStringField("id", object.id);
    }
    if (object.dayOfWeeks != null) {
      jsonGenerator.writeStringField("dayOfWeeks", object.dayOfWeeks);
    }
    if (object.startTime != null) {
      jsonGenerator.writeStringField("startTime", object.startTime);
    }
    if (object.endTime != null) {
      jsonGenerator.writeStringField("endTime", object.endTime);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
