/*
 * Converts AppointmentSRO objects to and from JSON with the Jackson streaming parser and
 * generator, under the LoganSquare mapper framework. parse walks the members of one JSON object
 * and passes each name and value to parseField, which calls the matching setter and ignores names
 * it does not know. serialize writes the fields back in the same alphabetical order. Consultant
 * entries are handed to a shared ConsultantSRO mapper that is looked up once when the class loads.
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

public final class AppointmentSRO$$JsonObjectMapper extends JsonMapper<AppointmentSRO> {
  

  /**
   * Looked up once when the class loads and shared by parse and serialize for every consultant
   * element.
   */
  private static final JsonMapper<ConsultantSRO> COM_VALDERIX_BO_CONSULTANTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ConsultantSRO.class);
  
  @Override
  public AppointmentSRO parse(JsonParser jsonParser) throws IOException {
    AppointmentSRO instance = new AppointmentSRO();
    // A fresh parser has no current token yet, so it steps forward. When parse is called for a
    // nested value, the parser already sits on that value's first token and no step is taken.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // JSON null or any other non-object value yields null. skipChildren consumes a skipped array
    // or object so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, which parseField reads as the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of a nested object or array that parseField did not consume, such as an
      // unknown field holding an object. For scalars, and for arrays already read to END_ARRAY, it
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AppointmentSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appointmentMode".equals(fieldName)) {
      instance.setAppointmentMode(jsonParser.getValueAsString(null));
    } else if ("appointmentTimeForDisplay".equals(fieldName)) {
      instance.setAppointmentTimeForDisplay(jsonParser.getValueAsString(null));
    } else if ("clinicLocationId".equals(fieldName)) {
      instance.setClinicLocationId(jsonParser.getValueAsString(null));
    } else if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getValueAsString(null));
    } else if ("consultants".equals(fieldName)) {
      // Any non-array value, including JSON null, sets the list to null rather than leaving an
      // earlier one in place.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ConsultantSRO> collection1 = new ArrayList<ConsultantSRO>();
        // Each nextToken lands on the next element's first token. The consultant mapper must leave
        // the parser on that element's last token, or the loop will not end on END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ConsultantSRO value1 = COM_VALDERIX_BO_CONSULTANTSRO__JSONOBJECTMAPPER.parse(jsonParser);
          // Whatever the consultant mapper returns is added as is, null included.
          collection1.add(value1);
        }
        instance.setConsultants(collection1);
      } else {
        instance.setConsultants(null);
      }
    } else if ("end".equals(fieldName)) {
      // getValueAsLong gives 0 for JSON null or non-numeric text. If the key is absent, the field
      // keeps its default of 0.
      instance.setEnd(jsonParser.getValueAsLong());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("notes".equals(fieldName)) {
      instance.setNotes(jsonParser.getValueAsString(null));
    } else if ("patientId".equals(fieldName)) {
      instance.setPatientId(jsonParser.getValueAsString(null));
    } else if ("start".equals(fieldName)) {
      instance.setStart(jsonParser.getValueAsLong());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(AppointmentSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields go into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // Null strings are left out entirely rather than written as JSON null, so parsing this output
    // leaves those fields unset.
    if (object.getAppointmentMode() != null) {
      jsonGenerator.writeStringField("appointmentMode", object.getAppointmentMode());
    }
    
    if (object.getAppointmentTimeForDisplay() != null) {
      jsonGenerator.writeStringField("appointmentTimeForDisplay", object.getAppointmentTimeForDisplay());
    }
    
    if (object.getClinicLocationId() != null) {
      jsonGenerator.writeStringField("clinicLocationId", object.getClinicLocationId());
    }
    
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    
    List<ConsultantSRO> lslocalconsultants = object.getConsultants();
    if (lslocalconsultants != null) {
      jsonGenerator.writeFieldName("consultants");
      jsonGenerator.writeStartArray();
      
      for (ConsultantSRO element1 : lslocalconsultants) {
        // Null entries are dropped, so a list parsed with null elements comes back shorter after a
        // round trip.
        if (element1 != null) {
          COM_VALDERIX_BO_CONSULTANTSRO__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      
      jsonGenerator.writeEndArray();
    }

    // The primitive start and end are always written, so an appointment whose times were never set
    // emits 0 for both.
    jsonGenerator.writeNumberField("end", object.getEnd());    
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    
    if (object.getNotes() != null) {
      jsonGenerator.writeStringField("notes", object.getNotes());
    }
    
    if (object.getPatientId() != null) {
      jsonGenerator.writeStringField("patientId", object.getPatientId());
    }

    jsonGenerator.writeNumberField("start", object.getStart());
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
