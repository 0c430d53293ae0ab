/*
 * Reads and writes the top-level country list object, whose only known key is "data". parse hands
 * that key's value to the Data mapper and skips every other key along with its nested content.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CountryCode$$JsonObjectMapper extends JsonMapper<CountryCode> {
  private static final JsonMapper<CountryCode.Data> COUNTRYCODE_DATA_MAPPER = LoganSquare.mapperFor(CountryCode.Data.class);

  @Override
  public CountryCode parse(JsonParser jsonParser) throws IOException {
    CountryCode instance = new CountryCode();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object such as JSON null yields null rather than an empty CountryCode.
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
  public void parseField(CountryCode instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // With "data": null the Data mapper returns null, so instance.data is null rather than an
      // empty Data.
      instance.data = COUNTRYCODE_DATA_MAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(CountryCode object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null data writes no "data" key, so the output is {} when writeStartAndEnd is true.
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COUNTRYCODE_DATA_MAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
