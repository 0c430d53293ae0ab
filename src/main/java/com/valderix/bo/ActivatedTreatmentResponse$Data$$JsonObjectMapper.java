/*
 * Reads and writes the data object of the available-treatments reply, whose one field is a list of
 * treatment mappings. Each list element goes to the element mapper, which is fetched once from
 * LoganSquare. Parsing turns a JSON array into an ArrayList and anything else into null. Writing
 * emits the list as an array when it is non-null.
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
public final class ActivatedTreatmentResponse$Data$$JsonObjectMapper extends JsonMapper<ActivatedTreatmentResponse.Data> {
  private static final JsonMapper<ActivatedTreatmentResponse.Data.UserTreatmentMappings> COM_VALDERIX_BO_ACTIVATEDTREATMENTRESPONSE_DATA_USERTREATMENTMAPPINGS__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivatedTreatmentResponse.Data.UserTreatmentMappings.class);

  @Override
  public ActivatedTreatmentResponse.Data parse(JsonParser jsonParser) throws IOException {
    ActivatedTreatmentResponse.Data instance = new ActivatedTreatmentResponse.Data();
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
  public void parseField(ActivatedTreatmentResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("userTreatmentMappings".equals(fieldName)) {
      // Only an array builds a list: [] gives an empty list, while null or a single object gives
      // null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ActivatedTreatmentResponse.Data.UserTreatmentMappings> collection1 = new ArrayList<ActivatedTreatmentResponse.Data.UserTreatmentMappings>();
        // The loop advances one token per element. Each element's parse consumes that element
        // fully, so the next nextToken lands on the following element or on END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ActivatedTreatmentResponse.Data.UserTreatmentMappings value1;
          value1 = COM_VALDERIX_BO_ACTIVATEDTREATMENTRESPONSE_DATA_USERTREATMENTMAPPINGS__JSONOBJECTMAPPER.parse(jsonParser);
          // A null entry in the array parses to null and is still added, so [{...}, null] gives a
          // list of size 2.
          collection1.add(value1);
        }
        instance.userTreatmentMappings = collection1;
      } else {
        instance.userTreatmentMappings = null;
      }
    }
  }

  @Override
  public void serialize(ActivatedTreatmentResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Read once into a local so that the null check and the loop see the same list.
    final List<ActivatedTreatmentResponse.Data.UserTreatmentMappings> lslocaluserTreatmentMappings = object.userTreatmentMappings;
    if (lslocaluserTreatmentMappings != null) {
      jsonGenerator.writeFieldName("userTreatmentMappings");
      jsonGenerator.writeStartArray();
      for (ActivatedTreatmentResponse.Data.UserTreatmentMappings element1 : lslocaluserTreatmentMappings) {
        // Null elements are skipped when writing, so that two-element list is written as a
        // one-element array.
        if (element1 != null) {
          COM_VALDERIX_BO_ACTIVATEDTREATMENTRESPONSE_DATA_USERTREATMENTMAPPINGS__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
