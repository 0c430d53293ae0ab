/*
 * Converts an AllergyInfo to and from JSON as an object with one "allergies" array. Each element
 * of the array is handled by the AllergyDTO mapper. parse reads one object and passes each field
 * to parseField, which knows only "allergies" and ignores other names. serialize reads the list
 * through getAllergies and writes it only when it is non-null.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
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
public final class AllergyInfo$$JsonObjectMapper extends JsonMapper<AllergyInfo> {
  /**
   * Decodes and encodes each allergy group in the array.
   */
  private static final JsonMapper<AllergyDTO> COM_VALDERIX_BO_ALLERGYDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AllergyDTO.class);

  @Override
  public AllergyInfo parse(JsonParser jsonParser) throws IOException {
    AllergyInfo instance = new AllergyInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A value that is not an object, such as JSON null, yields null for the whole allergy info.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over nested values of ignored fields, so their inner keys are never treated as
      // fields of AllergyInfo.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AllergyInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("allergies".equals(fieldName)) {
      // A non-array value replaces the default empty list with null, so callers of getAllergies
      // can still receive null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AllergyDTO> collection1 = new ArrayList<AllergyDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AllergyDTO value1;
          // An element that is not an object becomes a null entry. For example, [{"type":"food"},
          // 5] yields two entries, the second null.
          value1 = COM_VALDERIX_BO_ALLERGYDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.allergies = collection1;
      } else {
        instance.allergies = null;
      }
    }
  }

  @Override
  public void serialize(AllergyInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<AllergyDTO> lslocalallergies = object.getAllergies();
    if (lslocalallergies != null) {
      jsonGenerator.writeFieldName("allergies");
      jsonGenerator.writeStartArray();
      for (AllergyDTO element1 : lslocalallergies) {
        // Null entries are skipped, so they are not written back.
        if (element1 != null) {
          COM_VALDERIX_BO_ALLERGYDTO__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
