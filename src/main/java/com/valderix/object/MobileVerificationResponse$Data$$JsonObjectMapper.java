/*
 * Reads and writes the three string members of MobileVerificationResponse.Data: phoneNumber, UID
 * and senderMask. parse walks the object's keys and passes each value to parseField, which matches
 * key names exactly, so a key in other case such as "uid" is ignored. serialize writes only the
 * non-null strings and wraps them in braces only when writeStartAndEnd asks for it.
 */
package com.valderix.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for MobileVerificationResponse.Data.
 */
public final class MobileVerificationResponse$Data$$JsonObjectMapper extends JsonMapper<MobileVerificationResponse.Data> {

  @Override
  public MobileVerificationResponse.Data parse(JsonParser jsonParser) throws IOException {
    MobileVerificationResponse.Data instance = new MobileVerificationResponse.Data();
    // When the outer mapper calls this, the parser already sits on this object's START_OBJECT;
    // only a fresh parser needs the first advance.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // When data is not an object its value is skipped, and data stays null on the response.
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
  public void parseField(MobileVerificationResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("phoneNumber".equals(fieldName)) {
      // A JSON number arrives here as its text, so 9876 becomes "9876"; JSON null gives null.
      instance.phoneNumber = jsonParser.getValueAsString(null);
    } else if ("UID".equals(fieldName)) {
      instance.UID = jsonParser.getValueAsString(null);
    } else if ("senderMask".equals(fieldName)) {
      instance.senderMask = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MobileVerificationResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Writing nothing for a null member means a parse of the output restores it as null.
    if (object.phoneNumber != null) {
      jsonGenerator.writeStringField("phoneNumber", object.phoneNumber);
    }
    if (object.UID != null) {
      jsonGenerator.writeStringField("UID", object.UID);
    }
    if (object.senderMask != null) {
      jsonGenerator.writeStringField("senderMask", object.senderMask);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
