/*
 * Converts one poll option between JSON and an OptionsBean: its index, display name and a list of
 * media items that go through the MediaBean mapper held in a static field. parse reads one object
 * through parseField, which builds the media list by calling that mapper once per array element.
 * serialize writes optionIndex, then the name, then the media array, with each item nested as its
 * own object. PollContent's mapper calls this one for every entry in its options array.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes CreatePostRequest.PollContent.OptionsBean. Unknown keys are skipped.
 */
public final class CreatePostRequest$PollContent$OptionsBean$$JsonObjectMapper extends JsonMapper<CreatePostRequest.PollContent.OptionsBean> {
  /**
   * Looked up from LoganSquare once when this class loads, and used by both parse and serialize
   * for each media item.
   */
  private static final JsonMapper<CreatePostRequest.PollContent.OptionsBean.MediaBean> mediaBeanMapper = LoganSquare.mapperFor(CreatePostRequest.PollContent.OptionsBean.MediaBean.class);

  @Override
  public CreatePostRequest.PollContent.OptionsBean parse(JsonParser jsonParser) throws IOException {
    CreatePostRequest.PollContent.OptionsBean instance = new CreatePostRequest.PollContent.OptionsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null element in a poll's options array lands here and comes back as a null entry in
    // that list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField did not read; after a media array the
      // parser is already on END_ARRAY, so nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreatePostRequest.PollContent.OptionsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("optionIndex".equals(fieldName)) {
      // A non-numeric value gives 0, and a missing key leaves the default 0, which serialize then
      // writes as "optionIndex": 0.
      instance.optionIndex = jsonParser.getValueAsInt();
    } else if ("displayName".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString(null);
    } else if ("media".equals(fieldName)) {
      // A non-array media value, JSON null included, sets media to null, and [] gives an empty
      // list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CreatePostRequest.PollContent.OptionsBean.MediaBean> collection = new ArrayList<CreatePostRequest.PollContent.OptionsBean.MediaBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Null or scalar elements come back from the MediaBean mapper as null and are kept in
          // the list as null entries.
          collection.add(mediaBeanMapper.parse(jsonParser));
        }
        instance.media = collection;
      } else {
        instance.media = null;
      }
    }
  }

  @Override
  public void serialize(CreatePostRequest.PollContent.OptionsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written every time because the field is a primitive int with no null state.
    jsonGenerator.writeNumberField("optionIndex", object.optionIndex);
    if (object.displayName != null) {
      jsonGenerator.writeStringField("displayName", object.displayName);
    }
    List<CreatePostRequest.PollContent.OptionsBean.MediaBean> mediaList = object.media;
    if (mediaList != null) {
      jsonGenerator.writeFieldName("media");
      jsonGenerator.writeStartArray();
      for (CreatePostRequest.PollContent.OptionsBean.MediaBean element : mediaList) {
        // Null items are skipped, so the written array can be shorter than the list.
        if (element != null) {
          mediaBeanMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
