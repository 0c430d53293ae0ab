/*
 * Maps the data part of the patient-details reply: the patient, address, allergy info, three
 * free-text histories and four lists of appointments, visits, prescription groups and medical
 * documents. parse drives the key loop and parseField fills the package-private fields directly.
 * Nested objects and list elements go through one LoganSquare mapper per type, and the patient
 * goes through a type converter looked up on first use. serialize writes the keys in a fixed
 * order, leaving out every null field and null list element.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unsafe,unchecked")
public final class PatientDetailResponse$Data$$JsonObjectMapper extends JsonMapper<PatientDetailResponse.Data> {
  /**
   * Element and nested-object mappers, fetched once at class load and shared across calls.
   */
  private static final JsonMapper<PrescriptionGroupSRO> COM_VALDERIX_BO_PRESCRIPTIONGROUPSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrescriptionGroupSRO.class);

  private static final JsonMapper<AddressSRO> COM_VALDERIX_BO_ADDRESSSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddressSRO.class);

  private static final JsonMapper<VisitSROs> COM_VALDERIX_BO_VISITSROS__JSONOBJECTMAPPER = LoganSquare.mapperFor(VisitSROs.class);

  private static final JsonMapper<AppointmentSRO> COM_VALDERIX_BO_APPOINTMENTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppointmentSRO.class);

  private static final JsonMapper<MedicalDocumentSROs> COM_VALDERIX_BO_MEDICALDOCUMENTSROS__JSONOBJECTMAPPER = LoganSquare.mapperFor(MedicalDocumentSROs.class);

  private static final JsonMapper<AllergyInfo> COM_VALDERIX_BO_ALLERGYINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AllergyInfo.class);

  /**
   * Cached by the getter at the end of the class; null until the first patient is read or written.
   */
  private static TypeConverter<PatientSRO> com_valderix_bo_PatientSRO_type_converter;

  @Override
  public PatientDetailResponse.Data parse(JsonParser jsonParser) throws IOException {
    PatientDetailResponse.Data instance = new PatientDetailResponse.Data();
    // Step onto the first token only if the parser has not started; a nested call already sits on
    // its value. A non-object value returns null after skipping it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each key's value is handed to parseField. skipChildren then skips any object or array the
    // field code left unread, such as the value of an unknown key, and does nothing when the
    // parser already sits on a closing token.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PatientDetailResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("addressSRO".equals(fieldName)) {
      instance.addressSRO = COM_VALDERIX_BO_ADDRESSSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("ailments".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null, objects and arrays, and the text of
      // numbers and booleans, so 42 becomes "42".
      instance.ailments = jsonParser.getValueAsString(null);
    } else if ("allergyInfo".equals(fieldName)) {
      instance.allergyInfo = COM_VALDERIX_BO_ALLERGYINFO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("appointmentSROs".equals(fieldName)) {
      // Only an array fills the list, with a new ArrayList replacing the default empty one. Null
      // or any other value sets it to null, so readers must handle null as well as empty; a
      // missing key keeps the default. Elements keep their order, and a JSON null element is added
      // as null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AppointmentSRO> collection1 = new ArrayList<AppointmentSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AppointmentSRO value1;
          // The element mapper starts from the token this loop already moved to, so it does not
          // advance first.
          value1 = COM_VALDERIX_BO_APPOINTMENTSRO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.appointmentSROs = collection1;
      } else {
        instance.appointmentSROs = null;
      }
    } else if ("medicalDocumentSROs".equals(fieldName)) {
      // Same array rule as the appointments: a non-array sets null, and an absent key keeps the
      // empty default.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MedicalDocumentSROs> collection1 = new ArrayList<MedicalDocumentSROs>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MedicalDocumentSROs value1;
          value1 = COM_VALDERIX_BO_MEDICALDOCUMENTSROS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.medicalDocumentSROs = collection1;
      } else {
        instance.medicalDocumentSROs = null;
      }
    } else if ("medicationHistory".equals(fieldName)) {
      instance.medicationHistory = jsonParser.getValueAsString(null);
    } else if ("patientSRO".equals(fieldName)) {
      // The patient goes through a TypeConverter rather than a JsonMapper, so whatever LoganSquare
      // registers for PatientSRO decides how it is read.
      instance.patientSRO = getcom_valderix_bo_PatientSRO_type_converter().parse(jsonParser);
    } else if ("preHospitalizationHistory".equals(fieldName)) {
      instance.preHospitalizationHistory = jsonParser.getValueAsString(null);
    } else if ("prescriptionGroupSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PrescriptionGroupSRO> collection1 = new ArrayList<PrescriptionGroupSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PrescriptionGroupSRO value1;
          value1 = COM_VALDERIX_BO_PRESCRIPTIONGROUPSRO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.prescriptionGroupSROs = collection1;
      } else {
        instance.prescriptionGroupSROs = null;
      }
    } else if ("visitSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<VisitSROs> collection1 = new ArrayList<VisitSROs>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          VisitSROs value1;
          value1 = COM_VALDERIX_BO_VISITSROS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.visitSROs = collection1;
      } else {
        instance.visitSROs = null;
      }
    }
  }

  @Override
  public void serialize(PatientDetailResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields are written into an object the caller has already
    // opened and will close.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAddressSRO() != null) {
      jsonGenerator.writeFieldName("addressSRO");
      COM_VALDERIX_BO_ADDRESSSRO__JSONOBJECTMAPPER.serialize(object.getAddressSRO(), jsonGenerator, true);
    }
    if (object.getAilments() != null) {
      jsonGenerator.writeStringField("ailments", object.getAilments());
    }
    if (object.getAllergyInfo() != null) {
      jsonGenerator.writeFieldName("allergyInfo");
      COM_VALDERIX_BO_ALLERGYINFO__JSONOBJECTMAPPER.serialize(object.getAllergyInfo(), jsonGenerator, true);
    }
    // The list is read once into a local. Null skips the key entirely, while an empty list writes
    // []. Null elements are dropped, so a parsed list holding nulls comes back shorter.
    final List<AppointmentSRO> lslocalappointmentSROs = object.appointmentSROs;
    if (lslocalappointmentSROs != null) {
      jsonGenerator.writeFieldName("appointmentSROs");
      jsonGenerator.writeStartArray();
      for (AppointmentSRO element1 : lslocalappointmentSROs) {
        if (element1 != null) {
          COM_VALDERIX_BO_APPOINTMENTSRO__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<MedicalDocumentSROs> lslocalmedicalDocumentSROs = object.medicalDocumentSROs;
    if (lslocalmedicalDocumentSROs != null) {
      jsonGenerator.writeFieldName("medicalDocumentSROs");
      jsonGenerator.writeStartArray();
      for (MedicalDocumentSROs element1 : lslocalmedicalDocumentSROs) {
        if (element1 != null) {
          COM_VALDERIX_BO_MEDICALDOCUMENTSROS__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getMedicationHistory() != null) {
      jsonGenerator.writeStringField("medicationHistory", object.getMedicationHistory());
    }
    if (object.getPatientSRO() != null) {
      // The converter writes the key itself because it is given the name and true.
      getcom_valderix_bo_PatientSRO_type_converter().serialize(object.getPatientSRO(), "patientSRO", true, jsonGenerator);
    }
    if (object.getPreHospitalizationHistory() != null) {
      jsonGenerator.writeStringField("preHospitalizationHistory", object.getPreHospitalizationHistory());
    }
    final List<PrescriptionGroupSRO> lslocalprescriptionGroupSROs = object.prescriptionGroupSROs;
    if (lslocalprescriptionGroupSROs != null) {
      jsonGenerator.writeFieldName("prescriptionGroupSROs");
      jsonGenerator.writeStartArray();
      for (PrescriptionGroupSRO element1 : lslocalprescriptionGroupSROs) {
        if (element1 != null) {
          COM_VALDERIX_BO_PRESCRIPTIONGROUPSRO__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<VisitSROs> lslocalvisitSROs = object.visitSROs;
    if (lslocalvisitSROs != null) {
      jsonGenerator.writeFieldName("visitSROs");
      jsonGenerator.writeStartArray();
      for (VisitSROs element1 : lslocalvisitSROs) {
        if (element1 != null) {
          COM_VALDERIX_BO_VISITSROS__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Fetches the PatientSRO converter on the first call and reuses it afterwards.
   */
  private static final TypeConverter<PatientSRO> getcom_valderix_bo_PatientSRO_type_converter() {
    if (com_valderix_bo_PatientSRO_type_converter == null) {
      com_valderix_bo_PatientSRO_type_converter = LoganSquare.typeConverterFor(PatientSRO.class);
    }
    return com_valderix_bo_PatientSRO_type_converter;
  }
}
