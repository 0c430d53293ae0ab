/*
 * Converts one media item of a feed tip, which holds type, path and thumbnailPath strings. It is
 * the innermost mapper, reached from the TipFeedSRO mapper's array loop, and uses no other mapper.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs. Unknown keys are skipped.
 */
public final class HealthFeedResponse$Data$TipFeedSRO$TipMediaSROs$$JsonObjectMapper extends JsonMapper<HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs> {

  @Override
  public HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs parse(JsonParser jsonParser) throws IOException {
    HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs instance = new HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for anything that is not an object. A null in the tipMediaSROs array therefore
    // becomes a null list entry, which serialize later drops.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested object or array under a key that parseField does not store, which keeps
      // the loop on key tokens.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("type".equals(fieldName)) {
      // A JSON null gives null, and a number such as 2 is stored as the string "2".
      instance.type = jsonParser.getValueAsString(null);
    } else if ("path".equals(fieldName)) {
      instance.path = jsonParser.getValueAsString(null);
    } else if ("thumbnailPath".equals(fieldName)) {
      instance.thumbnailPath = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(HealthFeedResponse.Data.TipFeedSRO.TipMediaSROs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each null string is omitted, so a media item with only a path writes {"path": ...}.
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.path != null) {
      jsonGenerator.writeStringField("path", object.path);
    }
    if (object.thumbnailPath != null) {
      jsonGenerator.writeStringField("thumbnailPath", object.thumbnailPath);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
