/*
 * Converts the data part of a patient sync reply: lists of patient records under add and update, a
 * list of strings under remove, and a numeric updateTime. Each list is read element by element,
 * with each record going through the shared PatientSRO mapper. serialize writes the lists back in
 * the same key order and then updateTime.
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

/**
 * LoganSquare mapper for PatientSyncResponse.Data.
 */
public final class PatientSyncResponse$Data$$JsonObjectMapper extends JsonMapper<PatientSyncResponse.Data> {
  /**
   * One mapper serves both the add list and the update list, in both directions. It is fetched
   * once at class load.
   */
  private static final JsonMapper<PatientSRO> PATIENTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PatientSRO.class);

  @Override
  public PatientSyncResponse.Data parse(JsonParser jsonParser) throws IOException {
    PatientSyncResponse.Data instance = new PatientSyncResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // This uses the same key loop as the outer reply: an unknown key reaches parseField, matches
    // nothing, and its nested value is skipped afterwards.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PatientSyncResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("add".equals(fieldName)) {
      // A missing add key leaves the field null, and so does a value that is not an array, such as
      // JSON null. Only an array gives a list, and an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PatientSRO> collection = new ArrayList<PatientSRO>();
        // Each nextToken moves onto one element, and the nested parse consumes an object element
        // up to its end token. Elements that are not objects parse to null and are dropped, so
        // [{...}, null, {...}] gives a list of two.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PatientSRO value = PATIENTSRO__JSONOBJECTMAPPER.parse(jsonParser);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.add = collection;
      } else {
        instance.add = null;
      }
    } else if ("update".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PatientSRO> collection = new ArrayList<PatientSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PatientSRO value = PATIENTSRO__JSONOBJECTMAPPER.parse(jsonParser);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.update = collection;
      } else {
        instance.update = null;
      }
    } else if ("remove".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // JSON null gives null and is dropped, while a number such as 7 comes back as the string
          // "7".
          String value = jsonParser.getValueAsString(null);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.remove = collection;
      } else {
        instance.remove = null;
      }
    } else if ("updateTime".equals(fieldName)) {
      // A missing key keeps updateTime at 0. getValueAsLong turns a numeric string such as "42"
      // into 42, and gives 0 for JSON null or for text that is not a number.
      instance.updateTime = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(PatientSyncResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list is omitted and an empty list is written as []. Null elements are skipped, so a
    // list holding only one null is written as [].
    final List<PatientSRO> lslocaladd = object.add;
    if (lslocaladd != null) {
      jsonGenerator.writeFieldName("add");
      jsonGenerator.writeStartArray();
      for (PatientSRO element : lslocaladd) {
        if (element != null) {
          PATIENTSRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<PatientSRO> lslocalupdate = object.update;
    if (lslocalupdate != null) {
      jsonGenerator.writeFieldName("update");
      jsonGenerator.writeStartArray();
      for (PatientSRO element : lslocalupdate) {
        if (element != null) {
          PATIENTSRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<String> lslocalremove = object.remove;
    if (lslocalremove != null) {
      jsonGenerator.writeFieldName("remove");
      jsonGenerator.writeStartArray();
      for (String element : lslocalremove) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // updateTime is a primitive, so it is always written, as 0 when it was never set.
    jsonGenerator.writeNumberField("updateTime", object.updateTime);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
