/*
 * Converts between JSON and SearchKeyResponse, whose body is a searchResults array of id and name
 * objects plus a status. parse reads one object key by key. parseField builds the result list
 * through the SearchResults mapper, reads status through the Status mapper and sends any other key
 * to the BaseResponseModel mapper. serialize writes the same keys and then the parent's fields
 * into the same object.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SearchKeyResponse$$JsonObjectMapper extends JsonMapper<SearchKeyResponse> {
  /**
   * Handles the keys this class does not name, in both directions.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<SearchKeyResponse.SearchResults> SEARCHKEYRESPONSE_SEARCHRESULTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchKeyResponse.SearchResults.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public SearchKeyResponse parse(JsonParser jsonParser) throws IOException {
    SearchKeyResponse instance = new SearchKeyResponse();
    // Only a fresh parser with no current token is advanced; one already placed on this object by
    // an outer mapper is not.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as null, gives null; skipChildren keeps the caller's parser in step
    // past an array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array that parseField did not read, so the next key is found; it does
      // nothing after a nested value was fully read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SearchKeyResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("searchResults".equals(fieldName)) {
      // When searchResults is not an array, for example JSON null, the list is set to null rather
      // than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SearchKeyResponse.SearchResults> collection = new ArrayList<SearchKeyResponse.SearchResults>();
        // The SearchResults mapper leaves the parser on each element's closing brace, so the next
        // nextToken reaches the following element or END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element parses to null and is kept, so [{"id":1,"name":"a"},null] gives a list
          // of size 2.
          collection.add(SEARCHKEYRESPONSE_SEARCHRESULTS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.searchResults = collection;
      } else {
        instance.searchResults = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Keys this class does not know go to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SearchKeyResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<SearchKeyResponse.SearchResults> listsearchResults = object.searchResults;
    // A null list writes no searchResults key at all, while an empty list writes [].
    if (listsearchResults != null) {
      jsonGenerator.writeFieldName("searchResults");
      jsonGenerator.writeStartArray();
      for (SearchKeyResponse.SearchResults element : listsearchResults) {
        // Null entries are dropped, so the two-entry list above is written back as a one-element
        // array.
        if (element != null) {
          SEARCHKEYRESPONSE_SEARCHRESULTS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // false keeps the parent's fields inside this object, after searchResults and status.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
