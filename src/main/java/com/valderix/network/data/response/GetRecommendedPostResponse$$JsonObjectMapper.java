/*
 * Converts GetRecommendedPostResponse between JSON and its fields, using Jackson's streaming
 * parser and generator through LoganSquare. parse steps through the object's keys and calls
 * parseField, which builds a StoryBean list for "news", a StoriesBean list for "stories" and a
 * status. Every other key goes to the BaseResponseModel mapper. serialize emits news, status and
 * stories when they are non-null, then the parent's fields. The four nested mappers are static and
 * reused by every call.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.response.newFeed.StoriesBean;
import com.valderix.network.data.response.newFeed.StoryBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetRecommendedPostResponse$$JsonObjectMapper extends JsonMapper<GetRecommendedPostResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<StoriesBean> storiesBeanMapper = LoganSquare.mapperFor(StoriesBean.class);
  private static final JsonMapper<StoryBean> storyBeanMapper = LoganSquare.mapperFor(StoryBean.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public GetRecommendedPostResponse parse(JsonParser jsonParser) throws IOException {
    GetRecommendedPostResponse instance = new GetRecommendedPostResponse();
    // Advances once when called on a parser that has not read anything yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null, not an empty response, when the value is not an object, for example JSON null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // At the top of each pass the parser sits just before a field name. After the handler runs,
    // skipChildren consumes any object or array it did not read. It has no effect on the closing
    // token left behind by a parsed list.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetRecommendedPostResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("news".equals(fieldName)) {
      // An array becomes a new list, which is empty for []. Any other token, JSON null included,
      // sets news to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<StoryBean> collection = new ArrayList<StoryBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          StoryBean mapped = storyBeanMapper.parse(jsonParser);
          collection.add(mapped);
        }
        instance.news = collection;
      } else {
        instance.news = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else if ("stories".equals(fieldName)) {
      // Same pattern as news, but with StoriesBean elements.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<StoriesBean> collection = new ArrayList<StoriesBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          StoriesBean mapped = storiesBeanMapper.parse(jsonParser);
          collection.add(mapped);
        }
        instance.stories = collection;
      } else {
        instance.stories = null;
      }
    } else {
      // Anything else is offered to the parent mapper for inherited fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetRecommendedPostResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<StoryBean> lslocalnews = object.news;
    if (lslocalnews != null) {
      jsonGenerator.writeFieldName("news");
      jsonGenerator.writeStartArray();
      // Null list entries are skipped rather than written as JSON null.
      for (StoryBean element : lslocalnews) {
        if (element != null) {
          storyBeanMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    List<StoriesBean> lslocalstories = object.stories;
    if (lslocalstories != null) {
      jsonGenerator.writeFieldName("stories");
      jsonGenerator.writeStartArray();
      for (StoriesBean element : lslocalstories) {
        if (element != null) {
          storiesBeanMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Parent fields follow in the same object because writeStartAndEnd is false here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
