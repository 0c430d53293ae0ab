/*
 * Converts one appointment-feedback entry between JSON and
 * AppointmentFeedbackResponse.AppointMentFeedbackListBean, using the Jackson streaming API under
 * LoganSquare's JsonMapper contract. parse checks that the parser sits on an object, then walks
 * its fields and hands each name and value to parseField, which copies the recognised keys onto
 * the bean. serialize writes the same keys back, adding the object braces only when the caller
 * asks for them.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AppointmentFeedbackResponse$AppointMentFeedbackListBean$$JsonObjectMapper extends JsonMapper<AppointmentFeedbackResponse.AppointMentFeedbackListBean> {

  @Override
  public AppointmentFeedbackResponse.AppointMentFeedbackListBean parse(JsonParser jsonParser) throws IOException {
    AppointmentFeedbackResponse.AppointMentFeedbackListBean instance = new AppointmentFeedbackResponse.AppointMentFeedbackListBean();
    // A fresh parser has no current token yet, so it is advanced once; a parser that an enclosing
    // mapper has already placed on this object is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object yields null; skipChildren steps past a whole array so the
    // caller's stream stays aligned, and does nothing for a scalar or a null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField the parser rests on the value; if that value is an object or array the
      // bean does not read, such as one under an unknown key, skipChildren jumps to its end so the
      // next nextToken lands on the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AppointmentFeedbackResponse.AppointMentFeedbackListBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("age".equals(fieldName)) {
      // getValueAsInt converts numeric text such as "42" and yields 0 for null or non-numeric
      // values, so age is 0 when the server sends nothing usable.
      instance.age = jsonParser.getValueAsInt();
    } else if ("appCode".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null, an object or an array, so these
      // fields stay null in those cases; keys that match no branch here are ignored.
      instance.appCode = jsonParser.getValueAsString(null);
    } else if ("clinicLocationId".equals(fieldName)) {
      instance.clinicLocationId = jsonParser.getValueAsString(null);
    } else if ("firstName".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("lastName".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("opId".equals(fieldName)) {
      instance.opId = jsonParser.getValueAsString(null);
    } else if ("phoneNumber".equals(fieldName)) {
      instance.phoneNumber = jsonParser.getValueAsString(null);
    } else if ("startTime".equals(fieldName)) {
      instance.startTime = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(AppointmentFeedbackResponse.AppointMentFeedbackListBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the fields are written, which lets a caller place them
    // inside an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // age and startTime are primitives and are written every time, as 0 when never set, while each
    // string field is left out when it is null.
    jsonGenerator.writeNumberField("age", object.age);
    if (object.appCode != null) {
      jsonGenerator.writeStringField("appCode", object.appCode);
    }
    if (object.clinicLocationId != null) {
      jsonGenerator.writeStringField("clinicLocationId", object.clinicLocationId);
    }
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstName", object.firstName);
    }
    if (object.gender != null) {
      jsonGenerator.writeStringField("gender", object.gender);
    }
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastName", object.lastName);
    }
    if (object.opId != null) {
      jsonGenerator.writeStringField("opId", object.opId);
    }
    if (object.phoneNumber != null) {
      jsonGenerator.writeStringField("phoneNumber", object.phoneNumber);
    }
    jsonGenerator.writeNumberField("startTime", object.startTime);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
