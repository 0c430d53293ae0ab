/*
 * Converts the link-preview part of a post's content to and from JSON. parse reads an object key
 * by key through parseField, which copies the four string fields. serialize writes back those
 * fields that are non-null.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes CreatePostRequest.Content.ExternalLink. Unknown keys are skipped.
 */
public final class CreatePostRequest$Content$ExternalLink$$JsonObjectMapper extends JsonMapper<CreatePostRequest.Content.ExternalLink> {

  @Override
  public CreatePostRequest.Content.ExternalLink parse(JsonParser jsonParser) throws IOException {
    CreatePostRequest.Content.ExternalLink instance = new CreatePostRequest.Content.ExternalLink();
    // When called from the Content mapper the parser already sits on the value's token, so this
    // step matters only for a top-level call.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A null or non-object externalLink value gives null. skipChildren steps over an array value
      // so the caller resumes at the next key.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // String values leave nothing to skip; this only passes over object or array values given to
      // any key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreatePostRequest.Content.ExternalLink instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("title".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null or a structured value, and a number or
      // boolean comes back as its text, so 42 becomes "42".
      instance.title = jsonParser.getValueAsString(null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    } else if ("website".equals(fieldName)) {
      instance.website = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(CreatePostRequest.Content.ExternalLink object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is omitted rather than written as JSON null, so a key that held null is dropped
    // on a parse-then-serialize round trip.
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (object.website != null) {
      jsonGenerator.writeStringField("website", object.website);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
