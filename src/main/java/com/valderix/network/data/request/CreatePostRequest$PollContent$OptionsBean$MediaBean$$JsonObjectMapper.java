/*
 * Converts one poll-option media item between JSON and a MediaBean with three string fields and no
 * nested types. parse walks one object through parseField, which assigns the three known keys and
 * ignores all others. serialize writes each non-null field. OptionsBean's mapper calls this one
 * for every element of a media array.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes CreatePostRequest.PollContent.OptionsBean.MediaBean. Unknown keys are skipped.
 */
public final class CreatePostRequest$PollContent$OptionsBean$MediaBean$$JsonObjectMapper extends JsonMapper<CreatePostRequest.PollContent.OptionsBean.MediaBean> {

  @Override
  public CreatePostRequest.PollContent.OptionsBean.MediaBean parse(JsonParser jsonParser) throws IOException {
    CreatePostRequest.PollContent.OptionsBean.MediaBean instance = new CreatePostRequest.PollContent.OptionsBean.MediaBean();
    // A fresh parser has no current token, so it is moved once onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A media array element that is JSON null or a scalar ends up here and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skip is what steps over nested values under keys that parseField ignores.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreatePostRequest.PollContent.OptionsBean.MediaBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("mediaSrc".equals(fieldName)) {
      // JSON null, objects and arrays give null; numbers and booleans come back as their text, so
      // 5 becomes "5".
      instance.mediaSrc = jsonParser.getValueAsString(null);
    } else if ("mediaType".equals(fieldName)) {
      instance.mediaType = jsonParser.getValueAsString(null);
    } else if ("via".equals(fieldName)) {
      instance.via = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(CreatePostRequest.PollContent.OptionsBean.MediaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each null field is omitted, so a MediaBean with all three fields null is written as {}.
    if (object.mediaSrc != null) {
      jsonGenerator.writeStringField("mediaSrc", object.mediaSrc);
    }
    if (object.mediaType != null) {
      jsonGenerator.writeStringField("mediaType", object.mediaType);
    }
    if (object.via != null) {
      jsonGenerator.writeStringField("via", object.via);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
