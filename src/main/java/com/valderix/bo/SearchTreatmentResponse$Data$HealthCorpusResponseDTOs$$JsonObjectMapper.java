/*
 * Converts one treatment search entry, made of an id, a keyWord and a pageUrl, between JSON and
 * its model. parseField reads the three known keys as scalars. serialize writes id every time and
 * writes the two strings only when they are set.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;

@SuppressWarnings("unsafe,unchecked")
public final class SearchTreatmentResponse$Data$HealthCorpusResponseDTOs$$JsonObjectMapper extends JsonMapper<SearchTreatmentResponse.Data.HealthCorpusResponseDTOs> {
  @Override
  public SearchTreatmentResponse.Data.HealthCorpusResponseDTOs parse(JsonParser jsonParser) throws IOException {
    SearchTreatmentResponse.Data.HealthCorpusResponseDTOs instance = new SearchTreatmentResponse.Data.HealthCorpusResponseDTOs();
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
  public void parseField(SearchTreatmentResponse.Data.HealthCorpusResponseDTOs instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsLong gives 0 for JSON null or a non-numeric string. A missing key also leaves id
      // at 0.
      instance.id = jsonParser.getValueAsLong();
    } else if ("keyWord".equals(fieldName)) {
      // getValueAsString(null) yields null for JSON null, and a number such as 12 comes back as
      // the text "12".
      instance.keyWord = jsonParser.getValueAsString(null);
    } else if ("pageUrl".equals(fieldName)) {
      instance.pageUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SearchTreatmentResponse.Data.HealthCorpusResponseDTOs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is a primitive and is always written, so an entry parsed without an id is written back
    // with id 0.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.keyWord != null) {
      jsonGenerator.writeStringField("keyWord", object.keyWord);
    }
    if (object.pageUrl != null) {
      jsonGenerator.writeStringField("pageUrl", object.pageUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
