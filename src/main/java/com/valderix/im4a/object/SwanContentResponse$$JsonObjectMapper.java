/*
 * Converts a SwanContentResponse between JSON and objects. status goes through the status mapper,
 * and the swanContent array goes through the SwanContentBean mapper one element at a time. parse
 * is the entry point and calls parseField for each key. serialize writes status, then the array,
 * then the BaseResponseModel fields, all in one object. The three mappers are fetched once at
 * class load and shared by every call.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes SwanContentResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class SwanContentResponse$$JsonObjectMapper extends JsonMapper<SwanContentResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<SwanContentResponse.SwanContentBean> swanContentBeanMapper = LoganSquare.mapperFor(SwanContentResponse.SwanContentBean.class);

  @Override
  public SwanContentResponse parse(JsonParser jsonParser) throws IOException {
    SwanContentResponse instance = new SwanContentResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key, moves the parser onto its value and lets parseField consume it; the
    // loop ends at the object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SwanContentResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else if ("swanContent".equals(fieldName)) {
      // Any non-array value, JSON null or an object, sets swanContent to null, and parse then
      // skips an object value; an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanContentResponse.SwanContentBean> collection = new ArrayList<SwanContentResponse.SwanContentBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(swanContentBeanMapper.parse(jsonParser));
        }
        instance.swanContent = collection;
      } else {
        instance.swanContent = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SwanContentResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    List<SwanContentResponse.SwanContentBean> swanContentList = object.swanContent;
    if (swanContentList != null) {
      jsonGenerator.writeFieldName("swanContent");
      jsonGenerator.writeStartArray();
      for (SwanContentResponse.SwanContentBean element : swanContentList) {
        // Null entries are dropped on write, so a list that holds nulls is written back shorter
        // than it is.
        if (element != null) {
          swanContentBeanMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent write inside this object rather than opening its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
