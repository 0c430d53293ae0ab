/*
 * Reads and writes one country entry made of the code, name and callingCode strings. parse stores
 * the known keys and skips the others, and serialize leaves out every null field.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CountryCode$Data$CountrySROs$$JsonObjectMapper extends JsonMapper<CountryCode.Data.CountrySROs> {

  @Override
  public CountryCode.Data.CountrySROs parse(JsonParser jsonParser) throws IOException {
    CountryCode.Data.CountrySROs instance = new CountryCode.Data.CountrySROs();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null or non-object array element yields null here, and the Data mapper then keeps it as a
    // null entry in countrySROs.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array under a key that parseField does not handle, so the next
      // step reaches the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CountryCode.Data.CountrySROs instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("callingCode".equals(fieldName)) {
      // getValueAsString keeps a number as its text, so a callingCode given as 91 is stored as
      // "91"; JSON null gives null.
      instance.callingCode = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(CountryCode.Data.CountrySROs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    // Null fields are omitted, so an entry read without callingCode is written back without it.
    if (object.callingCode != null) {
      jsonGenerator.writeStringField("callingCode", object.callingCode);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
