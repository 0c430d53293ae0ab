/*
 * Maps one feedback entry, a numeric id and four text fields, to and from a JSON object. parse
 * walks the keys, parseField converts each known value by its type, and serialize writes them
 * back. serialize always emits id but emits the texts only when non-null.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes PatientFeedbackResponse.Data.Feedback. Unknown keys are skipped.
 */
public final class PatientFeedbackResponse$Data$Feedback$$JsonObjectMapper extends JsonMapper<PatientFeedbackResponse.Data.Feedback> {

  @Override
  public PatientFeedbackResponse.Data.Feedback parse(JsonParser jsonParser) throws IOException {
    PatientFeedbackResponse.Data.Feedback instance = new PatientFeedbackResponse.Data.Feedback();
    // Advance only when the parser has not started; a non-object such as JSON null returns null.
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
      // Skips the unread value of an unknown key when that value is an object or array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PatientFeedbackResponse.Data.Feedback instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsLong yields 0 when the value is null or cannot be converted, and parses numeric
      // strings, so "17" becomes 17.
      instance.id = jsonParser.getValueAsLong();
    } else if ("patientName".equals(fieldName)) {
      // Text values stay as they are, numbers become their text, and JSON null gives null.
      instance.patientName = jsonParser.getValueAsString(null);
    } else if ("receivedOn".equals(fieldName)) {
      instance.receivedOn = jsonParser.getValueAsString(null);
    } else if ("feedback".equals(fieldName)) {
      instance.feedback = jsonParser.getValueAsString(null);
    } else if ("doctorReply".equals(fieldName)) {
      instance.doctorReply = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(PatientFeedbackResponse.Data.Feedback object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is a primitive, so it is always written; a feedback whose id key was absent writes 0.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.patientName != null) {
      jsonGenerator.writeStringField("patientName", object.patientName);
    }
    if (object.receivedOn != null) {
      jsonGenerator.writeStringField("receivedOn", object.receivedOn);
    }
    if (object.feedback != null) {
      jsonGenerator.writeStringField("feedback", object.feedback);
    }
    if (object.doctorReply != null) {
      jsonGenerator.writeStringField("doctorReply", object.doctorReply);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
