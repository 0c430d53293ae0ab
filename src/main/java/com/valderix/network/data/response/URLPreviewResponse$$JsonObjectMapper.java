/*
 * Maps a URLPreviewResponse to and from JSON. title, description and website are strings,
 * imageOptions is an array of strings, and status goes through the Status mapper. Keys outside
 * these five are passed to the BaseResponseModel mapper. On output, that mapper adds its fields
 * after these, inside the same braces.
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
 * Reads and writes URLPreviewResponse. Unknown keys are skipped, or go to the parent mapper.
 */
public final class URLPreviewResponse$$JsonObjectMapper extends JsonMapper<URLPreviewResponse> {
  /**
   * Looked up once at class load and shared for both directions.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BaseResponseModel.Status> statusMapper = LoganSquare.mapperFor(BaseResponseModel.Status.class);

  @Override
  public URLPreviewResponse parse(JsonParser jsonParser) throws IOException {
    URLPreviewResponse instance = new URLPreviewResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A response body that is null or not an object gives null instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      // parseField may read a nested value through another mapper, and skipChildren then finds the
      // parser on that value's end and does nothing.
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(URLPreviewResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("imageOptions".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is read as text: "a.jpg" stays "a.jpg", a number 3 becomes "3", and a
          // JSON null adds a null entry.
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.imageOptions = collection;
      } else {
        // A non-array value, including null, clears the list rather than keeping one set by an
        // earlier key.
        instance.imageOptions = null;
      }
    } else if ("website".equals(fieldName)) {
      instance.website = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = statusMapper.parse(jsonParser);
    } else {
      // Unrecognised keys are handed to the parent mapper with the same instance, so its inherited
      // fields are filled in place.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(URLPreviewResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    List<String> imageOptionsList = object.imageOptions;
    if (imageOptionsList != null) {
      jsonGenerator.writeFieldName("imageOptions");
      jsonGenerator.writeStartArray();
      for (String element : imageOptionsList) {
        // Null entries are left out, so a list read as ["a", null] is written as ["a"].
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.website != null) {
      jsonGenerator.writeStringField("website", object.website);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusMapper.serialize(object.status, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
