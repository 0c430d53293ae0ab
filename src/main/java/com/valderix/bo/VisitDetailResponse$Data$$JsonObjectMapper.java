/*
 * Reads and writes VisitDetailResponse.Data as JSON. parse loops over keys and calls parseField.
 * parseField fills appointmentSRO and visitSRO through their LoganSquare mappers and patientSRO
 * through a TypeConverter for PatientSRO. serialize writes each field that is not null. The two
 * mappers are fetched when the class loads, while the converter is fetched on first use and then
 * kept in a static field.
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

@SuppressWarnings("unsafe,unchecked")
public final class VisitDetailResponse$Data$$JsonObjectMapper extends JsonMapper<VisitDetailResponse.Data> {
  private static final JsonMapper<VisitSROs> COM_VALDERIX_BO_VISITSROS__JSONOBJECTMAPPER = LoganSquare.mapperFor(VisitSROs.class);

  private static final JsonMapper<AppointmentSRO> COM_VALDERIX_BO_APPOINTMENTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppointmentSRO.class);

  /**
   * Stays null until the getter below first runs, and is read only through that getter.
   */
  private static TypeConverter<PatientSRO> com_valderix_bo_PatientSRO_type_converter;

  @Override
  public VisitDetailResponse.Data parse(JsonParser jsonParser) throws IOException {
    VisitDetailResponse.Data instance = new VisitDetailResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A value that is not an object, including JSON null, becomes a null Data.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unread, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(VisitDetailResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys other than these three match no branch and are ignored; parse then skips their values.
    if ("appointmentSRO".equals(fieldName)) {
      instance.appointmentSRO = COM_VALDERIX_BO_APPOINTMENTSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("patientSRO".equals(fieldName)) {
      // PatientSRO goes through a TypeConverter rather than a mapper, so the converter LoganSquare
      // returns for PatientSRO decides its JSON form.
      instance.patientSRO = getcom_valderix_bo_PatientSRO_type_converter().parse(jsonParser);
    } else if ("visitSRO".equals(fieldName)) {
      instance.visitSRO = COM_VALDERIX_BO_VISITSROS__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(VisitDetailResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.appointmentSRO != null) {
      jsonGenerator.writeFieldName("appointmentSRO");
      COM_VALDERIX_BO_APPOINTMENTSRO__JSONOBJECTMAPPER.serialize(object.appointmentSRO, jsonGenerator, true);
    }
    if (object.patientSRO != null) {
      // Unlike the other fields, the name is passed to the converter. With the flag set to true,
      // the converter writes the field name itself along with the value.
      getcom_valderix_bo_PatientSRO_type_converter().serialize(object.patientSRO, "patientSRO", true, jsonGenerator);
    }
    if (object.visitSRO != null) {
      jsonGenerator.writeFieldName("visitSRO");
      COM_VALDERIX_BO_VISITSROS__JSONOBJECTMAPPER.serialize(object.visitSRO, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  private static final TypeConverter<PatientSRO> getcom_valderix_bo_PatientSRO_type_converter() {
    // The first call asks LoganSquare for the converter and stores it; later calls return the
    // stored one.
    if (com_valderix_bo_PatientSRO_type_converter == null) {
      com_valderix_bo_PatientSRO_type_converter = LoganSquare.typeConverterFor(PatientSRO.class);
    }
    return com_valderix_bo_PatientSRO_type_converter;
  }
}
