/*
 * Converts Experiences to and from JSON with Jackson streaming calls: parse checks for an object
 * and loops over its fields, passing each to parseField, and serialize writes the non-null fields
 * back under the same four keys.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Experiences$$JsonObjectMapper extends JsonMapper<Experiences> {
  @Override
  public Experiences parse(JsonParser jsonParser) throws IOException {
    com.valderix.network.data.response.profileDetail.Experiences instance = new com.valderix.network.data.response.profileDetail.Experiences();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Ends at the object's closing brace; skipChildren after each field steps over nested values
    // that parseField leaves unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(com.valderix.network.data.response.profileDetail.Experiences instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("company".equals(fieldName)) {
      instance.company = jsonParser.getValueAsString(null);
    } else if ("from".equals(fieldName)) {
      // A key present with JSON null replaces the empty-string default of from with null, while an
      // absent key keeps the default; the same holds for to.
      instance.from = jsonParser.getValueAsString(null);
    } else if ("role".equals(fieldName)) {
      instance.role = jsonParser.getValueAsString(null);
    } else if ("to".equals(fieldName)) {
      instance.to = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(com.valderix.network.data.response.profileDetail.Experiences object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.company != null) {
      jsonGenerator.writeStringField("company", object.company);
    }
    // Because from and to start as empty strings, an instance built without JSON still writes
    // "from": "" and "to": "" here.
    if (object.from != null) {
      jsonGenerator.writeStringField("from", object.from);
    }
    if (object.role != null) {
      jsonGenerator.writeStringField("role", object.role);
    }
    if (object.to != null) {
      jsonGenerator.writeStringField("to", object.to);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
