/*
 * Reads and writes PostDetailRequest as JSON with Jackson's streaming API. All three own fields
 * are strings: parseField sets commentCode, commentCodes and postCode and passes other keys to the
 * BaseServiceRequest mapper. serialize writes whichever are non-null and then lets that mapper
 * append the inherited keys to the same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PostDetailRequest$$JsonObjectMapper extends JsonMapper<PostDetailRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public PostDetailRequest parse(JsonParser jsonParser) throws IOException {
    // Built with the no-argument constructor, so postCode stays null until its key is read.
    PostDetailRequest instance = new PostDetailRequest();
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
  public void parseField(PostDetailRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("commentCode".equals(fieldName)) {
      instance.commentCode = jsonParser.getValueAsString(null);
    } else if ("commentCodes".equals(fieldName)) {
      // commentCodes is read as one string, not an array, so an array value yields null here and
      // skipChildren in parse then steps over it.
      instance.commentCodes = jsonParser.getValueAsString(null);
    } else if ("postCode".equals(fieldName)) {
      instance.postCode = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PostDetailRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string is skipped when null, so a request made with only a postCode writes just that
    // key plus the parent's.
    if (object.commentCode != null) {
      jsonGenerator.writeStringField("commentCode", object.commentCode);
    }
    if (object.commentCodes != null) {
      jsonGenerator.writeStringField("commentCodes", object.commentCodes);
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
