/*
 * Maps the doctorMetricsDTO block, eight int counters, between a JSON object and DoctorMetricsDTO.
 * parse checks that the value is an object, walks its keys and lets parseField assign each known
 * one; serialize writes all eight back.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class DoctorRoiResponse$Data$DoctorMetricsDTO$$JsonObjectMapper extends JsonMapper<DoctorRoiResponse.Data.DoctorMetricsDTO> {

  @Override
  public DoctorRoiResponse.Data.DoctorMetricsDTO parse(JsonParser jsonParser) throws IOException {
    DoctorRoiResponse.Data.DoctorMetricsDTO instance = new DoctorRoiResponse.Data.DoctorMetricsDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A missing or null block gives null here, which the Data mapper stores as a null field.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array under a key not listed in parseField, so its inner keys
      // never reach this loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DoctorRoiResponse.Data.DoctorMetricsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly and case-sensitively; a key like "TotalPaid" is ignored.
    if ("appointmentsPaid".equals(fieldName)) {
      // getValueAsInt turns "12" into 12 and null into 0, while a number too large for an int is
      // reported by Jackson as an overflow error that fails the parse.
      instance.appointmentsPaid = jsonParser.getValueAsInt();
    } else if ("consultsPaid".equals(fieldName)) {
      instance.consultsPaid = jsonParser.getValueAsInt();
    } else if ("doctorAppointments".equals(fieldName)) {
      instance.doctorAppointments = jsonParser.getValueAsInt();
    } else if ("doctorConsults".equals(fieldName)) {
      instance.doctorConsults = jsonParser.getValueAsInt();
    } else if ("doctorEnquiries".equals(fieldName)) {
      instance.doctorEnquiries = jsonParser.getValueAsInt();
    } else if ("enquiriesPaid".equals(fieldName)) {
      instance.enquiriesPaid = jsonParser.getValueAsInt();
    } else if ("enquiryUtilization".equals(fieldName)) {
      instance.enquiryUtilization = jsonParser.getValueAsInt();
    } else if ("totalPaid".equals(fieldName)) {
      instance.totalPaid = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(DoctorRoiResponse.Data.DoctorMetricsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written in alphabetical key order, not field order; readers match by name, so order has no
    // effect on parse.
    jsonGenerator.writeNumberField("appointmentsPaid", object.appointmentsPaid);
    jsonGenerator.writeNumberField("consultsPaid", object.consultsPaid);
    jsonGenerator.writeNumberField("doctorAppointments", object.doctorAppointments);
    jsonGenerator.writeNumberField("doctorConsults", object.doctorConsults);
    jsonGenerator.writeNumberField("doctorEnquiries", object.doctorEnquiries);
    jsonGenerator.writeNumberField("enquiriesPaid", object.enquiriesPaid);
    jsonGenerator.writeNumberField("enquiryUtilization", object.enquiryUtilization);
    jsonGenerator.writeNumberField("totalPaid", object.totalPaid);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
