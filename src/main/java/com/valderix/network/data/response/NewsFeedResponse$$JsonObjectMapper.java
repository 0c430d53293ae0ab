/*
 * Converts NewsFeedResponse to and from JSON through Jackson's streaming API. parse reads a
 * top-level object and sends each key to parseField. parseField builds the news and
 * swanConfiguration lists element by element, reads status and hands other keys to the
 * BaseResponseModel mapper. serialize writes the two lists and status when they are not null, then
 * the parent's fields inside the same object, so own keys always come before inherited ones.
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
 * Reads and writes NewsFeedResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class NewsFeedResponse$$JsonObjectMapper extends JsonMapper<NewsFeedResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<NewsFeedResponse.News> newsMapper = LoganSquare.mapperFor(NewsFeedResponse.News.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<SwanConfiguration> swanConfigurationMapper = LoganSquare.mapperFor(SwanConfiguration.class);

  @Override
  public NewsFeedResponse parse(JsonParser jsonParser) throws IOException {
    NewsFeedResponse instance = new NewsFeedResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null or an array, returns null after the value is
    // skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField did not consume, so a key handled by nothing does
      // not derail the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsFeedResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("news".equals(fieldName)) {
      // A value that is not an array sets news to null, and an empty array [] gives an empty list,
      // so the two cases stay distinct.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewsFeedResponse.News> collection = new ArrayList<NewsFeedResponse.News>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each array element is parsed in place by the News mapper, which returns null for an
          // element that is not an object; that null is added to the list.
          collection.add(newsMapper.parse(jsonParser));
        }
        instance.news = collection;
      } else {
        instance.news = null;
      }
    } else if ("swanConfiguration".equals(fieldName)) {
      // Same rule as news: a value that is not an array gives null, and an array gives a list of
      // whatever the configuration mapper returns.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfiguration> collection = new ArrayList<SwanConfiguration>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(swanConfigurationMapper.parse(jsonParser));
        }
        instance.swanConfiguration = collection;
      } else {
        instance.swanConfiguration = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(NewsFeedResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<NewsFeedResponse.News> newsList = object.news;
    if (newsList != null) {
      jsonGenerator.writeFieldName("news");
      jsonGenerator.writeStartArray();
      for (NewsFeedResponse.News element : newsList) {
        // Null elements are not written, so a list that holds nulls is written shorter.
        if (element != null) {
          newsMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<SwanConfiguration> swanConfigurationList = object.swanConfiguration;
    if (swanConfigurationList != null) {
      jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();
      for (SwanConfiguration element : swanConfigurationList) {
        if (element != null) {
          swanConfigurationMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      // status is handled in this class, so it is written here and never through the parent
      // mapper.
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    // false keeps the parent's keys in this object instead of opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
