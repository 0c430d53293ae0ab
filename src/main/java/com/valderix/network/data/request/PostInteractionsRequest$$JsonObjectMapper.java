/*
 * Reads and writes PostInteractionsRequest as JSON using Jackson's streaming API. parse checks for
 * a root object, then loops over its keys, giving each to parseField, which sets interactionType,
 * maxResults, postCode and start and defers other keys to the BaseServiceRequest mapper. serialize
 * writes the same fields and then calls that mapper with false so its keys join the same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PostInteractionsRequest$$JsonObjectMapper extends JsonMapper<PostInteractionsRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public PostInteractionsRequest parse(JsonParser jsonParser) throws IOException {
    PostInteractionsRequest instance = new PostInteractionsRequest();
    // A fresh parser has no current token yet, so it is advanced once before checking for the
    // opening brace.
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
  public void parseField(PostInteractionsRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("interactionType".equals(fieldName)) {
      instance.interactionType = jsonParser.getValueAsString(null);
    } else if ("maxResults".equals(fieldName)) {
      // Unlike the chat requests this field has no default, so a missing key leaves 0.
      instance.maxResults = jsonParser.getValueAsInt();
    } else if ("postCode".equals(fieldName)) {
      instance.postCode = jsonParser.getValueAsString(null);
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsInt();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PostInteractionsRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.interactionType != null) {
      jsonGenerator.writeStringField("interactionType", object.interactionType);
    }
    // maxResults and start are written even when 0, and the two strings only when non-null.
    jsonGenerator.writeNumberField("maxResults", object.maxResults);
    if (object.postCode != null) {
      jsonGenerator.writeStringField("postCode", object.postCode);
    }
    jsonGenerator.writeNumberField("start", object.start);
    parentObjectMapper.serialize(object, jsonGenerator, false);
    // The closing brace is written only when this call opened the object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
