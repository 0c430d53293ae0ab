/*
 * Converts HolidaySRO to and from JSON with Jackson streaming calls, as the LoganSquare mapper for
 * that class. parse reads one object, hands each key to parseField and then skips whatever that
 * call left unread; serialize writes the same seven keys back. The JSON key holidayId is kept in
 * the field hId, and keys other than the seven are passed over.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HolidaySRO$$JsonObjectMapper extends JsonMapper<HolidaySRO> {

  @Override
  public HolidaySRO parse(JsonParser jsonParser) throws IOException {
    HolidaySRO instance = new HolidaySRO();
    // A fresh parser has no current token yet, so it is advanced once; a parser already placed on
    // a value, as when this mapper is nested, is used where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as JSON null or an array, is skipped whole and gives null
    // rather than an empty HolidaySRO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over an object or array value that parseField did not consume, such as one under an
      // unknown key, so the next nextToken lands on a key; on a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HolidaySRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clFriendlyName".equals(fieldName)) {
      instance.clFriendlyName = jsonParser.getValueAsString(null);
    } else if ("clinicName".equals(fieldName)) {
      instance.clinicName = jsonParser.getValueAsString(null);
    } else if ("dCode".equals(fieldName)) {
      instance.dCode = jsonParser.getValueAsString(null);
    } else if ("doctorName".equals(fieldName)) {
      instance.doctorName = jsonParser.getValueAsString(null);
    } else if ("from".equals(fieldName)) {
      instance.from = jsonParser.getValueAsString(null);
    } else if ("holidayId".equals(fieldName)) {
      // getValueAsLong gives 0 for JSON null or text that is not a number, so a missing or bad id
      // reads as 0.
      instance.hId = jsonParser.getValueAsLong();
    } else if ("to".equals(fieldName)) {
      instance.to = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(HolidaySRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the fields are written, for a caller already inside an
    // object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.clFriendlyName != null) {
      jsonGenerator.writeStringField("clFriendlyName", object.clFriendlyName);
    }
    if (object.clinicName != null) {
      jsonGenerator.writeStringField("clinicName", object.clinicName);
    }
    if (object.dCode != null) {
      jsonGenerator.writeStringField("dCode", object.dCode);
    }
    if (object.doctorName != null) {
      jsonGenerator.writeStringField("doctorName", object.doctorName);
    }
    if (object.from != null) {
      jsonGenerator.writeStringField("from", object.from);
    }
    // hId is a primitive, so holidayId is always written, as 0 when never set; the string fields
    // are left out when null.
    jsonGenerator.writeNumberField("holidayId", object.hId);
    if (object.to != null) {
      jsonGenerator.writeStringField("to", object.to);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
