/*
 * Converts MinChat objects to and from JSON through Jackson's streaming parser and generator,
 * under LoganSquare's JsonMapper contract. parse checks that the input starts an object. It then
 * loops over the keys, steps onto each value and passes it to parseField, which stores the value
 * in the matching public field of MinChat and ignores unknown keys. serialize always writes the
 * boolean and the two numeric fields, writes each string field only when it is non-null, and adds
 * the surrounding braces only if asked.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MinChat$$JsonObjectMapper extends JsonMapper<MinChat> {

  @Override
  public MinChat parse(JsonParser jsonParser) throws IOException {
    MinChat object = new MinChat();
    // A parser that has not been advanced yet has no current token, so it is stepped once for the
    // START_OBJECT check below to see real input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as an array, a scalar or a JSON null, is skipped whole
    // so the caller's parser stays aligned, and null is returned instead of an empty MinChat.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, which is where parseField expects the parser to be.
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // Consumes the rest of any nested object or array value that parseField did not read, for
      // example an unknown key holding an object, so the next nextToken lands on the following
      // key; on scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(MinChat object, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match case-sensitively. The getValueAs calls coerce the current token and fall back to
    // false or 0 when they can't, so "unrdCnt": "x" gives 0 and "unrdCnt": "7" gives 7.
    if ("actReq".equals(fieldName)) {
      object.actReq = jsonParser.getValueAsBoolean();
    } else if ("byName".equals(fieldName)) {
      object.byName = jsonParser.getValueAsString(null);
    } else if ("byType".equals(fieldName)) {
      object.byType = jsonParser.getValueAsString(null);
    } else if ("cCode".equals(fieldName)) {
      object.cCode = jsonParser.getValueAsString(null);
    } else if ("cStatus".equals(fieldName)) {
      object.cStatus = jsonParser.getValueAsString(null);
    } else if ("cType".equals(fieldName)) {
      object.cType = jsonParser.getValueAsString(null);
    } else if ("mediaType".equals(fieldName)) {
      object.mediaType = jsonParser.getValueAsString(null);
    } else if ("patientRelative".equals(fieldName)) {
      object.patientRelative = jsonParser.getValueAsString(null);
    } else if ("personUid".equals(fieldName)) {
      object.personUid = jsonParser.getValueAsString(null);
    } else if ("showTxt".equals(fieldName)) {
      object.showTxt = jsonParser.getValueAsString(null);
    } else if ("startTime".equals(fieldName)) {
      object.startTime = jsonParser.getValueAsLong();
    } else if ("tag".equals(fieldName)) {
      object.tag = jsonParser.getValueAsString(null);
    } else if ("timeDStr".equals(fieldName)) {
      object.timeDStr = jsonParser.getValueAsString(null);
    } else if ("unrdCnt".equals(fieldName)) {
      object.unrdCnt = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(MinChat object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields have no null state, so they are always written. A null string is left out
    // rather than written as JSON null, and parsing an absent key leaves the field null, so a
    // round trip keeps it.
    jsonGenerator.writeBooleanField("actReq", object.actReq);
    if (object.byName != null) {
      jsonGenerator.writeStringField("byName", object.byName);
    }
    if (object.byType != null) {
      jsonGenerator.writeStringField("byType", object.byType);
    }
    if (object.cCode != null) {
      jsonGenerator.writeStringField("cCode", object.cCode);
    }
    if (object.cStatus != null) {
      jsonGenerator.writeStringField("cStatus", object.cStatus);
    }
    if (object.cType != null) {
      jsonGenerator.writeStringField("cType", object.cType);
    }
    if (object.mediaType != null) {
      jsonGenerator.writeStringField("mediaType", object.mediaType);
    }
    if (object.patientRelative != null) {
      jsonGenerator.writeStringField("patientRelative", object.patientRelative);
    }
    if (object.personUid != null) {
      jsonGenerator.writeStringField("personUid", object.personUid);
    }
    if (object.showTxt != null) {
      jsonGenerator.writeStringField("showTxt", object.showTxt);
    }
    jsonGenerator.writeNumberField("startTime", object.startTime);
    if (object.tag != null) {
      jsonGenerator.writeStringField("tag", object.tag);
    }
    if (object.timeDStr != null) {
      jsonGenerator.writeStringField("timeDStr", object.timeDStr);
    }
    jsonGenerator.writeNumberField("unrdCnt", object.unrdCnt);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
