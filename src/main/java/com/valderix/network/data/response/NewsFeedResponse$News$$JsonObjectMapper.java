/*
 * Reads and writes one news item field by field, with no nested mappers. The feed mapper calls
 * parse for each array element with the parser already on that element's first token. parseField
 * stores six text fields and three primitive fields, and serialize writes them back in the same
 * order.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes NewsFeedResponse.News. Unknown keys are skipped.
 */
public final class NewsFeedResponse$News$$JsonObjectMapper extends JsonMapper<NewsFeedResponse.News> {

  @Override
  public NewsFeedResponse.News parse(JsonParser jsonParser) throws IOException {
    NewsFeedResponse.News instance = new NewsFeedResponse.News();
    // Only a parser used directly, with no current token yet, needs this step; one handed over by
    // the feed mapper is already on the element.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // An element that is not an object, such as null, gives null, which the feed mapper adds to
      // its list as it is.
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
  public void parseField(NewsFeedResponse.News instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // getValueAsString(null) gives the text of any scalar and null for JSON null, objects and
      // arrays.
      instance.code = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("content".equals(fieldName)) {
      instance.content = jsonParser.getValueAsString(null);
    } else if ("mediaUrl".equals(fieldName)) {
      instance.mediaUrl = jsonParser.getValueAsString(null);
    } else if ("sourceName".equals(fieldName)) {
      instance.sourceName = jsonParser.getValueAsString(null);
    } else if ("sourceUrl".equals(fieldName)) {
      instance.sourceUrl = jsonParser.getValueAsString(null);
    } else if ("liked".equals(fieldName)) {
      // getValueAsBoolean gives false for null and for values it cannot read as a boolean; a
      // number is true unless it is 0.
      instance.liked = jsonParser.getValueAsBoolean();
    } else if ("likeCount".equals(fieldName)) {
      // getValueAsInt gives 0 for null or unparsable text and parses a numeric string, so "12"
      // becomes 12.
      instance.likeCount = jsonParser.getValueAsInt();
    } else if ("commentCount".equals(fieldName)) {
      // With no fallback branch, unknown keys are dropped, and parse's skipChildren passes over
      // any object or array value they carry.
      instance.commentCount = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(NewsFeedResponse.News object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }
    if (object.mediaUrl != null) {
      jsonGenerator.writeStringField("mediaUrl", object.mediaUrl);
    }
    if (object.sourceName != null) {
      jsonGenerator.writeStringField("sourceName", object.sourceName);
    }
    if (object.sourceUrl != null) {
      jsonGenerator.writeStringField("sourceUrl", object.sourceUrl);
    }
    // Always written, unlike the strings, so an item read without these keys is written back with
    // false and 0 instead of leaving them out.
    jsonGenerator.writeBooleanField("liked", object.liked);
    jsonGenerator.writeNumberField("likeCount", object.likeCount);
    jsonGenerator.writeNumberField("commentCount", object.commentCount);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
