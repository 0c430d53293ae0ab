/*
 * Maps a SwanFeedResponse to and from JSON. Its own keys are title, posts and status; posts
 * elements go through the StoryBean mapper and status goes through the Status mapper. Every other
 * key is passed to the BaseResponseModel mapper's parseField. On output, that mapper writes its
 * fields into the same object after this class's own.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.response.newFeed.StoryBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes SwanFeedResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class SwanFeedResponse$$JsonObjectMapper extends JsonMapper<SwanFeedResponse> {
  /**
   * Fetched once at class load; parseField and serialize reuse it for the inherited fields.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);
  private static final JsonMapper<StoryBean> storyBeanMapper = LoganSquare.mapperFor(StoryBean.class);

  @Override
  public SwanFeedResponse parse(JsonParser jsonParser) throws IOException {
    SwanFeedResponse instance = new SwanFeedResponse();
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
      // Keys are handled as they arrive, so a key repeated in the input overwrites the earlier
      // value; for example, two title keys leave the second.
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SwanFeedResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("posts".equals(fieldName)) {
      // Any non-array posts value, including null, sets posts to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<StoryBean> collection = new ArrayList<StoryBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(storyBeanMapper.parse(jsonParser));
        }
        instance.posts = collection;
      } else {
        instance.posts = null;
      }
    } else if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else {
      // Keys other than these three are left to the BaseResponseModel mapper, which receives the
      // same instance and parser position.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SwanFeedResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    // Read into a local once so the null check and the loop see the same list.
    List<StoryBean> postsList = object.posts;
    if (postsList != null) {
      jsonGenerator.writeFieldName("posts");
      jsonGenerator.writeStartArray();
      for (StoryBean element : postsList) {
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
    // Passing false makes the parent write only its fields, without braces, inside the object this
    // method opened and closes below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
