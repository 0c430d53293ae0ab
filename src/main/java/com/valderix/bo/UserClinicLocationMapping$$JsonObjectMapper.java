/*
 * Converts UserClinicLocationMapping to and from JSON as a LoganSquare JsonMapper on Jackson's
 * streaming API. parse reads the object field by field, and parseField sets the scalar fields
 * directly, builds lists for the two arrays, and hands nested Availability and ClinicLocation
 * values to their own mappers. serialize writes the fields back, leaving out null strings, lists
 * and the clinic location, while the primitive fields are always written.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.ClinicLocation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UserClinicLocationMapping$$JsonObjectMapper extends JsonMapper<UserClinicLocationMapping> {
  /**
   * The nested mappers are looked up once when the class loads and are shared by every parse and
   * serialize call.
   */
  private static final JsonMapper<Availability> COM_VALDERIX_BO_AVAILABILITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Availability.class);
  private static final JsonMapper<ClinicLocation> COM_VALDERIX_IM4A_OBJECT_CLINICLOCATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicLocation.class);

  @Override
  public UserClinicLocationMapping parse(JsonParser jsonParser) throws IOException {
    UserClinicLocationMapping instance = new UserClinicLocationMapping();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null, is skipped and the method returns null;
    // the availability loop below then adds that null to its list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any nested structure that parseField left unread, for example an unknown field
      // holding an object, so the next token is a field name or the end of the object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserClinicLocationMapping instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adrId".equals(fieldName)) {
      instance.adrId = jsonParser.getValueAsString(null);
    } else if ("availablities".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Availability> collection1 = new ArrayList<Availability>();
        // Each pass starts with the parser on an element's first token. The Availability mapper
        // consumes that element up to its END_OBJECT, so the next nextToken lands on the following
        // element or on END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Availability value1 = COM_VALDERIX_BO_AVAILABILITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.availablities = collection1;
      } else {
        instance.availablities = null;
      }
    } else if ("clinicLocation".equals(fieldName)) {
      instance.clinicLocation = COM_VALDERIX_IM4A_OBJECT_CLINICLOCATION__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("consultationCharges".equals(fieldName)) {
      instance.consultationCharges = jsonParser.getValueAsInt();
    } else if ("displayTimings".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Scalar elements that are not strings are stored as their text, and a JSON null element
          // becomes a null entry in the list.
          String value1 = jsonParser.getValueAsString(null);
          collection1.add(value1);
        }
        instance.displayTimings = collection1;
      } else {
        instance.displayTimings = null;
      }
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("instantAppointmentAllowed".equals(fieldName)) {
      instance.instantAppointmentAllowed = jsonParser.getValueAsBoolean();
    } else if ("timeSlotDuration".equals(fieldName)) {
      instance.timeSlotDuration = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(UserClinicLocationMapping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.adrId != null) {
      jsonGenerator.writeStringField("adrId", object.adrId);
    }
    List<Availability> lslocalavailablities = object.availablities;
    if (lslocalavailablities != null) {
      jsonGenerator.writeFieldName("availablities");
      jsonGenerator.writeStartArray();
      // Null entries are dropped, so a list [a, null, b] is written as two elements and parses
      // back with a length of two.
      for (Availability element1 : lslocalavailablities) {
        if (element1 != null) {
          COM_VALDERIX_BO_AVAILABILITY__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.clinicLocation != null) {
      jsonGenerator.writeFieldName("clinicLocation");
      COM_VALDERIX_IM4A_OBJECT_CLINICLOCATION__JSONOBJECTMAPPER.serialize(object.clinicLocation, jsonGenerator, true);
    }
    // Primitive fields have no null check, so an unset charge, id or slot duration is written as
    // 0, and an unset flag as false.
    jsonGenerator.writeNumberField("consultationCharges", object.consultationCharges);
    List<String> lslocaldisplayTimings = object.displayTimings;
    if (lslocaldisplayTimings != null) {
      jsonGenerator.writeFieldName("displayTimings");
      jsonGenerator.writeStartArray();
      for (String element1 : lslocaldisplayTimings) {
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeBooleanField("instantAppointmentAllowed", object.instantAppointmentAllowed);
    jsonGenerator.writeNumberField("timeSlotDuration", object.timeSlotDuration);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
