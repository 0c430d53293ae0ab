/*
 * Converts one keyword entry (id, text and type) between JSON and its object form. parse walks the
 * keys, parseField copies the three known ones, and serialize writes them back.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes GetKeywordsResponse.Keywords. Unknown keys are skipped.
 */
public final class GetKeywordsResponse$Keywords$$JsonObjectMapper extends JsonMapper<GetKeywordsResponse.Keywords> {

  @Override
  public GetKeywordsResponse.Keywords parse(JsonParser jsonParser) throws IOException {
    GetKeywordsResponse.Keywords instance = new GetKeywordsResponse.Keywords();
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
  public void parseField(GetKeywordsResponse.Keywords instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("keywordId".equals(fieldName)) {
      // getValueAsInt stores 0 for a null or unreadable id, the same value left when the key is
      // absent.
      instance.keywordId = jsonParser.getValueAsInt();
    } else if ("keyword".equals(fieldName)) {
      // A null, object or array value leaves keyword null, which the entry then returns as its
      // chip id and label.
      instance.keyword = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetKeywordsResponse.Keywords object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // keywordId is primitive and always written, so an entry read without an id is sent back with
    // 0; null strings are left out.
    jsonGenerator.writeNumberField("keywordId", object.keywordId);
    if (object.keyword != null) {
      jsonGenerator.writeStringField("keyword", object.keyword);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
