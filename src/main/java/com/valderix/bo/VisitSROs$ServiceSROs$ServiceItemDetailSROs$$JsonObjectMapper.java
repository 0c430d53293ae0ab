/*
 * Reads and writes a ServiceItemDetailSROs as a flat JSON object with the keys displayType,
 * serviceItemId and values. parse walks the keys and delegates each one to parseField, and
 * serialize writes them back.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class VisitSROs$ServiceSROs$ServiceItemDetailSROs$$JsonObjectMapper extends JsonMapper<VisitSROs.ServiceSROs.ServiceItemDetailSROs> {
  @Override
  public VisitSROs.ServiceSROs.ServiceItemDetailSROs parse(JsonParser jsonParser) throws IOException {
    VisitSROs.ServiceSROs.ServiceItemDetailSROs instance = new VisitSROs.ServiceSROs.ServiceItemDetailSROs();
    // Advances when no token is current, so the method works both at document start and on an
    // array element.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a null element in a parent array, returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips over any nested object or array found under an unknown key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(VisitSROs.ServiceSROs.ServiceItemDetailSROs instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("displayType".equals(fieldName)) {
      instance.setDisplayType(jsonParser.getValueAsString(null));
    } else if ("serviceItemId".equals(fieldName)) {
      instance.setServiceItemId(jsonParser.getValueAsInt());
    } else if ("values".equals(fieldName)) {
      instance.setValues(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(VisitSROs.ServiceSROs.ServiceItemDetailSROs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDisplayType() != null) {
      jsonGenerator.writeStringField("displayType", object.getDisplayType());
    }
    // serviceItemId is always written, and the strings are omitted when null.
    jsonGenerator.writeNumberField("serviceItemId", object.getServiceItemId());
    if (object.getValues() != null) {
      jsonGenerator.writeStringField("values", object.getValues());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
