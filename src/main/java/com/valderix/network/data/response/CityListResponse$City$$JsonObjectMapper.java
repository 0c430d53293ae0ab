/*
 * Reads and writes a single CityListResponse.City as an object with one name key. Other keys are
 * ignored, since there is no parent mapper, and a null name is left out on write, so such a city
 * serializes as {}.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CityListResponse$City$$JsonObjectMapper extends JsonMapper<CityListResponse.City> {

  @Override
  public CityListResponse.City parse(JsonParser jsonParser) throws IOException {
    CityListResponse.City instance = new CityListResponse.City();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A null element in the city arrays arrives here as a null token and comes back as null.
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
  public void parseField(CityListResponse.City instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      // A numeric name such as 101 is kept as the text "101".
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(CityListResponse.City object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
