/*
 * Reads and writes a clinic address whose six parts are all strings. parse steps through the
 * object's keys, parseField copies each known key's value as text, and anything else is skipped.
 * serialize writes back only the parts that are set.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class ClinicAddressSRO$$JsonObjectMapper extends JsonMapper<ClinicAddressSRO> {

  @Override
  public ClinicAddressSRO parse(JsonParser jsonParser) throws IOException {
    ClinicAddressSRO instance = new ClinicAddressSRO();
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
      // An object or array under an address key is left unread by parseField, so this skips past
      // it before the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClinicAddressSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("city".equals(fieldName)) {
      // getValueAsString(null) turns a JSON null, an object or an array into null and gives other
      // scalars as text, so a numeric pincode such as 560001 is stored as "560001".
      instance.city = jsonParser.getValueAsString(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    } else if ("line1".equals(fieldName)) {
      instance.line1 = jsonParser.getValueAsString(null);
    } else if ("line2".equals(fieldName)) {
      instance.line2 = jsonParser.getValueAsString(null);
    } else if ("pincode".equals(fieldName)) {
      instance.pincode = jsonParser.getValueAsString(null);
    } else if ("state".equals(fieldName)) {
      instance.state = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ClinicAddressSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null parts are left out rather than written as JSON null, so parsing the output again gives
    // the same nulls.
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.country != null) {
      jsonGenerator.writeStringField("country", object.country);
    }
    if (object.line1 != null) {
      jsonGenerator.writeStringField("line1", object.line1);
    }
    if (object.line2 != null) {
      jsonGenerator.writeStringField("line2", object.line2);
    }
    if (object.pincode != null) {
      jsonGenerator.writeStringField("pincode", object.pincode);
    }
    if (object.state != null) {
      jsonGenerator.writeStringField("state", object.state);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
