/*
 * Converts CreatePostRequest to and from JSON with the Jackson streaming API. parse walks the
 * object's keys and hands each value to parseField. parseField reads the post's own scalars and
 * delegates content and each keyword to their nested mappers. serialize writes the same keys, then
 * lets the BaseServiceRequest mapper add its fields inside the same object.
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
 * Reads and writes CreatePostRequest. Unknown keys are skipped, or go to the parent mapper.
 */
public final class CreatePostRequest$$JsonObjectMapper extends JsonMapper<CreatePostRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);
  private static final JsonMapper<CreatePostRequest.Content> contentMapper = LoganSquare.mapperFor(CreatePostRequest.Content.class);
  private static final JsonMapper<CreatePostRequest.Keywords> keywordsMapper = LoganSquare.mapperFor(CreatePostRequest.Keywords.class);

  @Override
  public CreatePostRequest parse(JsonParser jsonParser) throws IOException {
    CreatePostRequest instance = new CreatePostRequest();
    // A fresh parser has no current token yet. Advancing once puts a top-level call on
    // START_OBJECT, while a nested call already sits on the value's first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as JSON null or a string, yields null. skipChildren steps over an
    // array value so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unconsumed object or array value may leave the parser on its start token; skipChildren
      // jumps to its end so the next nextToken yields the following key. After a consumed array or
      // nested object the parser is on an end token, where this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreatePostRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("postCode".equals(fieldName)) {
      instance.postCode = jsonParser.getValueAsString(null);
    } else if ("postType".equals(fieldName)) {
      instance.postType = jsonParser.getValueAsString(null);
    } else if ("anonymous".equals(fieldName)) {
      // A JSON null or non-boolean token falls back to Jackson's coercion, with false as the
      // default.
      instance.anonymous = jsonParser.getValueAsBoolean();
    } else if ("created".equals(fieldName)) {
      instance.created = jsonParser.getValueAsString(null);
    } else if ("content".equals(fieldName)) {
      instance.content = contentMapper.parse(jsonParser);
    } else if ("taggedUsers".equals(fieldName)) {
      // A JSON null or any non-array value sets the list to null rather than keeping an earlier
      // one. An empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element is kept as a null entry, but serialize drops null entries, so ["a",
          // null] round-trips as ["a"].
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.taggedUsers = collection;
      } else {
        instance.taggedUsers = null;
      }
    } else if ("keywords".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CreatePostRequest.Keywords> collection = new ArrayList<CreatePostRequest.Keywords>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // keywordsMapper.parse returns null for a non-object element, so such an element is
          // stored as a null entry.
          collection.add(keywordsMapper.parse(jsonParser));
        }
        instance.keywords = collection;
      } else {
        instance.keywords = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CreatePostRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.postCode != null) {
      jsonGenerator.writeStringField("postCode", object.postCode);
    }
    if (object.postType != null) {
      jsonGenerator.writeStringField("postType", object.postType);
    }
    // anonymous is a primitive, so it is always written, as false when unset. Each other field is
    // omitted when null.
    jsonGenerator.writeBooleanField("anonymous", object.anonymous);
    if (object.created != null) {
      jsonGenerator.writeStringField("created", object.created);
    }
    if (object.content != null) {
      jsonGenerator.writeFieldName("content");
      contentMapper.serialize(object.content, jsonGenerator, true);
    }
    List<String> taggedUsersList = object.taggedUsers;
    if (taggedUsersList != null) {
      jsonGenerator.writeFieldName("taggedUsers");
      jsonGenerator.writeStartArray();
      for (String element : taggedUsersList) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<CreatePostRequest.Keywords> keywordsList = object.keywords;
    if (keywordsList != null) {
      jsonGenerator.writeFieldName("keywords");
      jsonGenerator.writeStartArray();
      for (CreatePostRequest.Keywords element : keywordsList) {
        if (element != null) {
          keywordsMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent write only its fields, so they join this object instead of
    // opening a second one. This call must stay before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
