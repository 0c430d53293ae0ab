/*
 * Converts PostPreviewRequest to and from JSON through a streaming Jackson parser and generator.
 * parse walks the object key by key and hands each key to parseField, which fills postCode itself
 * and passes every other key to the BaseServiceRequest mapper. serialize writes postCode and then
 * lets that same parent mapper add its fields into the same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes PostPreviewRequest. Unknown keys are skipped, or go to the parent mapper.
 */
public final class PostPreviewRequest$$JsonObjectMapper extends JsonMapper<PostPreviewRequest> {
  /**
   * Looked up once when the class loads and shared by every call; it handles the inherited fields
   * on both read and write.
   */
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public PostPreviewRequest parse(JsonParser jsonParser) throws IOException {
    PostPreviewRequest instance = new PostPreviewRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, a scalar or an array here yields null instead of an instance; skipChildren
    // steps past an array so the parser stays in step with the input.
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
  public void parseField(PostPreviewRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("postCode".equals(fieldName)) {
      instance.postCode = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PostPreviewRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.postCode != null) {
      jsonGenerator.writeStringField("postCode", object.postCode);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
