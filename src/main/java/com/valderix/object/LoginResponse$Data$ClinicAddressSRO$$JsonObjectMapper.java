/*
 * Converts the clinic address, six plain string fields, between JSON and ClinicAddressSRO. parse
 * reads field by field through parseField, which ignores names it does not know, and serialize
 * leaves out any null field, so an address with only a city set writes just that one key.
 */
package com.valderix.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LoginResponse$Data$ClinicAddressSRO$$JsonObjectMapper extends JsonMapper<LoginResponse.Data.ClinicAddressSRO> {
  @Override
  public LoginResponse.Data.ClinicAddressSRO parse(JsonParser jsonParser) throws IOException {
    LoginResponse.Data.ClinicAddressSRO instance = new LoginResponse.Data.ClinicAddressSRO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A JSON null address returns null here, so the clinicAddressSRO field of the data object
      // stays null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Needed for ignored fields whose value is an object or array; without it the loop would
      // read their inner tokens as field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LoginResponse.Data.ClinicAddressSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("city".equals(fieldName)) {
      // Each value is read with a null default, so JSON null or an object or array value stores
      // null, while a number is stored as its text.
      instance.city = jsonParser.getValueAsString(null);
    }
    else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    }
    else if ("line1".equals(fieldName)) {
      instance.line1 = jsonParser.getValueAsString(null);
    }
    else if ("line2".equals(fieldName)) {
      instance.line2 = jsonParser.getValueAsString(null);
    }
    else if ("pincode".equals(fieldName)) {
      instance.pincode = jsonParser.getValueAsString(null);
    }
    else if ("state".equals(fieldName)) {
      instance.state = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(LoginResponse.Data.ClinicAddressSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String lstringcity = object.city;
    // Because of these null checks, an address that is parsed and then serialized drops the keys
    // that were null or absent in the input.
    if (lstringcity != null) {
      jsonGenerator.writeStringField("city", lstringcity);
    }
    String lstringcountry = object.country;
    if (lstringcountry != null) {
      jsonGenerator.writeStringField("country", lstringcountry);
    }
    String lstringline1 = object.line1;
    if (lstringline1 != null) {
      jsonGenerator.writeStringField("line1", lstringline1);
    }
    String lstringline2 = object.line2;
    if (lstringline2 != null) {
      jsonGenerator.writeStringField("line2", lstringline2);
    }
    String lstringpincode = object.pincode;
    if (lstringpincode != null) {
      jsonGenerator.writeStringField("pincode", lstringpincode);
    }
    String lstringstate = object.state;
    if (lstringstate != null) {
      jsonGenerator.writeStringField("state", lstringstate);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
