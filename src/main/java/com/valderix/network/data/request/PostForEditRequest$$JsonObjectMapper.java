/*
 * Maps PostForEditRequest to JSON. It handles postCode itself and passes every other key to the
 * BaseServiceRequest mapper. parse walks one object through parseField, and serialize writes
 * postCode when it is not null and then lets the parent add its fields inside the same object. A
 * null postCode is omitted rather than written as null.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes PostForEditRequest. Unknown keys are skipped, or go to the parent mapper.
 */
public final class PostForEditRequest$$JsonObjectMapper extends JsonMapper<PostForEditRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public PostForEditRequest parse(JsonParser jsonParser) throws IOException {
    PostForEditRequest instance = new PostForEditRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value, JSON null included, makes parse return null instead of an empty
      // request.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unread, so keys the parent ignores do not break the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PostForEditRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("postCode".equals(fieldName)) {
      // JSON null, objects and arrays give null; numbers and booleans come back as their text.
      instance.postCode = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PostForEditRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.postCode != null) {
      jsonGenerator.writeStringField("postCode", object.postCode);
    }
    // false stops the parent from opening a second object, so its fields follow postCode in the
    // same braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
