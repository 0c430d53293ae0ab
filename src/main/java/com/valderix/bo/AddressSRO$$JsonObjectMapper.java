/*
 * Converts an AddressSRO to and from JSON as a flat object of five string fields: address, city,
 * locality, pincode and state. parse reads one object and hands each field to parseField, which
 * assigns the package-private fields directly. serialize reads the values back through the getters
 * and writes only the non-null ones. Any other field name is ignored.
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
public final class AddressSRO$$JsonObjectMapper extends JsonMapper<AddressSRO> {
  @Override
  public AddressSRO parse(JsonParser jsonParser) throws IOException {
    AddressSRO instance = new AddressSRO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as JSON null, yields a null address instead of an empty one.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over a nested object or array under an unknown name, so it is never read as fields
      // of the address.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddressSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      // getValueAsString(null) keeps a JSON null as null and turns a number into its text. For
      // example, a pincode sent as 560001 becomes "560001".
      instance.address = jsonParser.getValueAsString(null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("locality".equals(fieldName)) {
      instance.locality = jsonParser.getValueAsString(null);
    } else if ("pincode".equals(fieldName)) {
      instance.pincode = jsonParser.getValueAsString(null);
    } else if ("state".equals(fieldName)) {
      instance.state = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AddressSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Fields are written in the order of this method, not in the parcel order. A null field is
    // omitted rather than written as JSON null.
    if (object.getAddress() != null) {
      jsonGenerator.writeStringField("address", object.getAddress());
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    if (object.getLocality() != null) {
      jsonGenerator.writeStringField("locality", object.getLocality());
    }
    if (object.getPincode() != null) {
      jsonGenerator.writeStringField("pincode", object.getPincode());
    }
    if (object.getState() != null) {
      jsonGenerator.writeStringField("state", object.getState());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
