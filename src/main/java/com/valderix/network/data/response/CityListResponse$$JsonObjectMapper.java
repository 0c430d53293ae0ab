/*
 * Converts CityListResponse to and from JSON: a status object and two arrays of cities,
 * recentlySearched and others, are handled here, and other keys pass to the BaseResponseModel
 * mapper. Status and each City go through their own mappers, fetched once at class load. parse
 * walks the object key by key through parseField, and serialize writes status, then both arrays,
 * then the parent fields into the same object.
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

public final class CityListResponse$$JsonObjectMapper extends JsonMapper<CityListResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> BASERESPONSEMODEL_STATUS_MAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<CityListResponse.City> CITYLISTRESPONSE_CITY_MAPPER = LoganSquare.mapperFor(CityListResponse.City.class);

  @Override
  public CityListResponse parse(JsonParser jsonParser) throws IOException {
    CityListResponse instance = new CityListResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level null or array gives back null, so a caller may receive null instead of an
    // instance.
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
  public void parseField(CityListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      // status is matched here, so the parent mapper never sees this key.
      instance.status = BASERESPONSEMODEL_STATUS_MAPPER.parse(jsonParser);
    } else if ("recentlySearched".equals(fieldName)) {
      // Only a JSON array fills the list; null or any other value sets recentlySearched to null
      // rather than to an empty list, and a missing key leaves it unset.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CityListResponse.City> collection = new ArrayList<CityListResponse.City>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed from its start token and the City mapper stops at its close
          // brace, so nextToken then moves to the next element or the closing bracket; a null
          // entry stays null in the list.
          collection.add(CITYLISTRESPONSE_CITY_MAPPER.parse(jsonParser));
        }
        instance.recentlySearched = collection;
      } else {
        instance.recentlySearched = null;
      }
    } else if ("others".equals(fieldName)) {
      // Same handling as recentlySearched, for the others array.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CityListResponse.City> collection = new ArrayList<CityListResponse.City>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CITYLISTRESPONSE_CITY_MAPPER.parse(jsonParser));
        }
        instance.others = collection;
      } else {
        instance.others = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CityListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      BASERESPONSEMODEL_STATUS_MAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (object.recentlySearched != null) {
      jsonGenerator.writeFieldName("recentlySearched");
      jsonGenerator.writeStartArray();
      // Null cities are skipped, so an array read as [{"name":"A"}, null] is written back with one
      // entry.
      for (CityListResponse.City element : object.recentlySearched) {
        if (element != null) {
          CITYLISTRESPONSE_CITY_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.others != null) {
      jsonGenerator.writeFieldName("others");
      jsonGenerator.writeStartArray();
      for (CityListResponse.City element : object.others) {
        if (element != null) {
          CITYLISTRESPONSE_CITY_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Parent fields go after the city arrays, inside the same braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
