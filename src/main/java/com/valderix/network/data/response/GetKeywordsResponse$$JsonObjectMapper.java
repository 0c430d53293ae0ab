/*
 * Converts a keywords reply between JSON and its object form. parseField fills the keyword list
 * and the status with their own mappers and forwards any other key to the mapper of the base
 * response type. serialize writes this class's fields first, then lets the base mapper append its
 * fields, so all keys share one pair of braces.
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

/**
 * Reads and writes GetKeywordsResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class GetKeywordsResponse$$JsonObjectMapper extends JsonMapper<GetKeywordsResponse> {
  /**
   * Fetched once through LoganSquare and shared by all calls; it handles keys this class does not
   * name, on read and on write.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetKeywordsResponse.Keywords> keywordsMapper = LoganSquare.mapperFor(GetKeywordsResponse.Keywords.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public GetKeywordsResponse parse(JsonParser jsonParser) throws IOException {
    GetKeywordsResponse instance = new GetKeywordsResponse();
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
  public void parseField(GetKeywordsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("keywords".equals(fieldName)) {
      // Only an array yields a list. A JSON null or any other value sets keywords to null, while
      // [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetKeywordsResponse.Keywords> collection = new ArrayList<GetKeywordsResponse.Keywords>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The loop steps onto each element before parsing it; a null element comes back as null
          // from the element mapper and is kept in the list.
          collection.add(keywordsMapper.parse(jsonParser));
        }
        instance.keywords = collection;
      } else {
        instance.keywords = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetKeywordsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<GetKeywordsResponse.Keywords> keywordsList = object.keywords;
    if (keywordsList != null) {
      jsonGenerator.writeFieldName("keywords");
      jsonGenerator.writeStartArray();
      for (GetKeywordsResponse.Keywords element : keywordsList) {
        // Null elements are dropped on write, so a list of three with one null comes out as a
        // two-element array.
        if (element != null) {
          keywordsMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    // Passing false keeps the base mapper from opening a second object, so its fields land inside
    // this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
