/*
 * Converts a poll's end date and option list between JSON and a PollContent, handing each option
 * to the OptionsBean mapper held in a static field. parse reads one object key by key through
 * parseField, which builds the option list by calling that mapper once per array element.
 * serialize writes the end date and then the options array, nesting each option as its own object.
 * A null end date or a null list is left out of the output.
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
 * Reads and writes CreatePostRequest.PollContent. Unknown keys are skipped.
 */
public final class CreatePostRequest$PollContent$$JsonObjectMapper extends JsonMapper<CreatePostRequest.PollContent> {
  /**
   * Looked up from LoganSquare once when this class loads, and shared by parse and serialize.
   */
  private static final JsonMapper<CreatePostRequest.PollContent.OptionsBean> optionsBeanMapper = LoganSquare.mapperFor(CreatePostRequest.PollContent.OptionsBean.class);

  @Override
  public CreatePostRequest.PollContent parse(JsonParser jsonParser) throws IOException {
    CreatePostRequest.PollContent instance = new CreatePostRequest.PollContent();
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
      // After an options array the parser sits on END_ARRAY, so this skip does nothing there; it
      // matters for unknown keys whose values are objects or arrays.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreatePostRequest.PollContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("endDate".equals(fieldName)) {
      instance.endDate = jsonParser.getValueAsString(null);
    } else if ("options".equals(fieldName)) {
      // JSON null or any other non-array value sets options to null rather than to an empty list,
      // while [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CreatePostRequest.PollContent.OptionsBean> collection = new ArrayList<CreatePostRequest.PollContent.OptionsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed from its own first token, so a null or scalar element becomes a
          // null entry: [{...}, null] yields a list of two.
          collection.add(optionsBeanMapper.parse(jsonParser));
        }
        instance.options = collection;
      } else {
        instance.options = null;
      }
    }
  }

  @Override
  public void serialize(CreatePostRequest.PollContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.endDate != null) {
      jsonGenerator.writeStringField("endDate", object.endDate);
    }
    List<CreatePostRequest.PollContent.OptionsBean> optionsList = object.options;
    // An empty list still writes "options": [], and only a null list omits the key.
    if (optionsList != null) {
      jsonGenerator.writeFieldName("options");
      jsonGenerator.writeStartArray();
      for (CreatePostRequest.PollContent.OptionsBean element : optionsList) {
        // Null entries are dropped, so a list of three with one null is written as a two-element
        // array.
        if (element != null) {
          optionsBeanMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
