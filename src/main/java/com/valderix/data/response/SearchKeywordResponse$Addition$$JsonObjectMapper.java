/*
 * Reads and writes one keyword entry (a symptom, finding or diagnosis) as JSON, together with the
 * instruction tags attached to it. parse finds the opening object and passes each field to
 * parseField, which sets the int id, five text fields and the tag list, and hands each tag to the
 * PrescriptionTag mapper. serialize writes the same keys back in a fixed order. The keyword search
 * reply mapper calls both methods for each element of its three lists.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * LoganSquare mapper for SearchKeywordResponse.Addition.
 */
public final class SearchKeywordResponse$Addition$$JsonObjectMapper extends JsonMapper<SearchKeywordResponse.Addition> {
  private static final JsonMapper<GetTagsByKeywordIdResponse.PrescriptionTag> GETTAGSBYKEYWORDIDRESPONSE_PRESCRIPTIONTAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetTagsByKeywordIdResponse.PrescriptionTag.class);

  @Override
  public SearchKeywordResponse.Addition parse(JsonParser jsonParser) throws IOException {
    // A new Addition starts with id -1 and an empty instructionsList, so keys missing from the
    // JSON keep those values.
    SearchKeywordResponse.Addition instance = new SearchKeywordResponse.Addition();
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
  public void parseField(SearchKeywordResponse.Addition instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // A present id replaces the -1 default; a JSON null or non-numeric text gives 0, not -1.
      instance.id = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("selectedSeverity".equals(fieldName)) {
      instance.selectedSeverity = jsonParser.getValueAsString(null);
    } else if ("selectedDurationNumber".equals(fieldName)) {
      // Scalars are kept as text, so a number such as 5 is stored as "5"; a JSON null, an object
      // or an array gives null.
      instance.selectedDurationNumber = jsonParser.getValueAsString(null);
    } else if ("selectedDurationUnit".equals(fieldName)) {
      instance.selectedDurationUnit = jsonParser.getValueAsString(null);
    } else if ("instructionsList".equals(fieldName)) {
      // A JSON null or any non-array value replaces the default empty list with null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetTagsByKeywordIdResponse.PrescriptionTag> collection = new ArrayList<GetTagsByKeywordIdResponse.PrescriptionTag>();
        // Entries that are not objects come back null from the tag mapper and are dropped.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetTagsByKeywordIdResponse.PrescriptionTag value = GETTAGSBYKEYWORDIDRESPONSE_PRESCRIPTIONTAG__JSONOBJECTMAPPER.parse(jsonParser);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.instructionsList = collection;
      } else {
        instance.instructionsList = null;
      }
    }
  }

  @Override
  public void serialize(SearchKeywordResponse.Addition object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is always written, so the default -1 goes out as -1 rather than being omitted.
    jsonGenerator.writeNumberField("id", object.id);
    // Null text fields are left out, and parsing the output again reads them back as null.
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.selectedSeverity != null) {
      jsonGenerator.writeStringField("selectedSeverity", object.selectedSeverity);
    }
    if (object.selectedDurationNumber != null) {
      jsonGenerator.writeStringField("selectedDurationNumber", object.selectedDurationNumber);
    }
    if (object.selectedDurationUnit != null) {
      jsonGenerator.writeStringField("selectedDurationUnit", object.selectedDurationUnit);
    }
    final List<GetTagsByKeywordIdResponse.PrescriptionTag> lslocalinstructionsList = object.instructionsList;
    // A null list writes no key, so parsing the output again gives the default empty list rather
    // than null.
    if (lslocalinstructionsList != null) {
      jsonGenerator.writeFieldName("instructionsList");
      jsonGenerator.writeStartArray();
      for (GetTagsByKeywordIdResponse.PrescriptionTag element : lslocalinstructionsList) {
        // Null tags are skipped, so the written array can be shorter than the list.
        if (element != null) {
          GETTAGSBYKEYWORDIDRESPONSE_PRESCRIPTIONTAG__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
