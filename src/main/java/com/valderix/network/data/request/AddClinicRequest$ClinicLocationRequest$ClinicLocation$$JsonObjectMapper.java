/*
 * Converts a clinic address and contact record between JSON and ClinicLocation. parse walks the
 * object's fields, and parseField copies each known name into the matching field, almost all as
 * strings. serialize writes back only fields that are non-null, so a value parsed as null
 * disappears from the output rather than being written as null. Unknown names are ignored, and
 * parse skips their nested content.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddClinicRequest$ClinicLocationRequest$ClinicLocation$$JsonObjectMapper extends JsonMapper<AddClinicRequest.ClinicLocationRequest.ClinicLocation> {

  @Override
  public AddClinicRequest.ClinicLocationRequest.ClinicLocation parse(JsonParser jsonParser) throws IOException {
    AddClinicRequest.ClinicLocationRequest.ClinicLocation instance = new AddClinicRequest.ClinicLocationRequest.ClinicLocation();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value ends parsing with null, which the ClinicLocationRequest mapper stores as
    // a null clinicLocation.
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
  public void parseField(AddClinicRequest.ClinicLocationRequest.ClinicLocation instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("category".equals(fieldName)) {
      // getValueAsString(null) returns the text of a string or other scalar token, and null for a
      // JSON null, an object or an array. A number such as 110 sent for phone therefore arrives as
      // "110".
      instance.category = jsonParser.getValueAsString(null);
    }
    else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    }
    else if ("clId".equals(fieldName)) {
      instance.clId = jsonParser.getValueAsString(null);
    }
    else if ("clinicDefaultTimings".equals(fieldName)) {
      instance.clinicDefaultTimings = jsonParser.getValueAsString(null);
    }
    else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    }
    else if ("friendlyName".equals(fieldName)) {
      instance.friendlyName = jsonParser.getValueAsString(null);
    }
    else if ("landmark".equals(fieldName)) {
      instance.landmark = jsonParser.getValueAsString(null);
    }
    else if ("line1".equals(fieldName)) {
      instance.line1 = jsonParser.getValueAsString(null);
    }
    else if ("locality".equals(fieldName)) {
      instance.locality = jsonParser.getValueAsString(null);
    }
    else if ("localityId".equals(fieldName)) {
      // localityId is the only boxed number here: a JSON null keeps it null, and any other value
      // goes through getValueAsInt, which yields 0 for text it cannot read as a number.
      instance.localityId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString(null);
    }
    else if ("pincode".equals(fieldName)) {
      // A present pincode key, even one holding null, replaces the preset value the field starts
      // with; when the key is absent that preset stays in place.
      instance.pincode = jsonParser.getValueAsString(null);
    }
    else if ("state".equals(fieldName)) {
      instance.state = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AddClinicRequest.ClinicLocationRequest.ClinicLocation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string is written only when set, so an object whose fields are all null is written as
    // {} when writeStartAndEnd is true.
    if (object.category != null) {
      jsonGenerator.writeStringField("category", object.category);
    }
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.clId != null) {
      jsonGenerator.writeStringField("clId", object.clId);
    }
    if (object.clinicDefaultTimings != null) {
      jsonGenerator.writeStringField("clinicDefaultTimings", object.clinicDefaultTimings);
    }
    if (object.country != null) {
      jsonGenerator.writeStringField("country", object.country);
    }
    if (object.friendlyName != null) {
      jsonGenerator.writeStringField("friendlyName", object.friendlyName);
    }
    if (object.landmark != null) {
      jsonGenerator.writeStringField("landmark", object.landmark);
    }
    if (object.line1 != null) {
      jsonGenerator.writeStringField("line1", object.line1);
    }
    if (object.locality != null) {
      jsonGenerator.writeStringField("locality", object.locality);
    }
    if (object.localityId != null) {
      jsonGenerator.writeNumberField("localityId", object.localityId);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.phone != null) {
      jsonGenerator.writeStringField("phone", object.phone);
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
