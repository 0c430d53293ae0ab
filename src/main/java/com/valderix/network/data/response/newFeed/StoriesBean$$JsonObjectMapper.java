/*
 * Converts between JSON objects and StoriesBean. It reads a header string and an array of
 * StoryBean items, each item parsed and written by a shared LoganSquare mapper. parse requires an
 * object, sends each field to parseField and skips any nested content it does not consume.
 * serialize writes the header when it is not null and the item array when the list is not null.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StoriesBean$$JsonObjectMapper extends JsonMapper<StoriesBean> {

  private static final JsonMapper<StoryBean> STORYBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(StoryBean.class);

  @Override
  public StoriesBean parse(JsonParser jsonParser) throws IOException {
    StoriesBean instance = new StoriesBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object input such as a JSON null or an array gives null, and skipChildren moves past
    // an array.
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
  public void parseField(StoriesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("headerLine".equals(fieldName)) {
      instance.headerLine = jsonParser.getValueAsString(null);
    } else if ("itemsInStory".equals(fieldName)) {
      // A JSON array gives a list, empty for []; any other value, including null, sets the field
      // to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<StoryBean> collection0 = new ArrayList<StoryBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          StoryBean _item;

          // A null array element makes the nested parse return null, and that null is still kept
          // in the list.
          _item = STORYBEAN__JSONOBJECTMAPPER.parse(jsonParser);

          collection0.add(_item);
        }
        instance.itemsInStory = collection0;
      } else {
        instance.itemsInStory = null;
      }
    }
  }

  @Override
  public void serialize(StoriesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.headerLine != null) {
      jsonGenerator.writeStringField("headerLine", object.headerLine);
    }

    // A null list is left out entirely, while an empty list is written as [].
    List<StoryBean> itemsInStory = object.itemsInStory;
    if (itemsInStory != null) {
      jsonGenerator.writeFieldName("itemsInStory");
      jsonGenerator.writeStartArray();

      for (StoryBean element : itemsInStory) {
        // Null items are skipped, so the written array can be shorter than the list.
        if (element != null) {
          STORYBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }

      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
