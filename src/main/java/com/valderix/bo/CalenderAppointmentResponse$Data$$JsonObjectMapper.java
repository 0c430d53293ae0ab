/*
 * Reads and writes the data block of a calendar reply, whose one key, appointments, is an array of
 * appointment entries. parse loops over the keys, and parseField fills only appointments. This
 * type has no parent mapper, so any other key is left to the skipChildren after parseField and
 * dropped. Each array element goes through the Appointments mapper, and serialize writes the list
 * back the same way.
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

public final class CalenderAppointmentResponse$Data$$JsonObjectMapper extends JsonMapper<CalenderAppointmentResponse.Data> {
  private static final JsonMapper<CalenderAppointmentResponse.Data.Appointments> CALENDERAPPOINTMENTRESPONSE_DATA_APPOINTMENTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(CalenderAppointmentResponse.Data.Appointments.class);

  @Override
  public CalenderAppointmentResponse.Data parse(JsonParser jsonParser) throws IOException {
    CalenderAppointmentResponse.Data instance = new CalenderAppointmentResponse.Data();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CalenderAppointmentResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appointments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CalenderAppointmentResponse.Data.Appointments> collection = new ArrayList<CalenderAppointmentResponse.Data.Appointments>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element starts with the parser on its first token, so the element mapper parses
          // it as a whole; a JSON null element comes back as null and is kept, so [{...}, null]
          // gives a two-item list.
          collection.add(CALENDERAPPOINTMENTRESPONSE_DATA_APPOINTMENTS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.appointments = collection;
      } else {
        // A value that is not an array, such as "appointments": null, gives a null list, not an
        // empty one.
        instance.appointments = null;
      }
    }
  }

  @Override
  public void serialize(CalenderAppointmentResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<CalenderAppointmentResponse.Data.Appointments> listappointments = object.appointments;
    if (listappointments != null) {
      jsonGenerator.writeFieldName("appointments");
      jsonGenerator.writeStartArray();
      for (CalenderAppointmentResponse.Data.Appointments element : listappointments) {
        // Null items are left out, so the two-item list above is written back as a one-item array.
        if (element != null) {
          CALENDERAPPOINTMENTRESPONSE_DATA_APPOINTMENTS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
