/*
 * Converts PrescriptionGroupSRO to and from JSON in the same token-walking pattern as the other
 * LoganSquare mappers. It delegates each element of the prescriptionSROs array to the
 * PrescriptionSROs mapper, both when parsing and when serialising. Scalar fields go through the
 * setters and getters. updated is always written, while null strings and a null list are left out.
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

public final class PrescriptionGroupSRO$$JsonObjectMapper extends JsonMapper<PrescriptionGroupSRO> {
  /**
   * Looked up once when the class loads and reused for every array element.
   */
  private static final JsonMapper<PrescriptionSROs> COM_VALDERIX_BO_PRESCRIPTIONSROS__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrescriptionSROs.class);

  @Override
  public PrescriptionGroupSRO parse(JsonParser jsonParser) throws IOException {
    com.valderix.bo.PrescriptionGroupSRO instance = new com.valderix.bo.PrescriptionGroupSRO();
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
  public void parseField(PrescriptionGroupSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clinicId".equals(fieldName)) {
      instance.setClinicId(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      // Unlike MedicineSRO, the id here is read as a string.
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("notes".equals(fieldName)) {
      instance.setNotes(jsonParser.getValueAsString(null));
    } else if ("prescriptionSROs".equals(fieldName)) {
      // Any value that is not an array, including a JSON null, sets the list to null. An empty
      // array [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PrescriptionSROs> collection1 = new ArrayList<PrescriptionSROs>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested parse consumes tokens up to the element's closing brace, so the next
          // nextToken lands on the next element. An element that is not an object is parsed as
          // null and added to the list as null.
          com.valderix.bo.PrescriptionSROs mappedValue1 = COM_VALDERIX_BO_PRESCRIPTIONSROS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mappedValue1);
        }
        instance.setPrescriptionSROs(collection1);
      } else {
        instance.setPrescriptionSROs(null);
      }
    } else if ("updated".equals(fieldName)) {
      // This defaults to 0 when the value cannot be converted to a long.
      instance.setUpdated(jsonParser.getValueAsLong());
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PrescriptionGroupSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getClinicId() != null) {
      jsonGenerator.writeStringField("clinicId", object.getClinicId());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getNotes() != null) {
      jsonGenerator.writeStringField("notes", object.getNotes());
    }
    List<PrescriptionSROs> prescriptionSROsList = object.getPrescriptionSROs();
    // A null list is left out entirely, while an empty list is written as [].
    if (prescriptionSROsList != null) {
      jsonGenerator.writeFieldName("prescriptionSROs");
      jsonGenerator.writeStartArray();
      for (PrescriptionSROs object1 : prescriptionSROsList) {
        // Null elements are skipped, so a list of a, null, b is written as two objects and parses
        // back with two entries.
        if (object1 != null) {
          COM_VALDERIX_BO_PRESCRIPTIONSROS__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("updated", object.getUpdated());
    if (object.getUserId() != null) {
      jsonGenerator.writeStringField("userId", object.getUserId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
