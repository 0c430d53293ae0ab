/*
 * Reads and writes the medicine search reply as JSON: a status object, an array of Medicine
 * entries, an array of PrescriptionSROs and an array of MedicineGroupDTO. parse checks for an
 * opening object and routes each field through parseField, which hands status and each array
 * element to its own LoganSquare mapper. serialize writes the same keys in the same order with
 * those mappers. The four mappers are fetched into static fields when this class loads and are
 * shared by every call.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.bo.MedicineGroupDTO;
import com.valderix.bo.PrescriptionSROs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * LoganSquare mapper for SearchMedicineResponse.
 */
public final class SearchMedicineResponse$$JsonObjectMapper extends JsonMapper<SearchMedicineResponse> {
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.Status.class);
  private static final JsonMapper<SearchMedicineResponse.Medicine> SEARCHMEDICINERESPONSE_MEDICINE__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchMedicineResponse.Medicine.class);
  private static final JsonMapper<PrescriptionSROs> PRESCRIPTIONSROS__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrescriptionSROs.class);
  /**
   * PrescriptionSROs and MedicineGroupDTO are converted by whatever mappers LoganSquare holds for
   * them; this class only frames their arrays.
   */
  private static final JsonMapper<MedicineGroupDTO> MEDICINEGROUPDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MedicineGroupDTO.class);

  @Override
  public SearchMedicineResponse parse(JsonParser jsonParser) throws IOException {
    SearchMedicineResponse instance = new SearchMedicineResponse();
    // Stepping a fresh parser once lets parse serve both as the top-level entry point and when an
    // outer mapper hands over a parser already on the object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object returns null instead of an empty reply; a top-level array is
    // skipped whole first.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array under a key that parseField does not handle, keeping the loop on
      // field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SearchMedicineResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      // The Status mapper consumes the whole nested object and leaves the parser on its closing
      // brace, so the skipChildren after it does nothing.
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("medicineList".equals(fieldName)) {
      // Any non-array value, including JSON null, sets medicineList to null, while an empty array
      // gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SearchMedicineResponse.Medicine> collection = new ArrayList<SearchMedicineResponse.Medicine>();
        // Elements that are not objects, such as null, come back null from the Medicine mapper and
        // are not added, so [null, {…}] yields one entry.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SearchMedicineResponse.Medicine value = SEARCHMEDICINERESPONSE_MEDICINE__JSONOBJECTMAPPER.parse(jsonParser);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.medicineList = collection;
      } else {
        instance.medicineList = null;
      }
    } else if ("personalMedicineList".equals(fieldName)) {
      // A non-array value gives null, and entries that the PrescriptionSROs mapper returns as null
      // are dropped.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PrescriptionSROs> collection = new ArrayList<PrescriptionSROs>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PrescriptionSROs value = PRESCRIPTIONSROS__JSONOBJECTMAPPER.parse(jsonParser);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.personalMedicineList = collection;
      } else {
        instance.personalMedicineList = null;
      }
    } else if ("medicineGroups".equals(fieldName)) {
      // Same handling for the groups: a non-array value gives null, and null results are dropped.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MedicineGroupDTO> collection = new ArrayList<MedicineGroupDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MedicineGroupDTO value = MEDICINEGROUPDTO__JSONOBJECTMAPPER.parse(jsonParser);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.medicineGroups = collection;
      } else {
        instance.medicineGroups = null;
      }
    }
  }

  @Override
  public void serialize(SearchMedicineResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null status or null list writes no key, and because the fields have no initializer,
    // parsing the output again leaves them null as before.
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Reading the field once into a local keeps the null check and the loop on the same list.
    final List<SearchMedicineResponse.Medicine> lslocalmedicineList = object.medicineList;
    if (lslocalmedicineList != null) {
      jsonGenerator.writeFieldName("medicineList");
      jsonGenerator.writeStartArray();
      for (SearchMedicineResponse.Medicine element : lslocalmedicineList) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (element != null) {
          SEARCHMEDICINERESPONSE_MEDICINE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<PrescriptionSROs> lslocalpersonalMedicineList = object.personalMedicineList;
    if (lslocalpersonalMedicineList != null) {
      jsonGenerator.writeFieldName("personalMedicineList");
      jsonGenerator.writeStartArray();
      for (PrescriptionSROs element : lslocalpersonalMedicineList) {
        if (element != null) {
          PRESCRIPTIONSROS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<MedicineGroupDTO> lslocalmedicineGroups = object.medicineGroups;
    if (lslocalmedicineGroups != null) {
      jsonGenerator.writeFieldName("medicineGroups");
      jsonGenerator.writeStartArray();
      for (MedicineGroupDTO element : lslocalmedicineGroups) {
        if (element != null) {
          MEDICINEGROUPDTO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
