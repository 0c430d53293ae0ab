/*
 * Converts CreatePostRequest.Content to and from JSON. parse loops over the object's keys, and
 * parseField fills the two text fields and hands media elements, the external link and the poll to
 * their own mappers. serialize writes the non-null fields back in the same key order.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes CreatePostRequest.Content. Unknown keys are skipped.
 */
public final class CreatePostRequest$Content$$JsonObjectMapper extends JsonMapper<CreatePostRequest.Content> {
  private static final JsonMapper<CreatePostRequest.Content.ExternalLink> externalLinkMapper = LoganSquare.mapperFor(CreatePostRequest.Content.ExternalLink.class);
  private static final JsonMapper<CreatePostRequest.Content.Media> mediaMapper = LoganSquare.mapperFor(CreatePostRequest.Content.Media.class);
  private static final JsonMapper<CreatePostRequest.PollContent> pollContentMapper = LoganSquare.mapperFor(CreatePostRequest.PollContent.class);

  @Override
  public CreatePostRequest.Content parse(JsonParser jsonParser) throws IOException {
    CreatePostRequest.Content instance = new CreatePostRequest.Content();
    // Advances onto the first token when called on a fresh parser; a call from the
    // CreatePostRequest mapper is already on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // This null is how the CreatePostRequest mapper ends up storing a JSON null content as null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past objects or arrays under keys that parseField ignored, so the loop stays on key
      // boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreatePostRequest.Content instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("rawContent".equals(fieldName)) {
      instance.rawContent = jsonParser.getValueAsString(null);
    } else if ("richContent".equals(fieldName)) {
      instance.richContent = jsonParser.getValueAsString(null);
    } else if ("media".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CreatePostRequest.Content.Media> collection = new ArrayList<CreatePostRequest.Content.Media>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Non-object elements become null entries, which serialize later leaves out, so [{...},
          // null] writes back as one element.
          collection.add(mediaMapper.parse(jsonParser));
        }
        instance.media = collection;
      } else {
        // A null or non-array media value sets the list to null, and serialize then omits the key
        // entirely.
        instance.media = null;
      }
    } else if ("externalLink".equals(fieldName)) {
      // A JSON null externalLink is stored as null, because the nested parse returns null for any
      // non-object.
      instance.externalLink = externalLinkMapper.parse(jsonParser);
    } else if ("pollContent".equals(fieldName)) {
      instance.pollContent = pollContentMapper.parse(jsonParser);
    }
  }

  @Override
  public void serialize(CreatePostRequest.Content object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The CreatePostRequest mapper passes true after it has already written the "content" field
    // name.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.rawContent != null) {
      jsonGenerator.writeStringField("rawContent", object.rawContent);
    }
    if (object.richContent != null) {
      jsonGenerator.writeStringField("richContent", object.richContent);
    }
    List<CreatePostRequest.Content.Media> mediaList = object.media;
    if (mediaList != null) {
      jsonGenerator.writeFieldName("media");
      jsonGenerator.writeStartArray();
      // An empty media list still writes "media": [], since only a null list is skipped.
      for (CreatePostRequest.Content.Media element : mediaList) {
        if (element != null) {
          mediaMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.externalLink != null) {
      jsonGenerator.writeFieldName("externalLink");
      externalLinkMapper.serialize(object.externalLink, jsonGenerator, true);
    }
    if (object.pollContent != null) {
      jsonGenerator.writeFieldName("pollContent");
      pollContentMapper.serialize(object.pollContent, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
