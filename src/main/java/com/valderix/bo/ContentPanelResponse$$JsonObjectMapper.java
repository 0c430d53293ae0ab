/*
 * Moves a content-panel reply between JSON and a ContentPanelResponse, which holds a status block
 * and a list of ContentSROs items. parse reads the reply key by key. parseField gives status to
 * the Status mapper, builds the list by running the ContentSROs mapper on each array element, and
 * hands other keys to the BaseResponseModel mapper. serialize writes status and the list, then the
 * parent's fields, all inside one object.
 */
package com.valderix.bo;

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
 * Reads and writes ContentPanelResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class ContentPanelResponse$$JsonObjectMapper extends JsonMapper<ContentPanelResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<ContentPanelResponse.ContentSROs> contentSROsMapper = LoganSquare.mapperFor(ContentPanelResponse.ContentSROs.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public ContentPanelResponse parse(JsonParser jsonParser) throws IOException {
    ContentPanelResponse instance = new ContentPanelResponse();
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
  public void parseField(ContentPanelResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else if ("contentSROs".equals(fieldName)) {
      // Only a JSON array builds a list; null or any other value sets contentSROs to null, not to
      // an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ContentPanelResponse.ContentSROs> collection = new ArrayList<ContentPanelResponse.ContentSROs>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The parser already sits on each element's first token, so the element mapper reads it
          // whole; a null element yields null and is still added, so [{...}, null] gives two
          // items.
          collection.add(contentSROsMapper.parse(jsonParser));
        }
        instance.contentSROs = collection;
      } else {
        instance.contentSROs = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ContentPanelResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    List<ContentPanelResponse.ContentSROs> contentSROsList = object.contentSROs;
    if (contentSROsList != null) {
      jsonGenerator.writeFieldName("contentSROs");
      jsonGenerator.writeStartArray();
      for (ContentPanelResponse.ContentSROs element : contentSROsList) {
        // Null items are dropped, so the two-item list above is written as a one-item array, and
        // reading that back gives one item.
        if (element != null) {
          contentSROsMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent write its fields into this open object without braces of its
    // own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
