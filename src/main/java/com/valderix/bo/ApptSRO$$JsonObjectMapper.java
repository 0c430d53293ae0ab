/*
 * Converts ApptSRO to and from a JSON object. parse positions the parser on the object and feeds
 * each key and its value to parseField. parseField fills strings, longs and ints directly and
 * builds the consultants list element by element through the ConsultantSRO mapper. serialize
 * writes the fields back in a fixed order, leaving out null strings and a null list but always
 * writing the numeric fields.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * LoganSquare mapper for ApptSRO.
 */
public final class ApptSRO$$JsonObjectMapper extends JsonMapper<ApptSRO> {
  /**
   * Fetched once at class load and used both for each array element in parseField and for each
   * list element in serialize.
   */
  private static final JsonMapper<ConsultantSRO> CONSULTANTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ConsultantSRO.class);

  @Override
  public ApptSRO parse(JsonParser jsonParser) throws IOException {
    ApptSRO instance = new ApptSRO();
    // Advances a fresh parser onto its first token; when this is called for a nested value, the
    // parser already sits on it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, for instance JSON null, gives null; an array value is first skipped
    // whole.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any object or array value that parseField did not consume, which keeps
      // the loop on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ApptSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("patientName".equals(fieldName)) {
      instance.patientName = jsonParser.getValueAsString(null);
    } else if ("firstName".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("lastName".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("dob".equals(fieldName)) {
      // dob, appId, start and end are read with getValueAsLong, which turns numeric text into a
      // number and gives 0 for null or other values.
      instance.dob = jsonParser.getValueAsLong();
    } else if ("ageYears".equals(fieldName)) {
      instance.ageYears = jsonParser.getValueAsInt();
    } else if ("ageMonths".equals(fieldName)) {
      instance.ageMonths = jsonParser.getValueAsInt();
    } else if ("ageDispStr".equals(fieldName)) {
      instance.ageDispStr = jsonParser.getValueAsString(null);
    } else if ("customPatientId".equals(fieldName)) {
      instance.customPatientId = jsonParser.getValueAsString(null);
    } else if ("appointmentMode".equals(fieldName)) {
      instance.appointmentMode = jsonParser.getValueAsString(null);
    } else if ("appId".equals(fieldName)) {
      instance.appId = jsonParser.getValueAsLong();
    } else if ("patientId".equals(fieldName)) {
      instance.patientId = jsonParser.getValueAsString(null);
    } else if ("rfAppCode".equals(fieldName)) {
      instance.rfAppCode = jsonParser.getValueAsString(null);
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsLong();
    } else if ("end".equals(fieldName)) {
      instance.end = jsonParser.getValueAsLong();
    } else if ("clId".equals(fieldName)) {
      instance.clId = jsonParser.getValueAsString(null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.getValueAsString(null);
    } else if ("notes".equals(fieldName)) {
      instance.notes = jsonParser.getValueAsString(null);
    } else if ("consultants".equals(fieldName)) {
      // Only an array builds a list; any other value, including JSON null, sets consultants to
      // null rather than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ConsultantSRO> collection = new ArrayList<ConsultantSRO>();
        // Each nextToken moves onto the next element, and the mapper for an object element returns
        // on its closing brace, so the loop ends exactly at the array's end.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ConsultantSRO value = CONSULTANTSRO__JSONOBJECTMAPPER.parse(jsonParser);
          // Elements that parse to null, such as a null or a number, are dropped, so [{...}, null,
          // {...}] gives a list of two.
          if (value != null) {
            collection.add(value);
          }
        }
        instance.consultants = collection;
      } else {
        instance.consultants = null;
      }
    }
  }

  @Override
  public void serialize(ApptSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.patientName != null) {
      jsonGenerator.writeStringField("patientName", object.patientName);
    }
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstName", object.firstName);
    }
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastName", object.lastName);
    }
    if (object.gender != null) {
      jsonGenerator.writeStringField("gender", object.gender);
    }
    // The numeric fields are written as they are, so a dob that was never set appears as 0.
    jsonGenerator.writeNumberField("dob", object.dob);
    jsonGenerator.writeNumberField("ageYears", object.ageYears);
    jsonGenerator.writeNumberField("ageMonths", object.ageMonths);
    if (object.ageDispStr != null) {
      jsonGenerator.writeStringField("ageDispStr", object.ageDispStr);
    }
    if (object.customPatientId != null) {
      jsonGenerator.writeStringField("customPatientId", object.customPatientId);
    }
    if (object.appointmentMode != null) {
      jsonGenerator.writeStringField("appointmentMode", object.appointmentMode);
    }
    jsonGenerator.writeNumberField("appId", object.appId);
    if (object.patientId != null) {
      jsonGenerator.writeStringField("patientId", object.patientId);
    }
    if (object.rfAppCode != null) {
      jsonGenerator.writeStringField("rfAppCode", object.rfAppCode);
    }
    jsonGenerator.writeNumberField("start", object.start);
    jsonGenerator.writeNumberField("end", object.end);
    if (object.clId != null) {
      jsonGenerator.writeStringField("clId", object.clId);
    }
    if (object.mobile != null) {
      jsonGenerator.writeStringField("mobile", object.mobile);
    }
    if (object.notes != null) {
      jsonGenerator.writeStringField("notes", object.notes);
    }
    // A null list omits the key, while an empty list writes "consultants": [].
    final List<ConsultantSRO> lslocalconsultants = object.consultants;
    if (lslocalconsultants != null) {
      jsonGenerator.writeFieldName("consultants");
      jsonGenerator.writeStartArray();
      for (ConsultantSRO element : lslocalconsultants) {
        // Null elements are skipped, so the array written can be shorter than the list.
        if (element != null) {
          CONSULTANTSRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
