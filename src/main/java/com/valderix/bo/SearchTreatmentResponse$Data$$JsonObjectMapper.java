/*
 * Converts the data part of a treatment search reply, which holds one list of matching entries
 * under healthCorpusResponseDTOs. parseField builds the list element by element through the entry
 * mapper, and serialize writes it back as a JSON array. Any other key is ignored and then skipped
 * by parse.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unsafe,unchecked")
public final class SearchTreatmentResponse$Data$$JsonObjectMapper extends JsonMapper<SearchTreatmentResponse.Data> {
  /**
   * Fetched once at class load and used for every list element in both directions.
   */
  private static final JsonMapper<SearchTreatmentResponse.Data.HealthCorpusResponseDTOs> COM_VALDERIX_BO_SEARCHTREATMENTRESPONSE_DATA_HEALTHCORPUSRESPONSEDTOS__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchTreatmentResponse.Data.HealthCorpusResponseDTOs.class);

  @Override
  public SearchTreatmentResponse.Data parse(JsonParser jsonParser) throws IOException {
    SearchTreatmentResponse.Data instance = new SearchTreatmentResponse.Data();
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
  public void parseField(SearchTreatmentResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("healthCorpusResponseDTOs".equals(fieldName)) {
      // A missing key, or a value that is not an array such as JSON null, leaves the field null.
      // An empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SearchTreatmentResponse.Data.HealthCorpusResponseDTOs> collection1 = new ArrayList<SearchTreatmentResponse.Data.HealthCorpusResponseDTOs>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SearchTreatmentResponse.Data.HealthCorpusResponseDTOs value1;
          // An element that is not an object parses to null and is kept in the list. For example,
          // [{...}, null] yields two entries, and the second is null.
          value1 = COM_VALDERIX_BO_SEARCHTREATMENTRESPONSE_DATA_HEALTHCORPUSRESPONSEDTOS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.healthCorpusResponseDTOs = collection1;
      } else {
        instance.healthCorpusResponseDTOs = null;
      }
    }
  }

  @Override
  public void serialize(SearchTreatmentResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<SearchTreatmentResponse.Data.HealthCorpusResponseDTOs> lslocalhealthCorpusResponseDTOs = object.healthCorpusResponseDTOs;
    // A null list is omitted. Null elements are skipped, so a list that was read as two entries,
    // one of them null, is written back with one.
    if (lslocalhealthCorpusResponseDTOs != null) {
      jsonGenerator.writeFieldName("healthCorpusResponseDTOs");
      jsonGenerator.writeStartArray();
      for (SearchTreatmentResponse.Data.HealthCorpusResponseDTOs element1 : lslocalhealthCorpusResponseDTOs) {
        if (element1 != null) {
          COM_VALDERIX_BO_SEARCHTREATMENTRESPONSE_DATA_HEALTHCORPUSRESPONSEDTOS__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // When writeStartAndEnd is false, the array field goes into an object that the caller opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
