/*
 * Converts between JSON and SearchLocalityResponse, whose body is a localities array of id and
 * name objects plus a status. parse reads one object key by key. parseField builds the locality
 * list through the Localities mapper, reads status through the Status mapper and sends any other
 * key to the BaseResponseModel mapper. serialize writes the same keys, then the parent's fields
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

public final class SearchLocalityResponse$$JsonObjectMapper extends JsonMapper<SearchLocalityResponse> {
  /**
   * Handles the keys this class does not name, in both directions.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<SearchLocalityResponse.Localities> SEARCHLOCALITYRESPONSE_LOCALITIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchLocalityResponse.Localities.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public SearchLocalityResponse parse(JsonParser jsonParser) throws IOException {
    SearchLocalityResponse instance = new SearchLocalityResponse();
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
  public void parseField(SearchLocalityResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("localities".equals(fieldName)) {
      // When localities is not an array, for example JSON null, the list is set to null rather
      // than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SearchLocalityResponse.Localities> collection = new ArrayList<SearchLocalityResponse.Localities>();
        // The Localities mapper leaves the parser on each element's closing brace, so the next
        // nextToken reaches the following element or END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element parses to null and is kept, so [{"id":7,"name":"a"},null] gives a list
          // of size 2.
          collection.add(SEARCHLOCALITYRESPONSE_LOCALITIES__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.localities = collection;
      } else {
        instance.localities = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Keys this class does not know go to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SearchLocalityResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<SearchLocalityResponse.Localities> listlocalities = object.localities;
    // A null list writes no localities key, while an empty list writes [].
    if (listlocalities != null) {
      jsonGenerator.writeFieldName("localities");
      jsonGenerator.writeStartArray();
      for (SearchLocalityResponse.Localities element : listlocalities) {
        // Null entries are dropped, so the two-entry list above is written back as a one-element
        // array.
        if (element != null) {
          SEARCHLOCALITYRESPONSE_LOCALITIES__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    // false keeps the parent's fields inside this object, after localities and status.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
