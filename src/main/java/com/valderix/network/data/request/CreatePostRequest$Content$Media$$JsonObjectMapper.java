/*
 * Converts one media entry of a post's content to and from JSON. parse reads the object key by key
 * through parseField, which copies five string fields. serialize writes back the non-null ones in
 * the same order. The Content mapper calls it once per element of the media array.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes CreatePostRequest.Content.Media. Unknown keys are skipped.
 */
public final class CreatePostRequest$Content$Media$$JsonObjectMapper extends JsonMapper<CreatePostRequest.Content.Media> {

  @Override
  public CreatePostRequest.Content.Media parse(JsonParser jsonParser) throws IOException {
    CreatePostRequest.Content.Media instance = new CreatePostRequest.Content.Media();
    // Only a top-level call starts with no current token; from the Content array loop the parser
    // is already on the element's first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A null or non-object array element comes back as null. skipChildren steps over a nested
      // array element so the Content loop's next nextToken reads the following element.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField reads only scalars, so an object or array value under any key is skipped here.
      // For example, "via": {"a":1} leaves via null and is passed over.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreatePostRequest.Content.Media instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("mediaSrc".equals(fieldName)) {
      // A non-string scalar is kept as its text, so a numeric mediaType 2 is stored as "2".
      instance.mediaSrc = jsonParser.getValueAsString(null);
    } else if ("mediaType".equals(fieldName)) {
      instance.mediaType = jsonParser.getValueAsString(null);
    } else if ("via".equals(fieldName)) {
      instance.via = jsonParser.getValueAsString(null);
    } else if ("absoluteMediaSrc".equals(fieldName)) {
      instance.absoluteMediaSrc = jsonParser.getValueAsString(null);
    } else if ("absoluteRmp".equals(fieldName)) {
      instance.absoluteRmp = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(CreatePostRequest.Content.Media object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The Content mapper passes true, so each element is written as its own object inside the
    // media array.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.mediaSrc != null) {
      jsonGenerator.writeStringField("mediaSrc", object.mediaSrc);
    }
    if (object.mediaType != null) {
      jsonGenerator.writeStringField("mediaType", object.mediaType);
    }
    if (object.via != null) {
      jsonGenerator.writeStringField("via", object.via);
    }
    if (object.absoluteMediaSrc != null) {
      jsonGenerator.writeStringField("absoluteMediaSrc", object.absoluteMediaSrc);
    }
    // Each key is written only when non-null, so an entry whose fields are all null serializes as
    // {}.
    if (object.absoluteRmp != null) {
      jsonGenerator.writeStringField("absoluteRmp", object.absoluteRmp);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
