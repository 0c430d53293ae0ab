/*
 * Reads and writes Speciality objects as JSON through Jackson streaming. It follows the same
 * parse, parseField and serialize path as the other LoganSquare mappers in this package.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Speciality$$JsonObjectMapper extends JsonMapper<Speciality> {
  @Override
  public Speciality parse(JsonParser jsonParser) throws IOException {
    Speciality instance = new Speciality();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a JSON null, returns null after being skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after each field steps over nested objects or arrays that parseField did not
    // consume, keeping the loop aligned on the next key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Speciality instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("displayName".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("keyword".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("pageUrl".equals(fieldName)) {
      instance.pageUrl = jsonParser.getValueAsString(null);
    } else if ("srpDisplayName".equals(fieldName)) {
      instance.srpDisplayName = jsonParser.getValueAsString(null);
    } else if ("synonyms".equals(fieldName)) {
      instance.synonyms = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Speciality object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.displayName != null) {
      jsonGenerator.writeStringField("displayName", object.displayName);
    }
    // id is a primitive, so it is always written, as 0 when the JSON lacked it.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("keyword", object.name);
    }
    if (object.pageUrl != null) {
      jsonGenerator.writeStringField("pageUrl", object.pageUrl);
    }
    if (object.srpDisplayName != null) {
      jsonGenerator.writeStringField("srpDisplayName", object.srpDisplayName);
    }
    if (object.synonyms != null) {
      jsonGenerator.writeStringField("synonyms", object.synonyms);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
