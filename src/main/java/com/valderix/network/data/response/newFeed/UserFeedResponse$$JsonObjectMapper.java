/*
 * Converts a UserFeedResponse to and from JSON. Nested values go to LoganSquare mappers held in
 * static fields: DataBean for data, StatusBean for status, StoryBean for each element of stories,
 * and the generic Object mapper for sid. parse walks the top-level fields and sends each one
 * through parseField. serialize mirrors this and leaves out every null field.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.network.data.response.newFeedInteraction.StatusBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UserFeedResponse$$JsonObjectMapper extends JsonMapper<UserFeedResponse> {
  /**
   * Each mapper is looked up once, when the class loads, and the same instance is shared by all
   * parse and serialize calls.
   */
  private static final JsonMapper<StoryBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STORYBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(StoryBean.class);
  private static final JsonMapper<StatusBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(StatusBean.class);
  /**
   * The Object mapper keeps sid as whatever plain Java value the JSON holds, because the field has
   * no fixed type.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<DataBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(DataBean.class);

  @Override
  public UserFeedResponse parse(JsonParser jsonParser) throws IOException {
    UserFeedResponse instance = new UserFeedResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested mapper has consumed an object, this does nothing. For an ignored field
      // holding an array or object, it skips the whole value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserFeedResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("sid".equals(fieldName)) {
      instance.sid = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
    else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("stories".equals(fieldName)) {
      // Only an array fills stories. Any other value, including JSON null or a single story
      // object, leaves the list null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<StoryBean> collection81 = new ArrayList<StoryBean>();
        // Each element goes to the StoryBean mapper, which returns null for anything that is not
        // an object. So [{...}, null] becomes a list of size 2 whose second entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          StoryBean mappedValue81 = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STORYBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection81.add(mappedValue81);
        }
        instance.stories = collection81;
      }
      else {
        instance.stories = null;
      }
    }
    else if ("trackerCode".equals(fieldName)) {
      instance.trackerCode = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(UserFeedResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      // Passing true makes each nested value write its own braces right after its field name.
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.sid != null) {
      jsonGenerator.writeFieldName("sid");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.sid, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STATUSBEAN__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    List<StoryBean> stories = object.stories;
    // A null list leaves out the key, while an empty list still writes "stories": [].
    if (stories != null) {
      jsonGenerator.writeFieldName("stories");
      jsonGenerator.writeStartArray();
      for (StoryBean story : stories) {
        // Null entries are dropped on write, so the [{...}, null] example above writes back as an
        // array with one element.
        if (story != null) {
          COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_STORYBEAN__JSONOBJECTMAPPER.serialize(story, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.trackerCode != null) {
      jsonGenerator.writeStringField("trackerCode", object.trackerCode);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
