/*
 * Reads and writes the keyword search reply as JSON: a status object plus three arrays of Addition
 * entries for symptoms, findings and diagnoses. parse checks for an opening object and feeds each
 * field to parseField, which hands status to the Status mapper and each array element to the
 * Addition mapper. serialize mirrors this and delegates nested objects to the same two mappers.
 * Both mappers are looked up once through LoganSquare into static fields, and every call reuses
 * them.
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
 * LoganSquare mapper for SearchKeywordResponse.
 */
public final class SearchKeywordResponse$$JsonObjectMapper extends JsonMapper<SearchKeywordResponse> {
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.Status.class);
  /**
   * The Addition mapper in turn hands each instructionsList entry to the PrescriptionTag mapper,
   * so one call here covers three levels of nesting.
   */
  private static final JsonMapper<SearchKeywordResponse.Addition> SEARCHKEYWORDRESPONSE_ADDITION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchKeywordResponse.Addition.class);

  @Override
  public SearchKeywordResponse parse(JsonParser jsonParser) throws IOException {
    SearchKeywordResponse instance = new SearchKeywordResponse();
    // A parser that has not been advanced yet has no current token, so it is stepped once; this
    // lets parse take either a fresh parser or one already on the object, as when an outer mapper
    // calls it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level null, string or number gives null instead of an empty reply; a top-level array
    // is skipped to its end first.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which is where parseField expects the parser to
      // be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the object or array of an unknown key; after a parsed list the parser sits on
      // END_ARRAY and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SearchKeywordResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("symptomsList".equals(fieldName)) {
      // A JSON null or any other non-array value sets the list to null rather than to an empty
      // list, so a reply can hold null, empty or filled lists.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SearchKeywordResponse.Addition> collection = new ArrayList<SearchKeywordResponse.Addition>();
        // Each nextToken lands on the first token of the next element; the Addition mapper returns
        // null for non-object elements, which are dropped, so [{…}, null, {…}] gives two entries.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SearchKeywordResponse.Addition value = SEARCHKEYWORDRESPONSE_ADDITION__JSONOBJECTMAPPER.parse(jsonParser);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.symptomsList = collection;
      } else {
        instance.symptomsList = null;
      }
    } else if ("findingsList".equals(fieldName)) {
      // Parsed the same way as symptomsList.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SearchKeywordResponse.Addition> collection = new ArrayList<SearchKeywordResponse.Addition>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SearchKeywordResponse.Addition value = SEARCHKEYWORDRESPONSE_ADDITION__JSONOBJECTMAPPER.parse(jsonParser);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.findingsList = collection;
      } else {
        instance.findingsList = null;
      }
    } else if ("diagnosisList".equals(fieldName)) {
      // Parsed the same way as symptomsList.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SearchKeywordResponse.Addition> collection = new ArrayList<SearchKeywordResponse.Addition>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SearchKeywordResponse.Addition value = SEARCHKEYWORDRESPONSE_ADDITION__JSONOBJECTMAPPER.parse(jsonParser);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.diagnosisList = collection;
      } else {
        instance.diagnosisList = null;
      }
    }
  }

  @Override
  public void serialize(SearchKeywordResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null status or null list writes no key at all rather than a JSON null, while an empty list
    // is written as [].
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      // true makes the Status mapper write its own braces, since only the field name has been
      // written here.
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // Reading the field once into a local keeps the null check and the loop on the same list.
    final List<SearchKeywordResponse.Addition> lslocalsymptomsList = object.symptomsList;
    if (lslocalsymptomsList != null) {
      jsonGenerator.writeFieldName("symptomsList");
      jsonGenerator.writeStartArray();
      for (SearchKeywordResponse.Addition element : lslocalsymptomsList) {
        // Null elements are skipped, so the written array can be shorter than the list.
        if (element != null) {
          SEARCHKEYWORDRESPONSE_ADDITION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<SearchKeywordResponse.Addition> lslocalfindingsList = object.findingsList;
    if (lslocalfindingsList != null) {
      jsonGenerator.writeFieldName("findingsList");
      jsonGenerator.writeStartArray();
      for (SearchKeywordResponse.Addition element : lslocalfindingsList) {
        if (element != null) {
          SEARCHKEYWORDRESPONSE_ADDITION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<SearchKeywordResponse.Addition> lslocaldiagnosisList = object.diagnosisList;
    if (lslocaldiagnosisList != null) {
      jsonGenerator.writeFieldName("diagnosisList");
      jsonGenerator.writeStartArray();
      for (SearchKeywordResponse.Addition element : lslocaldiagnosisList) {
        if (element != null) {
          SEARCHKEYWORDRESPONSE_ADDITION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
