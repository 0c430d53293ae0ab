/*
 * Maps a Topics object to and from JSON that holds only topicName. parse walks the object's keys,
 * parseField keeps topicName and ignores the rest, and serialize writes the name only when it is
 * not null.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Topics$$JsonObjectMapper extends JsonMapper<Topics> {

  @Override
  public Topics parse(JsonParser jsonParser) throws IOException {
    Topics instance = new Topics();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, JSON null included, makes parse return null, and skipChildren passes
    // over an array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown keys with object or array values are skipped whole here, since parseField reads
      // nothing for them.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Topics instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("topicName".equals(fieldName)) {
      instance.topicName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Topics object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.topicName != null) {
      jsonGenerator.writeStringField("topicName", object.topicName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
