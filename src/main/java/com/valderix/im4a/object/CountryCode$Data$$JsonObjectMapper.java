/*
 * Reads and writes the object that holds countrySROs, the list of country entries. parseField
 * builds the list by passing each array element to the CountrySROs mapper, and serialize writes
 * the list back as a JSON array. Other keys are ignored and skipped by parse's loop.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class CountryCode$Data$$JsonObjectMapper extends JsonMapper<CountryCode.Data> {
  private static final JsonMapper<CountryCode.Data.CountrySROs> COUNTRYCODE_DATA_COUNTRYSROS_MAPPER = LoganSquare.mapperFor(CountryCode.Data.CountrySROs.class);

  @Override
  public CountryCode.Data parse(JsonParser jsonParser) throws IOException {
    CountryCode.Data instance = new CountryCode.Data();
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
  public void parseField(CountryCode.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("countrySROs".equals(fieldName)) {
      // Only an array fills the list: a JSON null or any other value sets countrySROs to null,
      // while an empty array [] gives an empty list, not null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CountryCode.Data.CountrySROs> collection = new ArrayList<CountryCode.Data.CountrySROs>();
        // Each step lands on the next element's first token; the element mapper stops on that
        // element's closing brace.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null or non-object element parses to null and is kept as an entry, so [{...}, null]
          // yields a list of two.
          collection.add(COUNTRYCODE_DATA_COUNTRYSROS_MAPPER.parse(jsonParser));
        }
        instance.countrySROs = collection;
      } else {
        instance.countrySROs = null;
      }
    }
  }

  @Override
  public void serialize(CountryCode.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.countrySROs != null) {
      jsonGenerator.writeFieldName("countrySROs");
      jsonGenerator.writeStartArray();
      for (CountryCode.Data.CountrySROs element : object.countrySROs) {
        // Null entries are dropped on write, so that two-entry list is written back with a single
        // element.
        if (element != null) {
          COUNTRYCODE_DATA_COUNTRYSROS_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
