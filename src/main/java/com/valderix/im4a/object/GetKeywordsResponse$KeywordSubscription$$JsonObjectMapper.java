/*
 * Turns a keyword group JSON object into a KeywordSubscription and back, and hands each element of
 * its keywords array to the Keywords mapper. parse reads field names in a loop and passes each
 * value to parseField, which leaves the parser on the value's last token. serialize writes the
 * same keys but drops null strings, null lists and null list elements.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes GetKeywordsResponse.KeywordSubscription. Unknown keys are skipped.
 */
public final class GetKeywordsResponse$KeywordSubscription$$JsonObjectMapper extends JsonMapper<GetKeywordsResponse.KeywordSubscription> {
  /**
   * Looked up once when the class loads, then shared by parse and serialize for every keywords
   * element.
   */
  private static final JsonMapper<GetKeywordsResponse.KeywordSubscription.Keywords> keywordsMapper = LoganSquare.mapperFor(GetKeywordsResponse.KeywordSubscription.Keywords.class);

  @Override
  public GetKeywordsResponse.KeywordSubscription parse(JsonParser jsonParser) throws IOException {
    GetKeywordsResponse.KeywordSubscription instance = new GetKeywordsResponse.KeywordSubscription();
    // A fresh parser has no current token yet; a parser that an outer mapper has already placed on
    // this object is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // An array value is skipped whole, so a JSON null, a scalar or an array here yields null and
      // the caller's next read starts after it.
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
  public void parseField(GetKeywordsResponse.KeywordSubscription instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("groupName".equals(fieldName)) {
      instance.groupName = jsonParser.getValueAsString(null);
    } else if ("sunbscribedCount".equals(fieldName)) {
      instance.sunbscribedCount = jsonParser.getValueAsInt();
    } else if ("keywords".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetKeywordsResponse.KeywordSubscription.Keywords> collection = new ArrayList<GetKeywordsResponse.KeywordSubscription.Keywords>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes through the Keywords mapper, and a null element is added as null, so
          // [{"id":1},null] gives a two-entry list.
          collection.add(keywordsMapper.parse(jsonParser));
        }
        instance.keywords = collection;
      } else {
        instance.keywords = null;
      }
    }
  }

  @Override
  public void serialize(GetKeywordsResponse.KeywordSubscription object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.groupName != null) {
      jsonGenerator.writeStringField("groupName", object.groupName);
    }
    jsonGenerator.writeNumberField("sunbscribedCount", object.sunbscribedCount);
    List<GetKeywordsResponse.KeywordSubscription.Keywords> keywordsList = object.keywords;
    if (keywordsList != null) {
      jsonGenerator.writeFieldName("keywords");
      jsonGenerator.writeStartArray();
      for (GetKeywordsResponse.KeywordSubscription.Keywords element : keywordsList) {
        // Null elements are dropped, so that two-entry list is written back with one entry.
        if (element != null) {
          keywordsMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
