/*
 * Converts Photo to and from JSON for LoganSquare, covering a numeric id and two path strings.
 * parse reads one object and calls parseField for each key, ignoring unknown keys. serialize
 * always writes id, since a long cannot be null, and writes the paths only when they are set.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Photo$$JsonObjectMapper extends JsonMapper<Photo> {

  @Override
  public Photo parse(JsonParser jsonParser) throws IOException {
    Photo instance = new Photo();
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
  public void parseField(Photo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // Jackson converts the current value to a long. A number such as 42 or the string "42" gives
      // 42, while a JSON null or text that is not a number gives 0.
      instance.id = jsonParser.getValueAsLong();
    } else if ("thumbnailPath".equals(fieldName)) {
      instance.thumbnailPath = jsonParser.getValueAsString(null);
    } else if ("contentPath".equals(fieldName)) {
      instance.contentPath = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Photo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A photo whose JSON had no id is written with id 0.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.thumbnailPath != null) {
      jsonGenerator.writeStringField("thumbnailPath", object.thumbnailPath);
    }
    if (object.contentPath != null) {
      jsonGenerator.writeStringField("contentPath", object.contentPath);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
