/*
 * Converts ProfileData objects to and from JSON using Jackson's streaming parser and generator, as
 * a LoganSquare JsonMapper. parse walks one JSON object key by key and hands each value to
 * parseField, which fills the matching field and passes any unrecognised key to the
 * BaseResponseModel mapper. serialize writes the non-null fields of ProfileData, then the parent's
 * fields, into the same object. Nested objects go through mappers looked up once when the class
 * loads. Some element and field types go through type converters that are looked up on first use
 * and kept in static fields shared by every call.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ProfileData$$JsonObjectMapper extends JsonMapper<ProfileData> {
/**
 * Handles the parent type's keys and fields. It is called for unknown keys during parsing, and
 * with writeStartAndEnd false during serialisation so its fields land inside this object's braces.
 */
private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
private static final JsonMapper<PrescriptionGroupSRO> prescriptionGroupSROMapper = LoganSquare.mapperFor(PrescriptionGroupSRO.class);
private static final JsonMapper<MedicineGroupSRO> medicineGroupSROMapper = LoganSquare.mapperFor(MedicineGroupSRO.class);
private static final JsonMapper<PatientSRO> patientSROMapper = LoganSquare.mapperFor(PatientSRO.class);
private static final JsonMapper<ConsultantSRO> consultantSROMapper = LoganSquare.mapperFor(ConsultantSRO.class);
private static final JsonMapper<MedicineSRO> medicineSROMapper = LoganSquare.mapperFor(MedicineSRO.class);
private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  /**
   * These type converters stay null until their getter first runs, so read them only through the
   * getters below.
   */
  private static TypeConverter<RfAppointmentDTO> rfAppointmentDTOTypeConverter;
  private static TypeConverter<MedicineMasterSearchSRO> medicineMasterSearchSROTypeConverter;
  private static TypeConverter<Data> dataTypeConverter;
  private static TypeConverter<File> fileTypeConverter;

  @Override
  public ProfileData parse(JsonParser jsonParser) throws IOException {
    ProfileData instance = new ProfileData();
    // A fresh parser has no current token yet, so one step is needed to reach the opening brace. A
    // parser already positioned by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or a number, is skipped whole and yields
    // null rather than an empty ProfileData.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves onto its value and dispatches it. The later skipChildren jumps
    // over an object or array value that parseField left unread, for example under an unknown key.
    // After a consumed nested value the parser already sits on its closing token, and skipChildren
    // does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileData instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Field names are matched exactly and case-sensitively. A key that matches none of them falls
    // through to the parent mapper in the final branch.
    if ("consultantSRO".equals(fieldName)) {
      instance.consultantSRO = consultantSROMapper.parse(jsonParser);
    } else if ("consultantSROs".equals(fieldName)) {
      // A list key whose value is not an array, JSON null included, sets the list to null and
      // replaces the empty list ProfileData starts with. Inside an array each element is parsed in
      // turn until the closing bracket, and whatever the item mapper returns is appended, null
      // included.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ConsultantSRO> collection1 = new ArrayList<ConsultantSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ConsultantSRO collection1Item = consultantSROMapper.parse(jsonParser);
          collection1.add(collection1Item);
        }
        instance.consultantSROs = collection1;
      } else {
        instance.consultantSROs = null;
      }
    } else if ("data".equals(fieldName)) {
      instance.data = getDataTypeConverter().parse(jsonParser);
    } else if ("file".equals(fieldName)) {
      instance.file = getFileTypeConverter().parse(jsonParser);
    } else if ("medicineGroupSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MedicineGroupSRO> collection2 = new ArrayList<MedicineGroupSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MedicineGroupSRO collection2Item = medicineGroupSROMapper.parse(jsonParser);
          collection2.add(collection2Item);
        }
        instance.medicineGroupSROs = collection2;
      } else {
        instance.medicineGroupSROs = null;
      }
    } else if ("medicineMasterSearchSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MedicineMasterSearchSRO> collection3 = new ArrayList<MedicineMasterSearchSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // These elements go through a type converter rather than a JsonMapper, so their JSON
          // shape is whatever that converter reads.
          MedicineMasterSearchSRO collection3Item = getMedicineMasterSearchSROTypeConverter().parse(jsonParser);
          collection3.add(collection3Item);
        }
        instance.medicineMasterSearchSROs = collection3;
      } else {
        instance.medicineMasterSearchSROs = null;
      }
    } else if ("medicineSRO".equals(fieldName)) {
      instance.medicineSRO = medicineSROMapper.parse(jsonParser);
    } else if ("medicineSearchSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MedicineSRO> collection4 = new ArrayList<MedicineSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MedicineSRO collection4Item = medicineSROMapper.parse(jsonParser);
          collection4.add(collection4Item);
        }
        instance.medicineSearchSROs = collection4;
      } else {
        instance.medicineSearchSROs = null;
      }
    } else if ("patientSRO".equals(fieldName)) {
      instance.patientSRO = patientSROMapper.parse(jsonParser);
    } else if ("prescriptionGroupSRO".equals(fieldName)) {
      instance.prescriptionGroupSRO = prescriptionGroupSROMapper.parse(jsonParser);
    } else if ("rfAppointmentDTOs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<RfAppointmentDTO> collection5 = new ArrayList<RfAppointmentDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          RfAppointmentDTO collection5Item = getRfAppointmentDTOTypeConverter().parse(jsonParser);
          collection5.add(collection5Item);
        }
        instance.rfAppointmentDTOs = collection5;
      } else {
        instance.rfAppointmentDTOs = null;
      }
    } else if ("shortUrl".equals(fieldName)) {
      // A JSON null or a non-scalar value gives null here instead of a string.
      instance.shortUrl = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else if ("updated".equals(fieldName)) {
      // getValueAsLong returns 0 when the value cannot be read as a number, such as null or a
      // non-numeric string, so a bad value looks the same as 0.
      instance.updated = jsonParser.getValueAsLong();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ProfileData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Pass false when the caller has already opened the object and will close it itself; only the
    // fields are then written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out entirely rather than written as JSON null. On parsing they keep
    // their defaults, which for the list fields is an empty list, not null.
    if (object.consultantSRO != null) {
      jsonGenerator.writeFieldName("consultantSRO");
      consultantSROMapper.serialize(object.consultantSRO, jsonGenerator, true);
    }
    List<ConsultantSRO> lslyconsultantSROs = object.consultantSROs;
    if (lslyconsultantSROs != null) {
      jsonGenerator.writeFieldName("consultantSROs");
      jsonGenerator.writeStartArray();
      // Null elements are dropped, so a list [a, null, b] is written as a two-element array and
      // reads back with two items.
      for (ConsultantSRO lslyconsultantSROsItem : lslyconsultantSROs) {
        if (lslyconsultantSROsItem != null) {
          consultantSROMapper.serialize(lslyconsultantSROsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.data != null) {
      // The converter writes the field name itself when given the name and true, which is why no
      // writeFieldName precedes this call.
      getDataTypeConverter().serialize(object.data, "data", true, jsonGenerator);
    }
    if (object.file != null) {
      getFileTypeConverter().serialize(object.file, "file", true, jsonGenerator);
    }
    List<MedicineGroupSRO> lslymedicineGroupSROs = object.medicineGroupSROs;
    if (lslymedicineGroupSROs != null) {
      jsonGenerator.writeFieldName("medicineGroupSROs");
      jsonGenerator.writeStartArray();
      for (MedicineGroupSRO lslymedicineGroupSROsItem : lslymedicineGroupSROs) {
        if (lslymedicineGroupSROsItem != null) {
          medicineGroupSROMapper.serialize(lslymedicineGroupSROsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<MedicineMasterSearchSRO> lslymedicineMasterSearchSROs = object.medicineMasterSearchSROs;
    if (lslymedicineMasterSearchSROs != null) {
      jsonGenerator.writeFieldName("medicineMasterSearchSROs");
      jsonGenerator.writeStartArray();
      for (MedicineMasterSearchSRO lslymedicineMasterSearchSROsItem : lslymedicineMasterSearchSROs) {
        if (lslymedicineMasterSearchSROsItem != null) {
          // Inside an array there is no field name to write, so the converter gets null and false
          // and writes only the value.
          getMedicineMasterSearchSROTypeConverter().serialize(lslymedicineMasterSearchSROsItem, null, false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.medicineSRO != null) {
      jsonGenerator.writeFieldName("medicineSRO");
      medicineSROMapper.serialize(object.medicineSRO, jsonGenerator, true);
    }
    List<MedicineSRO> lslymedicineSearchSROs = object.medicineSearchSROs;
    if (lslymedicineSearchSROs != null) {
      jsonGenerator.writeFieldName("medicineSearchSROs");
      jsonGenerator.writeStartArray();
      for (MedicineSRO lslymedicineSearchSROsItem : lslymedicineSearchSROs) {
        if (lslymedicineSearchSROsItem != null) {
          medicineSROMapper.serialize(lslymedicineSearchSROsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.patientSRO != null) {
      jsonGenerator.writeFieldName("patientSRO");
      patientSROMapper.serialize(object.patientSRO, jsonGenerator, true);
    }
    if (object.prescriptionGroupSRO != null) {
      jsonGenerator.writeFieldName("prescriptionGroupSRO");
      prescriptionGroupSROMapper.serialize(object.prescriptionGroupSRO, jsonGenerator, true);
    }
    List<RfAppointmentDTO> lslyrfAppointmentDTOs = object.rfAppointmentDTOs;
    if (lslyrfAppointmentDTOs != null) {
      jsonGenerator.writeFieldName("rfAppointmentDTOs");
      jsonGenerator.writeStartArray();
      for (RfAppointmentDTO lslyrfAppointmentDTOsItem : lslyrfAppointmentDTOs) {
        if (lslyrfAppointmentDTOsItem != null) {
          getRfAppointmentDTOTypeConverter().serialize(lslyrfAppointmentDTOsItem, null, false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.shortUrl != null) {
      jsonGenerator.writeStringField("shortUrl", object.shortUrl);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    // updated is a primitive and is written every time, as 0 when never set.
    jsonGenerator.writeNumberField("updated", object.updated);
    // The parent's fields follow this class's fields inside the same braces, because false stops
    // the parent from opening or closing an object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Looks up the converter on the first call and caches it in the static field, so later calls
   * from any mapper instance reuse it.
   */
  private static final TypeConverter<Data> getDataTypeConverter() {
    if (dataTypeConverter == null) {
      dataTypeConverter = LoganSquare.typeConverterFor(Data.class);
    }
    return dataTypeConverter;
  }

  private static final TypeConverter<File> getFileTypeConverter() {
    if (fileTypeConverter == null) {
      fileTypeConverter = LoganSquare.typeConverterFor(File.class);
    }
    return fileTypeConverter;
  }

  private static final TypeConverter<MedicineMasterSearchSRO> getMedicineMasterSearchSROTypeConverter() {
    if (medicineMasterSearchSROTypeConverter == null) {
      medicineMasterSearchSROTypeConverter = LoganSquare.typeConverterFor(MedicineMasterSearchSRO.class);
    }
    return medicineMasterSearchSROTypeConverter;
  }

  private static final TypeConverter<RfAppointmentDTO> getRfAppointmentDTOTypeConverter() {
    if (rfAppointmentDTOTypeConverter == null) {
      rfAppointmentDTOTypeConverter = LoganSquare.typeConverterFor(RfAppointmentDTO.class);
    }
    return rfAppointmentDTOTypeConverter;
  }
}
