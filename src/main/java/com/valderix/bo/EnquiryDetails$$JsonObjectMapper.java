/*
 * Converts EnquiryDetails to and from JSON as a LoganSquare mapper, using the Jackson streaming
 * parser and generator. parse walks one JSON object key by key and hands each value to parseField,
 * which fills the matching public field and ignores keys it does not know. serialize writes the
 * fields back under the same key names. It always emits the primitive fields and omits string and
 * list fields that are null. A round trip therefore turns null strings into absent keys, which
 * parse leaves as null again.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EnquiryDetails$$JsonObjectMapper extends JsonMapper<EnquiryDetails> {
  @Override
  public EnquiryDetails parse(JsonParser jsonParser) throws IOException {
    EnquiryDetails instance = new EnquiryDetails();
    // A freshly created parser sits before the first token, so it is advanced once; a parser
    // already positioned by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, yields null, and
    // skipChildren moves past an array or object so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and lets parseField consume it. The
    // trailing skipChildren jumps over an object or array value that parseField did not read, such
    // as one under an unknown key. After a fully read array the parser already sits on END_ARRAY
    // and skipChildren does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EnquiryDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ageMonths".equals(fieldName)) {
      // getValueAsInt gives 0 when the value cannot be read as a number, for example a JSON null
      // or a non-numeric string; the long, double and boolean readers below fall back the same
      // way.
      instance.ageMonths = jsonParser.getValueAsInt();
    } else if ("ageYears".equals(fieldName)) {
      instance.ageYears = jsonParser.getValueAsInt();
    } else if ("callAllowed".equals(fieldName)) {
      instance.callAllowed = jsonParser.getValueAsBoolean();
    } else if ("callHistoryStrings".equals(fieldName)) {
      // Any non-array value, including JSON null, clears the list. Items that are JSON null are
      // kept as null entries, so ["a", null] becomes a two-element list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        instance.callHistoryStrings = collection1;
      } else {
        instance.callHistoryStrings = null;
      }
    } else if ("chatAllowed".equals(fieldName)) {
      instance.chatAllowed = jsonParser.getValueAsBoolean();
    } else if ("contextString".equals(fieldName)) {
      instance.contextString = jsonParser.getValueAsString(null);
    } else if ("conversationCode".equals(fieldName)) {
      instance.conversationCode = jsonParser.getValueAsString(null);
    } else if ("displayName".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString(null);
    } else if ("displayTagName".equals(fieldName)) {
      instance.displayTagName = jsonParser.getValueAsString(null);
    } else if ("enquiryId".equals(fieldName)) {
      instance.enquiryId = jsonParser.getValueAsString(null);
    } else if ("enquiryTime".equals(fieldName)) {
      instance.enquiryTime = jsonParser.getValueAsLong();
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("locality".equals(fieldName)) {
      instance.locality = jsonParser.getValueAsString(null);
    } else if ("nearestDistance".equals(fieldName)) {
      instance.nearestDistance = jsonParser.getValueAsDouble();
    } else if ("patientName".equals(fieldName)) {
      instance.patientName = jsonParser.getValueAsString(null);
    } else if ("refCodeType".equals(fieldName)) {
      instance.refCodeType = jsonParser.getValueAsString(null);
    } else if ("relation".equals(fieldName)) {
      instance.relation = jsonParser.getValueAsString(null);
    } else if ("relativeName".equals(fieldName)) {
      instance.relativeName = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString(null);
    } else if ("tag".equals(fieldName)) {
      instance.tag = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(EnquiryDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it opened itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("ageMonths", object.ageMonths);
    jsonGenerator.writeNumberField("ageYears", object.ageYears);
    jsonGenerator.writeBooleanField("callAllowed", object.callAllowed());
    // Null items are skipped, so the parsed list ["a", null] is written as ["a"] and comes back
    // with one element; a null list omits the key entirely.
    List<String> callHistoryList = object.callHistoryStrings;
    if (callHistoryList != null) {
      jsonGenerator.writeFieldName("callHistoryStrings");
      jsonGenerator.writeStartArray();
      for (String item1 : callHistoryList) {
        if (item1 != null) {
          jsonGenerator.writeString(item1);
        }
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeBooleanField("chatAllowed", object.chatAllowed());
    // Null strings are left out rather than written as JSON null, and parse then leaves the field
    // at its default of null.
    if (object.contextString != null) {
      jsonGenerator.writeStringField("contextString", object.contextString);
    }
    if (object.conversationCode != null) {
      jsonGenerator.writeStringField("conversationCode", object.conversationCode);
    }
    if (object.displayName != null) {
      jsonGenerator.writeStringField("displayName", object.displayName);
    }
    if (object.displayTagName != null) {
      jsonGenerator.writeStringField("displayTagName", object.displayTagName);
    }
    if (object.enquiryId != null) {
      jsonGenerator.writeStringField("enquiryId", object.enquiryId);
    }
    jsonGenerator.writeNumberField("enquiryTime", object.enquiryTime);
    if (object.gender != null) {
      jsonGenerator.writeStringField("gender", object.gender);
    }
    if (object.locality != null) {
      jsonGenerator.writeStringField("locality", object.locality);
    }
    jsonGenerator.writeNumberField("nearestDistance", object.nearestDistance);
    if (object.patientName != null) {
      jsonGenerator.writeStringField("patientName", object.patientName);
    }
    if (object.refCodeType != null) {
      jsonGenerator.writeStringField("refCodeType", object.refCodeType);
    }
    if (object.relation != null) {
      jsonGenerator.writeStringField("relation", object.relation);
    }
    if (object.relativeName != null) {
      jsonGenerator.writeStringField("relativeName", object.relativeName);
    }
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    if (object.tag != null) {
      jsonGenerator.writeStringField("tag", object.tag);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
