/*
 * Reads and writes a VisitSROs as a JSON object using the Jackson streaming parser and generator,
 * under the LoganSquare JsonMapper contract. parse positions the parser on the opening brace. For
 * every key it then advances to the value and hands both to parseField, which matches the key and
 * calls the matching setter. Nested arrays are filled element by element through the three static
 * mappers for Addition, ServiceSROs and PrescriptionSROs, which all share the same parser cursor.
 * serialize writes the same keys back, always emitting numeric fields and emitting strings and
 * lists only when they are non-null.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.data.response.SearchKeywordResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class VisitSROs$$JsonObjectMapper extends JsonMapper<VisitSROs> {
  /**
   * The element mappers are looked up once, when this class initialises, and are reused for every
   * array element in parseField and serialize.
   */
  private static final JsonMapper<SearchKeywordResponse.Addition> COM_VALDERIX_DATA_RESPONSE_SEARCHKEYWORDRESPONSE_ADDITION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchKeywordResponse.Addition.class);
  private static final JsonMapper<VisitSROs.ServiceSROs> COM_VALDERIX_BO_VISITSROS_SERVICESROS__JSONOBJECTMAPPER = LoganSquare.mapperFor(VisitSROs.ServiceSROs.class);
  private static final JsonMapper<PrescriptionSROs> COM_VALDERIX_BO_PRESCRIPTIONSROS__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrescriptionSROs.class);

  @Override
  public VisitSROs parse(JsonParser jsonParser) throws IOException {
    VisitSROs instance = new VisitSROs();
    // A fresh parser has no current token yet, so it is advanced once. A parser already sitting on
    // a value, as when called for an array element, is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null inside an array, yields null.
    // skipChildren only moves past the value if that value is itself an array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. The loop ends on the object's closing brace and
    // leaves the parser there for the caller.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value so that parseField reads the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored a key whose value is an object or array, this skips to that value's
      // end so the next nextToken lands on the following key. After a parsed array the parser sits
      // on END_ARRAY, and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(VisitSROs instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("charges".equals(fieldName)) {
      instance.setCharges(jsonParser.getValueAsInt());
    } else if ("chargesPaid".equals(fieldName)) {
      instance.setChargesPaid(jsonParser.getValueAsInt());
    } else if ("clinicLocationId".equals(fieldName)) {
      instance.setClinicLocationId(jsonParser.getValueAsString(null));
    } else if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getValueAsString(null));
    } else if ("doctorConsultation".equals(fieldName)) {
      instance.setDoctorConsultation(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsInt());
    } else if ("patientId".equals(fieldName)) {
      instance.setPatientId(jsonParser.getValueAsInt());
    } else if ("patientProblem".equals(fieldName)) {
      instance.setPatientProblem(jsonParser.getValueAsString(null));
    } else if ("prescriptionKeywordResponseDTOs".equals(fieldName)) {
      // A value that is not an array, JSON null included, sets the list to null rather than
      // keeping an earlier value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SearchKeywordResponse.Addition> collection1 = new ArrayList<SearchKeywordResponse.Addition>();
        // Each nextToken lands on the start of an element, and the element mapper consumes it up
        // to its closing token. A null element is added to the list as null, and [] gives an empty
        // list.
        for (;jsonParser.nextToken() != JsonToken.END_ARRAY;) {
          SearchKeywordResponse.Addition value1 = COM_VALDERIX_DATA_RESPONSE_SEARCHKEYWORDRESPONSE_ADDITION__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setPrescriptionKeywordDTOs(collection1);
      } else {
        instance.setPrescriptionKeywordDTOs(null);
      }
    } else if ("prescriptionNotes".equals(fieldName)) {
      instance.setPrescriptionNotes(jsonParser.getValueAsString(null));
    } else if ("prescriptionSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PrescriptionSROs> collection1 = new ArrayList<PrescriptionSROs>();
        for (;jsonParser.nextToken() != JsonToken.END_ARRAY;) {
          PrescriptionSROs value1 = COM_VALDERIX_BO_PRESCRIPTIONSROS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setPrescriptionSROs(collection1);
      } else {
        instance.setPrescriptionSROs(null);
      }
    } else if ("serviceSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<VisitSROs.ServiceSROs> collection1 = new ArrayList<VisitSROs.ServiceSROs>();
        for (;jsonParser.nextToken() != JsonToken.END_ARRAY;) {
          VisitSROs.ServiceSROs value1 = COM_VALDERIX_BO_VISITSROS_SERVICESROS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setServiceSROs(collection1);
      } else {
        instance.setServiceSROs(null);
      }
    } else if ("serviceTax".equals(fieldName)) {
      instance.setServiceTax(jsonParser.getValueAsInt());
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsString(null));
    } else if ("totalCharges".equals(fieldName)) {
      instance.setTotalCharges(jsonParser.getValueAsInt());
    } else if ("visitDate".equals(fieldName)) {
      // visitDate is the only field read as a long.
      instance.setVisitDate(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(VisitSROs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the fields are written, so a caller can place them inside
    // an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are written unconditionally, so an unset value goes out as 0.
    jsonGenerator.writeNumberField("charges", object.getCharges());
    jsonGenerator.writeNumberField("chargesPaid", object.getChargesPaid());
    if (object.getClinicLocationId() != null) {
      jsonGenerator.writeStringField("clinicLocationId", object.getClinicLocationId());
    }
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    if (object.getDoctorConsultation() != null) {
      jsonGenerator.writeStringField("doctorConsultation", object.getDoctorConsultation());
    }
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("patientId", object.getPatientId());
    if (object.getPatientProblem() != null) {
      jsonGenerator.writeStringField("patientProblem", object.getPatientProblem());
    }
    // A null list omits the key entirely, while an empty list is written as [].
    List<SearchKeywordResponse.Addition> lslocalprescriptionKeywordResponseDTOs = object.getPrescriptionKeywordDTOs();
    if (lslocalprescriptionKeywordResponseDTOs != null) {
      jsonGenerator.writeFieldName("prescriptionKeywordResponseDTOs");
      jsonGenerator.writeStartArray();
      for (SearchKeywordResponse.Addition element1 : lslocalprescriptionKeywordResponseDTOs) {
        // Null elements are dropped, so a list parsed from [null, {...}] serializes back with one
        // element.
        if (element1 != null) {
          COM_VALDERIX_DATA_RESPONSE_SEARCHKEYWORDRESPONSE_ADDITION__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getPrescriptionNotes() != null) {
      jsonGenerator.writeStringField("prescriptionNotes", object.getPrescriptionNotes());
    }
    List<PrescriptionSROs> lslocalprescriptionSROs = object.getPrescriptionSROs();
    if (lslocalprescriptionSROs != null) {
      jsonGenerator.writeFieldName("prescriptionSROs");
      jsonGenerator.writeStartArray();
      for (PrescriptionSROs element1 : lslocalprescriptionSROs) {
        if (element1 != null) {
          COM_VALDERIX_BO_PRESCRIPTIONSROS__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<VisitSROs.ServiceSROs> lslocalserviceSROs = object.getServiceSROs();
    if (lslocalserviceSROs != null) {
      jsonGenerator.writeFieldName("serviceSROs");
      jsonGenerator.writeStartArray();
      for (VisitSROs.ServiceSROs element1 : lslocalserviceSROs) {
        if (element1 != null) {
          COM_VALDERIX_BO_VISITSROS_SERVICESROS__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("serviceTax", object.getServiceTax());
    if (object.getStatus() != null) {
      jsonGenerator.writeStringField("status", object.getStatus());
    }
    jsonGenerator.writeNumberField("totalCharges", object.getTotalCharges());
    jsonGenerator.writeNumberField("visitDate", object.getVisitDate());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
